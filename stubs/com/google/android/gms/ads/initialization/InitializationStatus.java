// Stand-in for AdMob's InitializationStatus (ad service: not rebuilt); carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
