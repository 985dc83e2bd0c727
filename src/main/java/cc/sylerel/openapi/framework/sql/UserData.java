/*
 * Fixed record of one remembered login; DbHelper.save reads its package-private fields directly,
 * one column each.
 */
package cc.sylerel.openapi.framework.sql;

/**
 * 一条免登录记录
 */
public class UserData {
    final String userId;
    final String sdkToken;
    final String userType;
    final String userName;
    final String password;

    public UserData(String userId, String sdkToken, String userType, String userName, String password) {
        this.userId = userId;
        this.sdkToken = sdkToken;
        this.userType = userType;
        this.userName = userName;
        this.password = password;
    }
}
