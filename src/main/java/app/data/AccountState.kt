package app.data

import app.ads.banner.AdHolder
import app.ads.banner.AdState

/** The feature screen's ad states, as FeaturePreviewScaffold names them: the banner's and the native ad's. */
typealias AccountState = AdState
typealias UserDetails = AdHolder
