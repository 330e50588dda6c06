package com.personal.adsdk;

public final class R {
    private R() {}

    public static final class anim {
        public static final int fade_in = 2130772003;
        public static final int sdk_fade_in = 2130772008;
        public static final int sdk_slide_bottom = 2130772009;
        public static final int sdk_slide_in_left = 2130772010;
        public static final int sdk_slide_in_right = 2130772011;
        public static final int sdk_slide_out_left = 2130772012;
        public static final int sdk_slide_out_right = 2130772013;
        public static final int sdk_slide_up_dialog = 2130772014;
        public static final int sdk_zoom_in = 2130772015;
        public static final int sdk_zoom_out = 2130772016;
        public static final int slide_in_left = 2130772017;
        public static final int slide_in_right = 2130772018;
        public static final int slide_out_left = 2130772019;
        public static final int slide_out_right = 2130772020;
        public static final int zoom_in = 2130772021;
        public static final int zoom_out = 2130772022;

        private anim() {}
    }

    public static final class animator {
        public static final int ad_circle = 2130837504;
        public static final int sdk_circle = 2130837537;

        private animator() {}
    }

    public static final class color {
        public static final int ad_text_primary = 2131034141;
        public static final int ad_text_secondary = 2131034142;
        public static final int ads_button_color = 2131034143;
        public static final int appdesigncolor = 2131034146;
        public static final int appdesigncolor1 = 2131034147;
        public static final int asssaaa = 2131034148;
        public static final int black = 2131034153;
        public static final int colorAccent = 2131034171;
        public static final int colorPrimary = 2131034174;
        public static final int colorPrimaryDark = 2131034175;
        public static final int colorWhite = 2131034178;
        public static final int grey = 2131034236;
        public static final int red = 2131034726;
        public static final int text_select = 2131034748;
        public static final int text_unselect = 2131034749;
        public static final int textcolorwhite = 2131034750;
        public static final int white = 2131034754;

        private color() {}
    }

    public static final class dimen {
        public static final int _0sdp = 2131099648;
        public static final int _10dp = 2131099659;
        public static final int _10sdp = 2131099660;
        public static final int _15dp = 2131099715;
        public static final int dp_4 = 2131100463;
        public static final int text_5 = 2131100905;

        private dimen() {}
    }

    public static final class drawable {
        public static final int ad_bg = 2131165270;
        public static final int ad_btn_close_border = 2131165271;
        public static final int ad_coich_fb_bg = 2131165272;
        public static final int ad_coustomapp_continue = 2131165273;
        public static final int ad_coustomapp_open = 2131165274;
        public static final int ad_exit_three = 2131165275;
        public static final int ad_install1 = 2131165276;
        public static final int ad_install_btn_border = 2131165277;
        public static final int ad_native_banner_bg = 2131165278;
        public static final int ad_new = 2131165279;
        public static final int adk_dialog_exit_ad = 2131165281;
        public static final int ads_bg = 2131165284;
        public static final int ads_border = 2131165285;
        public static final int banner = 2131165293;
        public static final int bg_ad = 2131165298;
        public static final int bg_ad2 = 2131165299;
        public static final int bg_ad3 = 2131165300;
        public static final int bg_ad_top_bottom_round = 2131165301;
        public static final int bg_round_right = 2131165302;
        public static final int default_image = 2131165341;
        public static final int i_ads_close = 2131165354;
        public static final int ic_close = 2131165361;
        public static final int ic_done = 2131165363;
        public static final int ic_download = 2131165364;
        public static final int ic_rightarrow = 2131165385;
        public static final int ic_star = 2131165386;
        public static final int install_btn = 2131165389;
        public static final int install_btn_extra_dul = 2131165390;
        public static final int more_ad_txt_bg = 2131165412;
        public static final int newappdialog = 2131165431;
        public static final int playstore = 2131165449;
        public static final int progressnew = 2131165451;
        public static final int reseved_space_ad_bg = 2131165452;
        public static final int s_td_custom_ratingbar = 2131165455;
        public static final int s_td_ic_heart_empty = 2131165456;
        public static final int s_td_ic_heart_fill = 2131165457;
        public static final int s_td_rating_empty = 2131165458;
        public static final int s_td_rating_fill = 2131165459;
        public static final int sdk_ad_bg = 2131165461;
        public static final int sdk_ad_info = 2131165462;
        public static final int sdk_bg = 2131165463;
        public static final int sdk_btn_close_border = 2131165464;
        public static final int sdk_coich_fb_bg = 2131165465;
        public static final int sdk_coman_btn = 2131165466;
        public static final int sdk_coustomapp_continue = 2131165467;
        public static final int sdk_coustomapp_open = 2131165468;
        public static final int sdk_elite_bg = 2131165469;
        public static final int sdk_icon_cancel = 2131165470;
        public static final int sdk_install_btn_border = 2131165471;
        public static final int sdk_new = 2131165472;
        public static final int sdk_reseved_space_ad_bg = 2131165473;
        public static final int sdkinstall1 = 2131165474;
        public static final int star = 2131165490;

