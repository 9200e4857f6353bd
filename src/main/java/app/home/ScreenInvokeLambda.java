package app.home;

/**
 * Calls HairstyleScreens.StyleImageBox again with the captured image arguments.
 */
public final class ScreenInvokeLambda implements o9.e_2 {
    public final h1.f_2 $cacheBuster;
    public final int $cacheBuster$delegate;
    public final int $errorRes;
    public final int $progressRes;
    public final String $path;

    /**
     * The changed argument is not stored. invoke always passes o0.x_2.B(1), whatever value is
     * given here.
     */
    public ScreenInvokeLambda(h1.f_2 cacheBuster, int cacheBusterValue, int errorRes, int progressRes, String path, int changed) {
        this.$cacheBuster = cacheBuster;
        this.$cacheBuster$delegate = cacheBusterValue;
        this.$errorRes = errorRes;
        this.$progressRes = progressRes;
        this.$path = path;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o0.q_2 composer = (o0.q_2) obj;
        ((Number) obj2).intValue();
        int updatedChanged = o0.x_2.B(1);
        HairstyleScreens.StyleImageBox(this.$cacheBuster, this.$cacheBuster$delegate, this.$errorRes, this.$progressRes, this.$path, composer, updatedChanged);
        return b9.n_2.a;
    }
}
