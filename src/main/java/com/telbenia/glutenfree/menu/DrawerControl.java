/*
 * Sets up the navigation drawer: it binds the header views, attaches an ActionBarDrawerToggle as
 * the drawer listener, and fills rvItems with a DrawerAdapter built from MenuProvider entries.
 * MainActivity serves as the callback for menu clicks and also receives clicks on the name text as
 * settings clicks.
 */
package com.telbenia.glutenfree.menu;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.glutenfree.MainActivity;
import com.telbenia.glutenfree.R;

public class DrawerControl {

    @BindView(R.id.rvItems)
    protected RecyclerView rvItems;

    @BindView(R.id.img_header_bg)
    protected ImageView img_header_bg;

    @BindView(R.id.tvName)
    protected TextView tvName;

    private MainActivity mainActivity;
    private DrawerLayout mDrawerLayout;

    public DrawerControl(MainActivity mainActivity, DrawerLayout mDrawerLayout, View navHeader) {
        // Binding must come before init, since init reads rvItems.
        ButterKnife.bind(this, navHeader);
        this.mainActivity = mainActivity;
        this.mDrawerLayout = mDrawerLayout;
        init();
    }

    private void init() {
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(mainActivity, mDrawerLayout,
                R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            @Override
            public void onDrawerOpened(View drawerView) {

                super.onDrawerOpened(drawerView);
            }
        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);

        // The adapter and the vertical layout manager are both set on the same rvItems, which
        // binding has already filled in.
        updateAdapter();


        LinearLayoutManager quickLinkLayoutManager = new LinearLayoutManager(rvItems.getContext()
                , LinearLayoutManager.VERTICAL, false);
        rvItems.setLayoutManager(quickLinkLayoutManager);
        // Fixed size lets RecyclerView skip measuring itself again when only the adapter contents
        // change.
        rvItems.setHasFixedSize(true);
    }

    @OnClick(R.id.tvName)
    public void onSettingsClicked() {
        mainActivity.onSettingsClicked();
    }

    /**
     * Each call builds a new provider and adapter and swaps it in, so the list is rebuilt from
     * scratch; it needs rvItems to be bound first.
     */
    public void updateAdapter() {
        MenuProvider menuProvider = new MenuProvider(mainActivity);
        DrawerAdapter adapter = new DrawerAdapter(menuProvider.provide());
        rvItems.setAdapter(adapter);
    }

}
