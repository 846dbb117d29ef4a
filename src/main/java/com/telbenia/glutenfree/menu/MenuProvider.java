/*
 * Builds the fixed drawer menu: four visible entries, in the order pro version, share, review and
 * exit. Each has a title, an icon and a listener that forwards the click to the matching callback
 * method.
 */
package com.telbenia.glutenfree.menu;

import android.view.View;

import com.telbenia.glutenfree.R;

import java.util.ArrayList;
import java.util.List;

public class MenuProvider {

    private MenuProviderCallback callback;

    public MenuProvider(MenuProviderCallback callback) {
        this.callback = callback;
    }

    /**
     * Returns a new list with new listeners on each call; every listener refers to the callback
     * given to the constructor, so the callback stays reachable as long as the rows are.
     */
    public List<DrawerAdapter.Type> provide() {
        List<DrawerAdapter.Type> types = new ArrayList<>();

        // pro version access
        types.add(DrawerAdapter.Type.create(R.string.update_to_pro, R.drawable.ic_pro, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onProVersionClicked();
            }
        }));

        // share
        types.add(DrawerAdapter.Type.create(R.string.share_this_app, R.drawable.ic_share_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.shareApp();
            }
        }));

        // submit to review
        types.add(DrawerAdapter.Type.create(R.string.submit_to_review, R.drawable.ic_star_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.submitToReview();
            }
        }));

        // exit
        types.add(DrawerAdapter.Type.create(R.string.exit, R.drawable.ic_close_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.exit();
            }
        }));

        return types;
    }

    /**
     * Implemented by whoever calls provide; DrawerControl passes its MainActivity.
     */
    public interface MenuProviderCallback {

        void onProVersionClicked();

        void shareApp();

        void submitToReview();

        void onMoreAppsClicked();

        void exit();

    }

}
