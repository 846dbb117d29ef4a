/*
 * Drives the main screen. It may first hand off to a tutorial, then lets the user scan a barcode,
 * fetches the product for that code and shows whether it contains gluten with an icon, text, sound
 * and animation. The scan, edit and settings screens are started for result, and onActivityResult
 * routes their answers: a scanned barcode sets lastProductUpc and triggers fetchProduct, which
 * replaces product on success. The floating button reads product to open ProductDetailsActivity in
 * add or edit mode, and leaving waits on an interstitial before finishing.
 */
package com.telbenia.glutenfree;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telbenia.glutenfree.menu.DrawerControl;
import com.telbenia.glutenfree.menu.MenuProvider;
import com.telbenia.glutenfree.tutorial.TutorialActivity;
import com.telbenia.glutenfree.util.AnimationFactory;
import com.telbenia.glutenfree.util.AppPreferenceManager;
import com.telbenia.glutenfree.util.OffersRingController;
import com.telbenia.glutenfree.util.RateDialogCreator;
import com.telbenia.glutenfree.util.Utility;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.staticads.lib.InterstitialCallback;
import com.staticads.lib.StaticAds;

import cz.msebera.android.httpclient.Header;

import java.util.Random;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements MenuProvider.MenuProviderCallback {

    /**
     * These request codes tell onActivityResult which started screen is answering, so they only
     * need to differ from each other.
     */
    private static final int REQUEST_CODE_SCAN = 32;
    private static final int REQUEST_CODE_UPDATE = 33;
    private static final int REQUEST_CODE_SETTINGS = 34;
    @BindView(R.id.fab)
    protected FloatingActionButton ivActionBtn;
    @BindView(R.id.tvInfo)
    protected TextView tvInfo;
    @BindView(R.id.scResults)
    protected ScrollView scResults;
    @BindView(R.id.tvName)
    protected TextView tvName;
    /**
     * Last product parsed from the web service. It stays null until the first successful fetch,
     * and the floating button, add and edit paths do nothing while it is null.
     */
    private Product product = null;
    @BindView(R.id.ibScan)
    protected ImageButton ibScan;
    @BindView(R.id.tvHasGluten)
    protected TextView tvHasGluten;
    @BindView(R.id.tvComment)
    protected TextView tvComment;
    @BindView(R.id.ivResult)
    protected ImageView ivResult;
    @BindView(R.id.pbLoading)
    protected ProgressBar pbLoading;
    @BindView(R.id.drawer_layout)
    protected DrawerLayout mDrawerLayout;
    @BindView(R.id.abMenu)
    protected ImageView abMenu;
    @BindView(R.id.flNoInet)
    protected ViewGroup flNoInet;
    @BindView(R.id.flNothingDisplayed)
    protected View flNothingDisplayed;
    @BindView(R.id.nav_view)
    protected NavigationView navigationView;
    @BindView(R.id.abHelp)
    protected ImageView abHelp;
    @BindView(R.id.abSettings)
    protected ImageView abSettings;
    @BindView(R.id.vgBanner)
    protected ViewGroup vgBanner;
    /**
     * Barcode value of the last scan. fetchProduct sends it, and a cancelled edit screen reuses it
     * to fetch the same product again.
     */
    private String lastProductUpc = null;
    private WebApiDataRetriever webApiDataRetriever;
    /**
     * Set when onCreate leaves for the tutorial. onDestroy then skips StaticAds.onDestroyActivity,
     * because StaticAds.onCreateActivity was never called for this instance.
     */
    private boolean forceDestroy = false;
    private OffersRingController offersRingController;
    private DrawerControl drawerControl;
    private Random random = new Random(System.currentTimeMillis());

    /**
     * Sound choices for managerOfSound; any value other than good or bad plays the neutral clip.
     */
    private static final int SOUND_GOOD = 1;
    private static final int SOUND_BAD = 2;
    private static final int SOUND_NONE = 3;

    private MediaPlayer mp;
    /**
     * Read once when the activity is built and refreshed only when the settings screen returns.
     */
    private boolean isSoundEnabled = AppPreferenceManager.getInstance().getIsSoundEnabled();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the tutorial is shown this activity finishes at once, so no layout is set and no
        // views are bound; everything in this block depends on that not happening.
        if (!showTutorial()) {
            // Shows the Play services resolution dialog when the services are missing or unusable
            // and the user can fix the problem.
            isGooglePlayServicesAvailable(this);
            setContentView(R.layout.activity_main);
            // Must come after setContentView and before initializeAds and init, which both use the
            // bound views.
            ButterKnife.bind(this);
            initializeAds();
            init();
        }
    }

    // sound control
    protected void managerOfSound(int res) {

        // Does nothing when sound is off. Otherwise the previous player is reset and released
        // first, so only one MediaPlayer is held at a time, then a new one is created for the
        // chosen clip and started. Example: SOUND_NONE, or any unknown code, falls to the default
        // branch and plays the neutral clip.
        if (isSoundEnabled) {

            if (mp != null) {
                mp.reset();
                mp.release();
            }

            switch (res) {
                case SOUND_GOOD:
                    mp = MediaPlayer.create(this, R.raw.good);
                    break;

                case SOUND_BAD:
                    mp = MediaPlayer.create(this, R.raw.bad);
                    break;

                default:
                    mp = MediaPlayer.create(this, R.raw.none);
                    break;
            }

            mp.start();
        }
    }

    private void initializeAds() {
        // Registers this activity with the ad library before placing the main banner into
        // vgBanner, which is already bound at this point.
        StaticAds.onCreateActivity(this);
        StaticAds.placeBanner(this, getString(R.string.mainScreenBanner), vgBanner);
    }

    private interface VideoOrInterCallback {
        void onFinished();
    }

    private void playAd(final VideoOrInterCallback callback) {
    }

    private void loadAds() {
    }

    private void init() {
        RateDialogCreator.create().showRateDialog(this);
        offersRingController = new OffersRingController(ibScan, this);
        // The first header view of the navigation drawer is handed to DrawerControl along with the
        // drawer layout.
        final View header = navigationView.getHeaderView(0);
        drawerControl = new DrawerControl(this, mDrawerLayout, header);

        webApiDataRetriever = new WebApiDataRetriever();
        scResults.setVisibility(View.GONE);
        Utility.setDrawableColor(abMenu, getResources().getColor(R.color.white));
        Utility.setDrawableColor(ibScan, getResources().getColor(R.color.white));
        pbLoading.setIndeterminate(true);
        // SRC_IN with white tints the spinner to white.
        pbLoading.getIndeterminateDrawable().setColorFilter(App.getContext().getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
    }

    @Override
    protected void onDestroy() {
        // The player is released on every path through onDestroy, so a sound still playing does
        // not keep its resources after the activity is gone.
        if (mp != null) {
            mp.release();
            mp = null;
        }
        if (forceDestroy) {
            super.onDestroy();
            return;
        }
        StaticAds.onDestroyActivity(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        StaticAds.onStartActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        StaticAds.onStopActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @OnClick(R.id.flNothingDisplayed)
    public void flNothingDisplayedClicked() {
        // The placeholder starts a scan only while it is visible; a successful fetch hides it with
        // GONE.
        if (flNothingDisplayed.getVisibility() == View.VISIBLE) {
            scan();
        }
    }

    @OnClick(R.id.ibScan)
    public void ibScanClicked() {
        scan();
    }

    private void scan() {

        AsyncHttpClient.log.v("TAB2", "Scan button clicked");
        Intent scanIntent = new Intent(this, ScanBarcodeActivity.class);

        // The result comes back in onActivityResult under REQUEST_CODE_SCAN. The 0 exit animation
        // keeps this screen still while the scanner slides up.
        startActivityForResult(scanIntent, REQUEST_CODE_SCAN);
        overridePendingTransition(R.anim.activity_transition_bot_to_top, 0);

    }

    @OnClick(R.id.fab)
    public void onActionButtonClick() {
        // Without a fetched product the button does nothing. An unknown-status product opens the
        // add form, and any other status opens the edit form.
        if (product != null) {
            // status 3: no data for this product yet
            if (product.productGlutenStatus == Product.STATUS_UNKNOWN_GLUTEN) {
                addProduct();
            } else {
                updateProduct();
            }
        }
    }

    public void updateProduct() {

        if (product != null) {

            // Values are read back from the text views rather than from product, so the edit form
            // gets what is displayed. For a gluten-free product the comment is the stock no-gluten
            // text that fetchProduct set.
            String upc = tvInfo.getText().toString();
            String name = tvName.getText().toString();
            String comment = tvComment.getText().toString();
            boolean hasgluten;
            // Only STATUS_HAS_GLUTEN maps to true. The unknown status never reaches here through
            // the floating button.
            if (product.productGlutenStatus == Product.STATUS_HAS_GLUTEN) {
                hasgluten = true;
            } else {
                hasgluten = false;
            }

            final Intent intentActivity = new Intent(
                    MainActivity.this,
                    ProductDetailsActivity.class);

            intentActivity.putExtra("UPC", upc);
            intentActivity.putExtra("NAME", name);
            intentActivity.putExtra("INGREDIENTS", comment);
            intentActivity.putExtra("CONTAINS_GLUTEN", hasgluten);
            intentActivity.putExtra(ProductDetailsActivity.CREATE_NEW_ITEM, false);

            // Add and edit share REQUEST_CODE_UPDATE; a cancelled result makes onActivityResult
            // fetch the product again.
            startActivityForResult(intentActivity, REQUEST_CODE_UPDATE);
            overridePendingTransition(R.anim.activity_transition_bot_to_top, 0);
        }
    }

    public void addProduct() {

        if (product != null) {

            String upc = tvInfo.getText().toString();

            final Intent intentActivity = new Intent(
                    MainActivity.this,
                    ProductDetailsActivity.class);

            intentActivity.putExtra("UPC", upc);
            intentActivity.putExtra(ProductDetailsActivity.CREATE_NEW_ITEM, true);

            startActivityForResult(intentActivity, REQUEST_CODE_UPDATE);
            overridePendingTransition(R.anim.activity_transition_bot_to_top, 0);
        }
    }

    @OnClick(R.id.abHelp)
    public void onHelpClicked() {

        final Intent intentActivity = new Intent(
                MainActivity.this,
                HelpActivity.class);

        startActivity(intentActivity);
        overridePendingTransition(R.anim.activity_transition_right_to_left, R.anim.activity_transition_left_to_right);
    }

    @OnClick(R.id.abSettings)
    public void onSettingsClicked() {

        final Intent intentActivity = new Intent(
                MainActivity.this,
                SettingsActivity.class);

        // Started for result so the sound preference can be reread when settings close.
        startActivityForResult(intentActivity, REQUEST_CODE_SETTINGS);
        overridePendingTransition(R.anim.activity_transition_right_to_left, R.anim.activity_transition_left_to_right);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_SCAN:
                // Only result code SUCCESS with data is read as a scanned barcode.
                if (resultCode == CommonStatusCodes.SUCCESS) {
                    if (data != null) {
                        // The scanner returns the Barcode as the parcelable extra named barcode. A
                        // failed scan or missing data leaves the current result on screen.
                        Barcode barcode = data.getParcelableExtra("barcode");
                        doFetchProduct(barcode);
                    }
                }
                break;
            case REQUEST_CODE_SETTINGS:
                this.isSoundEnabled = AppPreferenceManager.getInstance().getIsSoundEnabled();
                break;

            case REQUEST_CODE_UPDATE:
                // A cancelled add or edit reloads the last scanned UPC; other result codes leave
                // the screen unchanged.
                if (resultCode == Activity.RESULT_CANCELED) {
                    this.fetchProduct();
                }
                break;
        }
    }

    private void doFetchProduct(Barcode barcode) {
        this.lastProductUpc = barcode.displayValue;
        fetchProduct();
    }

    private void doResultAnimations() {
        // The icon starts at zero scale. After a 600 ms delay it grows from 0 to 1 and then
        // settles to 0.75, with the second step taking 400 ms. When that set ends, the status text
        // flips in over 1200 ms.
        this.ivResult.setScaleX(0);
        this.ivResult.setScaleY(0);
        ivResult.postDelayed(new Runnable() {
            @Override
            public void run() {
                AnimatorSet set = new AnimatorSet();
                set.playSequentially(AnimationFactory.scaleView(ivResult, 0, 1), AnimationFactory.scaleView(ivResult, 1, 0.75f).setDuration(400));
                set.setInterpolator(new AccelerateDecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        YoYo.with(Techniques.FlipInX)
                                .duration(1200)
                                .withListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        // fetchProduct hides tvHasGluten with GONE, so it must be
                                        // made visible here or the flip would play on an invisible
                                        // view.
                                        tvHasGluten.setVisibility(View.VISIBLE);
                                    }
                                }).playOn(tvHasGluten);
                    }
                });
                set.start();
            }
        }, 600);

    }

    private void fetchProduct() {
        // The spinner is shown and the status text and offline panel are hidden before the
        // request, so a stale label does not stay up while loading.
        this.pbLoading.setVisibility(View.VISIBLE);
        this.tvHasGluten.setVisibility(View.GONE);
        this.flNoInet.setVisibility(View.GONE);
        this.webApiDataRetriever.getProduct(this.lastProductUpc, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode,
                                  Header[] headers,
                                  JSONObject response) {

                MainActivity.this.flNothingDisplayed.setVisibility(View.GONE);
                MainActivity.this.flNoInet.setVisibility(View.GONE);
                MainActivity.this.pbLoading.setVisibility(View.GONE);
                MainActivity.this.scResults.setVisibility(View.VISIBLE);
                // product is replaced only on success, so after a failure the previous product
                // stays available to the floating button.
                MainActivity.this.product = Product.parseJSON(response);
                // The UPC shown comes from the parsed response, not from lastProductUpc.
                // updateProduct and addProduct later read it back from tvInfo.
                MainActivity.this.tvInfo.setText(MainActivity.this.product.productUpc);
                doResultAnimations();
                // Each known status sets the sound, icon, label, name, comment and the floating
                // button's icon. A status outside these three cases plays no sound and leaves
                // those views with their previous values.
                switch (product.productGlutenStatus) {
                    case Product.STATUS_HAS_GLUTEN:
                        managerOfSound(MainActivity.SOUND_BAD);
                        MainActivity.this.ivResult.setImageResource(R.drawable.ic_cancel);
                        MainActivity.this.tvHasGluten.setText(R.string.has_gluten);
                        setNameText();
                        // A null or empty ingredients string shows the stock no-comment text
                        // instead of a blank line.
                        if (MainActivity.this.product.productGlutenIngredients == null
                                || MainActivity.this.product.productGlutenIngredients.length() == 0) {

                            MainActivity.this.tvComment.setText(R.string.noComment);
                        } else {

                            MainActivity.this.tvComment.setText(MainActivity.this.product.productGlutenIngredients);
                        }
                        MainActivity.this.ivActionBtn.setImageResource(R.drawable.ic_edit_white_24dp);
                        break;

                    case Product.STATUS_NO_GLUTEN:
                        managerOfSound(MainActivity.SOUND_GOOD);
                        MainActivity.this.ivResult.setImageResource(R.drawable.ic_ok_icon);
                        MainActivity.this.tvHasGluten.setText(R.string.no_gluten);
                        setNameText();
                        MainActivity.this.tvComment.setText(R.string.no_gluten_comment);
                        MainActivity.this.ivActionBtn.setImageResource(R.drawable.ic_edit_white_24dp);
                        break;

                    case Product.STATUS_UNKNOWN_GLUTEN:
                        managerOfSound(MainActivity.SOUND_NONE);
                        MainActivity.this.ivResult.setImageResource(R.drawable.ic_unknown);
                        MainActivity.this.tvHasGluten.setText(R.string.unknown);
                        // Unknown products show the bot name and message instead of product data,
                        // and the button switches to add.
                        MainActivity.this.tvName.setText(R.string.bot_name);
                        MainActivity.this.tvComment.setText(R.string.bot_msg);
                        MainActivity.this.ivActionBtn.setImageResource(R.drawable.ic_add_white_24dp);
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode,
                                  Header[] headers,
                                  Throwable e,
                                  JSONObject response) {

                // On any failure, whatever the status code, the results and placeholder are hidden
                // and only the offline panel is shown.
                MainActivity.this.pbLoading.setVisibility(View.GONE);
                MainActivity.this.scResults.setVisibility(View.GONE);
                MainActivity.this.flNothingDisplayed.setVisibility(View.GONE);
                MainActivity.this.flNoInet.setVisibility(View.VISIBLE);
            }
        });
    }

    private void setNameText() {
        // Null and empty names both fall back to the noname string.
        if (MainActivity.this.product.productName == null || MainActivity.this.product.productName.length() == 0) {
            MainActivity.this.tvName.setText(R.string.noname);
        } else {
            MainActivity.this.tvName.setText(MainActivity.this.product.productName);
        }
    }

    private boolean showTutorial() {
        boolean showTutorial = false;
        boolean wasAlreadyTutorial = false;
        // An intent extra EXTRA set to true suppresses the tutorial even when the preferences ask
        // for it.
        if (this.getIntent() != null) {
            wasAlreadyTutorial = this.getIntent().getBooleanExtra("EXTRA", false);
        }
        // The tutorial is shown when the preference asks for it on every launch or on the first
        // launch, in both cases only when the extra is absent or false. Example: a first launch
        // without the extra starts TutorialActivity, finishes this instance and returns true.
        if ((AppPreferenceManager.getInstance().getIsTutorialEveryTime() && !wasAlreadyTutorial) ||
                (AppPreferenceManager.getInstance().getIsFirstLaunch() && !wasAlreadyTutorial)) {
            // Set before finish so onDestroy skips the ad library call that would pair with the
            // skipped initializeAds.
            forceDestroy = true;
            Intent intentActivity = new Intent(MainActivity.this,
                    TutorialActivity.class);

            startActivity(intentActivity);
            this.finish();
            showTutorial = true;
        }
        return showTutorial;
    }

    public boolean isGooglePlayServicesAvailable(Activity activity) {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int status = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        // Any status other than SUCCESS returns false. The error dialog appears only for
        // user-resolvable statuses, and other errors show nothing.
        if (status != ConnectionResult.SUCCESS) {
            if (googleApiAvailability.isUserResolvableError(status)) {
                googleApiAvailability.getErrorDialog(activity, status, 2404).show();
            }
            return false;
        }
        return true;
    }

    @OnClick(R.id.abMenu)
    protected void onMenuClicked() {
        mDrawerLayout.openDrawer(GravityCompat.START); // OPEN DRAWER
    }

    @Override
    public void onMoreAppsClicked() {
        mDrawerLayout.closeDrawers();
        offersRingController.show(false);
    }

    @Override
    public void onProVersionClicked() {
        // The pro edition is addressed as this package name plus .pro. The store app link is tried
        // first, and when no app can handle it, the same id is opened as a store web page instead.
        String appPackage = getPackageName();
        appPackage += ".pro";
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
                    + appPackage)));
        } catch (ActivityNotFoundException e) {
            {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="
                        + appPackage)));
            }
        }
    }

    @Override
    public void shareApp() {
        mDrawerLayout.closeDrawers();
        Utility.share(this);
    }

    @Override
    public void submitToReview() {
        mDrawerLayout.closeDrawers();
        RateDialogCreator.create().showRateDialogImmediately(this);
    }

    @Override
    public void exit() {
        onExitLogic();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never closes the screen directly; it always goes
        // through the interstitial first.
        onExitLogic();
    }

    private void onExitLogic() {
        // Both the close and the error callbacks finish the activity, so the screen exits whether
        // or not the ad can be shown.
        StaticAds.showInterstitial("Interstitial", new InterstitialCallback() {
            @Override
            public void onAdClosed() {
                MainActivity.this.finish();
            }

            @Override
            public void onError() {
                MainActivity.this.finish();
            }
        });
    }
}
