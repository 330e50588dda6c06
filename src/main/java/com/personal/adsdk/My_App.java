package com.personal.adsdk;

import android.app.Application;

/**
 * The SDK's Application; the app's own Application extends it.
 */
public class My_App extends Application {
}
