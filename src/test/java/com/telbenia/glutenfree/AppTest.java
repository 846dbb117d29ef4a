/*
 * Robolectric tests of the main screen's start-up and navigation: the install time and session
 * count, the help, settings and pro-version links, sharing, exiting and the drawer. Each test
 * starts from Host.startMain, which prepares the local API server and sounds, marks the first
 * launch done and builds a fresh MainActivity. Started activities are read back from the shadow's
 * queue rather than run, except where a test builds them itself.
 */
package com.telbenia.glutenfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.GravityCompat;
import android.view.View;

import com.telbenia.glutenfree.util.AppPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import obtevia.RateDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Host.startMain();
    }

    @Test
    public void startStoresInstallTimeOnceCountsSessionsAndShowsMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        long installTime = AppPreferenceManager.getInstance().getInstallTime();
        // The launch stored a positive install time and counted exactly one session: a threshold
        // of 1 is met and 2 is not.
        assertTrue(installTime > 0);
        assertTrue(RateDialogHelper.isTimeToRate(app, 1));
        assertFalse(RateDialogHelper.isTimeToRate(app, 2));

        // Running the application's onCreate again acts as a second launch: the install time must
        // not change and the count reaches 2.
        app.onCreate();
        assertEquals(installTime, AppPreferenceManager.getInstance().getInstallTime());
        assertTrue(RateDialogHelper.isTimeToRate(app, 2));

        assertFalse(main.isFinishing());
        // A fresh main screen shows only the nothing-displayed panel, with the drawer closed.
        assertEquals(View.VISIBLE, main.flNothingDisplayed.getVisibility());
        assertEquals(View.GONE, main.scResults.getVisibility());
        assertEquals(View.GONE, main.flNoInet.getVisibility());
        assertFalse(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void helpOpensAndClosesWithItsTransition() {
        Host.click(main.abHelp);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());

        // The started intent is built into a real HelpActivity so both ways out can be checked.
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        Host.click(help.abBack);
        assertTrue(help.isFinishing());
        // Leaving by the back button plays the enter-from-left transition.
        assertEquals(R.anim.activity_transition_enter_left_anim, shadowOf(help).getPendingTransitionEnterAnimationResourceId());

        help = Robolectric.buildActivity(HelpActivity.class, intent).setup().get();
        help.onBackPressed();
        assertTrue(help.isFinishing());
    }

    @Test
    public void proVersionOpensStoreAppOrElseWebPage() {
        // Drawer row 0 is the pro version; without activity checks, Robolectric lets the market:
        // intent start.
        Host.drawerRow(main, 0).performClick();
        assertEquals("market://details?id=com.telbenia.glutenfree.pro",
                shadowOf(main).getNextStartedActivity().getDataString());

        // No store app: only a browser takes the web link.
        String web = "https://play.google.com/store/apps/details?id=com.telbenia.glutenfree.pro";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // With only a browser registered and activity checks on, starting the market: intent
        // throws, so the web link is used.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Host.drawerRow(main, 0).performClick();
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareOffersTheStoreLink() {
        // Row 1 shares; the link is inside the chooser's EXTRA_INTENT.
        Host.drawerRow(main, 1).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.telbenia.glutenfree",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitFromDrawerAndBackFinishAfterTheInterstitial() {
        // Row 3 exits the app.
        Host.drawerRow(main, 3).performClick();
        assertTrue(main.isFinishing());

        // A second instance checks that Back finishes the screen as well.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void menuOpensDrawerAndMoreAppsClosesItAndShowsTheRing() {
        Host.click(main.abMenu);
        settleDrawer();
        assertTrue(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));

        main.onMoreAppsClicked();
        settleDrawer();
        assertFalse(main.mDrawerLayout.isDrawerOpen(GravityCompat.START));
        // Closing the drawer through More apps leaves the offers ring as the scan button's
        // background.
        assertEquals(R.drawable.offers_ring, shadowOf(main.ibScan.getBackground()).getCreatedFromResId());
    }

    @Test
    public void drawerHeaderNameOpensSettings() {
        // The header's name view opens SettingsActivity.
        Host.click(main.navigationView.getHeaderView(0).findViewById(R.id.tvName));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
    }

    /**
     * The drawer slides as it is drawn: draws frames until its animation has run.
     */
    private void settleDrawer() {
        // Drawing into a 1x1 bitmap is enough to step the drawer animation; 60 frames of 20 ms
        // give it 1.2 s of looper time.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            main.getWindow().getDecorView().draw(canvas);
        }
    }
}
