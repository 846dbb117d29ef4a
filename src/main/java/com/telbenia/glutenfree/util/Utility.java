/*
 * Small UI helpers: one tints an image view and one shares the app's store link.
 */
package com.telbenia.glutenfree.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.widget.ImageView;

import com.telbenia.glutenfree.R;

public class Utility {

    public static void setDrawableColor(ImageView imageView, int color) {
        // SRC_IN keeps the image's alpha and replaces its colors with the given color, so a
        // single-color icon takes the tint.
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    /**
     * Offers the app's store link through a share chooser.
     */
    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The link is built from the running package name, so it always points to this app's store
        // page.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_this_app)));
    }
}
