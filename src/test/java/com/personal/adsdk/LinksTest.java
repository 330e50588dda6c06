/*
 * Checks AppManage's link helpers. show_anims fills slots from static link flags and asks for
 * confirmation before opening. show_anim_header alternates between two header sources from one
 * call to the next. openChromeCustomTabUrl builds a view intent, and hasActiveInternetConnection
 * follows the shadowed connectivity state. Static link fields are set directly in each test, since
 * SdkTestBase puts their defaults back before the next one. opened consumes the next started
 * intent, so its calls must match the launches in order.
 */
package com.personal.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.browser.customtabs.CustomTabsIntent;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Jobs 13-15: link buttons with confirmation, the alternating header, custom-tab opening and the network check. */
public class LinksTest extends SdkTestBase {
    private Activity a;
    private AppManage m;

    @Before
    public void open() {
        a = Robolectric.buildActivity(Activity.class).setup().get();
        // Every test shares this instance.
        m = AppManage.getInstance(a);
    }

    /** The next started intent, checked to be a view of url; returns whether it is a custom tab. */
    private boolean opened(String url) {
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // launch. The session extra is present only on intents built as custom tabs.
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(url, i.getDataString());
        return i.hasExtra(CustomTabsIntent.EXTRA_SESSION);
    }

    @Test
    public void animSlotsShowFlaggedAndOpenOnlyAfterYes() {
        // Only the Qureka and MGL buttons are flagged "1", so slots 1 and 3 are filled and slot 2
        // is hidden and left empty.
        AppManage.Qurekalinkbutton = "1";
        AppManage.Qurekalink = "https://quiz.test/q";
        AppManage.MGLLinkButtton = "1";
        AppManage.MGLLink = "https://games.test/m";
        RelativeLayout r1 = new RelativeLayout(a), r2 = new RelativeLayout(a), r3 = new RelativeLayout(a);

        m.show_anims(a, r1, r2, r3);

        assertEquals(View.VISIBLE, r1.getVisibility());
        assertEquals(1, r1.getChildCount());
        assertEquals(View.GONE, r2.getVisibility());
        assertEquals(0, r2.getChildCount());
        assertEquals(View.VISIBLE, r3.getVisibility());

        // Tapping the image only opens a confirmation; NO closes it without starting anything.
        r1.findViewById(R.id.iv_anim).performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(d.isShowing());
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(d.isShowing());
        assertNull(shadowOf(a).getNextStartedActivity()); // NO opens nothing

        r3.findViewById(R.id.iv_anim).performClick();
        // YES on the MGL slot opens its link as a custom tab.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(opened("https://games.test/m"));
    }

    @Test
    public void headerAlternatesAndFallsBackToCallersVisibility() {
        AppManage.QurekaHeader = "1";
        AppManage.QurekaHeaderLink = "https://quiz.test/h";
        AppManage.Headerappbutton = "1";
        AppManage.Headerapppackagename = "com.header.app";
        AppManage.Headerapplogo = "logo.png";
        RelativeLayout first = new RelativeLayout(a), second = new RelativeLayout(a);

        // The header turn alternates per call, so this first call gets Qureka's header and the
        // next the app header; one extra call before them would swap the two.
        m.show_anim_header(a, first, View.GONE); // Qureka's turn
        m.show_anim_header(a, second, View.GONE); // the app header's turn
        assertEquals(View.VISIBLE, first.getVisibility());
        assertEquals(View.VISIBLE, second.getVisibility());
        first.findViewById(R.id.iv_anim).performClick();
        assertTrue(opened("https://quiz.test/h"));
        second.findViewById(R.id.iv_anim).performClick();
        // The app header opens its Play Store page as a plain view intent, not a custom tab.
        assertFalse(opened(Globals.getPlaystoreUrl("com.header.app")));

        // neither set ("Enter Value" is unset), on both turns
        AppManage.QurekaHeader = "0";
        AppManage.Headerapppackagename = "Enter Value";
        RelativeLayout none = new RelativeLayout(a);
        // With neither source set, the container keeps the visibility the caller passes. Two calls
        // with different values cover both turns of the alternation.
        m.show_anim_header(a, none, View.INVISIBLE);
        assertEquals(View.INVISIBLE, none.getVisibility());
        m.show_anim_header(a, none, View.GONE);
        assertEquals(View.GONE, none.getVisibility());
        assertEquals(0, none.getChildCount());
    }

    @Test
    public void customTabOpensLinkAndNetworkCheckFollowsDevice() {
        m.openChromeCustomTabUrl(a, "https://link.test/a");
        // peek leaves the intent in place, so opened can still consume it.
        Intent i = shadowOf(a).peekNextStartedActivity();
        assertTrue(opened("https://link.test/a"));
        // With no Chrome package installed the intent names no package.
        assertNull(i.getPackage());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, i.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        // Checks that the slide_in_right animation the custom tab uses resolves to an anim
        // resource of that name.
        assertEquals("anim/slide_in_right", a.getResources().getResourceTypeName(R.anim.slide_in_right) + "/"
                + a.getResources().getResourceEntryName(R.anim.slide_in_right));

        PackageInfo chrome = new PackageInfo();
        chrome.packageName = "com.android.chrome";
        chrome.applicationInfo = new ApplicationInfo();
        chrome.applicationInfo.packageName = "com.android.chrome";
        // Once a package named com.android.chrome is installed, the intent is pinned to it.
        shadowOf(a.getPackageManager()).installPackage(chrome);
        m.openChromeCustomTabUrl(a, "https://link.test/b");
        assertEquals("com.android.chrome", shadowOf(a).peekNextStartedActivity().getPackage());
        assertTrue(opened("https://link.test/b"));

        ConnectivityManager cm = a.getSystemService(ConnectivityManager.class);
        assertTrue(AppManage.hasActiveInternetConnection(a));
        // A network that is present but disconnected counts as no connection, and so does having
        // no network at all.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(AppManage.hasActiveInternetConnection(a));
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(AppManage.hasActiveInternetConnection(a));
    }
}
