/*
 * Robolectric tests that drive ConfiguraActivity through its switches, checkboxes and buttons.
 * They check view visibility, toasts, started activities and the "data" SharedPreferences the
 * screen writes to. Most tests start the screen with storage permissions granted, toggle controls
 * by resource name, then start it again to see that state comes back from preferences. Work done
 * on other threads or timers posts its results to the main looper, so waitFor keeps draining that
 * looper until the expected result appears.
 */
package galvonex.V20;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConfiguraActivityTest {
	
	/**
	 * Order matters, since assertArrayEquals compares these element by element with the array the
	 * activity asks for.
	 */
	private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
	
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * The same file the activity writes, read directly to check keys. A checked control stores the
	 * string "true" under its own name, and unchecking removes the key instead of storing false.
	 */
	private final SharedPreferences data = app.getSharedPreferences("data", Activity.MODE_PRIVATE);
	
	/** Starts the screen as the launcher does, with both storage permissions held; a second call is a restart. */
	private ConfiguraActivity start() {
		return launch().get();
	}
	
	private ActivityController<ConfiguraActivity> launch() {
		// Granted before the build, so onCreate finds both permissions held and takes the normal
		// setup path, not the request path.
		shadowOf(app).grantPermissions(STORAGE);
		// The real launcher intent, so the manifest's launcher entry is exercised as well as the
		// class.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// setup() runs create, start, resume and visible, so listeners and restored state are in
		// place when this returns.
		return Robolectric.buildActivity(ConfiguraActivity.class, launch).setup();
	}
	
	private static void assertVisibility(int _expected, Activity _activity, int... _ids) {
		for (int _id : _ids) {
			// The resource entry name is the failure message, so a failure names the view with the
			// wrong visibility.
			assertEquals(_activity.getResources().getResourceEntryName(_id), _expected, _activity.findViewById(_id).getVisibility());
		}
	}
	
	private static CompoundButton toggle(Activity _activity, String _name) {
		// Looks up the id by name at run time, so tests can loop over lists of control names.
		return (CompoundButton) _activity.findViewById(_activity.getResources().getIdentifier(_name, "id", _activity.getPackageName()));
	}
	
	/** Runs the main looper until the condition holds: timer tasks and requests post to it from their own threads. */
	private static void waitFor(Callable<Boolean> _condition) throws Exception {
		// Ten-second budget: each pass idles the main looper, checks the condition, then sleeps 5
		// ms so background threads can move on.
		long _deadline = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < _deadline) {
			shadowOf(Looper.getMainLooper()).idle();
			if (_condition.call()) return;
			Thread.sleep(5);
		}
		// One last check after the deadline, so a timeout fails with this message.
		assertTrue("condition not met in time", _condition.call());
	}
	
	/** Counts the answers textview22 shows: the one to the request still pending must be the last. */
	private static void assertPingLoopEnds(TextView _readout) throws Exception {
		// A one-element array, so the anonymous watcher can change a count the enclosing method
		// reads.
		final int[] _answers = {0};
		_readout.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence _s, int _start, int _count, int _after) {
			}
			@Override
			public void onTextChanged(CharSequence _s, int _start, int _before, int _count) {
			}
			@Override
			public void afterTextChanged(Editable _s) {
				_answers[0]++;
			}
		});
		waitFor(() -> _answers[0] > 0);
		// After the first change, keep idling for 500 ms more. A second answer in that window
		// means a loop is still running, and the count would be 2.
		long _until = System.currentTimeMillis() + 500;
		waitFor(() -> System.currentTimeMillis() >= _until);
		assertEquals(1, _answers[0]);
	}
	
	@Test
	public void launchSetsUpTheScreen() {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(ConfiguraActivity.class.getName(), launch.getComponent().getClassName());
		ConfiguraActivity activity = start();
		// After a plain launch the optional groups, button5, button8 and the ping readout stay
		// hidden until their controls are turned on.
		assertVisibility(View.GONE, activity, R.id.switch3, R.id.switch4, R.id.button5, R.id.button8, R.id.textview22);
		assertVisibility(View.VISIBLE, activity, R.id.switch1, R.id.button1, R.id.button2);
	}
	
	@Test
	public void withoutPermissionsAsksThenSetsUpOnAnyAnswer() {
		// No grant here, so onCreate must ask, and the test expects request code 1000 with both
		// storage permissions.
		ConfiguraActivity activity = Robolectric.buildActivity(ConfiguraActivity.class).setup().get();
		ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
		assertEquals(1000, request.requestCode);
		assertArrayEquals(STORAGE, request.requestedPermissions);
		// While the request is unanswered the setup has not run, so switch3 is still visible.
		assertVisibility(View.VISIBLE, activity, R.id.switch3);
		// Both denied, yet the screen still reaches the normal hidden state, so any answer leads
		// to setup.
		activity.onRequestPermissionsResult(1000, STORAGE, new int[] {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
		assertVisibility(View.GONE, activity, R.id.switch3, R.id.button5);
	}
	
	@Test
	public void switch1ShowsAndHidesTheModes() {
		ConfiguraActivity activity = start();
		toggle(activity, "switch1").setChecked(true);
		assertVisibility(View.VISIBLE, activity, R.id.switch3, R.id.switch4, R.id.switch5, R.id.switch6, R.id.switch22);
		assertEquals("true", data.getString("switch1", null));
		toggle(activity, "switch1").setChecked(false);
		assertVisibility(View.GONE, activity, R.id.switch3, R.id.switch4, R.id.switch5, R.id.switch6, R.id.switch22);
		assertFalse(data.contains("switch1"));
	}
	
	@Test
	public void aSensitivityModeHidesTheOthersAndShowsTheControls() {
		ConfiguraActivity activity = start();
		toggle(activity, "switch1").setChecked(true);
		// switch4 is one of the sensitivity modes. Turning one on hides the other modes and shows
		// the sensitivity controls.
		toggle(activity, "switch4").setChecked(true);
		assertVisibility(View.GONE, activity, R.id.switch5, R.id.switch6, R.id.switch22);
		assertVisibility(View.VISIBLE, activity, R.id.textview30, R.id.seekbar2, R.id.textview19, R.id.seekbar1, R.id.textview25, R.id.linear35, R.id.button6);
		((SeekBar) activity.findViewById(R.id.seekbar1)).setProgress(42);
		assertEquals("42%", ((TextView) activity.findViewById(R.id.textview25)).getText().toString());
		toggle(activity, "switch4").setChecked(false);
		assertVisibility(View.VISIBLE, activity, R.id.switch5, R.id.switch6, R.id.switch22);
		assertVisibility(View.GONE, activity, R.id.seekbar1, R.id.linear35, R.id.button6);
		assertFalse(data.contains("switch4"));
	}
	
	@Test
	public void savedSensitivityHidesTheControlsNowAndAtTheNextStart() throws Exception {
		ConfiguraActivity activity = start();
		toggle(activity, "switch1").setChecked(true);
		// switch22 is the mode saved here. After the restart it must come back checked while
		// switch5 stays unchecked.
		toggle(activity, "switch22").setChecked(true);
		activity.findViewById(R.id.button6).performClick();
		assertTrue(ShadowToast.showedToast("SENSIBILIDADE SALVA!"));
		// The "chave" key reaches "press" only once posted work has run, so it is polled instead
		// of read right after the click.
		waitFor(() -> "press".equals(data.getString("chave", "")));
		assertVisibility(View.GONE, activity, R.id.button6, R.id.seekbar1, R.id.seekbar2, R.id.linear35, R.id.textview30);
		ConfiguraActivity restarted = start();
		assertTrue(toggle(restarted, "switch22").isChecked());
		assertFalse(toggle(restarted, "switch5").isChecked());
		// After the restart, textview19 and textview25 are hidden as well, which the check before
		// the restart did not cover.
		assertVisibility(View.GONE, restarted, R.id.button6, R.id.seekbar1, R.id.seekbar2, R.id.linear35, R.id.textview30, R.id.textview19, R.id.textview25);
	}
	
	@Test
	public void switch3ShowsAndHidesTheAdvancedGroup() {
		ConfiguraActivity activity = start();
		toggle(activity, "switch3").setChecked(true);
		assertVisibility(View.VISIBLE, activity, R.id.switch8, R.id.switch11, R.id.switch13, R.id.switch30, R.id.edittext1, R.id.button9, R.id.textview27, R.id.switch28);
		assertEquals("true", data.getString("switch3", null));
		toggle(activity, "switch3").setChecked(false);
		assertVisibility(View.GONE, activity, R.id.switch8, R.id.switch11, R.id.switch13, R.id.switch30, R.id.edittext1, R.id.button9, R.id.textview27, R.id.switch28);
		assertFalse(data.contains("switch3"));
	}
	
	@Test
	public void aCacheModeHidesTheOthersAndShowsButton5AlsoAfterARestart() {
		ConfiguraActivity activity = start();
		toggle(activity, "switch3").setChecked(true);
		// switch8 is one cache mode. Checking it hides switch9, switch10 and switch11 and shows
		// button5.
		toggle(activity, "switch8").setChecked(true);
		assertVisibility(View.GONE, activity, R.id.switch9, R.id.switch10, R.id.switch11);
		assertVisibility(View.VISIBLE, activity, R.id.switch8, R.id.button5);
		ConfiguraActivity restarted = start();
		assertTrue(toggle(restarted, "switch8").isChecked());
		assertVisibility(View.GONE, restarted, R.id.switch9, R.id.switch10, R.id.switch11);
		assertVisibility(View.VISIBLE, restarted, R.id.switch8, R.id.button5);
	}
	
	@Test
	public void button5DeletesEveryAppCacheAtEachPress() throws Exception {
		// Under Robolectric's external storage, one app folder has a cache holding a file and the
		// other has only a files folder.
		File apps = new File(Environment.getExternalStorageDirectory(), "Android/data");
		File cache = new File(apps, "com.one/cache");
		File noCache = new File(apps, "com.two/files");
		assertTrue(cache.mkdirs() && noCache.mkdirs());
		assertTrue(new File(cache, "a.tmp").createNewFile());
		ConfiguraActivity activity = start();
		View button5 = activity.findViewById(R.id.button5);
		button5.performClick();
		assertTrue(ShadowToast.showedToast("LIMPANDO..."));
		// button5 is disabled while the cleanup runs and enabled again when it ends, so its
		// enabled state marks completion.
		waitFor(button5::isEnabled);
		assertTrue(ShadowToast.showedToast("CACHE LIMPO!"));
		assertFalse(cache.exists());
		// Only cache folders are removed, so com.two/files remains.
		assertTrue(noCache.exists());
		// A new cache tree, so the second press must delete again instead of working only once.
		assertTrue(new File(cache, "b.tmp").mkdirs());
		button5.performClick();
		waitFor(button5::isEnabled);
		assertFalse(cache.exists());
	}
	
	@Test
	public void button5WithNoAppFoldersStillFinishes() throws Exception {
		// No Android/data folder exists here, so the cleanup has nothing to list and must still
		// reach its final toast.
		View button5 = start().findViewById(R.id.button5);
		button5.performClick();
		waitFor(button5::isEnabled);
		assertEquals("CACHE LIMPO!", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void theCodeIsCutSavedAndLoadedBack() {
		ConfiguraActivity activity = start();
		TextView edittext1 = activity.findViewById(R.id.edittext1);
		edittext1.setText("1234");
		// edittext1 keeps at most three characters, so "1234" becomes "123".
		assertEquals("123", edittext1.getText().toString());
		activity.findViewById(R.id.button9).performClick();
		assertEquals("123", data.getString("a", null));
		// The button stores key b as an empty string alongside a.
		assertEquals("", data.getString("b", null));
		edittext1.setText("");
		// Turning switch30 on writes the saved code "123" back into the emptied field.
		toggle(activity, "switch30").setChecked(true);
		assertEquals("123", edittext1.getText().toString());
		toggle(activity, "switch30").setChecked(false);
		assertFalse(data.contains("switch30"));
		// Unchecking switch30 removed its key, so a fresh start shows it off and loads nothing.
		assertFalse(toggle(start(), "switch30").isChecked());
	}
	
	@Test
	public void pingShowsTheReadoutAndAFailedRequestUntilOffOrClosed() throws Exception {
		ActivityController<ConfiguraActivity> controller = launch();
		ConfiguraActivity activity = controller.get();
		CompoundButton switch13 = toggle(activity, "switch13");
		// Turning switch13 on starts a repeating ping shown in textview22. No server answers in
		// the test, so each request fails and the readout shows "-- ms".
		switch13.setChecked(true);
		assertVisibility(View.VISIBLE, activity, R.id.textview22, R.id.linear31);
		assertEquals("true", data.getString("switch13", null));
		TextView readout = activity.findViewById(R.id.textview22);
		waitFor(() -> "-- ms".contentEquals(readout.getText()));
		// Off and on again before the pending answer lands: one loop goes on, and off ends it.
		switch13.setChecked(false);
		switch13.setChecked(true);
		switch13.setChecked(false);
		assertPingLoopEnds(readout);
		// Cleared so that the next wait sees a fresh "-- ms" from the new loop and not the old
		// text.
		readout.setText("");
		switch13.setChecked(true);
		waitFor(() -> "-- ms".contentEquals(readout.getText()));
		// Destroying the screen while switch13 is on must end the loop just as switching it off
		// does.
		controller.pause().stop().destroy();
		assertPingLoopEnds(readout);
	}
	
	@Test
	public void plainTogglesAreStoredAndRestored() {
		// Each name is both the view id and the preferences key.
		String[] names = {"switch16", "switch18", "switch19", "switch20", "switch21", "switch23", "switch24", "switch25", "switch26", "switch27", "switch28", "switch29", "switch31",
			"checkbox25", "checkbox26", "checkbox29", "checkbox30", "checkbox33", "checkbox35", "checkbox36", "checkbox37", "checkbox54"};
		ConfiguraActivity activity = start();
		for (String name : names) {
			toggle(activity, name).setChecked(true);
			assertEquals(name, "true", data.getString(name, null));
		}
		ConfiguraActivity restarted = start();
		for (String name : names) {
			assertTrue(name, toggle(restarted, name).isChecked());
			// Unchecked one at a time on the restarted screen, and each must remove its key.
			toggle(restarted, name).setChecked(false);
			assertFalse(name, data.contains(name));
		}
	}
	
	@Test
	public void bugReductionBoxesShowButton8AndAreRestored() {
		String[] names = {"checkbox15", "checkbox16", "checkbox17", "checkbox19", "checkbox20", "checkbox21", "checkbox22", "checkbox23", "checkbox24",
			"checkbox38", "checkbox39", "checkbox40", "checkbox41", "checkbox42", "checkbox43", "checkbox44", "checkbox45", "checkbox46",
			"checkbox49", "checkbox50", "checkbox51", "checkbox52", "checkbox53", "checkbox55"};
		ConfiguraActivity activity = start();
		for (String name : names) {
			toggle(activity, name).setChecked(true);
			// Any single checked box is enough to show button8 and linear36.
			assertVisibility(View.VISIBLE, activity, R.id.button8, R.id.linear36);
			assertEquals(name, "true", data.getString(name, null));
		}
		ConfiguraActivity restarted = start();
		assertVisibility(View.VISIBLE, restarted, R.id.button8, R.id.linear36);
		for (String name : names) {
			assertTrue(name, toggle(restarted, name).isChecked());
			toggle(restarted, name).setChecked(false);
			assertFalse(name, data.contains(name));
			// Unchecking any one box hides button8 and linear36, even while later boxes in the
			// list are still checked.
			assertVisibility(View.GONE, restarted, R.id.button8, R.id.linear36);
		}
	}
	
	@Test
	public void button8OpensTheBugReductionScreen() {
		ConfiguraActivity activity = start();
		toggle(activity, "checkbox15").setChecked(true);
		activity.findViewById(R.id.button8).performClick();
		// getNextStartedActivity returns the recorded intent without launching anything, so the
		// target screen is then built from that intent.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(ReduzirbugActivity.class.getName(), started.getComponent().getClassName());
		ReduzirbugActivity screen = Robolectric.buildActivity(ReduzirbugActivity.class, started).setup().get();
		assertFalse(screen.isFinishing());
	}
	
	@Test
	public void button2Activates() {
		start().findViewById(R.id.button2).performClick();
		assertEquals("ATIVADO", ShadowToast.getTextOfLatestToast());
	}
	
	@Test
	public void button1OpensTheGameOnlyWhenInstalled() {
		ConfiguraActivity activity = start();
		activity.findViewById(R.id.button1).performClick();
		// The game's package is not installed yet, so the click starts nothing.
		assertNull(shadowOf(activity).getNextStartedActivity());
		ComponentName game = new ComponentName("com.dts.freefireth", "com.dts.freefireth.Main");
		ShadowPackageManager packages = shadowOf(app.getPackageManager());
		// Registers a launcher activity for that package, so a launch intent for it can be
		// resolved on the next click.
		packages.addActivityIfNotPresent(game);
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		packages.addIntentFilterForActivity(game, launcher);
		activity.findViewById(R.id.button1).performClick();
		assertEquals(game, shadowOf(activity).getNextStartedActivity().getComponent());
	}
	
	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void publicHelpersComputeFromTheirArguments() {
		ConfiguraActivity activity = start();
		activity.showMessage("oi");
		assertEquals("oi", ShadowToast.getTextOfLatestToast());
		View top = activity.findViewById(R.id.imageview1);
		// imageview1 sits at the left edge, so its x on screen is 0.
		assertEquals(0, activity.getLocationX(top));
		assertTrue(activity.getLocationY(activity.findViewById(R.id.button1)) > activity.getLocationY(top));
		// With min equal to max the result is that value, and 200 draws from 1 to 2 must produce
		// both, so both ends are included.
		assertEquals(3, activity.getRandom(3, 3));
		HashSet<Integer> seen = new HashSet<>();
		for (int i = 0; i < 200; i++) {
			seen.add(activity.getRandom(1, 2));
		}
		assertEquals(new HashSet<>(Arrays.asList(1, 2)), seen);
		try {
			activity.getRandom(2, 1);
			assertTrue("a max below min must throw", false);
		}
		catch (IllegalArgumentException expected) {
		}
		ListView list = new ListView(activity);
		list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, new String[] {"a", "b", "c", "d"}));
		list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		// Checking positions 1 and 3 and then unchecking 1 leaves only 3, which comes back as the
		// double 3.0.
		list.setItemChecked(1, true);
		list.setItemChecked(3, true);
		list.setItemChecked(1, false);
		assertEquals(Arrays.asList(3.0), activity.getCheckedItemPositionsToArray(list));
		// 16 dip at density 2 is 32 px.
		assertEquals(32f, activity.getDip(16), 0f);
		assertEquals(720, activity.getDisplayWidthPixels());
		assertEquals(1280, activity.getDisplayHeightPixels());
	}
}
