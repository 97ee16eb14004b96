package app.form;

/**
 * 表单检查状态类
 */

public class FormState {

    /**
     * Plain holder with no logic; each field is filled and read by callers.
     */
    public boolean valid;//是否有效
    public boolean submitted;//是否为提交
    public String title;//标题
    public String message;//错误信息
}
