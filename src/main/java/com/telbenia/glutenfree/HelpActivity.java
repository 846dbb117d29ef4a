/*
 * Shows the help screen with a back button and an ad banner, and forwards each lifecycle step to
 * StaticAds so the ad library tracks this activity. The on-screen back button and the system back
 * key both go through finish. Its override plays the left-slide exit animation, so every way out
 * of the screen animates the same.
 */
package com.telbenia.glutenfree;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.glutenfree.util.Utility;
import com.staticads.lib.StaticAds;

public class HelpActivity extends Activity {

    @BindView(R.id.abBack)
    protected ImageView abBack;
    @BindView(R.id.vgBanner)
    protected ViewGroup vgBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_activity);
        // Binding must come before the two calls below, which read abBack and vgBanner.
        ButterKnife.bind(this);
        Utility.setDrawableColor(abBack, getResources().getColor(R.color.white));
        StaticAds.onCreateActivity(this);
        StaticAds.placeBanner(this, getString(R.string.helpScreenBanner), vgBanner);
    }

    @Override
    protected void onDestroy() {
        StaticAds.onDestroyActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        StaticAds.onStartActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        StaticAds.onStopActivity(this);
    }


    @OnClick(R.id.abBack)
    public void onabBackClick() {
        finish();
    }

    @Override
    public void onBackPressed() {
        finish();
    }


    @Override
    public void finish() {
        super.finish();
        // Must follow super.finish so this transition replaces the default exit animation.
        overridePendingTransition(R.anim.activity_transition_enter_left_anim, R.anim.activity_transition_exit_left_anim);
    }




}
