package com.ellano.lib_umeng;

public final class R {
    public static final class mipmap {
        public static int ic_launcher = 2131689517;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131886113;

        private string() {
        }
    }

    public static final class xml {
        public static int file_paths = 2132082690;

        private xml() {
        }
    }
}
