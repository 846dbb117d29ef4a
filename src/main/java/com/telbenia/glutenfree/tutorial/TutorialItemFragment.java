/*
 * Base for tutorial pages that exposes the root view each subclass inflates into mRootView.
 */
package com.telbenia.glutenfree.tutorial;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

public abstract class TutorialItemFragment extends Fragment {

    /**
     * Null until a subclass assigns it.
     */
    protected ViewGroup mRootView;

    public View getRootView() {
        return mRootView;
    }

}
