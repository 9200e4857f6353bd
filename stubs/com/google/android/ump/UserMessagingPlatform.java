// Stand-in for Google's User Messaging Platform SDK (com.google.android.ump), which no registry here
// serves: the members the settings screen calls. Privacy options count as required; the form shows
// nothing and reports itself dismissed, without error, on the main looper.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static final ConsentInformation INFORMATION =
            () -> ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;

    private UserMessagingPlatform() {}

    public static ConsentInformation getConsentInformation(Context context) {
        return INFORMATION;
    }

    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormDismissed(null));
    }
}
