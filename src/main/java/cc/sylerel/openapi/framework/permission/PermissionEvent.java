/*
 * Holds a permission outcome code (1 success, -1 failure) with granted and denied lists; the
 * constructor sets only the code.
 */
package cc.sylerel.openapi.framework.permission;

import java.util.List;

public class PermissionEvent {

    public static final int PERMISSION_SUCCESS = 1;
    public static final int PERMISSION_FAIL = -1;

    //权限回调事件
    public int event;

    // 申请成功的权限
    public List<String> grantedList;

    // 申请失败的权限
    public List<String> deniedList;

    public PermissionEvent(int event) {
        this.event = event;
    }
}
