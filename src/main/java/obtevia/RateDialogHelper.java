/*
 * Keeps a session count and a rated flag in a preferences file of its own and uses them to decide
 * when to ask for a rating. onNewSession raises the count, and isTimeToRate compares it with the
 * caller's threshold unless the user has already rated. showRateDialog shows a star rating: four
 * stars or more marks the app rated and opens the store, while fewer opens a feedback dialog that
 * sends an e-mail through a chooser. Both dialogs come from createDialog, which sets up their
 * shared Cancel button.
 */
package obtevia;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Counts the app's sessions and asks for a rating: a high one goes to the store page, a low one
 * to a feedback e-mail.
 */
public class RateDialogHelper {

    private static final String PREFS = "rate_dialog";
    private static final String SESSIONS = "sessions";
    private static final String RATED = "rated";
    private static final int HIGH_RATING = 4;

    public static void onNewSession(Context context) {
        SharedPreferences preferences = preferences(context);
        // Reads, adds one and writes back; the first session stores 1.
        preferences.edit().putInt(SESSIONS, preferences.getInt(SESSIONS, 0) + 1).apply();
    }

    /**
     * True once the session count has reached the threshold, until the user has rated.
     */
    public static boolean isTimeToRate(Context context, int sessionThreshold) {
        SharedPreferences preferences = preferences(context);
        // With a threshold of 5, this is false after 4 sessions and true after 5; once RATED is
        // set it stays false whatever the count.
        return !preferences.getBoolean(RATED, false) && preferences.getInt(SESSIONS, 0) >= sessionThreshold;
    }

    public static void showRateDialog(final Activity activity, final String feedbackEmail) {
        // The title is the prefix string, the app's label and the suffix string joined together.
        final Dialog dialog = createDialog(activity, R.layout.rate_dialog);
        ((TextView) dialog.findViewById(R.id.tvTitle)).setText(activity.getString(R.string.title_rating_pref)
                + activity.getApplicationInfo().loadLabel(activity.getPackageManager())
                + activity.getString(R.string.title_rating_suf));
        final RatingBar ratingBar = dialog.findViewById(R.id.ratingBar);
        dialog.findViewById(R.id.btnRate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Ratings are floats: 4.0 or 4.5 goes to the store and 3.5 goes to feedback. Only
                // the store path sets RATED, so a user who gives a low rating is asked again at
                // later checks.
                if (ratingBar.getRating() >= HIGH_RATING) {
                    preferences(activity).edit().putBoolean(RATED, true).apply();
                    openStorePage(activity);
                } else {
                    showFeedbackDialog(activity, feedbackEmail);
                }
            }
        });
        dialog.show();
    }

    private static void showFeedbackDialog(final Activity activity, final String feedbackEmail) {
        final Dialog dialog = createDialog(activity, R.layout.developer_dlg);
        dialog.findViewById(R.id.btnSend).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // ACTION_SENDTO with a mailto URI limits the targets to e-mail apps, and the
                // address is the caller's feedbackEmail.
                Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + feedbackEmail));
                email.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.send_feedback_title));
                activity.startActivity(Intent.createChooser(email, activity.getString(R.string.send_via)));
            }
        });
        dialog.show();
    }

    /**
     * A dialog without a title whose Cancel button closes it.
     */
    private static Dialog createDialog(Activity activity, int layout) {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Every layout passed here must contain btnCancel; otherwise findViewById returns null and
        // this line throws.
        dialog.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private static void openStorePage(Activity activity) {
        try {
            // The market: link opens the store app; without one, startActivity throws
            // ActivityNotFoundException and the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    /**
     * A file apart from AppPreferenceManager's, so the rating state has its own keys.
     */
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
