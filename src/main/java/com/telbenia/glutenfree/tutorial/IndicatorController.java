/*
 * Keeps the tutorial's page indicator in step with the ViewPager by selecting the dot whose index
 * equals the current page. It binds the indicator from the given view and selects page 0 when it
 * is built.
 */
package com.telbenia.glutenfree.tutorial;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telbenia.glutenfree.R;

/**
 * Marks the indicator's dot of the current tutorial page as selected.
 */
public class IndicatorController extends ViewPager.SimpleOnPageChangeListener {

    @BindView(R.id.indicator)
    protected View indicator;

    public IndicatorController(View source) {
        ButterKnife.bind(this, source);
        onPageSelected(0);
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator must be a ViewGroup whose children are the dots in page order; position 2
        // selects the third child and deselects the rest, and a position beyond the children
        // leaves none selected.
        ViewGroup dots = (ViewGroup) indicator;
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setSelected(i == position);
        }
    }
}
