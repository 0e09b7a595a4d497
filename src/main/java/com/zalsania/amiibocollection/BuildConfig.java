package com.zalsania.amiibocollection;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.zalsania.amiibocollection";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 8;
    public static final String VERSION_NAME = "1.9";
}
