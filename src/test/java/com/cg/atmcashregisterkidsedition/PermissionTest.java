/*
 * Checks that the app's manifest declares its C2D_MESSAGE permission with signature protection and
 * also requests it, reading both through Robolectric's package manager. It then checks that each
 * mediation library's Manifest class carries the same permission name as the app's.
 */
package com.cg.atmcashregisterkidsedition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void appDeclaresAtSignatureLevelAndRequestsTheC2dMessagePermissionOfEveryCopy() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager packageManager = context.getPackageManager();
        String permission = Manifest.permission.C2D_MESSAGE;

        // Throws NameNotFoundException when the permission is not declared, which fails the test
        // through the method's throws clause.
        PermissionInfo info = packageManager.getPermissionInfo(permission, 0);
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
        // GET_PERMISSIONS is needed, or requestedPermissions comes back null.
        String[] requested = packageManager.getPackageInfo(context.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(permission));

        // Each library's Manifest class names the permission too, and all of them must be the very
        // same string as the app's.
        for (String copy : new String[] {
                com.fyber.mediation.adcolony.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.admob.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.applovin.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.chartboost.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.unityads.Manifest.permission.C2D_MESSAGE,
                com.fyber.mediation.vungle.Manifest.permission.C2D_MESSAGE}) {
            assertEquals(permission, copy);
        }
    }
}
