/*
 * Robolectric tests of product lookups against the local product API server and of changing
 * products through ProductDetailsActivity. Host.lookUp drives a scan from start to finish.
 * openDetails and returnToMain pass the details form's intent and result between the activities by
 * hand, and assertVerdict checks every field of the result panel plus the last sound played. The
 * create listener records each MediaPlayer made during a test in sounds, so tests can check which
 * raw sound started, or that none did.
 */
package com.telbenia.glutenfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.telbenia.glutenfree.util.AppPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProductTest {

    private MainActivity main;
    /**
     * Filled in creation order; assertVerdict reads the last entry.
     */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void start() throws Exception {
        main = Host.startMain();
        // Registered after startMain, so any players made while the screen starts are not
        // recorded.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    @Test
    public void lookupShowsEachVerdictAndAFailedRequestShowsNoInternet() throws Exception {
        // The server answers each test UPC in a fixed way; the one ending 011 contains gluten and
        // plays the bad sound.
        Host.lookUp(main, "4000000000011");
        assertVerdict(R.drawable.ic_cancel, "Contains gluten", "Wheat bread", "wheat flour, barley malt",
                R.drawable.ic_edit_white_24dp, R.raw.bad);
        assertEquals(View.GONE, main.flNothingDisplayed.getVisibility());
        // The looked-up UPC is shown as text.
        assertEquals("4000000000011", main.tvInfo.getText().toString());

        Host.lookUp(main, "4000000000028");
        assertVerdict(R.drawable.ic_ok_icon, "Gluten free", "Rice cakes", "This product contains no gluten.",
                R.drawable.ic_edit_white_24dp, R.raw.good);

        // The UPC ending 042 is unknown: the verdict invites the user to add it, the action icon
        // becomes +, and the neutral sound plays.
        Host.lookUp(main, "4000000000042");
        assertVerdict(R.drawable.ic_unknown, "Unknown product", "Gluten bot",
                "I don't know this product yet. Tap + to add it.", R.drawable.ic_add_white_24dp, R.raw.none);

        // The stand-in refuses a lookup without a UPC.
        Host.lookUp(main, "");
        // A failed request replaces the results with the no-internet panel.
        assertEquals(View.VISIBLE, main.flNoInet.getVisibility());
        assertEquals(View.GONE, main.scResults.getVisibility());
    }

    @Test
    public void addingAnUnknownProductShowsItsNewVerdict() throws Exception {
        // An unknown product makes the action button open the form in create mode.
        Host.lookUp(main, "4000000000059");
        Host.click(main.ivActionBtn);
        ProductDetailsActivity details = openDetails(true);
        assertEquals("New product", details.abName.getText().toString());
        details.radioContainsGlutenYes.setChecked(true);
        details.etName.setText("Pasta");
        details.etComment.setText("durum wheat");

        // Once the server accepts the new product, the main screen fetches it again and shows the
        // entered name and ingredients.
        returnToMain(details);
        assertVerdict(R.drawable.ic_cancel, "Contains gluten", "Pasta", "durum wheat",
                R.drawable.ic_edit_white_24dp, R.raw.bad);
    }

    @Test
    public void editingSwitchesTheIngredientsFieldAndUpdates() throws Exception {
        Host.lookUp(main, "4000000000035");
        Host.click(main.ivActionBtn);
        // A known product opens the form in update mode with its stored ingredients filled in.
        ProductDetailsActivity details = openDetails(false);
        assertEquals("Update product", details.abName.getText().toString());
        assertEquals(View.VISIBLE, details.etComment.getVisibility());
        assertEquals("oats", details.etComment.getText().toString());
        details.radioContainsGlutenNo.setChecked(true);
        // Choosing gluten-free hides the ingredients field.
        assertEquals(View.GONE, details.etComment.getVisibility());
        details.etName.setText("Oat flakes");

        returnToMain(details);
        // Gluten-free verdicts show a fixed comment instead of the entered ingredients.
        assertVerdict(R.drawable.ic_ok_icon, "Gluten free", "Oat flakes", "This product contains no gluten.",
                R.drawable.ic_edit_white_24dp, R.raw.good);
    }

    @Test
    public void backFromTheFormDoesNotFetch() throws Exception {
        Host.lookUp(main, "4000000000028");
        Host.click(main.ivActionBtn);
        ProductDetailsActivity details = openDetails(false);
        // Back finishes the form; feeding its result to the main screen must not start a fetch, so
        // the loading bar stays hidden.
        Host.click(details.abBack);
        assertTrue(details.isFinishing());
        shadowOf(main).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        assertEquals(View.GONE, main.pbLoading.getVisibility());
    }

    @Test
    public void aRefusedUpdateShowsTheErrorAndStays() throws Exception {
        // The stand-in holds no product with this UPC, so it refuses to update it.
        Intent intent = new Intent(main, ProductDetailsActivity.class).putExtra("UPC", "4000000000066");
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
        Host.click(details.abOk);
        // The error comes back from the server asynchronously, so the test waits for the toast.
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Error while Update", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal.
        assertFalse(details.isFinishing());
    }

    @Test
    public void soundSettingPersistsAndTheMainScreenRereadsIt() throws Exception {
        Host.click(main.abSettings);
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // Sound is on by default.
        assertTrue(settings.cbSounds.isChecked());
        assertEquals("Version 4.4 (Code: 115)", settings.tvVersion.getText().toString());
        Host.click(settings.cbSounds);
        // The checkbox label follows its state.
        assertEquals("Sounds disabled", settings.cbSounds.getText().toString());
        assertFalse(AppPreferenceManager.getInstance().getIsSoundEnabled());
        Host.click(settings.abBack);
        assertTrue(settings.isFinishing());
        // The result is fed back so the main screen reads the setting again on return.
        shadowOf(main).receiveResult(intent, shadowOf(settings).getResultCode(), null);

        Host.lookUp(main, "4000000000011");
        assertEquals("Contains gluten", main.tvHasGluten.getText().toString());
        // With sound off, the lookup still shows its verdict but creates no MediaPlayer.
        assertTrue(sounds.isEmpty());
        settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        // A new settings screen reads the stored false.
        assertFalse(settings.cbSounds.isChecked());
    }

    private ProductDetailsActivity openDetails(boolean createNew) {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The default is the opposite of the expected value, so a missing createnew extra fails
        // the check in either mode.
        assertEquals(createNew, intent.getBooleanExtra("createnew", !createNew));
        return Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
    }

    /**
     * OK sends the form; once the server has answered, the form's result goes back to the main
     * screen, which fetches the product again.
     */
    private void returnToMain(ProductDetailsActivity details) throws InterruptedException {
        // Cleared so that the sound checked afterwards comes from the fetch made after the form
        // returns.
        sounds.clear();
        Host.click(details.abOk);
        // Waits for the server's answer, which finishes the form.
        Host.idleUntil(details::isFinishing);
        shadowOf(main).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        Host.idleUntil(() -> main.pbLoading.getVisibility() == View.GONE);
    }

    private void assertVerdict(int icon, String verdict, String name, String comment, int actionIcon, int sound) {
        assertEquals(View.VISIBLE, main.scResults.getVisibility());
        assertEquals(icon, resourceOf(main.ivResult.getDrawable()));
        assertEquals(verdict, main.tvHasGluten.getText().toString());
        assertEquals(name, main.tvName.getText().toString());
        assertEquals(comment, main.tvComment.getText().toString());
        assertEquals(actionIcon, resourceOf(main.ivActionBtn.getDrawable()));
        // At least one player must have been recorded; an empty list throws here.
        ShadowMediaPlayer player = sounds.get(sounds.size() - 1);
        assertEquals(DataSource.toDataSource("android.resource://com.telbenia.glutenfree/" + sound), player.getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
    }

    private static int resourceOf(Drawable drawable) {
        // Compares drawables by the resource id they were created from, as recorded by
        // Robolectric's shadow.
        return shadowOf(drawable).getCreatedFromResId();
    }
}
