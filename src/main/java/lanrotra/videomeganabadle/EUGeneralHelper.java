/*
 * Holds app-wide static values: a font file name, a preferences key name, a store link prefix, and
 * a start flag that HomeActivity sets.
 */
package lanrotra.videomeganabadle;

import android.app.Application;

public class EUGeneralHelper extends Application {
    public static String roboto_font_path   = "Roboto-Regular.ttf";

    public static final String EEA_USER_KEY="EEA_USER";

    public static String rate_url = "https://play.google.com/store/apps/details?id=";

    public static boolean is_come_from_start=true;
}
