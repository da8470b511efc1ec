/*
 * Shows the reduzirbug layout and nothing else, keeping no state and reading nothing from the
 * intent that starts it.
 */
package galvonex.V20;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The screen that button8 of ConfiguraActivity opens. Nothing in the project tells what it shows,
 * so its layout is one empty LinearLayout.
 */
public class ReduzirbugActivity extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.reduzirbug);
	}
}
