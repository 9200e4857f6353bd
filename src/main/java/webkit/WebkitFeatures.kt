package webkit

import androidx.webkit.internal.ConditionallySupportedFeature

typealias ApiFeature = androidx.webkit.internal.ApiFeature
typealias ConditionalFeature = ConditionallySupportedFeature

val androidx.webkit.internal.ApiFeature.name: String get() = publicFeatureName
