package app.home;

public final class ImagePickerAction implements o9.a_2 {
    public final int $r8$classId;
    public final d.k $imagePickerLauncher;

    public ImagePickerAction(d.k launcher, int classId) {
        this.$r8$classId = classId;
        this.$imagePickerLauncher = launcher;
    }

    @Override
    public final Object invoke() {
        int classId = this.$r8$classId;
        d.k launcher = this.$imagePickerLauncher;
        switch (classId) {
            case 0:
                launcher.a("image/*", null);
                return b9.n_2.a;
            default:
                launcher.a("image/*", null);
                return b9.n_2.a;
        }
    }
}
