// Stand-in for AdMob's VideoOptions (ad service: not rebuilt); carries nothing.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
