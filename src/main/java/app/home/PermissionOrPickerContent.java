/*
 * Compose content lambda with two bodies chosen by classId. 0 draws IoUtils.permissionOrPicker and
 * any other value draws AppUtils.errorCard, each with the captured label and click action. Both
 * bodies pass the fixed mask 1 through o0.x_2.B.
 */
package app.home;

import kotlin.Unit;

import common.IoUtils;
import app.util.AppUtils;

public final class PermissionOrPickerContent implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final int $r8$classId;
    public final String $label;
    public final kotlin.jvm.functions.Function0 $onClick;

    public PermissionOrPickerContent(String label, kotlin.jvm.functions.Function0 onClick, int changed, int classId) {
        this.$r8$classId = classId;
        this.$label = label;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        String label = this.$label;
        kotlin.jvm.functions.Function0 onClick = this.$onClick;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // Only 0 has its own case, so a classId of 2 or higher selects the error card just as 1
        // does.
        switch (classId) {
            case 0: {
                int updatedChanged = o0.x_2.B(1);
                IoUtils.permissionOrPicker(label, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = o0.x_2.B(1);
                AppUtils.errorCard(label, onClick, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }
}
