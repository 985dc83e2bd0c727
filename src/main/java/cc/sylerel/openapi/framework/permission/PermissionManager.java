/*
 * Checks runtime permissions and sends request outcomes to an annotated method on a caller object.
 * requestPermissions stores the target in one static slot and starts PermissionActivity, which
 * later calls onPermissionResult. A second request made before the first returns replaces the
 * target, so the first caller gets no result. The result selects PermissionYes when nothing was
 * denied and PermissionNo otherwise, then invokes one matching method.
 */
package cc.sylerel.openapi.framework.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 权限管理
 */
public class PermissionManager {

    private static final List<Object> targetList = new ArrayList<>();
    private static Object mTarget;

    /** 权限检测 */
    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** 检测多个权限 */
    public static List<String> checkPermissions(Context context, String... permissions) {
        // Keeps the input order, so PermissionActivity later asks for denied permissions in the
        // order the caller gave them.
        List<String> deniedList = new ArrayList<>();
        for (String permission : permissions) {
            if (!checkPermission(context, permission)) {
                deniedList.add(permission);
            }
        }
        return deniedList;
    }

    public static void requestPermissions(Object target, String... permissions) {
        mTarget = target;
        PermissionActivity.actionStart(true, permissions);
    }

    public static void requestPermissions(Object target, boolean showToast, String... permissions) {
        mTarget = target;
        PermissionActivity.actionStart(showToast, permissions);
    }

    //权限授权结果回调
    static void onPermissionResult(List<String> grantedList, List<String> deniedList) {
        if(mTarget != null) {
            // 找到所有的权限回调的方法，通过注解
            Class<? extends Annotation> annotationClass;
            if (deniedList.size() == 0) {// 申请成功
                annotationClass = PermissionYes.class;
            } else {// 申请失败，给出错误通知
                annotationClass = PermissionNo.class;
            }
            //通过反射获取目标类声明的方法
            Method[] methods = mTarget.getClass().getDeclaredMethods();
            for (Method method : methods) {
                if (!method.isAnnotationPresent(annotationClass)) continue;// 跳过没有注解过的方法
                try {
                    if (method.getParameterTypes().length == 0) {// 没有参数
                        method.invoke(mTarget);
                    } else {// 有参数：未授权列表 or 已授权列表
                        // A method with parameters receives deniedList on failure and grantedList
                        // on success, so its parameter must accept a List.
                        method.invoke(mTarget, deniedList.size() != 0 ? deniedList : grantedList);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                // Stops after the first annotated method, so at most one method is invoked per
                // result.
                break;
            }
        }
    }
}
