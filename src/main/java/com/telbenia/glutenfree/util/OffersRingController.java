package com.telbenia.glutenfree.util;

import android.app.Activity;
import android.widget.ImageButton;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.telbenia.glutenfree.R;

/**
 * Shows the offers ring around the button it is given.
 */
public class OffersRingController {

    private final ImageButton button;

    public OffersRingController(ImageButton button, Activity activity) {
        this.button = button;
    }

    /**
     * Puts the ring behind the button and pulses it once, or on and on when repeat is set.
     */
    public void show(boolean repeat) {
        button.setBackgroundResource(R.drawable.offers_ring);
        YoYo.with(Techniques.Pulse).repeat(repeat ? YoYo.INFINITE : 0).playOn(button);
    }
}
