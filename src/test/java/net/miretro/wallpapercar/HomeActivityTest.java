/*
 * Robolectric tests for the wallpaper screen: paging limits, the home button, the ad, saving,
 * setting the wallpaper, the permission round trip and the offline case. Most tests grant
 * permissions on the application's shadow before clicking, so runWhenPermitted runs the action at
 * once. The permission test instead presses the dialog's OK button and calls
 * onRequestPermissionsResult itself. savedFile is where saveWallpaper writes page 0, the page
 * every save test stays on.
 */
package net.miretro.wallpapercar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private final HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final File savedFile = new File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wallpaper_1.png");

    private void click(int id) {
        activity.findViewById(id).performClick();
        // Idles the main looper so work posted by the click, such as page changes and toasts, has
        // run before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void grant(String permission) {
        shadowOf(activity.getApplication()).grantPermissions(permission);
    }

    /**
     * Checks the pager and the counter together; "of 3" ties these tests to the three entries in
     * HomeActivity.items.
     */
    private void assertPage(int position) {
        assertEquals(position, activity.viewPager.getCurrentItem());
        assertEquals((position + 1) + " of 3", activity.pageCounterText.getText().toString());
    }

    /**
     * Previous on the first page and Next on the last page leave the page unchanged, matching the
     * clamp in getPageIndex.
     */
    @Test
    public void previousAndNextMoveThePagerWithinItsPages() {
        assertPage(0);
        click(R.id.previous);
        assertPage(0);
        click(R.id.next);
        click(R.id.next);
        assertPage(2);
        click(R.id.next);
        assertPage(2);
        click(R.id.previous);
        assertPage(1);
    }

    @Test
    public void homeReturnsToTheStartScreen() {
        click(R.id.home);
        assertEquals(FirstActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void openingShowsTheAd() {
        // InterstitialAd.show logs under this tag, so any log entry means the ad was shown while
        // the activity was set up.
        assertFalse(ShadowLog.getLogsForTag("InterstitialAd").isEmpty());
    }

    @Test
    public void saveWritesTheShownWallpaperAndScansIt() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.save);
        // A non-empty file shows the PNG was written, and the saved paths show the media scan was
        // requested for that file.
        assertTrue(savedFile.length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(savedFile.getPath()));
    }

    // Robolectric 4.18.1's own WallpaperManager shadow needs SDK 36 classes: this one stands in for
    // the device's wallpaper on SDK 35.
    @Implements(WallpaperManager.class)
    public static class DeviceWallpaper {
        /**
         * Static because Robolectric creates the shadow instance itself, so the test reads the
         * bitmap through the class.
         */
        static Bitmap bitmap;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            DeviceWallpaper.bitmap = bitmap;
        }
    }

    @Test
    @Config(shadows = DeviceWallpaper.class)
    public void setWallpaperSetsTheDevicesWallpaper() {
        grant(Manifest.permission.SET_WALLPAPER);
        click(R.id.set_wallpaper);
        // The top-left pixel of the page-0 image shows that the shown wallpaper reached setBitmap.
        assertEquals(Color.rgb(200, 40, 40), DeviceWallpaper.bitmap.getPixel(0, 0));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAsksForThePermissionAndSavesOnceGranted() {
        // Without the permission, the click only shows the explanation dialog, so nothing is
        // written until a result comes back.
        click(R.id.save);
        assertFalse(savedFile.exists());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(3, request.requestCode);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

        // A denial shows the toast and keeps the action stored, so a later grant can still run it.
        activity.onRequestPermissionsResult(3, request.requestedPermissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("This action needs the permission", ShadowToast.getTextOfLatestToast());
        assertFalse(savedFile.exists());

        // The shadow's permission state is granted to match the result passed in next, which runs
        // the stored save.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(3, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(savedFile.exists());
    }

    @Test
    public void saveWithoutNetworkSavesNothing() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A null active network makes AppUtils.isNetworkAvailable false, so saving stops at the
        // toast even though storage access is granted.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.save);
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(savedFile.exists());
    }
}
