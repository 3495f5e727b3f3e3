package io.left.core.util;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean("true");
    public static final String APPLICATION_ID = "uk.co.ribot.androidboilerplate";
    public static final String BUILD_TYPE = "debug";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1000;
    public static final String VERSION_NAME = "0.1.0 Debug";
}
