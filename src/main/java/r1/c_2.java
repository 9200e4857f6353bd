package r1;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.core.content.ContextCompat;
import java.util.Collections;
import java.util.List;

/** painterResource, checkSelfPermission, listOf and a Binder parcel write under one shortened holder. */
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

    /** A generated Binder proxy's writeTypedObject: 0 for null, else 1 and the value. */
    public static void L(Parcel parcel, Parcelable value) {
        if (value != null) {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }
}
