/*
 * Immutable record of one more-apps entry. All eight values are set once by the constructor and
 * only read through getters, since there are no setters. The installed flag is supplied by the
 * code that builds the entry and is not looked up here. In the tests it is true only for a package
 * that the package manager knows.
 */
package com.personal.adsdk;

/**
 * One entry of the splash or exit more-apps list saved in "ad_pref".
 */
public class MoreApp_Data {

    private String app_id;
    private String app_name;
    private String app_packageName;
    private String app_logo;
    private String app_status;
    /**
     * Rating and size are kept as text, exactly as given to the constructor.
     */
    private String app_rating;
    private String app_size;
    private boolean installed;

    public MoreApp_Data(String app_id, String app_name, String app_packageName, String app_logo, String app_status,
                        String app_rating, String app_size, boolean installed) {
        this.app_id = app_id;
        this.app_name = app_name;
        this.app_packageName = app_packageName;
        this.app_logo = app_logo;
        this.app_status = app_status;
        this.app_rating = app_rating;
        this.app_size = app_size;
        this.installed = installed;
    }

    public String getApp_id() {
        return app_id;
    }

    public String getApp_name() {
        return app_name;
    }

    public String getApp_packageName() {
        return app_packageName;
    }

    public String getApp_logo() {
        return app_logo;
    }

    public String getApp_status() {
        return app_status;
    }

    public String getApp_rating() {
        return app_rating;
    }

    public String getApp_size() {
        return app_size;
    }

    public boolean isInstalled() {
        return installed;
    }
}
