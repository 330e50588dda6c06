// Stand-in for Audience Network's Ad (ad service: not rebuilt): the ad a listener is told about.
package com.facebook.ads;

public interface Ad {
}
