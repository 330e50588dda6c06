package com.personal.adsdk;

/**
 * Called once when an ad flow is over (ad closed, skipped or not available).
 */
public interface MyCallback {
    void callbackCall();
}
