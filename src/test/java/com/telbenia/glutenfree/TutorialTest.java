package com.telbenia.glutenfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.EditText;

import com.telbenia.glutenfree.tutorial.TutorialActivity;
import com.telbenia.glutenfree.util.AppPreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TutorialTest {

    private TutorialActivity tutorial;

    @Before
    public void firstLaunchShowsTheTutorial() throws Exception {
        Host.setUp();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(first.isFinishing());
        Intent intent = shadowOf(first).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), intent.getComponent().getClassName());
        tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup().get();
    }

    @Test
    public void arrowsMoveThePagesAndTheIndicatorFollows() {
        assertPage(0);
        Host.click(tutorial.findViewById(R.id.ivRight));
        Host.click(tutorial.findViewById(R.id.ivRight));
        assertPage(2);
        Host.click(tutorial.findViewById(R.id.ivLeft));
        assertPage(1);
    }

    @Test
    public void registerStoresTheNameAndTheMainScreenTakesOver() throws Exception {
        ((EditText) tutorial.findViewById(R.id.etWallet)).setText("Anna");
        Host.click(tutorial.findViewById(R.id.btnRegister));
        assertTrue(tutorial.isFinishing());
        assertEquals("Anna", AppPreferenceManager.getInstance().getName());
        Intent intent = shadowOf(tutorial).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("EXTRA", false));
        assertFalse(Robolectric.buildActivity(MainActivity.class, intent).setup().get().isFinishing());

        // A later launch goes straight to the main screen, and the product form has the name.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(main.isFinishing());
        Host.lookUp(main, "4000000000028");
        Host.click(main.ivActionBtn);
        ProductDetailsActivity details = Robolectric.buildActivity(ProductDetailsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Anna", details.etName.getText().toString());
    }

    @Test
    public void doneEndsTheTutorial() {
        Host.click(tutorial.findViewById(R.id.tvDone));
        assertTrue(tutorial.isFinishing());
        assertFalse(AppPreferenceManager.getInstance().getIsFirstLaunch());
    }

    @Test
    public void searchIconOpensTheScannerWhichAsksForTheCamera() throws Exception {
        AppPreferenceManager.getInstance().setIsFirstLaunch(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.click(main.findViewById(R.id.ivSearch));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ScanBarcodeActivity.class.getName(), intent.getComponent().getClassName());
        ScanBarcodeActivity scanner = Robolectric.buildActivity(ScanBarcodeActivity.class, intent).setup().get();
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
    }

    private void assertPage(int page) {
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, ((ViewPager) tutorial.findViewById(R.id.viewpager)).getCurrentItem());
        ViewGroup dots = tutorial.findViewById(R.id.indicator);
        for (int i = 0; i < dots.getChildCount(); i++) {
            assertEquals(i == page, dots.getChildAt(i).isSelected());
        }
    }
}
