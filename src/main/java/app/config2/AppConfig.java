/*
 * Holds app-wide result codes and settings; isSuccessCode treats only a code equal to
 * SUCCESS_CODE, which is 1, as success.
 */
package app.config2;

public class AppConfig {

    public static boolean isSuccessCode(int code) {
        return SUCCESS_CODE == code;
    }

    public static final int SUCCESS_CODE = 1;
    public static final int ERROR_CODE = -10;

    /**
     * These fields are not final, so any code can reassign them at run time.
     */
    public  static String VERSION_NAME = "1.0.0";
    public static String APP_ID = "example.pdfconverter.android";
    public static String CHANNEL = "default";
    public  static String PLATFORM = "android";

    public  static int RETRY_COUNT = 4;
}
