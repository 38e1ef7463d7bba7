package com.example.nautical_calculating;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.naucal.plus";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 165;
    public static final String VERSION_NAME = "4.4.1";
}
