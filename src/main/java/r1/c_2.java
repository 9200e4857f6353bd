package r1;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.content.ContextCompat;
import java.util.Collections;
import java.util.List;

/** painterResource, checkSelfPermission and listOf under one shortened holder. */
public final class c_2 {
    private c_2() {}

    public static Painter F(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }

    public static int q(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static <T> List<T> D(T element) {
        return Collections.singletonList(element);
    }
}
