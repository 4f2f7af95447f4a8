package com.garviro.livemap.sdkpositioning;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.garviro.livemap.sdkpositioning";
    public static final String BUILD_TYPE = "release";
}
