/*
 * Drives PermissionManager against a PermissionActivity built from the intent it starts, and
 * answers the system request by hand through answer. Target records which annotated method ran.
 * The tests cover all granted, already granted, a partial refusal with toast mode off, and toast
 * mode both while the system asks again and once it only leaves the settings page.
 */
package cc.sylerel.openapi.framework;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import cc.sylerel.openapi.AppTestBase;
import cc.sylerel.openapi.framework.permission.PermissionActivity;
import cc.sylerel.openapi.framework.permission.PermissionManager;
import cc.sylerel.openapi.framework.permission.PermissionNo;
import cc.sylerel.openapi.framework.permission.PermissionYes;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Runtime permissions through PermissionManager and PermissionActivity. */
public class PermissionTest extends AppTestBase {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    private static final String WIFI = Manifest.permission.ACCESS_WIFI_STATE;

    /**
     * PermissionManager finds these methods by their annotations. refused receives only the
     * permissions that were denied.
     */
    public static class Target {
        final List<String> calls = new ArrayList<>();

        @PermissionYes
        public void granted() {
            calls.add("yes");
        }

        @PermissionNo
        public void refused(List<String> denied) {
            calls.add("no " + denied);
        }
    }

    /** The PermissionActivity that the last request started. */
    private PermissionActivity opened() {
        // Builds the activity from the last started intent, so a request must have started one.
        return Robolectric.buildActivity(PermissionActivity.class, shadowOf(app).getNextStartedActivity())
                .setup().get();
    }

    @Test
    public void allGrantedRunsYes() {
        startApp();
        // Start already queued a PermissionActivity for the phone permission, so clear it first.
        shadowOf(app).clearNextStartedActivities();
        Target target = new Target();

        PermissionManager.requestPermissions(target, PHONE, WIFI);
        PermissionActivity activity = opened();
        // Permissions are requested in the order given.
        assertArrayEquals(new String[]{PHONE, WIFI}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Granted in the shadow as well, so any recheck agrees with the answer.
        shadowOf(app).grantPermissions(PHONE, WIFI);
        answer(activity, 2, new String[]{PHONE, WIFI}, PERMISSION_GRANTED, PERMISSION_GRANTED);

        assertEquals(List.of("yes"), target.calls);
        // The activity finishes once the answer is handled.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alreadyGrantedRefusedToastAndSettings() {
        startApp();
        shadowOf(app).clearNextStartedActivities();

        shadowOf(app).grantPermissions(WIFI);
        Target granted = new Target();
        // With toast mode off, a granted permission runs Yes as soon as the activity is set up,
        // with no answer needed.
        PermissionManager.requestPermissions(granted, false, WIFI);
        opened();
        assertEquals(List.of("yes"), granted.calls);

        Target refused = new Target();
        PermissionManager.requestPermissions(refused, false, PHONE, WIFI);
        // Only the denied PHONE is passed to refused, although WIFI was granted.
        answer(opened(), 2, new String[]{PHONE, WIFI}, PERMISSION_DENIED, PERMISSION_GRANTED);
        assertEquals(List.of("no [" + PHONE + "]"), refused.calls);

        // Toast mode while the system still asks: the toast, one more ask, then Yes.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, true);
        Target askedAgain = new Target();
        PermissionManager.requestPermissions(askedAgain, PHONE);
        PermissionActivity activity = opened();
        answer(activity, 2, new String[]{PHONE}, PERMISSION_DENIED);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("强烈建议您打开权限"));
        ShadowActivity.PermissionsRequest again = shadowOf(activity).getLastRequestedPermission();
        // The second ask uses request code 3, one above the first.
        assertEquals(3, again.requestCode);
        assertArrayEquals(new String[]{PHONE}, again.requestedPermissions);
        answer(activity, 3, new String[]{PHONE}, PERMISSION_GRANTED);
        assertEquals(List.of("yes"), askedAgain.calls);

        // Toast mode once the system will not ask: the settings page, rechecked on return.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, false);
        Target viaSettings = new Target();
        PermissionManager.requestPermissions(viaSettings, PHONE);
        activity = opened();
        answer(activity, 2, new String[]{PHONE}, PERMISSION_DENIED);
        // The settings page is started for a result and targets this package's details.
        Intent page = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
        assertEquals("package:" + app.getPackageName(), page.getDataString());
        // The permission is granted and then the page returns, and the recheck runs Yes.
        shadowOf(app).grantPermissions(PHONE);
        shadowOf(activity).receiveResult(page, Activity.RESULT_OK, null);
        assertEquals(List.of("yes"), viaSettings.calls);
    }
}
