// Stand-in for AdMob's MediaContent (ad service: not rebuilt): a native ad's media, shown by
// MediaView as a plain block.
package com.google.android.gms.ads;

public interface MediaContent {
}
