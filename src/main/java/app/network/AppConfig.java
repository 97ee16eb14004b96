package app.network;

/**
 * 应用配置类
 * 存储应用版本、客户端ID等全局配置
 */
public class AppConfig {
    /** 应用类型 */
    public static final int APP_TYPE = 1;
    /** 应用版本名称 */
    public static String VERSION_NAME = "1.0.0.0";
    /** 客户端标识 */
    public static String CLIENT_ID = "cjtz.note.android";
    /** 应用渠道 */
    public static String CHANNEL = "default";

    /**
     * 判断标志是否启用
     * @param flag 标志位
     * @return 是否启用
     */
    public static boolean isEnabledFlag(int flag) {
        // Only the exact value 1 counts as enabled. 0, 2 and negative values all read as disabled.
        return 1 == flag;
    }
}
