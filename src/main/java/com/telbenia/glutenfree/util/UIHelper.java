package com.telbenia.glutenfree.util;

import android.content.Context;

/**
 * Screen metrics read once at start.
 */
public class UIHelper {

    private static float density;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }
}
