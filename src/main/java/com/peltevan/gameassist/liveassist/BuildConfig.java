package com.peltevan.gameassist.liveassist;

/**
 * Compile-time build configuration. Use these instead of hard-coded values
 * in handlers/tools/contexts.
 */
public final class BuildConfig {

    /** App version. */
    public static final String VERSION_NAME = "0.25.0";

    /** App versionCode. */
    public static final int VERSION_CODE = 25;

    /** Application package id. */
    public static final String APPLICATION_ID = "com.peltevan.gameassist.liveassist";

    /** Build type (debug/release). */
    public static final String BUILD_TYPE = "debug";

    /** Active build mode label. */
    public static final String GAMEASSIST_BUILD_MODE = "phone-only";
    public static final boolean GAMEASSIST_PHONE_ONLY = true;

    /** True only for builds that include Meta Developer Mode. */
    public static final boolean GAMEASSIST_META_DEVELOPER_MODE = false;

    /** True for debug builds. */
    public static final boolean DEBUG = Boolean.parseBoolean("true");
}
