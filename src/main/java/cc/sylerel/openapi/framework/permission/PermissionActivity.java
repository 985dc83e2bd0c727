/*
 * Runs a runtime-permission request inside its own activity and reports the outcome to
 * PermissionManager. onCreate asks for all permissions in one batch. After that, each permission
 * still denied is asked one at a time from the head of deniedList, and a permanent refusal sends
 * the user to the app's settings screen; on return every permission is checked again. onSuccess
 * and onFail both finish the activity and pass grantedList and deniedList on, and
 * PermissionManager decides success only from whether deniedList is empty. With showToast false,
 * the first denial ends the flow.
 */
package cc.sylerel.openapi.framework.permission;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;

import cc.sylerel.openapi.AkSDK;
import cc.sylerel.openapi.framework.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 权限申请页面
 */
public class PermissionActivity extends Activity {

  private static final int REQUEST_SETTING = 110; // 跳转设置页面
  /**
   * The batch and single requests use different codes so onRequestPermissionsResult can tell which
   * flow a result belongs to.
   */
  private static final int REQUEST_PERMISSION_CODE = 2; // 批量权限申请，只有一个回调，所以要区分
  private static final int REQUEST_PERMISSION_SINGLE_CODE = 3; // 单一权限申请

  /**
   * Created up front because the batch and settings results add to it. The pre-M branch replaces
   * it with a fixed-size Arrays.asList view.
   */
  private List<String> grantedList = new ArrayList<>(); // 同意授权
  private List<String> deniedList;// 未同意授权
  private String[] permissions;
  private boolean isShowToast;

  /** 申请权限 */
  public static void actionStart(boolean showToast, String... permissions) {
    Application context = AkSDK.getInstance().getApplication();
    Intent intent = new Intent(context, PermissionActivity.class);
    intent.putExtra("permissions", permissions);
    intent.putExtra("showToast", showToast);
    // Required because the activity is started from the Application context rather than from an
    // activity.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    permissions = getIntent().getStringArrayExtra("permissions");
    // Below API 23 permissions are granted at install time, so every requested permission is
    // reported as granted.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {// 6.0以下
      deniedList = new ArrayList<>();
      grantedList = Arrays.asList(permissions);
      onSuccess();
    } else {
      if (permissions == null || permissions.length == 0) {// 没有权限申请
        onSuccess();
      } else {
        // 找到未授权的权限
        deniedList = PermissionManager.checkPermissions(this, permissions);
        // 全部已授权
        if (deniedList.size() == 0) {
          onSuccess();
        }
        // 申请权限
        else {
          isShowToast = getIntent().getBooleanExtra("showToast", false);
          // The full array is requested, including permissions already granted. Their grants are
          // added to grantedList, and removing them from deniedList has no effect.
          requestPermissions(permissions, REQUEST_PERMISSION_CODE);
        }
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The settings screen returns no permission data, so the state is rebuilt by checking every
    // permission again.
    if (requestCode == REQUEST_SETTING) {//自动从设置页面回来的
      deniedList = PermissionManager.checkPermissions(this, permissions);
      for (String permission : permissions) {// Those granted in settings join grantedList.
        // Both checks prevent duplicates in grantedList for permissions recorded earlier.
        if (!deniedList.contains(permission) && !grantedList.contains(permission)) {
          grantedList.add(permission);
        }
      }
      if (deniedList.size() > 0) {// 还有未授权的权限，继续授权
        ActivityCompat.requestPermissions(this, new String[]{deniedList.get(0)},
            REQUEST_PERMISSION_SINGLE_CODE);
      } else {// 已经全部授权，成功
        onSuccess();
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == REQUEST_PERMISSION_CODE) {// 批量申请权限
      // Example: asking for [A,B,C] with deniedList [B,C], where the results grant A and B, gives
      // grantedList [A,B] and deniedList [C], and showDialog follows.
      for (int i = 0; i < grantResults.length; i++) {
        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {// 允许
          String permission = permissions[i];
          grantedList.add(permission);
          deniedList.remove(permission);
        }
      }
      if (deniedList.size() > 0) {// 如果还有未授权的，继续授权
        showDialog();
      } else {
        onSuccess();
      }
    } else if (requestCode == REQUEST_PERMISSION_SINGLE_CODE) {// 单一权限申请
      // Single requests always carry one permission, so index 0 is its result.
      if (grantResults[0] == PackageManager.PERMISSION_DENIED) {// 不允许
        // 到设置中授权
        showDialog();
      } else {// 允许
        // Moves the permission just granted, which was the head of deniedList, to grantedList.
        grantedList.add(deniedList.remove(0));
        if (deniedList.size() > 0) {// 如果还有未授权的，继续授权
          ActivityCompat.requestPermissions(this, new String[]{deniedList.get(0)},
              REQUEST_PERMISSION_SINGLE_CODE);
        } else {// 已经全部授权，成功
          onSuccess();
        }
      }
    }
  }

  /** 用户拒绝授权 */
  private void showDialog() {
    // Without toast mode, a denial ends the flow at once as a failure, with deniedList non-empty.
    if (!isShowToast) {
      onFail();
    } else {
      // 提示：用户拒绝权限申请
      ToastUtil.show(this, "亲爱的玩家，强烈建议您打开权限！否则会出现无法登陆游戏的问题！");
      // 是否不再提示，如果不再提示则跳转到设置页面
      if (!ActivityCompat.shouldShowRequestPermissionRationale(this, deniedList.get(0))) {
        try {
          Uri packageURI = Uri.parse("package:" + getPackageName());
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
          // The user's return from settings arrives in onActivityResult under REQUEST_SETTING.
          startActivityForResult(intent, REQUEST_SETTING);
        } catch (Exception e) {
          e.printStackTrace();
          onFail();
        }
      } else {
        // Otherwise the head of deniedList is asked again, and this repeats until it is granted or
        // the user opts out of further prompts.
        ActivityCompat.requestPermissions(this, new String[]{deniedList.get(0)},
            REQUEST_PERMISSION_SINGLE_CODE);
      }
    }
  }

  private void onFail() {
    // onFail and onSuccess do the same thing; the outcome is derived downstream from deniedList.
    finish();
    PermissionManager.onPermissionResult(grantedList, deniedList);
  }

  private void onSuccess() {
    finish();
    PermissionManager.onPermissionResult(grantedList, deniedList);
  }
}
