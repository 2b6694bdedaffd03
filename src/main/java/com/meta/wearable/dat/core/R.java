package com.meta.wearable.dat.core;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int dat_error_navigation_meta_ai_not_installed = 2131296281;
        public static int dat_error_navigation_not_registered = 2131296282;
        public static int dat_error_permission_connection_error = 2131296283;
        public static int dat_error_permission_internal_error = 2131296284;
        public static int dat_error_permission_meta_ai_not_installed = 2131296285;
        public static int dat_error_permission_no_device = 2131296286;
        public static int dat_error_permission_no_device_with_connection = 2131296287;
        public static int dat_error_permission_request_in_progress = 2131296288;
        public static int dat_error_permission_request_timeout = 2131296289;
        public static int dat_error_registration_already_registered = 2131296291;
        public static int dat_error_registration_configuration_invalid = 2131296292;
        public static int dat_error_registration_failed_to_register = 2131296293;
        public static int dat_error_registration_failed_to_unregister = 2131296294;
        public static int dat_error_registration_meta_ai_not_installed = 2131296295;
        public static int dat_error_registration_network_unavailable = 2131296296;
        public static int dat_error_registration_request_already_handled = 2131296297;
        public static int dat_error_registration_request_cancellation_failed = 2131296298;
        public static int dat_error_registration_request_invalid = 2131296299;
        public static int dat_error_registration_unknown = 2131296300;
        public static int dat_error_session_already_exists = 2131296301;
        public static int dat_error_session_already_stopped = 2131296302;
        public static int dat_error_session_battery_critical = 2131296303;
        public static int dat_error_session_capability_already_active = 2131296304;
        public static int dat_error_session_capability_denied = 2131296305;
        public static int dat_error_session_capability_not_found = 2131296306;
        public static int dat_error_session_dat_app_on_the_glasses_update_required = 2131296307;
        public static int dat_error_session_dat_app_update_required = 2131296308;
        public static int dat_error_session_device_disconnected = 2131296309;
        public static int dat_error_session_dwa_out_of_stu_range = 2131296310;
        public static int dat_error_session_dwa_unavailable = 2131296311;
        public static int dat_error_session_ended_by_device = 2131296312;
        public static int dat_error_session_idle = 2131296313;
        public static int dat_error_session_insufficient_sdk_version = 2131296314;
        public static int dat_error_session_no_eligible_device = 2131296315;
        public static int dat_error_session_peak_power_shutdown = 2131296316;
        public static int dat_error_session_thermal_critical = 2131296317;
        public static int dat_error_session_thermal_emergency = 2131296318;
        public static int dat_error_session_unexpected_error = 2131296319;
        public static int dat_error_unregistration_already_unregistered = 2131296330;
        public static int dat_error_unregistration_configuration_invalid = 2131296331;
        public static int dat_error_unregistration_meta_ai_not_installed = 2131296332;
        public static int dat_error_unregistration_unknown = 2131296333;
        public static int dat_error_voice_action_failed = 2131296341;
        public static int dat_error_voice_channel_error = 2131296342;
        public static int dat_error_voice_channel_not_connected = 2131296343;
        public static int dat_error_voice_channel_setup_failed = 2131296344;
        public static int dat_error_voice_connection_not_available = 2131296345;
        public static int dat_error_voice_device_not_found = 2131296346;
        public static int dat_error_voice_fail_to_send_init_request = 2131296347;
        public static int dat_error_voice_init_request_error = 2131296348;
        public static int dat_error_voice_init_request_returned_error = 2131296349;
        public static int dat_error_voice_invalid_action_message_proto = 2131296350;
        public static int dat_error_voice_invalid_message_proto = 2131296351;
        public static int dat_error_voice_invalid_session_state = 2131296352;
        public static int dat_error_voice_invalid_wearables_interface = 2131296353;
        public static int dat_error_voice_send_message_error = 2131296354;
        public static int dat_error_voice_unknown_message_type = 2131296355;
        public static int dat_error_wearables_already_configured = 2131296356;
        public static int dat_error_wearables_already_initialized = 2131296357;
        public static int dat_error_wearables_configuration_error = 2131296358;
        public static int dat_error_wearables_internal_error = 2131296359;
        public static int dat_error_wearables_not_initialized = 2131296360;
        public static int dat_error_wearables_url_registration_error = 2131296361;
        public static int dat_error_wearables_url_unregistration_error = 2131296362;
    }
}
