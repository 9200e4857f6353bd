/*
 * Continuation state for HairstyleScreens.loadStyles, whose fields keep the context, mutex, cache
 * map, iterator, current entry and resume result across suspensions. On resume, invokeSuspend
 * stores the result, sets the sign bit of label and re-enters loadStyles with this object.
 */
package app.home;

import android.content.Context;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class StyleLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Context context;
    public kotlinx.coroutines.sync.Mutex collector;
    public LinkedHashMap cache;
    public Iterator iterator;
    public Hairstyle entry;
    public Object result;
    public int label;

    public StyleLoadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return HairstyleScreens.loadStyles(null, this);
    }
}
