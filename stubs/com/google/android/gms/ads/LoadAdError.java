// Stand-in for AdMob's LoadAdError (ad service: not rebuilt). Codes: 1 invalid request, 2 network.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
