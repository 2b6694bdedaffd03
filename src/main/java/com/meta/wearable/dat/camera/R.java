package com.meta.wearable.dat.camera;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int dat_error_capture_busy = 2131296264;
        public static int dat_error_capture_device_disconnected = 2131296265;
        public static int dat_error_capture_device_health_critical = 2131296266;
        public static int dat_error_capture_failure = 2131296267;
        public static int dat_error_capture_not_ready = 2131296268;
        public static int dat_error_capture_permission_denied = 2131296269;
        public static int dat_error_capture_service_unavailable = 2131296270;
        public static int dat_error_capture_setup_failed = 2131296271;
        public static int dat_error_capture_timed_out = 2131296272;
        public static int dat_error_capture_unknown = 2131296273;
        public static int dat_error_photo_capture_failed = 2131296290;
        public static int dat_error_stream_battery_low = 2131296320;
        public static int dat_error_stream_critical_error = 2131296321;
        public static int dat_error_stream_device_not_connected = 2131296322;
        public static int dat_error_stream_device_not_found = 2131296323;
        public static int dat_error_stream_error = 2131296324;
        public static int dat_error_stream_hinge_closed = 2131296325;
        public static int dat_error_stream_peak_power_limit = 2131296326;
        public static int dat_error_stream_permissions_denied = 2131296327;
        public static int dat_error_stream_thermal_hot = 2131296328;
        public static int dat_error_stream_timeout = 2131296329;
    }
}
