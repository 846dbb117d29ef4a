package com.telbenia.glutenfree;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.telbenia.glutenfree.util.AppPreferenceManager;

import org.robolectric.Robolectric;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import productapi.ProductApiServer;

/**
 * Sets up what Robolectric's host lacks: the product API stand-in on this machine, with
 * WebApiDataRetriever pointed at it, and the app's raw sounds for MediaPlayer.
 */
public class Host {

    public static void setUp() throws IOException {
        // One server for the whole JVM; the system property outlives Robolectric's class loaders.
        synchronized (System.class) {
            if (System.getProperty("api.url") == null) {
                int port = ProductApiServer.start(0).getAddress().getPort();
                System.setProperty("api.url", "http://127.0.0.1:" + port);
            }
        }
        for (int sound : new int[]{R.raw.good, R.raw.bad, R.raw.none}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.telbenia.glutenfree/" + sound),
                    new ShadowMediaPlayer.MediaInfo(300, 0));
        }
    }

    /**
     * The main screen of a launch after the first one.
     */
    public static MainActivity startMain() throws IOException {
        setUp();
        AppPreferenceManager.getInstance().setIsFirstLaunch(false);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Scans upc as the user does: the scan button opens the scanner, whose detector reports the
     * barcode, and the scanner's result goes back to the main screen, which looks it up.
     */
    public static void lookUp(MainActivity main, String upc) throws InterruptedException {
        click(main.ibScan);
        Intent scan = shadowOf(main).getNextStartedActivity();
        ScanBarcodeActivity scanner = Robolectric.buildActivity(ScanBarcodeActivity.class, scan).setup().get();
        Barcode barcode = new Barcode();
        barcode.displayValue = upc;
        SparseArray<Barcode> barcodes = new SparseArray<>();
        barcodes.put(0, barcode);
        scanner.receiveDetections(new Detector.Detections<>(barcodes, null, true));
        idleUntil(scanner::isFinishing);
        shadowOf(main).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idleUntil(() -> main.pbLoading.getVisibility() == View.GONE);
    }

    /**
     * The row of the drawer's menu at the position.
     */
    public static View drawerRow(MainActivity main, int position) {
        RecyclerView rows = main.navigationView.getHeaderView(0).findViewById(R.id.rvItems);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Clicks and runs what the click posts, which lets ButterKnife take the next click.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Runs the main looper, where the HTTP client posts its answers, until done holds.
     */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
