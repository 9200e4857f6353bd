package app.ads.banner

/** The banner's state holder and the effect results, under the names their callers use. */
typealias BannerAdState = AdState
typealias NativeAdState = AdHolder
typealias BannerDisposeResult = DisposableHandler
typealias EmptyDisposeResult = NoOpDisposable

/** The shared ref NativeAdEffect hands its load callbacks and dispose result. */
typealias a0_2 = kotlin.jvm.internal.Ref.ObjectRef<Any?>

/** The LevelPlay banner composable as the restart block (AdContentInvoker) calls it. */
object BannerAd {
    @JvmStatic
    fun LevelPlayBanner(state: AdState, modifier: a1.q_2?, composer: o0.q_2, changed: Int, defaults: Int) =
        app.ads.banner.LevelPlayBanner(state, modifier, composer, changed, defaults)
}
