/*
 * Builds a settings screen of switches and checkboxes and stores each control's state in the
 * private "data" preferences. A checked control stores the string "true" under its own key, and an
 * unchecked one removes that key. onCreate inflates the layout and initialize binds the views and
 * listeners. initializeLogic then runs once, either at once or from the permission callback: it
 * hides every optional view and replays the saved states through setChecked, so the same listeners
 * rebuild visibility. One switch starts a repeating timed request, one button deletes the cache
 * folders found under external storage, and all delayed work shares one Timer.
 */
package galvonex.V20;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The view fields are bound once in initialize and then read by every listener. All listener code
 * runs on the UI thread, except the cache scan, which runs on its own thread, and Timer tasks,
 * which hop back with runOnUiThread before they touch views.
 */
public class ConfiguraActivity extends AppCompatActivity {
	
	/**
	 * One java.util.Timer owns one background thread that runs scheduled tasks one after another.
	 * The sensitivity hide task, the ping tick chain and the ping restart all queue on this
	 * thread. Every task posts its view work to the UI thread, because views may only be changed
	 * there.
	 */
	private Timer _timer = new Timer();
	
	private ScrollView vscroll2;
	private LinearLayout linear5;
	private ImageView imageview1;
	private TextView textview26;
	private TextView textview9;
	private TextView textview10;
	private Switch switch1;
	private Switch switch4;
	private Switch switch5;
	private Switch switch22;
	private Switch switch6;
	private TextView textview30;
	private SeekBar seekbar2;
	private TextView textview19;
	private SeekBar seekbar1;
	private TextView textview25;
	private LinearLayout linear35;
	private Switch switch3;
	private Switch switch8;
	private Switch switch9;
	private Switch switch10;
	private Switch switch11;
	private Button button5;
	private TextView textview27;
	private Switch switch27;
	private Switch switch25;
	private Switch switch26;
	private Switch switch28;
	private TextView textview23;
	private LinearLayout linear37;
	private Button button9;
	private Switch switch30;
	private Switch switch16;
	private Switch switch32;
	private Switch switch33;
	private Switch switch18;
	private Switch switch19;
	private Switch switch20;
	private Switch switch31;
	private Switch switch29;
	private Switch switch21;
	private Switch switch23;
	private Switch switch24;
	private Switch switch13;
	private LinearLayout linear31;
	private TextView textview20;
	private TextView textview12;
	private LinearLayout linear14;
	private LinearLayout linear15;
	private LinearLayout linear16;
	private LinearLayout linear25;
	private LinearLayout linear26;
	private LinearLayout linear27;
	private LinearLayout linear28;
	private LinearLayout linear29;
	private LinearLayout linear36;
	private TextView textview14;
	private LinearLayout linear18;
	private TextView textview13;
	private LinearLayout linear17;
	private LinearLayout linear20;
	private LinearLayout linear33;
	private LinearLayout linear34;
	private TextView textview24;
	private Button button6;
	private TextView textview28;
	private EditText edittext1;
	private TextView textview22;
	private CheckBox checkbox15;
	private CheckBox checkbox16;
	private CheckBox checkbox17;
	private CheckBox checkbox19;
	private CheckBox checkbox20;
	private CheckBox checkbox21;
	private CheckBox checkbox22;
	private CheckBox checkbox23;
	private CheckBox checkbox24;
	private CheckBox checkbox38;
	private CheckBox checkbox39;
	private CheckBox checkbox40;
	private CheckBox checkbox41;
	private CheckBox checkbox42;
	private CheckBox checkbox43;
	private CheckBox checkbox44;
	private CheckBox checkbox45;
	private CheckBox checkbox46;
	private CheckBox checkbox49;
	private CheckBox checkbox50;
	private CheckBox checkbox51;
	private CheckBox checkbox52;
	private CheckBox checkbox53;
	private CheckBox checkbox55;
	private Button button8;
	private CheckBox checkbox29;
	private CheckBox checkbox30;
	private CheckBox checkbox33;
	private CheckBox checkbox25;
	private CheckBox checkbox54;
	private CheckBox checkbox26;
	private CheckBox checkbox35;
	private CheckBox checkbox36;
	private CheckBox checkbox37;
	private Button button2;
	private Button button1;
	
