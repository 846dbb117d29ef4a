/*
 * Tutorial page that inflates the tutorial_forth layout into mRootView, binds its text field and
 * register button, and ends the tutorial through the hosting TutorialActivity when the button is
 * pressed.
 */
package com.telbenia.glutenfree.tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.glutenfree.R;

public class TutorialFourthItem extends TutorialItemFragment {

    @BindView(R.id.etWallet)
    protected EditText etName;

    public static TutorialFourthItem newInstance() {
        return new TutorialFourthItem();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mRootView is assigned before binding, since getRootView in the base class returns it.
        mRootView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.tutorial_forth, container, false);
        ButterKnife.bind(this, mRootView);
        init();
        return mRootView;
    }

    private void init() {
    }

    /**
     * Assumes the hosting activity is a TutorialActivity; any other host throws
     * ClassCastException.
     */
    @OnClick(R.id.btnRegister)
    public void clickRegister() {
        ((TutorialActivity) getActivity()).onExitTutorial();
    }

    /**
     * Reads the current text; valid only after onCreateView has bound etName.
     */
    public String getName() {
        return etName.getText().toString();
    }
}
