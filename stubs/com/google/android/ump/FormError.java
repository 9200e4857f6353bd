// Stand-in for the User Messaging Platform SDK's FormError (see UserMessagingPlatform.java).
package com.google.android.ump;

public final class FormError {
    private FormError() {}
}
