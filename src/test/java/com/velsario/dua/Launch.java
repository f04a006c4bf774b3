/*
 * Asks the package manager for the launch intent, loads the class it names and runs it through
 * setup, then prints which activity is showing. It asserts nothing, so it fails only when no
 * launch intent exists or setup throws.
 */
package com.velsario.dua;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launches the manifest's launcher activity, as Android does, with Robolectric as the host. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.velsario.dua");
		// asSubclass throws ClassCastException if the launcher named in the manifest is not an
		// Activity.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
		System.out.println("Showing: " + activity.getComponentName().getClassName());
	}
}
