package com.obvobex.dianexus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.CheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host, from the manifest's launcher activity, with the back
 * end replacement running, and writes a PNG of each screen it reaches under target/screens. On a
 * fresh install that is the splash, the disclaimer, and MainActivity once the disclaimer is
 * accepted. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.startBackend();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.obvobex.dianexus");
        // Takes the first launcher activity of the manifest. The test fails here if there is none.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);

        // visible() lays the views out, so the screenshot has a size.
        Activity activity = Robolectric.buildActivity(screen, launcher).setup().visible().get();
        // Follows each started screen until one starts nothing within the 15 s wait.
        for (int i = 0; activity != null; i++) {
            Screens.idle();
            Screens.screenshot(activity, i + "-" + activity.getClass().getSimpleName());
            System.out.println("Screen " + i + ": " + activity.getClass().getName() + " (target/screens)");
            // The disclaimer continues only with the box checked.
            if (activity instanceof Disclaimer_activity) {
                ((CheckBox) activity.findViewById(R.id.checkBox)).setChecked(true);
                Screens.click(activity, R.id.btn_continue);
            }
            final Activity current = activity;
            try {
                Screens.waitUntil(() -> shadowOf(current).peekNextStartedActivity() != null);
            } catch (AssertionError stays) {
                break;
            }
            // Consumes the start it waited for, so the next screen's wait looks only at new
            // starts.
            Intent intent = shadowOf(current).getNextStartedActivity();
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                    .setup().visible().get();
        }
    }
}
