/*
 * Runs the first-launch tutorial as a four-page ViewPager: three title-and-text pages followed by
 * the name page held in fourthItem. The arrow buttons step the pager, and IndicatorController
 * follows the selected page to highlight its dot. Done saves the entered name, clears the
 * first-launch flag and hands over to MainActivity.
 */
package com.telbenia.glutenfree.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.glutenfree.MainActivity;
import com.telbenia.glutenfree.R;
import com.telbenia.glutenfree.util.AppPreferenceManager;

/**
 * First-launch tutorial: three pages of text, then TutorialFourthItem, which takes the user's name.
 */
public class TutorialActivity extends AppCompatActivity {

    @BindView(R.id.viewpager)
    protected ViewPager mViewPager;
    @BindView(R.id.activity_tutorial)
    protected View activity_tutorial;
    @BindView(R.id.ivLeft)
    protected ImageView ivLeft;
    @BindView(R.id.ivRight)
    protected ImageView ivRight;
    @BindView(R.id.tvDone)
    protected TextView tvDone;

    /**
     * Held in a field rather than taken from the pager, so onExitTutorial can read the name
     * directly; a new one is made for each activity instance.
     */
    private final TutorialFourthItem fourthItem = TutorialFourthItem.newInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        final Fragment[] pages = {
                TutorialPageItem.newInstance(R.string.tutorial_title_1, R.string.tutorial_text_1),
                TutorialPageItem.newInstance(R.string.tutorial_title_2, R.string.tutorial_text_2),
                TutorialPageItem.newInstance(R.string.tutorial_title_3, R.string.tutorial_text_3),
                fourthItem};
        // All pages stay created, so the name field can be read whenever the tutorial ends.
        mViewPager.setOffscreenPageLimit(pages.length - 1);
        // The pager asks for positions 0 to 3 and always gets the same fragment instances from the
        // array.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }
        });
        // The controller finds the indicator under the activity's root view and selects dot 0 at
        // once, before any page change.
        mViewPager.addOnPageChangeListener(new IndicatorController(activity_tutorial));
    }

    @OnClick(R.id.ivLeft)
    public void onLeftClicked() {
        // ViewPager clamps the position to the page range, so at the first or last page these
        // buttons leave the page unchanged.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.ivRight)
    public void onRightClicked() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    @OnClick(R.id.tvDone)
    public void onDoneClicked() {
        onExitTutorial();
    }

    /**
     * Stores the name and that the first launch is done, then opens the main screen, which the
     * EXTRA flag keeps from coming back here.
     */
    public void onExitTutorial() {
        // The name page is still alive here because of the offscreen limit, even if the user
        // pressed Done from another page.
        AppPreferenceManager.getInstance().setName(fourthItem.getName());
        AppPreferenceManager.getInstance().setIsFirstLaunch(false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("EXTRA", true);
        startActivity(intent);
        // Finishing removes the tutorial from the back stack, so Back on the main screen does not
        // return to it.
        finish();
    }
}