	/**
	 * Created in initialize; nothing in this screen builds or shows a dialog from it.
	 */
	private AlertDialog.Builder dialogBuilder;
	/**
	 * Created with a null init listener and released in onDestroy.
	 */
	private TextToSpeech tts;
	/**
	 * The preference file "data" in private mode. For every control key, the key's presence means
	 * checked and its absence means unchecked; initializeLogic tests for an empty string to tell
	 * the two apart.
	 */
	private SharedPreferences data;
	/**
	 * Runs the GET requests of the ping loop and reports each one to _ping_request_listener.
	 */
	private RequestNetwork ping;
	private RequestNetwork.RequestListener _ping_request_listener;
	/**
	 * Holds only the most recently created TimerTask. Assigning a new task here does not cancel an
	 * earlier one: each task was already handed to _timer and still runs.
	 */
	private TimerTask tempo;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		// The layout must be inflated before initialize, because every findViewById there looks up
		// a view in this layout.
		setContentView(R.layout.configura);
		initialize(_savedInstanceState);
		// If either storage permission is denied, both are requested with code 1000, and
		// initializeLogic waits for the callback. Otherwise it runs here, so each creation of the
		// screen reaches initializeLogic by exactly one of the two paths.
		if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED
		|| ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
			ActivityCompat.requestPermissions(this, new String[]{
				android.Manifest.permission.READ_EXTERNAL_STORAGE,
				android.Manifest.permission.WRITE_EXTERNAL_STORAGE
			}, 1000);
		}
		else {
			initializeLogic();
		}
	}
	
	@Override
	public void onRequestPermissionsResult(int _requestCode, String[] _permissions, int[] _grantResults) {
		super.onRequestPermissionsResult(_requestCode, _permissions, _grantResults);
		switch (_requestCode) {
			case 1000:
			// Runs initializeLogic for request 1000 without reading _grantResults, so the saved
			// states are restored whether or not the user granted access.
			initializeLogic();
			break;
			default:
			break;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Ends the ping tick chain at its next tick (the request loop ends at its next answer) and
		// releases the speech engine.
		pingPending = false;
		tts.shutdown();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		// Each id must exist in R.layout.configura with the widget type of its cast. A different
		// type throws ClassCastException, and an id that is not in the layout leaves the field
		// null for the listeners below.
		vscroll2 = (ScrollView) findViewById(R.id.vscroll2);
		
		linear5 = (LinearLayout) findViewById(R.id.linear5);
		imageview1 = (ImageView) findViewById(R.id.imageview1);
		
		textview26 = (TextView) findViewById(R.id.textview26);
		
		textview9 = (TextView) findViewById(R.id.textview9);
		
		textview10 = (TextView) findViewById(R.id.textview10);
		
		switch1 = (Switch) findViewById(R.id.switch1);
		
		switch4 = (Switch) findViewById(R.id.switch4);
		
		switch5 = (Switch) findViewById(R.id.switch5);
		
		switch22 = (Switch) findViewById(R.id.switch22);
		
		switch6 = (Switch) findViewById(R.id.switch6);
		
		textview30 = (TextView) findViewById(R.id.textview30);
		
		seekbar2 = (SeekBar) findViewById(R.id.seekbar2);
		
		textview19 = (TextView) findViewById(R.id.textview19);
		
		seekbar1 = (SeekBar) findViewById(R.id.seekbar1);
		
		textview25 = (TextView) findViewById(R.id.textview25);
		
		linear35 = (LinearLayout) findViewById(R.id.linear35);
		
		switch3 = (Switch) findViewById(R.id.switch3);
		
		switch8 = (Switch) findViewById(R.id.switch8);
		
		switch9 = (Switch) findViewById(R.id.switch9);
		
		switch10 = (Switch) findViewById(R.id.switch10);
		
		switch11 = (Switch) findViewById(R.id.switch11);
		
		button5 = (Button) findViewById(R.id.button5);
		
		textview27 = (TextView) findViewById(R.id.textview27);
		
		switch27 = (Switch) findViewById(R.id.switch27);
		
		switch25 = (Switch) findViewById(R.id.switch25);
		
		switch26 = (Switch) findViewById(R.id.switch26);
		
		switch28 = (Switch) findViewById(R.id.switch28);
		
		textview23 = (TextView) findViewById(R.id.textview23);
		
		linear37 = (LinearLayout) findViewById(R.id.linear37);
		
		button9 = (Button) findViewById(R.id.button9);
		
		switch30 = (Switch) findViewById(R.id.switch30);
		
		switch16 = (Switch) findViewById(R.id.switch16);
		
		switch32 = (Switch) findViewById(R.id.switch32);
		
		switch33 = (Switch) findViewById(R.id.switch33);
		
		switch18 = (Switch) findViewById(R.id.switch18);
		
		switch19 = (Switch) findViewById(R.id.switch19);
		
		switch20 = (Switch) findViewById(R.id.switch20);
		
		switch31 = (Switch) findViewById(R.id.switch31);
		
		switch29 = (Switch) findViewById(R.id.switch29);
		
		switch21 = (Switch) findViewById(R.id.switch21);
		
		switch23 = (Switch) findViewById(R.id.switch23);
		
		switch24 = (Switch) findViewById(R.id.switch24);
		
		switch13 = (Switch) findViewById(R.id.switch13);
		
		linear31 = (LinearLayout) findViewById(R.id.linear31);
		
		textview20 = (TextView) findViewById(R.id.textview20);
		
		textview12 = (TextView) findViewById(R.id.textview12);
		
		linear14 = (LinearLayout) findViewById(R.id.linear14);
		
		linear15 = (LinearLayout) findViewById(R.id.linear15);
		
		linear16 = (LinearLayout) findViewById(R.id.linear16);
		
		linear25 = (LinearLayout) findViewById(R.id.linear25);
		
		linear26 = (LinearLayout) findViewById(R.id.linear26);
		
		linear27 = (LinearLayout) findViewById(R.id.linear27);
		
		linear28 = (LinearLayout) findViewById(R.id.linear28);
		
		linear29 = (LinearLayout) findViewById(R.id.linear29);
		
		linear36 = (LinearLayout) findViewById(R.id.linear36);
		
		textview14 = (TextView) findViewById(R.id.textview14);
		
		linear18 = (LinearLayout) findViewById(R.id.linear18);
		
		textview13 = (TextView) findViewById(R.id.textview13);
		
		linear17 = (LinearLayout) findViewById(R.id.linear17);
		
		linear20 = (LinearLayout) findViewById(R.id.linear20);
		
		linear33 = (LinearLayout) findViewById(R.id.linear33);
		
		linear34 = (LinearLayout) findViewById(R.id.linear34);
		
		textview24 = (TextView) findViewById(R.id.textview24);
		
		button6 = (Button) findViewById(R.id.button6);
		
		textview28 = (TextView) findViewById(R.id.textview28);
		
		edittext1 = (EditText) findViewById(R.id.edittext1);
		
		textview22 = (TextView) findViewById(R.id.textview22);
		
		checkbox15 = (CheckBox) findViewById(R.id.checkbox15);
		
		checkbox16 = (CheckBox) findViewById(R.id.checkbox16);
		
		checkbox17 = (CheckBox) findViewById(R.id.checkbox17);
		
		checkbox19 = (CheckBox) findViewById(R.id.checkbox19);
		
		checkbox20 = (CheckBox) findViewById(R.id.checkbox20);
		
		checkbox21 = (CheckBox) findViewById(R.id.checkbox21);
		
		checkbox22 = (CheckBox) findViewById(R.id.checkbox22);
		
		checkbox23 = (CheckBox) findViewById(R.id.checkbox23);
		
		checkbox24 = (CheckBox) findViewById(R.id.checkbox24);
		
		checkbox38 = (CheckBox) findViewById(R.id.checkbox38);
		
		checkbox39 = (CheckBox) findViewById(R.id.checkbox39);
		
		checkbox40 = (CheckBox) findViewById(R.id.checkbox40);
		
		checkbox41 = (CheckBox) findViewById(R.id.checkbox41);
		
		checkbox42 = (CheckBox) findViewById(R.id.checkbox42);
		
		checkbox43 = (CheckBox) findViewById(R.id.checkbox43);
		
		checkbox44 = (CheckBox) findViewById(R.id.checkbox44);
		
		checkbox45 = (CheckBox) findViewById(R.id.checkbox45);
		
		checkbox46 = (CheckBox) findViewById(R.id.checkbox46);
		
		checkbox49 = (CheckBox) findViewById(R.id.checkbox49);
		
		checkbox50 = (CheckBox) findViewById(R.id.checkbox50);
		
		checkbox51 = (CheckBox) findViewById(R.id.checkbox51);
		
		checkbox52 = (CheckBox) findViewById(R.id.checkbox52);
		
		checkbox53 = (CheckBox) findViewById(R.id.checkbox53);
		
		checkbox55 = (CheckBox) findViewById(R.id.checkbox55);
		
		button8 = (Button) findViewById(R.id.button8);
		
		checkbox29 = (CheckBox) findViewById(R.id.checkbox29);
		
		checkbox30 = (CheckBox) findViewById(R.id.checkbox30);
		
		checkbox33 = (CheckBox) findViewById(R.id.checkbox33);
		
		checkbox25 = (CheckBox) findViewById(R.id.checkbox25);
		
		checkbox54 = (CheckBox) findViewById(R.id.checkbox54);
		
		checkbox26 = (CheckBox) findViewById(R.id.checkbox26);
		
		checkbox35 = (CheckBox) findViewById(R.id.checkbox35);
		
		checkbox36 = (CheckBox) findViewById(R.id.checkbox36);
		
		checkbox37 = (CheckBox) findViewById(R.id.checkbox37);
		
		button2 = (Button) findViewById(R.id.button2);
		
		button1 = (Button) findViewById(R.id.button1);
		
		dialogBuilder = new AlertDialog.Builder(this);
		// The application context is used so the engine is not tied to this activity's window;
		// onDestroy shuts it down.
		tts = new TextToSpeech(getApplicationContext(), null);
		data = getSharedPreferences("data", Activity.MODE_PRIVATE);
		// The ping client is built before the listeners that call startRequestNetwork on it.
		ping = new RequestNetwork(this);
		
		// The click handlers in this file with empty bodies do nothing; state changes on these
		// controls are handled by the checked-change listeners.
		textview26.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		switch1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// switch1 controls the first group. Checking it shows switch3, switch4, switch5, switch6
		// and switch22, and unchecking hides them. Hiding a switch does not uncheck it, so a
		// hidden child keeps its saved key and any views it showed.
		switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					switch3.setVisibility(View.VISIBLE);
					switch4.setVisibility(View.VISIBLE);
					switch5.setVisibility(View.VISIBLE);
					switch6.setVisibility(View.VISIBLE);
					switch22.setVisibility(View.VISIBLE);
					// commit writes synchronously before returning, so the key is on disk before
					// the next listener runs. That matters during initializeLogic, where many
					// setChecked calls fire listeners in a row.
					data.edit().putString("switch1", "true").commit();
				}
				else {
					switch22.setVisibility(View.GONE);
					switch3.setVisibility(View.GONE);
					switch4.setVisibility(View.GONE);
					switch5.setVisibility(View.GONE);
					switch6.setVisibility(View.GONE);
					data.edit().remove("switch1").commit();
				}
			}
		});
		
		switch4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// switch4, switch5, switch6 and switch22 behave as a one-of group. Checking one hides the
		// other three and shows the sensitivity panel: seekbar1, seekbar2, their labels, linear35
		// and button6. Unchecking reverses this and makes the three siblings visible again without
		// checking switch1.
		switch4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					textview30.setVisibility(View.VISIBLE);
					seekbar2.setVisibility(View.VISIBLE);
					switch5.setVisibility(View.GONE);
					switch6.setVisibility(View.GONE);
					seekbar1.setVisibility(View.VISIBLE);
					textview19.setVisibility(View.VISIBLE);
					textview25.setVisibility(View.VISIBLE);
					button6.setVisibility(View.VISIBLE);
					linear35.setVisibility(View.VISIBLE);
					switch22.setVisibility(View.GONE);
					data.edit().putString("switch4", "true").commit();
				}
				else {
					textview30.setVisibility(View.GONE);
					seekbar2.setVisibility(View.GONE);
					switch22.setVisibility(View.VISIBLE);
					linear35.setVisibility(View.GONE);
					button6.setVisibility(View.GONE);
					switch5.setVisibility(View.VISIBLE);
					seekbar1.setVisibility(View.GONE);
					textview19.setVisibility(View.GONE);
					textview25.setVisibility(View.GONE);
					switch6.setVisibility(View.VISIBLE);
					data.edit().remove("switch4").commit();
				}
			}
		});
		
		// Same one-of rule as switch4: switch5 hides switch4, switch6 and switch22 and shows the
		// sensitivity panel while checked.
		switch5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					textview30.setVisibility(View.VISIBLE);
					seekbar2.setVisibility(View.VISIBLE);
					switch4.setVisibility(View.GONE);
					switch6.setVisibility(View.GONE);
					button6.setVisibility(View.VISIBLE);
					seekbar1.setVisibility(View.VISIBLE);
					textview19.setVisibility(View.VISIBLE);
					textview25.setVisibility(View.VISIBLE);
					linear35.setVisibility(View.VISIBLE);
					switch22.setVisibility(View.GONE);
					data.edit().putString("switch5", "true").commit();
				}
				else {
					textview30.setVisibility(View.GONE);
					seekbar2.setVisibility(View.GONE);
					switch22.setVisibility(View.VISIBLE);
					linear35.setVisibility(View.GONE);
					button6.setVisibility(View.GONE);
					switch4.setVisibility(View.VISIBLE);
					switch6.setVisibility(View.VISIBLE);
					seekbar1.setVisibility(View.GONE);
					textview19.setVisibility(View.GONE);
					textview25.setVisibility(View.GONE);
					data.edit().remove("switch5").commit();
				}
			}
		});
		
		// Same one-of rule: switch22 hides switch4, switch5 and switch6 while checked. Unchecking
		// restores them and hides the panel, and removes the switch22 key.
		switch22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					seekbar2.setVisibility(View.VISIBLE);
					textview30.setVisibility(View.VISIBLE);
					switch4.setVisibility(View.GONE);
					switch6.setVisibility(View.GONE);
					button6.setVisibility(View.VISIBLE);
					seekbar1.setVisibility(View.VISIBLE);
					textview19.setVisibility(View.VISIBLE);
					textview25.setVisibility(View.VISIBLE);
					linear35.setVisibility(View.VISIBLE);
					switch5.setVisibility(View.GONE);
					data.edit().putString("switch22", "true").commit();
				}
				else {
					seekbar2.setVisibility(View.GONE);
					textview30.setVisibility(View.GONE);
					switch5.setVisibility(View.VISIBLE);
					linear35.setVisibility(View.GONE);
					button6.setVisibility(View.GONE);
					switch4.setVisibility(View.VISIBLE);
					switch6.setVisibility(View.VISIBLE);
					seekbar1.setVisibility(View.GONE);
					textview19.setVisibility(View.GONE);
					textview25.setVisibility(View.GONE);
					data.edit().remove("switch22").commit();
				}
			}
		});
		
		switch6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// Last member of the one-of group. For example, with switch6 checked, switch4, switch5 and
		// switch22 are gone and button6 is visible until switch6 is unchecked or button6's delayed
		// task hides the panel.
		switch6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					textview30.setVisibility(View.VISIBLE);
					seekbar2.setVisibility(View.VISIBLE);
					switch4.setVisibility(View.GONE);
					switch5.setVisibility(View.GONE);
					button6.setVisibility(View.VISIBLE);
					seekbar1.setVisibility(View.VISIBLE);
					textview19.setVisibility(View.VISIBLE);
					textview25.setVisibility(View.VISIBLE);
					linear35.setVisibility(View.VISIBLE);
					switch22.setVisibility(View.GONE);
					data.edit().putString("switch6", "true").commit();
				}
				else {
					seekbar2.setVisibility(View.GONE);
					textview30.setVisibility(View.GONE);
					switch22.setVisibility(View.VISIBLE);
					linear35.setVisibility(View.GONE);
					switch4.setVisibility(View.VISIBLE);
					switch5.setVisibility(View.VISIBLE);
					button6.setVisibility(View.GONE);
					seekbar1.setVisibility(View.GONE);
					textview19.setVisibility(View.GONE);
					textview25.setVisibility(View.GONE);
					data.edit().remove("switch6").commit();
				}
			}
		});
		
		// seekbar1 only updates its percent label; its progress is not written to the preferences
		// by this screen.
		seekbar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar _param1, int _param2, boolean _param3) {
				final int _progressValue = _param2;
				// Progress 250 shows "250%".
				textview25.setText(String.valueOf(_progressValue).concat("%"));
			}
			@Override
			public void onStartTrackingTouch(SeekBar _param1) {
				// Each new touch restarts the bar at 0 and sets its range to 0..5000. For example,
				// a drag to the middle of the bar then reads 2500 and the label shows "2500%".
				// Until the first touch, the bar uses whatever range the layout gave it.
				seekbar1.setProgress(0);
				seekbar1.setMax(5000);
			}
			@Override
			public void onStopTrackingTouch(SeekBar _param1) {
				
			}
		});
		
		switch3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// switch3 controls the second group. Checking it shows every switch from switch8 to
		// switch33 together with the ping, text-entry and related views, and unchecking hides
		// them. It sets all four of switch8 to switch11 visible even when one of them is checked,
		// which is why their restores must come after this one.
		switch3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					switch31.setVisibility(View.VISIBLE);
					switch30.setVisibility(View.VISIBLE);
					switch29.setVisibility(View.VISIBLE);
					switch32.setVisibility(View.VISIBLE);
					switch33.setVisibility(View.VISIBLE);
					textview28.setVisibility(View.VISIBLE);
					button9.setVisibility(View.VISIBLE);
					linear37.setVisibility(View.VISIBLE);
					edittext1.setVisibility(View.VISIBLE);
					textview23.setVisibility(View.VISIBLE);
					switch8.setVisibility(View.VISIBLE);
					switch9.setVisibility(View.VISIBLE);
					switch10.setVisibility(View.VISIBLE);
					switch11.setVisibility(View.VISIBLE);
					switch19.setVisibility(View.VISIBLE);
					switch13.setVisibility(View.VISIBLE);
					switch16.setVisibility(View.VISIBLE);
					switch18.setVisibility(View.VISIBLE);
					switch20.setVisibility(View.VISIBLE);
					switch21.setVisibility(View.VISIBLE);
					switch23.setVisibility(View.VISIBLE);
					switch24.setVisibility(View.VISIBLE);
					textview27.setVisibility(View.VISIBLE);
					switch25.setVisibility(View.VISIBLE);
					switch26.setVisibility(View.VISIBLE);
					switch27.setVisibility(View.VISIBLE);
					switch28.setVisibility(View.VISIBLE);
					data.edit().putString("switch3", "true").commit();
				}
				else {
					switch31.setVisibility(View.GONE);
					switch30.setVisibility(View.GONE);
					switch29.setVisibility(View.GONE);
					switch32.setVisibility(View.GONE);
					switch33.setVisibility(View.GONE);
					textview28.setVisibility(View.GONE);
					button9.setVisibility(View.GONE);
					linear37.setVisibility(View.GONE);
					edittext1.setVisibility(View.GONE);
					textview27.setVisibility(View.GONE);
					switch25.setVisibility(View.GONE);
					switch26.setVisibility(View.GONE);
					switch27.setVisibility(View.GONE);
					switch28.setVisibility(View.GONE);
					switch23.setVisibility(View.GONE);
					switch24.setVisibility(View.GONE);
					switch20.setVisibility(View.GONE);
					switch21.setVisibility(View.GONE);
					switch19.setVisibility(View.GONE);
					switch16.setVisibility(View.GONE);
					switch18.setVisibility(View.GONE);
					switch13.setVisibility(View.GONE);
					switch8.setVisibility(View.GONE);
					switch9.setVisibility(View.GONE);
					switch10.setVisibility(View.GONE);
					switch11.setVisibility(View.GONE);
					data.edit().remove("switch3").commit();
				}
			}
		});
		
		switch8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// switch8, switch9, switch10 and switch11 form a second one-of group. Checking any one
		// hides the other three and shows button5, the cache-clean button. Unchecking hides
		// button5 and brings the other three back.
		switch8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					switch9.setVisibility(View.GONE);
					switch10.setVisibility(View.GONE);
					switch11.setVisibility(View.GONE);
					button5.setVisibility(View.VISIBLE);
					data.edit().putString("switch8", "true").commit();
				}
				else {
					button5.setVisibility(View.GONE);
					switch9.setVisibility(View.VISIBLE);
					switch10.setVisibility(View.VISIBLE);
					switch11.setVisibility(View.VISIBLE);
					data.edit().remove("switch8").commit();
				}
			}
		});
		
		// Same rule as switch8: while switch9 is on, switch8, switch10 and switch11 are gone and
		// button5 is shown.
		switch9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					switch8.setVisibility(View.GONE);
					switch10.setVisibility(View.GONE);
					switch11.setVisibility(View.GONE);
					button5.setVisibility(View.VISIBLE);
					data.edit().putString("switch9", "true").commit();
				}
				else {
					button5.setVisibility(View.GONE);
					switch8.setVisibility(View.VISIBLE);
					switch10.setVisibility(View.VISIBLE);
					switch11.setVisibility(View.VISIBLE);
					data.edit().remove("switch9").commit();
				}
			}
		});
		
		// Same rule: switch10 checked hides switch8, switch9 and switch11. The order of the calls
		// inside a branch does not matter, since all of them run on the UI thread before the next
		// layout pass.
		switch10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					switch8.setVisibility(View.GONE);
					switch9.setVisibility(View.GONE);
					button5.setVisibility(View.VISIBLE);
					switch11.setVisibility(View.GONE);
					data.edit().putString("switch10", "true").commit();
				}
				else {
					button5.setVisibility(View.GONE);
					switch8.setVisibility(View.VISIBLE);
					switch9.setVisibility(View.VISIBLE);
					switch11.setVisibility(View.VISIBLE);
					data.edit().remove("switch10").commit();
				}
			}
		});
		
		// Same rule for the last member: switch11 checked hides switch8 to switch10. Unchecking
		// shows them again and removes the switch11 key.
		switch11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					switch8.setVisibility(View.GONE);
					switch9.setVisibility(View.GONE);
					switch10.setVisibility(View.GONE);
					button5.setVisibility(View.VISIBLE);
					data.edit().putString("switch11", "true").commit();
				}
				else {
					button5.setVisibility(View.GONE);
					switch8.setVisibility(View.VISIBLE);
					switch9.setVisibility(View.VISIBLE);
					switch10.setVisibility(View.VISIBLE);
					data.edit().remove("switch11").commit();
				}
			}
		});
		
		button5.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				button5.setEnabled(false);
				// The message appears at once, before the worker thread starts. The worker shares
				// scanIndex, cleanIndex and the two lists with this click, so this click resets
				// them before the thread is created.
				SketchwareUtil.showMessage(getApplicationContext(), "LIMPANDO...");
				// The scan and the deletes run on a thread of their own, off the UI thread.
				// The button stays disabled until _clean reaches its end and re-enables it. Each
				// press scans dirList from the start into an empty cacheDirs.
				scanIndex = 0;
				cleanIndex = 0;
				cacheDirs.clear();
				// The thread is started and not kept, so nothing can stop it. It runs the scan,
				// then the deletes, and only then posts button5's re-enable back to the UI thread.
				new Thread(new Runnable() {
					@Override
					public void run() {
						_scan();
					}
				}).start();
			}
		});
		
		textview27.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// switch25, switch26, switch27 and switch28 change no views; they only store or remove
		// their own key so that initializeLogic can restore them.
		switch27.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch27", "true").commit();
				}
				else {
					data.edit().remove("switch27").commit();
				}
			}
		});
		
		switch25.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch25", "true").commit();
				}
				else {
					data.edit().remove("switch25").commit();
				}
			}
		});
		
		switch26.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch26", "true").commit();
				}
				else {
					data.edit().remove("switch26").commit();
				}
			}
		});
		
		switch28.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch28", "true").commit();
				}
				else {
					data.edit().remove("switch28").commit();
				}
			}
		});
		
		// Saves the field's text under key "a", at most three characters because of the length
		// filter added in initializeLogic, and writes an empty string under key "b". Each put uses
		// its own commit.
		button9.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The text is read at click time, so saving an empty field stores "" under "a". A
				// later restore of switch30 then also loads an empty field.
				data.edit().putString("a", edittext1.getText().toString()).commit();
				data.edit().putString("b", "").commit();
			}
		});
		
		switch30.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					// Loads the text saved by button9, and a missing key gives an empty field. The
					// unchecked branch shows button9 and removes the switch30 key.
					edittext1.setText(data.getString("a", ""));
					data.edit().putString("switch30", "true").commit();
				}
				else {
					button9.setVisibility(View.VISIBLE);
					data.edit().remove("switch30").commit();
				}
			}
		});
		
		switch16.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// switch16 and the switches after it up to switch13 share one rule: a check stores "true"
		// under the switch's own name and an uncheck removes that key. No views change.
		switch16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch16", "true").commit();
				}
				else {
					data.edit().remove("switch16").commit();
				}
			}
		});
		
		switch18.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch18", "true").commit();
				}
				else {
					data.edit().remove("switch18").commit();
				}
			}
		});
		
		switch19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch19", "true").commit();
				}
				else {
					data.edit().remove("switch19").commit();
				}
			}
		});
		
		switch20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch20", "true").commit();
				}
				else {
					data.edit().remove("switch20").commit();
				}
			}
		});
		
		switch31.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch31", "true").commit();
				}
				else {
					data.edit().remove("switch31").commit();
				}
			}
		});
		
		switch29.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		switch29.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch29", "true").commit();
				}
				else {
					data.edit().remove("switch29").commit();
				}
			}
		});
		
		// Same store-or-remove rule as switch16. A key written here is read back only by the
		// matching restore in initializeLogic.
		switch21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch21", "true").commit();
				}
				else {
					data.edit().remove("switch21").commit();
				}
			}
		});
		
		switch23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch23", "true").commit();
				}
				else {
					data.edit().remove("switch23").commit();
				}
			}
		});
		
		switch24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("switch24", "true").commit();
				}
				else {
					data.edit().remove("switch24").commit();
				}
			}
		});
		
		// switch13 is the only switch here that starts background work. A check always shows the
		// ping readout, textview22 and linear31, but starts a new request loop only when pinging
		// is false.
		switch13.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					// pingPending must be set before _ping_start, which does nothing while it is
					// false. A check starts the request loop unless one still runs. Unchecking hides
					// the readout and removes the key; the loop then ends at its next answer.
					if (!pinging) {
						pinging = true;
						pingPending = true;
						_ping_start();
						ping.startRequestNetwork("GET", "https://www.google.com/", "A", _ping_request_listener);
					}
					// The readout keeps its last text while hidden. Checking the switch again
					// shows the old value until a new answer replaces it.
					textview22.setVisibility(View.VISIBLE);
					linear31.setVisibility(View.VISIBLE);
					data.edit().putString("switch13", "true").commit();
				}
				else {
					textview22.setVisibility(View.GONE);
					linear31.setVisibility(View.GONE);
					data.edit().remove("switch13").commit();
				}
			}
		});
		
		// Shows the confirmation at once and hides the sensitivity panel 500 ms later on the UI
		// thread. The same task writes "press" under "chave". This screen writes that key but
		// never removes it, and initializeLogic reads it to keep the panel hidden on later starts.
		button6.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				SketchwareUtil.showMessage(getApplicationContext(), "SENSIBILIDADE SALVA!");
				tempo = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								button6.setVisibility(View.GONE);
								textview19.setVisibility(View.GONE);
								textview25.setVisibility(View.GONE);
								seekbar1.setVisibility(View.GONE);
								linear35.setVisibility(View.GONE);
								seekbar2.setVisibility(View.GONE);
								textview30.setVisibility(View.GONE);
								// The write runs on the UI thread inside the delayed task, so the
								// flag is stored only if the task reaches this line. If the
								// activity is destroyed first, the timer thread can still post it.
								data.edit().putString("chave", "press").commit();
							}
						});
					}
				};
				// The delay is 500 ms from the click. Pressing the button again before then
				// schedules a second task, and both tasks run.
				_timer.schedule(tempo, 500);
			}
		});
		
		edittext1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// The text watcher has empty bodies. Saving happens only through button9, so typing alone
		// changes nothing in the preferences.
		edittext1.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence _param1, int _param2, int _param3, int _param4) {
				
			}
			
			@Override
			public void afterTextChanged(Editable _param1) {
				
			}
		});
		
		checkbox15.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// checkbox15 to checkbox55 (except checkbox29 to checkbox37) share one rule: checking
		// shows button8 and linear36, and unchecking hides them. Each box acts alone, so
		// unchecking any one hides button8 even while other boxes of the group stay checked.
		checkbox15.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox15", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox15").commit();
				}
			}
		});
		
		// Same rule as checkbox15, under key "checkbox16".
		checkbox16.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox16", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox16").commit();
				}
			}
		});
		
		checkbox17.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox17", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox17").commit();
				}
			}
		});
		
		// Same rule, key "checkbox19". The visible state of button8 after a series of changes is
		// decided by the last box whose state changed.
		checkbox19.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox19", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox19").commit();
				}
			}
		});
		
		checkbox20.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox20", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox20").commit();
				}
			}
		});
		
		checkbox21.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox21", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox21").commit();
				}
			}
		});
		
		checkbox22.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox22", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox22").commit();
				}
			}
		});
		
		checkbox23.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox23", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox23").commit();
				}
			}
		});
		
		checkbox24.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				
				
			}
		});
		
		// Same show-or-hide rule as checkbox15, with key "checkbox24".
		checkbox24.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox24", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox24").commit();
				}
			}
		});
		
		// Same rule for checkbox38. In initializeLogic its restore runs after those of checkbox15
		// to checkbox53 and the switches, so it is among the last boxes that can change button8.
		checkbox38.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox38", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox38").commit();
				}
			}
		});
		
		checkbox39.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox39", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox39").commit();
				}
			}
		});
		
		checkbox40.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox40", "true").commit();
				}
				else {
					// This branch removes the key before hiding the views, the reverse of its
					// siblings. All three calls run on the UI thread in one go, so the result is
					// the same.
					data.edit().remove("checkbox40").commit();
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
				}
			}
		});
		
		checkbox41.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox41", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox41").commit();
				}
			}
		});
		
		checkbox42.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox42", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox42").commit();
				}
			}
		});
		
		checkbox43.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox43", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox43").commit();
				}
			}
		});
		
		checkbox44.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox44", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox44").commit();
				}
			}
		});
		
		checkbox45.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox45", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox45").commit();
				}
			}
		});
		
		checkbox46.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox46", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox46").commit();
				}
			}
		});
		
		checkbox49.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox49", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox49").commit();
				}
			}
		});
		
		checkbox50.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox50", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox50").commit();
				}
			}
		});
		
		checkbox51.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox51", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox51").commit();
				}
			}
		});
		
		checkbox52.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox52", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox52").commit();
				}
			}
		});
		
		checkbox53.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox53", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox53").commit();
				}
			}
		});
		
		// Same rule for checkbox55. It is restored near the end of initializeLogic, so when it was
		// saved unchecked and its state changes on restore, button8 ends up hidden.
		checkbox55.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					button8.setVisibility(View.VISIBLE);
					linear36.setVisibility(View.VISIBLE);
					data.edit().putString("checkbox55", "true").commit();
				}
				else {
					button8.setVisibility(View.GONE);
					linear36.setVisibility(View.GONE);
					data.edit().remove("checkbox55").commit();
				}
			}
		});
		
		button8.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// The intent field is reused on every click. setAction and setClass overwrite the
				// earlier values each time, so repeated clicks open the same screen with the same
				// intent object.
				intent.setAction(Intent.ACTION_VIEW);
				intent.setClass(getApplicationContext(), ReduzirbugActivity.class);
				startActivity(intent);
			}
		});
		
		// checkbox29, checkbox30, checkbox33, checkbox25, checkbox54, checkbox26, checkbox35,
		// checkbox36 and checkbox37 only store or remove their own key; unlike the group above,
		// they leave button8 alone.
		checkbox29.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox29", "true").commit();
				}
				else {
					data.edit().remove("checkbox29").commit();
				}
			}
		});
		
		checkbox30.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox30", "true").commit();
				}
				else {
					data.edit().remove("checkbox30").commit();
				}
			}
		});
		
		checkbox33.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox33", "true").commit();
				}
				else {
					data.edit().remove("checkbox33").commit();
				}
			}
		});
		
		checkbox25.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox25", "true").commit();
				}
				else {
					data.edit().remove("checkbox25").commit();
				}
			}
		});
		
		checkbox54.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox54", "true").commit();
				}
				else {
					data.edit().remove("checkbox54").commit();
				}
			}
		});
		
		checkbox26.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox26", "true").commit();
				}
				else {
					data.edit().remove("checkbox26").commit();
				}
			}
		});
		
		checkbox35.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox35", "true").commit();
				}
				else {
					data.edit().remove("checkbox35").commit();
				}
			}
		});
		
		checkbox36.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox36", "true").commit();
				}
				else {
					data.edit().remove("checkbox36").commit();
				}
			}
		});
		
		checkbox37.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton _param1, boolean _param2) {
				final boolean _isChecked = _param2;
				if (_isChecked) {
					data.edit().putString("checkbox37", "true").commit();
				}
				else {
					data.edit().remove("checkbox37").commit();
				}
			}
		});
		
		button2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Shows a short message and changes no stored state.
				SketchwareUtil.showMessage(getApplicationContext(), "ATIVADO");
			}
		});
		
		button1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View _view) {
				// Asks the package manager for the launcher intent of a fixed package. The
				// platform returns null when that package is not installed or has no launcher
				// entry, and the null check makes the click do nothing in that case.
				Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.dts.freefireth");
				if (launchIntent != null) {
					startActivity(launchIntent);
				}
			}
		});
		
		// This field must be assigned before initializeLogic runs. Restoring a saved switch13
		// there starts a request that passes this field, and a null listener would then receive no
		// callbacks.
		_ping_request_listener = new RequestNetwork.RequestListener() {
			@Override
			public void onResponse(String _param1, String _param2) {
				// Clearing pingPending stops the tick chain. pingTicks then holds the ticks counted
				// since the request began; for example, 42 ticks shows "42 ms".
				pingPending = false;
				textview22.setText(String.valueOf(pingTicks).concat(" ms"));
				// The next round is delayed, not started directly. The delay keeps a fast answer
				// from triggering an immediate new request.
				tempo = new TimerTask() {
					@Override
					public void run() {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The counter is reset and the request restarted after a 500 ms
								// pause, while switch13 is on and the screen is not destroyed. A
								// new reading therefore appears about every half second plus the
								// time the request takes.
								pinging = switch13.isChecked() && !isDestroyed();
								if (pinging) {
									pingTicks = 0;
									pingPending = true;
									_ping_start();
									ping.startRequestNetwork("GET", "https://www.google.com/", "A", _ping_request_listener);
								}
							}
						});
					}
				};
				// 500 ms after the answer. The delayed task re-reads switch13 on the UI thread, so
				// unchecking the switch within that half second ends the loop.
				_timer.schedule(tempo, 500);
			}
			@Override
			public void onErrorResponse(String _param1, String _param2) {
				// Retries at once while switch13 is on and the screen is not destroyed, without
				// the 500 ms pause and without restarting the tick counter. pingTicks keeps the
				// value it had when the error arrived, and the readout shows "-- ms" until a
				// response comes.
				pingPending = false;
				pinging = switch13.isChecked() && !isDestroyed();
				if (pinging) {
					ping.startRequestNetwork("GET", "https://www.google.com/", "A", _ping_request_listener);
				}
				// The readout is set after the retry has started. An immediate second error simply
				// sets the same text again.
				textview22.setText("-- ms");
			}
		};
	}
	
	private void initializeLogic() {
		// Copies the field's existing filters into a longer array and adds a three-character limit
		// in the last slot, so any filters from the layout keep working. For example, typing
		// "1234" leaves "123" in the field.
		InputFilter[] filterArray = new InputFilter[edittext1.getFilters().length+1];
		System.arraycopy(edittext1.getFilters(), 0, filterArray, 0, edittext1.getFilters().length);
		filterArray[edittext1.getFilters().length] = new InputFilter.LengthFilter(3);
		edittext1.setFilters(filterArray);
		// Every optional view is hidden first. Only restores that turn a control on and fire its
		// listener then show views again, so the screen starts from a known state whatever the
		// layout sets.
		switch31.setVisibility(View.GONE);
		seekbar2.setVisibility(View.GONE);
		textview30.setVisibility(View.GONE);
		switch30.setVisibility(View.GONE);
		switch32.setVisibility(View.GONE);
		switch33.setVisibility(View.GONE);
		textview28.setVisibility(View.GONE);
		switch29.setVisibility(View.GONE);
		button9.setVisibility(View.GONE);
		linear37.setVisibility(View.GONE);
		edittext1.setVisibility(View.GONE);
		textview27.setVisibility(View.GONE);
		switch27.setVisibility(View.GONE);
		switch25.setVisibility(View.GONE);
		switch26.setVisibility(View.GONE);
		switch28.setVisibility(View.GONE);
		switch24.setVisibility(View.GONE);
		switch23.setVisibility(View.GONE);
		switch22.setVisibility(View.GONE);
		switch21.setVisibility(View.GONE);
		textview23.setVisibility(View.GONE);
		linear35.setVisibility(View.GONE);
		switch16.setVisibility(View.GONE);
		switch18.setVisibility(View.GONE);
		button6.setVisibility(View.GONE);
		button5.setVisibility(View.GONE);
		linear31.setVisibility(View.GONE);
		switch13.setVisibility(View.GONE);
		textview22.setVisibility(View.GONE);
		seekbar1.setVisibility(View.GONE);
		textview19.setVisibility(View.GONE);
		textview25.setVisibility(View.GONE);
		switch20.setVisibility(View.GONE);
		switch4.setVisibility(View.GONE);
		switch5.setVisibility(View.GONE);
		switch6.setVisibility(View.GONE);
		switch3.setVisibility(View.GONE);
		switch8.setVisibility(View.GONE);
		switch9.setVisibility(View.GONE);
		switch10.setVisibility(View.GONE);
		switch11.setVisibility(View.GONE);
		switch19.setVisibility(View.GONE);
		linear36.setVisibility(View.GONE);
		button8.setVisibility(View.GONE);
		// Fills dirList with the entries found under the external storage folder Android/data.
		// This runs once per start, so a cache clean works on the folders that existed when the
		// screen opened.
		FileUtil.listDir(FileUtil.getExternalStorageDir().concat("/Android/data"), dirList);
		// Restore rule for every control: an empty or missing value means unchecked, and any other
		// value means checked. setChecked only notifies the listener when the state actually
		// changes, and a notified listener then redoes its visibility and writes its key back.
		if (data.getString("checkbox15", "").equals("")) {
			checkbox15.setChecked(false);
		}
		else {
			checkbox15.setChecked(true);
		}
		if (data.getString("checkbox16", "").equals("")) {
			checkbox16.setChecked(false);
		}
		else {
			checkbox16.setChecked(true);
		}
		if (data.getString("checkbox17", "").equals("")) {
			checkbox17.setChecked(false);
		}
		else {
			checkbox17.setChecked(true);
		}
		if (data.getString("checkbox19", "").equals("")) {
			checkbox19.setChecked(false);
		}
		else {
			checkbox19.setChecked(true);
		}
		if (data.getString("checkbox20", "").equals("")) {
			checkbox20.setChecked(false);
		}
		else {
			checkbox20.setChecked(true);
		}
		if (data.getString("checkbox21", "").equals("")) {
			checkbox21.setChecked(false);
		}
		else {
			checkbox21.setChecked(true);
		}
		if (data.getString("checkbox22", "").equals("")) {
			checkbox22.setChecked(false);
		}
		else {
			checkbox22.setChecked(true);
		}
		if (data.getString("checkbox23", "").equals("")) {
			checkbox23.setChecked(false);
		}
		else {
			checkbox23.setChecked(true);
		}
		if (data.getString("checkbox24", "").equals("")) {
			checkbox24.setChecked(false);
		}
		else {
			checkbox24.setChecked(true);
		}
		if (data.getString("checkbox39", "").equals("")) {
			checkbox39.setChecked(false);
		}
		else {
			checkbox39.setChecked(true);
		}
		if (data.getString("checkbox40", "").equals("")) {
			checkbox40.setChecked(false);
		}
		else {
			checkbox40.setChecked(true);
		}
		if (data.getString("checkbox41", "").equals("")) {
			checkbox41.setChecked(false);
		}
		else {
			checkbox41.setChecked(true);
		}
		// switch16 is restored between the checkboxes. Its listener only writes its own key, so
		// its place in the order does not affect any views.
		if (data.getString("switch16", "").equals("")) {
			switch16.setChecked(false);
		}
		else {
			switch16.setChecked(true);
		}
		if (data.getString("checkbox42", "").equals("")) {
			checkbox42.setChecked(false);
		}
		else {
			checkbox42.setChecked(true);
		}
		if (data.getString("checkbox43", "").equals("")) {
			checkbox43.setChecked(false);
		}
		else {
			checkbox43.setChecked(true);
		}
		if (data.getString("checkbox44", "").equals("")) {
			checkbox44.setChecked(false);
		}
		else {
			checkbox44.setChecked(true);
		}
		if (data.getString("switch18", "").equals("")) {
			switch18.setChecked(false);
		}
		else {
			switch18.setChecked(true);
		}
		if (data.getString("checkbox45", "").equals("")) {
			checkbox45.setChecked(false);
		}
		else {
			checkbox45.setChecked(true);
		}
		if (data.getString("checkbox46", "").equals("")) {
			checkbox46.setChecked(false);
		}
		else {
			checkbox46.setChecked(true);
		}
		if (data.getString("checkbox49", "").equals("")) {
			checkbox49.setChecked(false);
		}
		else {
			checkbox49.setChecked(true);
		}
		if (data.getString("checkbox50", "").equals("")) {
			checkbox50.setChecked(false);
		}
		else {
			checkbox50.setChecked(true);
		}
		if (data.getString("checkbox51", "").equals("")) {
			checkbox51.setChecked(false);
		}
		else {
			checkbox51.setChecked(true);
		}
		if (data.getString("checkbox52", "").equals("")) {
			checkbox52.setChecked(false);
		}
		else {
			checkbox52.setChecked(true);
		}
		if (data.getString("checkbox53", "").equals("")) {
			checkbox53.setChecked(false);
		}
		else {
			checkbox53.setChecked(true);
		}
		// Restoring a saved switch13 starts the ping loop at startup through its listener, because
		// pinging is still false in a new activity.
		if (data.getString("switch13", "").equals("")) {
			switch13.setChecked(false);
		}
		else {
			switch13.setChecked(true);
		}
		if (data.getString("checkbox29", "").equals("")) {
			checkbox29.setChecked(false);
		}
		else {
			checkbox29.setChecked(true);
		}
		if (data.getString("checkbox30", "").equals("")) {
			checkbox30.setChecked(false);
		}
		else {
			checkbox30.setChecked(true);
		}
		if (data.getString("checkbox33", "").equals("")) {
			checkbox33.setChecked(false);
		}
		else {
			checkbox33.setChecked(true);
		}
		if (data.getString("checkbox25", "").equals("")) {
			checkbox25.setChecked(false);
		}
		else {
			checkbox25.setChecked(true);
		}
		if (data.getString("checkbox54", "").equals("")) {
			checkbox54.setChecked(false);
		}
		else {
			checkbox54.setChecked(true);
		}
		if (data.getString("checkbox26", "").equals("")) {
			checkbox26.setChecked(false);
		}
		else {
			checkbox26.setChecked(true);
		}
		if (data.getString("checkbox35", "").equals("")) {
			checkbox35.setChecked(false);
		}
		else {
			checkbox35.setChecked(true);
		}
		if (data.getString("checkbox36", "").equals("")) {
			checkbox36.setChecked(false);
		}
		else {
			checkbox36.setChecked(true);
		}
		if (data.getString("checkbox37", "").equals("")) {
			checkbox37.setChecked(false);
		}
		else {
			checkbox37.setChecked(true);
		}
		if (data.getString("checkbox38", "").equals("")) {
			checkbox38.setChecked(false);
		}
		else {
			checkbox38.setChecked(true);
		}
		// The master switch is restored before its children. Its check shows switch4, switch5,
		// switch6 and switch22, and their restores then apply the one-of hiding.
		if (data.getString("switch1", "").equals("")) {
			switch1.setChecked(false);
		}
		else {
			switch1.setChecked(true);
		}
		// If switch4 was saved checked, its listener hides switch5, switch6 and switch22. Their
		// restores still set the checked state, even on hidden views.
		if (data.getString("switch4", "").equals("")) {
			switch4.setChecked(false);
		}
		else {
			switch4.setChecked(true);
		}
		if (data.getString("switch5", "").equals("")) {
			switch5.setChecked(false);
		}
		else {
			switch5.setChecked(true);
		}
		if (data.getString("switch6", "").equals("")) {
			switch6.setChecked(false);
		}
		else {
			switch6.setChecked(true);
		}
		if (data.getString("switch22", "").equals("")) {
			switch22.setChecked(false);
		}
		else {
			switch22.setChecked(true);
		}
		// switch3 is restored before switch8 to switch11: turning it on makes all four visible, and
		// their restores then hide the ones a checked switch of that group hides.
		if (data.getString("switch3", "").equals("")) {
			switch3.setChecked(false);
		}
		else {
			switch3.setChecked(true);
		}
		if (data.getString("switch8", "").equals("")) {
			switch8.setChecked(false);
		}
		else {
			switch8.setChecked(true);
		}
		if (data.getString("switch9", "").equals("")) {
			switch9.setChecked(false);
		}
		else {
			switch9.setChecked(true);
		}
		if (data.getString("switch10", "").equals("")) {
			switch10.setChecked(false);
		}
		else {
			switch10.setChecked(true);
		}
		if (data.getString("switch11", "").equals("")) {
			switch11.setChecked(false);
		}
		else {
			switch11.setChecked(true);
		}
		// Placed after the restores of switch4, switch5, switch6 and switch22 because their
		// listeners may have just shown the sensitivity panel. A stored "press" hides it again, so
		// the panel stays hidden on every later start once button6 has been used.
		if (data.getString("chave", "").equals("press")) {
			seekbar2.setVisibility(View.GONE);
			textview30.setVisibility(View.GONE);
			linear35.setVisibility(View.GONE);
			textview19.setVisibility(View.GONE);
			seekbar1.setVisibility(View.GONE);
			textview25.setVisibility(View.GONE);
			button6.setVisibility(View.GONE);
		}
		// switch19 to switch31 only store their own key when they fire, so their restores change
		// no views except switch30.
		if (data.getString("switch19", "").equals("")) {
			switch19.setChecked(false);
		}
		else {
			switch19.setChecked(true);
		}
		if (data.getString("switch20", "").equals("")) {
			switch20.setChecked(false);
		}
		else {
			switch20.setChecked(true);
		}
		if (data.getString("switch21", "").equals("")) {
			switch21.setChecked(false);
		}
		else {
			switch21.setChecked(true);
		}
		if (data.getString("switch23", "").equals("")) {
			switch23.setChecked(false);
		}
		else {
			switch23.setChecked(true);
		}
		if (data.getString("switch24", "").equals("")) {
			switch24.setChecked(false);
		}
		else {
			switch24.setChecked(true);
		}
		if (data.getString("checkbox55", "").equals("")) {
			checkbox55.setChecked(false);
		}
		else {
			checkbox55.setChecked(true);
		}
		if (data.getString("switch25", "").equals("")) {
			switch25.setChecked(false);
		}
		else {
			switch25.setChecked(true);
		}
		if (data.getString("switch26", "").equals("")) {
			switch26.setChecked(false);
		}
		else {
			switch26.setChecked(true);
		}
		if (data.getString("switch27", "").equals("")) {
			switch27.setChecked(false);
		}
		else {
			switch27.setChecked(true);
		}
		if (data.getString("switch28", "").equals("")) {
			switch28.setChecked(false);
		}
		else {
			switch28.setChecked(true);
		}
		if (data.getString("switch29", "").equals("")) {
			switch29.setChecked(false);
		}
		else {
			switch29.setChecked(true);
		}
		// A saved switch30 fires its listener, which loads the text stored under "a" into
		// edittext1. Any text longer than three characters is cut by the filter already installed
		// above.
		if (data.getString("switch30", "").equals("")) {
			switch30.setChecked(false);
		}
		else {
			switch30.setChecked(true);
		}
		if (data.getString("switch31", "").equals("")) {
			switch31.setChecked(false);
		}
		else {
			switch31.setChecked(true);
		}
	}
	
	/**
	 * Passes results to the superclass only; this screen starts no activity for a result.
	 */
	@Override
	protected void onActivityResult(int _requestCode, int _resultCode, Intent _data) {
		super.onActivityResult(_requestCode, _resultCode, _data);
	}
	
	private void _custom() {
	}
	/**
	 * Holds the ping tick count shown in textview22.
	 */
	private long pingTicks = 0;
	/**
	 * True while a ping request is in flight and the tick chain may keep counting. It is set just
	 * before _ping_start, and cleared by either listener callback and by onDestroy.
	 */
	private boolean pingPending = false;
	/**
	 * True while a ping request loop runs, from its first request until an answer finds switch13
	 * off or the screen destroyed, so that at most one loop runs.
	 */
	private boolean pinging = false;
	
	private void _skeekBar() {
	}
	
	// Counts 1 ms ticks while a ping request is pending; the count is shown as the ping time.
	private void _ping_start() {
		if (pingPending) {
			// The count rises before the next tick is scheduled, so the first call already counts
			// one. For example, an answer that arrives before any timer tick runs shows "1 ms".
			pingTicks++;
			tempo = new TimerTask() {
				@Override
				public void run() {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							_ping_start();
						}
					});
				}
			};
			// Each tick reschedules itself through the UI thread, so real spacing is at least 1 ms
			// plus the wait for the UI thread. The count is a number of ticks, not measured
			// milliseconds. The chain stops at the first tick after pingPending turns false.
			_timer.schedule(tempo, 1);
		}
	}
	
	/**
	 * List indices of _scan and _clean. The size checks there keep them below the list size before
	 * any get.
	 */
	private int scanIndex = 0;
	private int cleanIndex = 0;
	private String path = "";
	private String text = "";
	/**
	 * Filled once on the UI thread in initializeLogic and then only read by _scan on the worker
	 * thread.
	 */
	private ArrayList<String> dirList = new ArrayList<>();
	/**
	 * Emptied on the UI thread by button5's click just before the worker starts, then filled by
	 * _scan and read by _clean on that worker.
	 */
	private ArrayList<String> cacheDirs = new ArrayList<>();
	/**
	 * Shared by button8's clicks; see the note there.
	 */
	private Intent intent = new Intent();
	
	
	/**
	 * Deletes the entries of cacheDirs in order, with one recursive call per entry. When done, it
	 * restores the text and enabled state of button5 on the UI thread. button5's click resets
	 * cleanIndex and cacheDirs before each run.
	 */
	private void _clean() {
		if (cleanIndex < cacheDirs.size()) {
			// Deletes one collected cache path per call and moves the index on. The recursion
			// depth equals the number of cache folders found.
			FileUtil.deleteFile(cacheDirs.get(cleanIndex));
			cleanIndex++;
			_clean();
		}
		else {
			// The worker thread may not touch views, so restoring button5 and showing the final
			// message are posted to the UI thread. After this, another press can start a new run.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					button5.setText("LIMPAR CACHE");
					button5.setEnabled(true);
					SketchwareUtil.showMessage(getApplicationContext(), "CACHE LIMPO!");
				}
			});
		}
	}
	
	
	/**
	 * Walks dirList with one recursive call per directory, so deep recursion grows with the number
	 * of entries. It collects "<dir>/cache" only where that path exists, then hands over to
	 * _clean. button5's click resets scanIndex before each run.
	 */
	private void _scan() {
		if (scanIndex < dirList.size()) {
			// For example, the entry ".../Android/data/x" is tested as ".../Android/data/x/cache".
			// Only paths that exist are added, so _clean never receives a folder that was missing
			// at scan time.
			if (FileUtil.isExistFile(dirList.get(scanIndex).concat("/cache"))) {
				cacheDirs.add(dirList.get(scanIndex).concat("/cache"));
			}
			scanIndex++;
			_scan();
		}
		else {
			// _clean runs on the same worker thread once every entry has been checked, so all
			// deletes happen after the scan has finished.
			_clean();
		}
	}
	
	
	@Deprecated
	public void showMessage(String _s) {
		// Shows the text as a short toast through the application context.
		Toast.makeText(getApplicationContext(), _s, Toast.LENGTH_SHORT).show();
	}
	
	@Deprecated
	public int getLocationX(View _v) {
		// getLocationInWindow fills the array with the view's x and y position in its window;
		// index 0 is x.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[0];
	}
	
	@Deprecated
	public int getLocationY(View _v) {
		// Same lookup as getLocationX; index 1 is the y coordinate.
		int _location[] = new int[2];
		_v.getLocationInWindow(_location);
		return _location[1];
	}
	
	@Deprecated
	public int getRandom(int _min, int _max) {
		Random random = new Random();
		// nextInt(bound) returns 0 to bound-1, so adding _min gives an inclusive range. For
		// example, _min 3 and _max 5 gives nextInt(3), which is 0 to 2, so the result is 3 to 5.
		// The bound must be positive, so _max must not be below _min.
		return random.nextInt(_max - _min + 1) + _min;
	}
	
	@Deprecated
	public ArrayList<Double> getCheckedItemPositionsToArray(ListView _list) {
		ArrayList<Double> _result = new ArrayList<Double>();
		// The sparse array maps list positions to checked flags, and the loop keeps only the keys
		// whose value is true. For example, {1: true, 3: false, 4: true} gives [1.0, 4.0]. The
		// platform returns null here when the list has no choice mode.
		SparseBooleanArray _arr = _list.getCheckedItemPositions();
		for (int _iIdx = 0; _iIdx < _arr.size(); _iIdx++) {
			if (_arr.valueAt(_iIdx))
			_result.add((double)_arr.keyAt(_iIdx));
		}
		return _result;
	}
	
	@Deprecated
	public float getDip(int _input) {
		// Converts density-independent units to pixels for the current display. For example, 16 at
		// a density of 2.0 gives 32.0.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, _input, getResources().getDisplayMetrics());
	}
	
	@Deprecated
	public int getDisplayWidthPixels() {
		// Width of the current display metrics in pixels, which follows the present orientation.
		return getResources().getDisplayMetrics().widthPixels;
	}
	
	@Deprecated
	public int getDisplayHeightPixels() {
		// Height of the current display metrics in pixels; like the width, it follows the
		// orientation.
		return getResources().getDisplayMetrics().heightPixels;
	}
	
}
