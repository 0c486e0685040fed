package com.beldelin.smsy;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }
        public static int update_splash = 2131231051;
    }

    public static final class id {
        private id() {
        }
        public static int number_progress_bar = 2131296612;
        public static int number_progress_bar_text = 2131296613;
    }

    public static final class layout {
        private layout() {
        }
        public static int so_loading = 2131493007;
    }

    public static final class string {
        private string() {
        }
        public static int app_name = 2131689552;
    }
}
