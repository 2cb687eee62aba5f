package com.ralnozo.apk;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099711;
        public static int colorAccent = 2131099730;
        public static int colorPrimary = 2131099731;
        public static int colorPrimaryDark = 2131099732;
        public static int purple_200 = 2131100457;
        public static int purple_500 = 2131100458;
        public static int purple_700 = 2131100459;
        public static int teal_200 = 2131100472;
        public static int teal_700 = 2131100473;
        public static int white = 2131100476;

        private color() {
        }
    }

    public static final class drawable {
        public static int app_banner_320x180 = 2131230897;
        public static int ic_launcher_background = 2131231029;
        public static int ic_launcher_foreground = 2131231030;
        public static int rounded_button = 2131231118;
        public static int splash = 2131231119;

        private drawable() {
        }
    }

    public static final class id {
        public static int banner_ads = 2131361944;
        public static int progressBar = 2131362231;
        public static int splash_image = 2131362289;
        public static int swipeRefresh = 2131362312;
        public static int update_button = 2131362368;
        public static int update_icon = 2131362369;
        public static int update_message = 2131362370;
        public static int webview = 2131362380;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131558428;
        public static int activity_splash = 2131558429;
        public static int activity_update = 2131558430;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131755008;
        public static int ic_launcher_background = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_round = 2131755011;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int adblockserverlist = 2131886080;

        private raw() {
        }
    }

    public static final class string {
        public static int admob_app_id = 2131951643;
        public static int app_name = 2131951701;
        public static int applovin_ad_unit_id = 2131951703;
        public static int applovin_sdk_key = 2131951713;
        public static int gcm_defaultSenderId = 2131951761;
        public static int google_api_key = 2131951762;
        public static int google_app_id = 2131951763;
        public static int google_crash_reporting_api_key = 2131951764;
        public static int google_storage_bucket = 2131951765;
        public static int onesignal_app_id = 2131951889;
        public static int project_id = 2131951898;
        public static int update_json_url = 2131951913;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_Webview = 2132017822;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;

        private xml() {
        }
    }
}
