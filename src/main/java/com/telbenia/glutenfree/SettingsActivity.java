/*
 * Lets the user turn app sounds on or off and shows the app version; the checkbox mirrors the
 * sound flag held by the preference manager, and its label follows its state.
 */
package com.telbenia.glutenfree;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.glutenfree.util.AppPreferenceManager;
import com.telbenia.glutenfree.util.Utility;

public class SettingsActivity extends AppCompatActivity {


    @BindView(R.id.abBack)
    protected ImageView abBack;
    @BindView(R.id.cbSounds)
    protected CheckBox cbSounds;
    @BindView(R.id.tvVersion)
    protected TextView tvVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ButterKnife.bind(this);
        Utility.setDrawableColor(this.abBack, getResources().getColor(R.color.white));

        // The saved state is loaded before the listener is attached, so loading it does not write
        // the flag straight back.
        cbSounds.setChecked(AppPreferenceManager.getInstance().getIsSoundEnabled());
        setProperTexts();

        cbSounds.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Each toggle is saved at once; there is no separate save step.
                AppPreferenceManager.getInstance().setIsSoundEnabled(cbSounds.isChecked());
                setProperTexts();
            }
        });
        tvVersion.setText("Version 4.4 (Code: 115)");
    }

    private void setProperTexts() {
        // Reads the checkbox rather than the preference, so the same call serves start-up and the
        // listener.
        if (cbSounds.isChecked()) {
            cbSounds.setText("Sounds enabled");
        } else {
            cbSounds.setText("Sounds disabled");
        }
    }

    @OnClick(R.id.abBack)
    public void onabBackClick() {
        // Routes through onBackPressed so both back paths return RESULT_OK.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
