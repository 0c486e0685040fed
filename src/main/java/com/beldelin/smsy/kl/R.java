package com.beldelin.smsy.kl;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }
        public static int ColorPush = 2131099648;
        public static int ic_launcher_background = 2131099728;
    }

    public static final class drawable {
        private drawable() {
        }
        public static int push = 2131230991;
        public static int unity_static_splash = 2131231050;
    }

    public static final class mipmap {
        private mipmap() {
        }
        public static int ic_launcher = 2131558402;
        public static int ic_launcher_background = 2131558403;
        public static int ic_launcher_foreground = 2131558404;
        public static int ic_launcher_round = 2131558405;
    }

    public static final class string {
        private string() {
        }
        public static int app_name = 2131689552;
        public static int default_web_client_id = 2131690016;
        public static int facebook_app_id = 2131690017;
        public static int firebase_database_url = 2131690026;
        public static int game_view_content_description = 2131690027;
        public static int gcm_defaultSenderId = 2131690028;
        public static int google_api_key = 2131690032;
        public static int google_app_id = 2131690033;
        public static int google_crash_reporting_api_key = 2131690034;
        public static int google_play_app_id = 2131690035;
        public static int google_play_server_clientid = 2131690036;
        public static int google_storage_bucket = 2131690037;
        public static int project_id = 2131690039;
    }

    public static final class style {
        private style() {
        }
        public static int BaseUnityTheme = 2131755169;
        public static int UnityThemeSelector = 2131755286;
        public static int UnityThemeSelector_Translucent = 2131755287;
    }

    public static final class xml {
        private xml() {
        }
        public static int network_security_config = 2131886082;
    }
}
