package com.applovin.impl;

/**
 * Stand-in for an AppLovin SDK internal (not served here) that app.billing.ProductQueryTask kind 1
 * hands on; only used as a type.
 */
public class h5_2 {
}
