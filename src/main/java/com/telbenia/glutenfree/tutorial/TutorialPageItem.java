/*
 * Builds one text-only tutorial page from two string resource ids passed as fragment arguments.
 * newInstance stores the ids under "title" and "text", and onCreateView reads them back after
 * inflating the page layout into mRootView.
 */
package com.telbenia.glutenfree.tutorial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telbenia.glutenfree.R;

/**
 * A tutorial page with a title and a line of text.
 */
public class TutorialPageItem extends TutorialItemFragment {

    public static TutorialPageItem newInstance(int title, int text) {
        TutorialPageItem instance = new TutorialPageItem();
        Bundle args = new Bundle();
        args.putInt("title", title);
        args.putInt("text", text);
        // The ids go in the arguments because the framework recreates fragments through the
        // no-argument constructor and restores only their arguments.
        instance.setArguments(args);
        return instance;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the pager adds the view to the container itself.
        mRootView = (ViewGroup) inflater.inflate(R.layout.tutorial_item, container, false);
        ((TextView) mRootView.findViewById(R.id.tvTitle)).setText(getArguments().getInt("title"));
        ((TextView) mRootView.findViewById(R.id.tvText)).setText(getArguments().getInt("text"));
        return mRootView;
    }
}
