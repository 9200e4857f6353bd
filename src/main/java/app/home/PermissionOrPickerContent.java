package app.home;

import common.IoUtils;
import app.util.AppUtils;

/**
 * classId 0 draws IoUtils.permissionOrPicker and any other id draws AppUtils.showLoadError, both
 * with the same label and onClick. The changed argument is not stored, and o0.x_2.B always gets 1.
 */
public final class PermissionOrPickerContent implements o9.e_2 {
    public final int $r8$classId;
    public final String $label;
    public final o9.a_2 $onClick;

    public PermissionOrPickerContent(String label, o9.a_2 onClick, int changed, int classId) {
        this.$r8$classId = classId;
        this.$label = label;
        this.$onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int classId = this.$r8$classId;
        String label = this.$label;
        o9.a_2 onClick = this.$onClick;
        o0.q_2 composer = (o0.q_2) obj;
        ((Number) obj2).intValue();
        switch (classId) {
            case 0: {
                int updatedChanged = o0.x_2.B(1);
                IoUtils.permissionOrPicker(label, onClick, composer, updatedChanged);
                return b9.n_2.a;
            }
            default: {
                int updatedChanged = o0.x_2.B(1);
                AppUtils.errorCard(label, onClick, composer, updatedChanged);
                return b9.n_2.a;
            }
        }
    }
}
