// Stand-in for an obfuscated ironSource SDK class, com.ironsource.w8 (not served by any registry here): the type the
// library kind 3 of app/ads/banner/ViewFunction.kt passes.
package com.ironsource;

public class w8_2 {}
