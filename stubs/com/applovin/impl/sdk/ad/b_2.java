package com.applovin.impl.sdk.ad;

import android.view.MotionEvent;
import com.applovin.impl.h5_2;

/**
 * Stand-in for the AppLovin SDK's ad object (not served here), with the one static member that
 * app.billing.ProductQueryTask kind 1 calls. The stand-in SDK records no clicks.
 */
public class b_2 {
    public static Object x(b_2 ad, MotionEvent event, h5_2 target) {
        return null;
    }
}
