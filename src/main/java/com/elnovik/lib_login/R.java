package com.elnovik.lib_login;

public final class R {
    public static final class color {
        public static int privacy_color = 2131102464;

        private color() {
        }
    }

    public static final class drawable {
        public static int login_btn_bg = 2131233536;
        public static int shape_one_click_selected = 2131233537;

        private drawable() {
        }
    }

    public static final class id {
        public static int iv_close = 2131362268;
        public static int tv_verify = 2131363112;
        public static int tv_wechat = 2131363129;

        private id() {
        }
    }

    public static final class layout {
        public static int layout_custom_header = 2131561216;
        public static int layout_custom_switch = 2131561217;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_login_check_normal = 2131689523;
        public static int ic_login_check_selected = 2131689524;

        private mipmap() {
        }
    }

    public static final class string {
        public static int agreement_left_symbol = 2131888896;
        public static int agreement_right_symbol = 2131888897;
        public static int one_click_login = 2131888898;
        public static int token_error = 2131888899;

        private string() {
        }
    }
}
