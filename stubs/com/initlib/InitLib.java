package com.initlib;

import android.content.Context;

/**
 * Stand-in for the InitLib remote config library, which no registry here serves: there is no
 * config service, so getConfig fetches nothing.
 */
public class InitLib {

    private static InitLib instance;

    public static InitLib getInstance(Context context) {
        if (instance == null) {
            instance = new InitLib();
        }
        return instance;
    }

    public void getConfig() {
    }
}
