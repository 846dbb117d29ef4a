package com.telbenia.glutenfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.RatingBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import obtevia.RateDialogHelper;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {

    private MainActivity main;

    @Before
    public void start() throws Exception {
        main = Host.startMain();
    }

    @Test
    public void shownAtStartOnlyOnceTheSessionCountReachesTheThreshold() {
        assertNull(shown(obtevia.R.id.ratingBar));
        for (int session = 2; session <= 5; session++) {
            RateDialogHelper.onNewSession(RuntimeEnvironment.getApplication());
        }
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(shown(obtevia.R.id.ratingBar));
    }

    @Test
    public void highRatingOpensTheStorePage() {
        Dialog rate = rateFromDrawer(5);
        Host.click(rate.findViewById(obtevia.R.id.btnRate));
        assertFalse(rate.isShowing());
        assertEquals("market://details?id=com.telbenia.glutenfree", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void lowRatingOffersFeedbackByEmail() {
        Dialog rate = rateFromDrawer(2);
        Host.click(rate.findViewById(obtevia.R.id.btnRate));
        Dialog feedback = shown(obtevia.R.id.btnSend);
        assertNotNull(feedback);
        Host.click(feedback.findViewById(obtevia.R.id.btnSend));
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("mailto:feedback@example.com",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getDataString());
    }

    @Test
    public void cancelCloses() {
        Dialog rate = rateFromDrawer(0);
        Host.click(rate.findViewById(obtevia.R.id.btnCancel));
        assertFalse(rate.isShowing());
    }

    private Dialog rateFromDrawer(int stars) {
        Host.drawerRow(main, 2).performClick();
        Dialog rate = shown(obtevia.R.id.ratingBar);
        ((RatingBar) rate.findViewById(obtevia.R.id.ratingBar)).setRating(stars);
        return rate;
    }

    /**
     * The showing dialog that holds the view, if any.
     */
    private static Dialog shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }
}
