// Stand-in for AdMob's AdSize (ad service: not rebuilt); the banner placeholder takes its height.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
