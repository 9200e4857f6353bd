package app.home;

import kotlin.Unit;

public final class ImagePickerAction implements kotlin.jvm.functions.Function0<Object> {
    public final int $r8$classId;
    public final androidx.activity.result.ActivityResultLauncher $imagePickerLauncher;

    public ImagePickerAction(androidx.activity.result.ActivityResultLauncher launcher, int classId) {
        this.$r8$classId = classId;
        this.$imagePickerLauncher = launcher;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        androidx.activity.result.ActivityResultLauncher launcher = this.$imagePickerLauncher;
        // classId 0 and any other value run the same launch call, so the id given to the
        // constructor does not change the behavior.
        switch (classId) {
            case 0:
                launcher.launch("image/*", null);
                return Unit.INSTANCE;
            default:
                launcher.launch("image/*", null);
                return Unit.INSTANCE;
        }
    }
}
