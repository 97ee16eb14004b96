/*
 * Compile-time build constants; because DEBUG is a false constant, code guarded by it is compiled
 * out.
 */
package app.config4;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorrivo.notes";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "1.4.4.9";
  public static final int VERSION_CODE = 14;
}
