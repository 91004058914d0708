/*
 * Opens the app through its package launch intent in Robolectric and checks the resulting
 * activity's class, its title and the theme the manifest assigns it.
 */
package com.cg.atmcashregisterkidsedition;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import com.unity3d.player.UnityPlayerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: the package's launch intent opens the launcher activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launchIntentOpensThePlayerActivityWithTitleAndTheme() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Returns null when the manifest has no launcher activity, and the next line then fails
        // with a NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start, resume and becoming visible.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The theme is read from the manifest's activity entry; it is 0 when that entry names
        // none.
        int theme = context.getPackageManager().getActivityInfo(activity.getComponentName(), 0).getThemeResource();
        // Prints only, for the test output; no assertion depends on it.
        System.out.println("Started " + activity.getComponentName().flattenToShortString()
                + ", title \"" + activity.getTitle() + "\", theme "
                + context.getResources().getResourceEntryName(theme));

        assertEquals(UnityPlayerActivity.class, activity.getClass());
        assertEquals(context.getString(R.string.app_name), activity.getTitle().toString());
        assertEquals(R.style.UnityThemeSelector, theme);
    }
}
