package com.peltevan.gameassist.liveassist;

public final class R {
    private R() {}

    public static final class drawable {
        private drawable() {}

        public static int gameassist_brand = 2130968576;
    }

    public static final class layout {
        private layout() {}

        public static int gameassist_spinner_dropdown = 2131165185;
        public static int gameassist_spinner_selected = 2131165186;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131230720;
    }

    public static final class string {
        private string() {}

        public static int gameassist_meta_application_id = 2131296363;
        public static int gameassist_meta_client_token = 2131296364;
    }

    public static final class xml {
        private xml() {}

        public static int gameassist_camera_paths = 2131492864;
    }
}
