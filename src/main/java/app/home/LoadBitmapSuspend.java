package app.home;

import kotlin.Unit;

import android.content.Context;
import android.net.Uri;
import imaging.BitmapFiles;
import kotlin.ResultKt;

/**
 * Coroutine body that loads a bitmap from the captured Uri. A Throwable from the load is caught
 * and passed through ResultKt.createFailure. A failed Result makes this return null.
 */
public final class LoadBitmapSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Context $context;
    public final Uri $uri;
    public Object scope;

    public LoadBitmapSuspend(Context context, Uri uri, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$uri = uri;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        LoadBitmapSuspend job = new LoadBitmapSuspend(this.$context, this.$uri, continuation);
        // The new instance keeps the object given to create, and invokeSuspend casts it to CoroutineScope.
        job.scope = obj;
        return job;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs on a fresh instance built by create.
        return ((LoadBitmapSuspend) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        Object loaded;
        try {
            loaded = BitmapFiles.loadBitmap(this.$context, this.$uri);
        } catch (Throwable th) {
            loaded = ResultKt.createFailure(th);
        }
        if (loaded instanceof kotlin.Result.Failure) {
            return null;
        }
        return loaded;
    }
}
