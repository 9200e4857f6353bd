// Stand-in for an obfuscated ironSource SDK class, com.ironsource.sdk.controller.v (not served by any registry here):
// only the member that the library kind 3 of app/ads/banner/ViewFunction.kt calls.
package com.ironsource.sdk.controller;

import com.ironsource.w8_2;

public class v_2 {
	public static Object a(v_2 controller, w8_2 event) {
		return kotlin.Unit.INSTANCE;
	}
}
