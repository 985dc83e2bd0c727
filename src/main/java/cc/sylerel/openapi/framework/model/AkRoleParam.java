/*
 * Carries a player's role id, name and level, which EventController sends as roleId, roleName and
 * roleLevel.
 */
package cc.sylerel.openapi.framework.model;

/**
 * 游戏传入的角色参数
 */
public class AkRoleParam {
    private String roleId;
    private String roleName;
    /**
     * An unset level stays 0, and it is posted as "0".
     */
    private int roleLevel;

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(int roleLevel) {
        this.roleLevel = roleLevel;
    }
}
