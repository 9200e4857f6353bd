/*
 * Click action with three bodies, chosen by which constructor built it. The route constructor
 * (classId 0) handles leaving a screen: it cancels the generation job when leaving GENERATING,
 * lowers a flag when leaving HAIRSTYLES or FEATURE_PREVIEW, and then pops the route list. The
 * Bitmap constructor (classId 1) crops the bitmap to the fractional rectangle held in a
 * MutableState, saves it with BitmapFiles.saveBitmap and passes the Uri to a callback. The Context
 * constructor (classId 2) hands the current result bitmap to a callback, but on API 28 and below
 * it first needs storage permission.
 */
package app.home;

import kotlin.Unit;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import androidx.core.content.ContextCompat;
import app.ads.GenerationViewModel;
import app.photo.ResultImages;
import imaging.BitmapFiles;
import kotlin.ResultKt;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

public final class SaveBitmapAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    /**
     * this$0 to this$2 are typed Object because each constructor stores a different kind of value
     * in them. invoke casts them according to classId.
     */
    public final Object this$0;
    public final Object this$1;
    public final Object this$2;
    public final androidx.compose.runtime.MutableState this$3;

    public SaveBitmapAction(Context context, androidx.activity.result.ActivityResultLauncher launcher, kotlin.jvm.functions.Function1 onBitmapReady, androidx.compose.runtime.MutableState resultState) {
        this.$r8$classId = 2;
        this.this$0 = context;
        this.this$1 = launcher;
        this.this$2 = onBitmapReady;
        this.this$3 = resultState;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = this.this$3;
        Object action = this.this$2;
        Object helper = this.this$1;
        Object source = this.this$0;
        int classId = this.$r8$classId;
        switch (classId) {
            case 0:
                // Here this$0 holds the route being left, this$1 the GenerationViewModel, which
                // may be null, and this$2 the route list.
                HomeRoute previousRoute = (HomeRoute) source;
                if (previousRoute == HomeRoute.GENERATING) {
                    GenerationViewModel generationViewModel = (GenerationViewModel) helper;
                    if (generationViewModel != null) {
                        kotlinx.coroutines.Job generationJob = generationViewModel.generationJob;
                        if (generationJob != null) {
                            generationJob.cancel(null);
                        }
                        // The job field is set to null even when it already was, so a later read
                        // of generationJob finds no job.
                        generationViewModel.generationJob = null;
                    }
                }
                // Leaving GENERATING does not lower the flag; only the two picker routes do. Every
                // route is popped.
                if (previousRoute == HomeRoute.HAIRSTYLES || previousRoute == HomeRoute.FEATURE_PREVIEW) {
                    HomeScreens.setFlag(state, false);
                }
                HomeScreens.popLastRoute((androidx.compose.runtime.snapshots.SnapshotStateList) action);
                return unit;
            case 1:
                Context context = (Context) helper;
                Bitmap bitmap = (Bitmap) source;
                if (bitmap != null) {
                    androidx.compose.ui.geometry.Rect fullRect = HairstyleScreens.fullRect;
                    androidx.compose.ui.geometry.Rect cropRect = (androidx.compose.ui.geometry.Rect) state.getValue();
                    Bitmap croppedBitmap;
                    // A bitmap with zero width or height yields no crop, so nothing is saved and
                    // onSaved is not called.
                    if (bitmap.getWidth() > 0 && bitmap.getHeight() > 0) {
                        // The rectangle's edges are multiplied by the bitmap size, so they are
                        // read as fractions. For a 200x100 bitmap and a rect of (0.1, 0.2, 0.6,
                        // 0.9), this gives left 20, top 20, width 120 - 20 = 100 and height 90 -
                        // 20 = 70.
                        int left = RangesKt.coerceIn(MathKt.roundToInt(bitmap.getWidth() * cropRect.getLeft()), 0, bitmap.getWidth() - 1);
                        int top = RangesKt.coerceIn(MathKt.roundToInt(bitmap.getHeight() * cropRect.getTop()), 0, bitmap.getHeight() - 1);
                        // Right and bottom are clamped to at least one pixel past left or top and
                        // at most the bitmap edge, so width and height stay between 1 and the
                        // remaining size. For example, a right edge of 0 becomes left + 1, which
                        // gives a width of 1.
                        int width = RangesKt.coerceIn(MathKt.roundToInt(bitmap.getWidth() * cropRect.getRight()), left + 1, bitmap.getWidth()) - left;
                        int height = RangesKt.coerceIn(MathKt.roundToInt(bitmap.getHeight() * cropRect.getBottom()), top + 1, bitmap.getHeight()) - top;
                        croppedBitmap = Bitmap.createBitmap(bitmap, left, top, width, height);
                    } else {
                        croppedBitmap = null;
                    }
                    if (croppedBitmap != null) {
                        Object saveResult;
                        try {
                            // A Throwable from saveBitmap is caught. A failed Result or a null Uri
                            // means onSaved is not called.
                            saveResult = BitmapFiles.saveBitmap(context, croppedBitmap);
                        } catch (Throwable th) {
                            saveResult = ResultKt.createFailure(th);
                        }
                        Uri uri = (Uri) (saveResult instanceof kotlin.Result.Failure ? null : saveResult);
                        if (uri != null) {
                            ((kotlin.jvm.functions.Function1) action).invoke(uri);
                        }
                    }
                }
                return unit;
            default:
                // state holds a ResultImages here. A null result bitmap ends the action without a
                // permission request.
                Bitmap resultBitmap = ((ResultImages) state.getValue()).getResult();
                if (resultBitmap != null) {
                    Context appContext = (Context) source;
                    androidx.activity.result.ActivityResultLauncher requestPermissionLauncher = (androidx.activity.result.ActivityResultLauncher) helper;
                    // On API levels above 28 the bitmap is passed on directly. On 28 and below,
                    // WRITE_EXTERNAL_STORAGE must already be granted. Otherwise the launcher is
                    // asked for that permission and nothing is saved.
                    if (Build.VERSION.SDK_INT > 28 || ContextCompat.checkSelfPermission(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        ((kotlin.jvm.functions.Function1) action).invoke(resultBitmap);
                    } else {
                        requestPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE, null);
                    }
                }
                return unit;
        }
    }

    public SaveBitmapAction(Bitmap bitmap, androidx.compose.runtime.MutableState cropState, Context context, kotlin.jvm.functions.Function1 onSaved) {
        this.$r8$classId = 1;
        this.this$0 = bitmap;
        this.this$3 = cropState;
        this.this$1 = context;
        this.this$2 = onSaved;
    }

    public SaveBitmapAction(HomeRoute route, GenerationViewModel generationViewModel, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.snapshots.SnapshotStateList routes) {
        this.$r8$classId = 0;
        this.this$0 = route;
        this.this$1 = generationViewModel;
        this.this$3 = mutableState;
        this.this$2 = routes;
    }
}
