package com.telbenia.glutenfree.util;

import android.app.Activity;

import com.telbenia.glutenfree.R;

import obtevia.RateDialogHelper;

/**
 * The app's settings for the rate dialog of RateDialogHelper.
 */
public class RateDialogCreator {

    private static final int SESSIONS_BEFORE_RATE = 5;

    public static RateDialogCreator create() {
        return new RateDialogCreator();
    }

    /**
     * Shows the rate dialog once the app has been started often enough.
     */
    public void showRateDialog(Activity activity) {
        if (RateDialogHelper.isTimeToRate(activity, SESSIONS_BEFORE_RATE)) {
            showRateDialogImmediately(activity);
        }
    }

    public void showRateDialogImmediately(Activity activity) {
        RateDialogHelper.showRateDialog(activity, activity.getString(R.string.feedback_email));
    }
}
