/*
 * Wallpaper browser: a ViewPager shows each drawable in items as a ZoomableImageView page, and
 * page selection stores currentPosition, which saving and applying read to decode the shown
 * wallpaper at full size. The save and set-wallpaper buttons reach checkPermissionsForSaving and
 * checkPermissionsForApplying, and HomeActivityTest shows saving refused with a toast when there
 * is no network. runWhenPermitted runs an action at once when its permissions are held. Otherwise
 * it keeps the action in permittedAction until onRequestPermissionsResult sees request code 3
 * granted. An interstitial ad is loaded in onCreate, and handleAdEvent shows it.
 */
package net.miretro.wallpapercar;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeActivity extends Activity {

    static final String TAG = "WallpaperCar";
    static final String LOG_PREFIX = "HomeActivity: ";

    ViewPager viewPager;
    TextView pageCounterText;
    /**
     * Drawable resource ids in page order. The pager's page count, the page lookups,
     * getPageIndex's upper bound and the number in the saved file name all come from this
     * fixed-size list.
     */
    final List<Integer> items = Arrays.asList(R.drawable.wallpaper_1, R.drawable.wallpaper_2, R.drawable.wallpaper_3);
    /**
     * Index into items of the selected page; it starts at 0 and is changed only by
     * handlePageSelected.
     */
    int currentPosition;
    private InterstitialAd interstitialAd;
    // The action that waits for the permissions asked with request code 3.
    private Runnable permittedAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        pageCounterText = findViewById(R.id.page_counter);
        viewPager = findViewById(R.id.pager);
        // The pager creates pages as they are needed and destroys them when they leave its kept
        // range. isViewFromObject can compare with == because instantiateItem returns the page
        // view itself as the page's key.
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ZoomableImageView page = new ZoomableImageView(HomeActivity.this);
                page.setImageResource(items.get(position));
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object page) {
                container.removeView((View) page);
            }

            @Override
            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }
        });
        HomePageChangeListener pageChangeListener = new HomePageChangeListener(this);
        viewPager.setOnPageChangeListener(pageChangeListener);
        // The pager reports no selection for its first page: the counter starts as "1 of N".
        pageChangeListener.onPageSelected(0);
        findViewById(R.id.previous).setOnClickListener(new PreviousPageClickListener(this));
        findViewById(R.id.next).setOnClickListener(new NextPageClickListener(this));
        findViewById(R.id.home).setOnClickListener(new HomeButtonClickListener(this));
        findViewById(R.id.save).setOnClickListener(new NetworkCheckFirstClickListener(this));
        findViewById(R.id.set_wallpaper).setOnClickListener(new NetworkCheckSecondClickListener(this));
        interstitialAd = new InterstitialAd(this);
        // The listener is set before loadAd so it receives the load result, including one reported
        // during the loadAd call.
        interstitialAd.setAdListener(new HomeAdListener(this));
        interstitialAd.loadAd(new AdRequest());
    }

    /**
     * Records the page the pager reports as selected; getPageIndex, saveWallpaper and
     * applyWallpaper all read this value.
     */
    void handlePageSelected(int position) {
        currentPosition = position;
        Log.d(TAG, LOG_PREFIX + "onPageSelected >" + position);
    }

    /**
     * Clamps currentPosition + offset to 0..items.size() - 1. With 3 items at position 2, an
     * offset of +1 gives min(2, 3) = 2; at position 0, an offset of -1 gives max(0, -1) = 0. This
     * is why Previous and Next stop at the ends in HomeActivityTest.
     */
    int getPageIndex(int offset) {
        return Math.max(0, Math.min(items.size() - 1, currentPosition + offset));
    }

    /**
     * The home screen is started as a new activity and this one is finished, so it is removed from
     * the back stack.
     */
    void handleHomeButton() {
        startActivity(new Intent(this, FirstActivity.class));
        finish();
    }

    void handleAdEvent() {
        interstitialAd.show();
    }

    /**
     * Decodes a new full-size Bitmap from the current page's resource on every call rather than
     * reading the view. Saved files and wallpapers are therefore the whole image, whatever the
     * zoom or pan.
     */
    private Bitmap shownWallpaper() {
        return BitmapFactory.decodeResource(getResources(), items.get(currentPosition));
    }

    /**
     * The file is named after the 1-based page, so the second page gives wallpaper_2.png, and
     * saving the same page again overwrites it. mkdirs runs before the stream opens because
     * FileOutputStream fails when the folder is missing; its result is ignored, since it is also
     * false when the folder already exists. For PNG the quality argument is ignored because the
     * format is lossless. On IOException the method logs, shows a toast and returns before the
     * media scan.
     */
    void saveWallpaper() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File file = new File(folder, "wallpaper_" + (currentPosition + 1) + ".png");
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            shownWallpaper().compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, LOG_PREFIX + "saving failed", e);
            Toast.makeText(this, "Could not save the wallpaper", Toast.LENGTH_SHORT).show();
            return;
        }
        // Scanning registers the new file with the media store so gallery apps can list it;
        // MediaScanListener receives the completion callback.
        MediaScannerConnection.scanFile(this, new String[] {file.getPath()}, null, new MediaScanListener(this));
        Toast.makeText(this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Replaces the device wallpaper with the full image of the current page. Failure logs and
     * shows a toast; success shows "Wallpaper set", which HomeActivityTest reads.
     */
    void applyWallpaper() {
        try {
            WallpaperManager.getInstance(this).setBitmap(shownWallpaper());
        } catch (IOException e) {
            Log.e(TAG, LOG_PREFIX + "setting the wallpaper failed", e);
            Toast.makeText(this, "Could not set the wallpaper", Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
    }

    /**
     * The method reference defers saveWallpaper until WRITE_EXTERNAL_STORAGE is known to be
     * granted.
     */
    void checkPermissionsForSaving() {
        runWhenPermitted(this::saveWallpaper, "Saving the wallpaper needs access to your storage.",
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    void checkPermissionsForApplying() {
        runWhenPermitted(this::applyWallpaper, "Setting the wallpaper needs the permission to change it.",
                Manifest.permission.SET_WALLPAPER);
    }

    /**
     * Collects only the permissions not yet granted. With none missing, the action runs
     * immediately and no dialog appears. Otherwise the action waits in permittedAction, so a
     * second call before the result replaces it. The dialog explains the reason, and its OK button
     * gets the missing list; HomeActivityTest sees those permissions requested with code 3.
     */
    private void runWhenPermitted(Runnable action, String reason, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            action.run();
            return;
        }
        permittedAction = action;
        new AlertDialog.Builder(this)
                .setMessage(reason)
                .setPositiveButton(android.R.string.ok, new PermissionRequestListener(this, missing))
                .show();
    }

    /**
     * A cancelled request gives empty arrays, so granted starts false when grantResults is empty.
     * Otherwise it needs every result to be PERMISSION_GRANTED: {GRANTED, DENIED} ends false and
     * only shows the toast. On success it runs the action stored by the latest runWhenPermitted
     * call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != 3) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            permittedAction.run();
        } else {
            Toast.makeText(this, "This action needs the permission", Toast.LENGTH_SHORT).show();
        }
    }
}
