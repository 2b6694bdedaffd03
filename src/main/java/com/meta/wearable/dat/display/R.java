package com.meta.wearable.dat.display;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int dat_error_display_device_disconnected = 2131296274;
        public static int dat_error_display_error = 2131296275;
        public static int dat_error_display_invalid_session_state = 2131296276;
        public static int dat_error_display_invalid_video_url = 2131296277;
        public static int dat_error_display_rendering_failed = 2131296278;
        public static int dat_error_display_stream_rejected = 2131296279;
        public static int dat_error_display_unexpected_error = 2131296280;
        public static int dat_error_video_player_already_playing = 2131296334;
        public static int dat_error_video_player_invalid_dimensions = 2131296335;
        public static int dat_error_video_player_invalid_url = 2131296336;
        public static int dat_error_video_player_not_bound = 2131296337;
        public static int dat_error_video_player_playback_failed = 2131296338;
        public static int dat_error_video_player_stream_rejected = 2131296339;
        public static int dat_error_video_player_unexpected_error = 2131296340;
    }
}
