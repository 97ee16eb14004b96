/*
 * Holds account data for one user: login tokens, a password, profile fields, bound social
 * accounts, score and VIP dates. Each field has its own getter and setter with no checks and no
 * derived values. Several fields look alike but are kept apart: access_token and token, id and
 * user_id, expires_in and expiretime. Setting one of a pair never changes the other.
 */
package net.evmedor.retrofit.bean.res;

public class UserInfo {

    /**
     * The explicit public no-arg constructor stays available even if another constructor is added
     * later, when Java would stop supplying the implicit one.
     */
    public UserInfo() {
    }

    /**
     * access_token and token are separate fields, so code that reads one won't see a value stored
     * only in the other.
     */
    private String access_token;
    
    private long createtime;
    
    private String nickname;
    
    private String avatar;
    
    private int vip;
    
    /**
     * expires_in and expiretime are separate longs. Neither is computed from createtime or from
     * each other.
     */
    private long expires_in;
    
    private long expiretime;
    
    private String uuid;
    
    private String mobile;
    
    /**
     * The password is stored and returned as the exact string given, with no transformation.
     */
    private String password;
    
    private String driver_code;
    
    private String token;
    
    private String platform;
    
    /**
     *  描述：QQ绑定账号
     */
    private String QQBindAccount;
    
    /**
     *  描述：微信绑定账号
     */
    private String WeChatBindAccount;
    
    /**
     * user_id and id are two independent long identifiers, and both read 0 until set.
     */
    private long user_id;
    
    private String package_name;
    
    private long score;
    
    private long id;
    
    private String username;
    
    /**
     * The VIP end and start times are strings, while createtime and expiretime are longs.
     */
    private String vip_end_time;
    
    /**
     *  描述：VIP开始时间
     */
    private String vip_start_time;
    
    public String getAccessToken() {
        return access_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getCreatetime() {
        return createtime;
    }

    public String getDriverCode() {
        return driver_code;
    }

    public long getExpiresIn() {
        return expires_in;
    }

    public long getExpiretime() {
        return expiretime;
    }

    public long getId() {
        return id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * This getter keeps the snake_case field name in its own name, unlike the other accessors.
     */
    public String getPackage_name() {
        return package_name;
    }

    public String getPassword() {
        return password;
    }

    public String getPlatform() {
        return platform;
    }

    public String getQQBindAccount() {
        return QQBindAccount;
    }

    public long getScore() {
        return score;
    }

    public String getToken() {
        return token;
    }

    public long getUserId() {
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public String getUuid() {
        return uuid;
    }

    public int getVip() {
        return vip;
    }

    public String getVipEndTime() {
        return vip_end_time;
    }

    public String getVipStartTime() {
        return vip_start_time;
    }

    public String getWeChatBindAccount() {
        return WeChatBindAccount;
    }

    public void setAccessToken(String accessToken) {
        this.access_token = accessToken;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }

    public void setDriverCode(String driverCode) {
        this.driver_code = driverCode;
    }

    public void setExpiresIn(long expiresIn) {
        this.expires_in = expiresIn;
    }

    public void setExpiretime(long expiretime) {
        this.expiretime = expiretime;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPackage_name(String package_name) {
        this.package_name = package_name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    /**
     * The parameter name differs from the field only in case. Java names are case-sensitive, so
     * the bare assignment writes the field without a this prefix.
     */
    public void setQQBindAccount(String qqBindAccount) {
        QQBindAccount = qqBindAccount;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(long userId) {
        this.user_id = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vip_end_time = vipEndTime;
    }

    public void setVipStartTime(String vipStartTime) {
        this.vip_start_time = vipStartTime;
    }

    public void setWeChatBindAccount(String weChatBindAccount) {
        WeChatBindAccount = weChatBindAccount;
    }

}
