/*
 * Holds one logged-in user's account fields as the login flow sets them. Only user id, user name,
 * token and sdk token have getters, and AkSDK.sendLoginSuccess reads exactly those four. The other
 * fields can only be set in this class.
 */
package cc.sylerel.openapi.framework.model;

/**
 * 登录用户信息
 */
public class DkmUserInfo {
    private String userId;
    private String userName;
    private String specialUser;
    private int userStatus;
    private String nickName;
    private String channelId;
    private String gameId;
    private String phone;
    private String token;
    /**
     * Sent to the game as sdk_token next to token in the login result, so both tokens reach the
     * game.
     */
    private String sdkToken;
    /**
     * The int fields bindPhone, userType and idCheck stay 0 until they are set.
     */
    private int bindPhone;
    private int userType;
    private int idCheck;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSpecialUser(String specialUser) {
        this.specialUser = specialUser;
    }

    public void setUserStatus(int userStatus) {
        this.userStatus = userStatus;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public void setBindPhone(int bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setIdCheck(int idCheck) {
        this.idCheck = idCheck;
    }
}
