package com.personal.adsdk;

public class Globals {

    /**
     * The Play Store page of a package, the same link getResponseFromPref hands to onUpdate.
     */
    public static String getPlaystoreUrl(String packageName) {
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }
}
