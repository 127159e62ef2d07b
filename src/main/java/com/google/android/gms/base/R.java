package com.google.android.gms.base;

/**
 * Resource ids of Google Play services' base library; each nested class holds one resource type.
 */
public final class R {
    /**
     * The names here cover Google Play services enable, install, update and sign-in texts.
     */
    public static final class string {
        /**
         * These are static final ints with constant initializers, so Java copies each value into
         * every class that uses it. Changing one requires recompiling those classes.
         */
        public static final int common_google_play_services_enable_button = 0x7f0c0026;
        public static final int common_google_play_services_enable_text = 0x7f0c0027;
        public static final int common_google_play_services_enable_title = 0x7f0c0028;
        public static final int common_google_play_services_install_button = 0x7f0c0029;
        public static final int common_google_play_services_install_text = 0x7f0c002a;
        public static final int common_google_play_services_install_title = 0x7f0c002b;
        public static final int common_google_play_services_notification_channel_name = 0x7f0c002c;
        public static final int common_google_play_services_notification_ticker = 0x7f0c002d;
        /**
         * Values need not be contiguous: 0x7f0c002e is absent between this constant and the one
         * above.
         */
        public static final int common_google_play_services_unsupported_text = 0x7f0c002f;
        public static final int common_google_play_services_update_button = 0x7f0c0030;
        public static final int common_google_play_services_update_text = 0x7f0c0031;
        public static final int common_google_play_services_update_title = 0x7f0c0032;
        public static final int common_google_play_services_updating_text = 0x7f0c0033;
        public static final int common_google_play_services_wear_update_text = 0x7f0c0034;
        public static final int common_open_on_phone = 0x7f0c0035;
        public static final int common_signin_button_text = 0x7f0c0036;
        public static final int common_signin_button_text_long = 0x7f0c0037;
    }
    /**
     * The names here cover sign-in button icon and text variants, plus two googleg entries. Values
     * skip from 0x7f070070 to 0x7f070077.
     */
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f07005e;
        public static final int common_google_signin_btn_icon_dark = 0x7f07005f;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f070060;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f070061;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070062;
        public static final int common_google_signin_btn_icon_disabled = 0x7f070063;
        public static final int common_google_signin_btn_icon_light = 0x7f070064;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f070065;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f070066;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070067;
        public static final int common_google_signin_btn_text_dark = 0x7f070068;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070069;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f07006a;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07006b;
        public static final int common_google_signin_btn_text_disabled = 0x7f07006c;
        public static final int common_google_signin_btn_text_light = 0x7f07006d;
        public static final int common_google_signin_btn_text_light_focused = 0x7f07006e;
        public static final int common_google_signin_btn_text_light_normal = 0x7f07006f;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f070070;
        public static final int googleg_disabled_color_18 = 0x7f070077;
        public static final int googleg_standard_color_18 = 0x7f070078;
    }
}