        private drawable() {}
    }

    public static final class font {
        public static final int gotham_medium = 2131230721;

        private font() {}
    }

    public static final class id {
        public static final int AD = 2131296256;
        public static final int ImgClose = 2131296268;
        public static final int aa = 2131296293;
        public static final int adPersonalCloseBtn = 2131296348;
        public static final int adPersonalLlCloseInstallBtns = 2131296349;
        public static final int adPersonalLlCloseInstallBtnsCenter = 2131296350;
        public static final int adPersonalLlPlayStore = 2131296351;
        public static final int ad_advertiser = 2131296352;
        public static final int ad_app_icon = 2131296353;
        public static final int ad_body = 2131296354;
        public static final int ad_call_to_action = 2131296355;
        public static final int ad_call_to_actionCard = 2131296356;
        public static final int ad_choices_container = 2131296357;
        public static final int ad_headline = 2131296358;
        public static final int ad_media = 2131296359;
        public static final int ad_price = 2131296360;
        public static final int ad_stars = 2131296361;
        public static final int ad_store = 2131296362;
        public static final int adview = 2131296372;
        public static final int b_name = 2131296398;
        public static final int background = 2131296399;
        public static final int banner = 2131296400;
        public static final int banner_container = 2131296401;
        public static final int blgText = 2131296407;
        public static final int btn_call_to_action = 2131296418;
        public static final int cardviewCta = 2131296430;
        public static final int cta = 2131296463;
        public static final int cusDesc = 2131296464;
        public static final int cusLogo = 2131296465;
        public static final int cusName = 2131296466;
        public static final int custexitbanner = 2131296467;
        public static final int custexitdesc = 2131296468;
        public static final int custexitlogo = 2131296469;
        public static final int custexitname = 2131296470;
        public static final int cvTopAd = 2131296474;
        public static final int data = 2131296477;
        public static final int done1 = 2131296510;
        public static final int download = 2131296511;
        public static final int eliteBtn = 2131296529;
        public static final int eliteLogo = 2131296530;
        public static final int eliteSubTitle = 2131296531;
        public static final int eliteTitle = 2131296532;
        public static final int fl_ad = 2131296554;
        public static final int icon = 2131296584;
        public static final int image_dialog = 2131296592;
        public static final int imgLogo = 2131296593;
        public static final int img_explore_app_icon = 2131296595;
        public static final int int_bg = 2131296601;
        public static final int ivCancle = 2131296606;
        public static final int iv_ad_icon = 2131296607;
        public static final int iv_anim = 2131296608;
        public static final int iv_banner = 2131296609;
        public static final int iv_logo = 2131296611;
        public static final int iv_myapp_logo = 2131296613;
        public static final int iv_new = 2131296614;
        public static final int lable = 2131296619;
        public static final int listview_background_shape = 2131296632;
        public static final int llPersonalAd = 2131296634;
        public static final int llPersonalAdCenter = 2131296635;
        public static final int ll_app_panel = 2131296636;
        public static final int ll_continue_app = 2131296637;
        public static final int ll_space = 2131296638;
        public static final int ll_title = 2131296639;
        public static final int llcus3 = 2131296640;
        public static final int llcustumAds = 2131296641;
        public static final int main = 2131296645;
        public static final int mainAdsCard = 2131296646;
        public static final int media_view = 2131296669;
        public static final int native_ad_call_to_action = 2131296708;
        public static final int native_ad_icon = 2131296709;
        public static final int native_ad_media = 2131296710;
        public static final int native_ad_social_context = 2131296711;
        public static final int native_ad_sponsored_label = 2131296712;
        public static final int native_ad_title = 2131296713;
        public static final int native_container = 2131296714;
        public static final int native_icon_view = 2131296715;
        public static final int nativview = 2131296716;
        public static final int noData = 2131296725;
        public static final int noteText = 2131296730;
        public static final int primary = 2131296752;
        public static final int progressBar1 = 2131296754;
        public static final int querkaText = 2131296760;
        public static final int qurekaBtn = 2131296761;
        public static final int qurekaImg = 2131296762;
        public static final int retry_buttton = 2131296778;
        public static final int rl_explore_app_single_main = 2131296785;
        public static final int root = 2131296786;
        public static final int rvApplist = 2131296791;
        public static final int secondary = 2131296814;
        public static final int title = 2131296913;
        public static final int tvAD = 2131296929;
        public static final int tvInstall = 2131296931;
        public static final int tvTimer = 2131296933;
        public static final int tvTimer1 = 2131296934;
        public static final int tv_appname = 2131296935;
        public static final int tv_desc = 2131296936;
        public static final int tv_download = 2131296937;
        public static final int tv_rating = 2131296938;
        public static final int txt_User = 2131296939;
        public static final int txt_appname = 2131296940;
        public static final int txt_context = 2131296941;
        public static final int txt_decription = 2131296943;
        public static final int txt_download = 2131296945;
        public static final int txt_explore_app_name = 2131296947;
        public static final int txt_myapp_name = 2131296948;
        public static final int txt_rate = 2131296949;
        public static final int txt_title = 2131296951;
        public static final int update = 2131296957;
        public static final int userCount = 2131296959;

