package app.config2;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.example.myupdate";
    public static final String BUILD_TYPE = "release";
}
