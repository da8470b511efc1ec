package galvonex.V20;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ConfiguraActivityTest {
	
	private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	
	private final Application app = RuntimeEnvironment.getApplication();
	
	/** Starts the screen as the launcher does, with both storage permissions held. */
	private ConfiguraActivity start() {
		shadowOf(app).grantPermissions(STORAGE);
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return Robolectric.buildActivity(ConfiguraActivity.class, launch).setup().get();
	}
	
	private static int visibility(ConfiguraActivity _activity, int _id) {
		return _activity.findViewById(_id).getVisibility();
	}
	
	@Test
	public void launchSetsUpTheScreen() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ConfiguraActivity.class.getName(), launch.getComponent().getClassName());
		ConfiguraActivity activity = start();
		assertEquals(View.GONE, visibility(activity, R.id.switch3));
		assertEquals(View.GONE, visibility(activity, R.id.button5));
	}
	
	@Test
	public void withoutPermissionsAsksThenSetsUpOnAnyAnswer() {
		ConfiguraActivity activity = Robolectric.buildActivity(ConfiguraActivity.class).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1000, request.requestCode);
		assertArrayEquals(STORAGE, request.requestedPermissions);
		assertEquals(View.VISIBLE, visibility(activity, R.id.switch3));
		activity.onRequestPermissionsResult(1000, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		assertEquals(View.GONE, visibility(activity, R.id.switch3));
		assertEquals(View.GONE, visibility(activity, R.id.button5));
	}
}