        private id() {}
    }

    public static final class layout {
        public static final int ad_progress_dialog = 2131492906;
        public static final int ad_unified_default_native = 2131492907;
        public static final int ad_unit_admob_bannerad = 2131492908;
        public static final int ad_unit_admob_exit = 2131492909;
        public static final int ad_unit_admob_exit1 = 2131492910;
        public static final int ad_unit_admob_med = 2131492911;
        public static final int ad_unit_admob_med1 = 2131492912;
        public static final int ad_unit_admob_med_banner = 2131492913;
        public static final int ad_unit_admob_med_banner1 = 2131492914;
        public static final int ad_unit_admob_med_banner2 = 2131492915;
        public static final int ad_unit_admob_med_preload = 2131492916;
        public static final int ad_unit_admob_recycleview = 2131492917;
        public static final int ad_unit_admob_small = 2131492918;
        public static final int ad_unit_admob_small1 = 2131492919;
        public static final int ad_unit_admob_small_banner = 2131492920;
        public static final int ads_nb_fb = 2131492921;
        public static final int cust_appopen = 2131492924;
        public static final int cust_appopen_qureka = 2131492925;
        public static final int cust_banner = 2131492926;
        public static final int cust_exit_native = 2131492927;
        public static final int cust_int = 2131492928;
        public static final int cust_int1 = 2131492929;
        public static final int cust_int2 = 2131492930;
        public static final int cust_med_native = 2131492931;
        public static final int cust_med_native_banner = 2131492932;
        public static final int cust_med_native_banner2 = 2131492933;
        public static final int cust_med_native_recyclerview = 2131492934;
        public static final int cust_native_banner = 2131492935;
        public static final int cust_small_native = 2131492936;
        public static final int fb_ad_progress_dialog = 2131492958;
        public static final int installnewappdialog = 2131492959;
        public static final int qureka_anim = 2131493019;
        public static final int qureka_anim_header = 2131493020;
        public static final int retry_layout = 2131493021;
        public static final int sdk_activity_giftdata = 2131493023;
        public static final int sdk_blog_anim_header = 2131493024;
        public static final int sdk_dialog_app_open = 2131493025;
        public static final int sdk_elight_logo_view = 2131493026;
        public static final int sdk_exit_dailog_native = 2131493027;
        public static final int sdk_gif_anim_header = 2131493028;
        public static final int sdk_gift_list_item = 2131493029;
        public static final int sdk_preadchamp_header_back = 2131493030;
        public static final int sdk_qureka_anim = 2131493031;
        public static final int sdk_qureka_anim_header = 2131493032;
        public static final int sdk_qureka_view = 2131493033;
        public static final int sdk_rate_dailog_native = 2131493034;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ad_banner = 2131623936;
        public static final int ad_ic_launcher = 2131623937;
        public static final int ic_launcher = 2131623938;

        private mipmap() {}
    }

    public static final class raw {
        public static final int gif_fb_help = 2131755013;
        public static final int giftbox = 2131755014;

        private raw() {}
    }

    public static final class string {
        public static final int app_name = 2131820576;
        public static final int connect_internet = 2131820604;
        public static final int notify = 2131820706;
        public static final int retry = 2131820723;
        public static final int sponser_lebel = 2131820733;

        private string() {}
    }

    public static final class style {
        public static final int AppAlertDialog = 2131886091;
        public static final int DialogAnimation = 2131886359;
        public static final int FbAdDialogStyle = 2131886361;
        public static final int SlidingDialogAnimation = 2131886473;
        public static final int Theme_AppOpen_Dialog = 2131886857;
        public static final int TitleDialogTextStyle = 2131886858;
        public static final int s_td_CustomRatingBarStyle = 2131887209;

        private style() {}
    }

    public static final class xml {
        public static final int network_security_config = 2132017156;

        private xml() {}
    }
}
