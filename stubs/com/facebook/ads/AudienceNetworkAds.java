// Stand-in for AudienceNetworkAds (ad service: not rebuilt). The stand-in needs no set-up, so
// initialize does nothing.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
