/*
 * Start screen activity: onCreate gives each button a listener object built with this activity,
 * and openUrl and leave are the package-visible actions those listeners can call back into.
 * FirstActivityTest shows Start launching HomeActivity and finishing this screen, the
 * wallpapers_hd button opening its store page as an ACTION_VIEW intent, and the leave dialog's
 * buttons rating, staying or leaving.
 */
package net.miretro.wallpapercar;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * The start screen: Start opens the wallpapers, the other buttons open store pages or leave.
 */
public class FirstActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        findViewById(R.id.start).setOnClickListener(new StartHomeClickListener(this));
        findViewById(R.id.knockdown).setOnClickListener(new KnockdownAppLinkListener(this));
        findViewById(R.id.picture_maker).setOnClickListener(new PictureMakerAppLinkListener(this));
        findViewById(R.id.wallpaper_car).setOnClickListener(new WallpaperCarAppLinkListener(this));
        findViewById(R.id.wallpapers_hd).setOnClickListener(new WallpapersHdAppLinkListener(this));
        findViewById(R.id.wallpapers_nature).setOnClickListener(new WallpapersNatureAppLinkListener(this));
        findViewById(R.id.wallpapers_scarst).setOnClickListener(new WallpapersScarstAppLinkListener(this));
        findViewById(R.id.wallpapers_scarst_backup).setOnClickListener(new WallpapersScarstBackupLinkListener(this));
        findViewById(R.id.more_apps).setOnClickListener(new SharedUrlListener(this));
        findViewById(R.id.leave).setOnClickListener(new FirstActivityLeaveListener(this));
    }

    /**
     * Hands the address to whichever installed app handles ACTION_VIEW for it, such as a browser
     * or the store app; if no app matches, startActivity throws ActivityNotFoundException.
     */
    void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * AlertDialog buttons dismiss the dialog when clicked, so the negative button needs no
     * listener: "No" only closes the dialog and the activity keeps running. "Leave" finishes
     * through DismissAndFinishListener, and "Rate the app" opens AppUtils.dialogUrl, as
     * FirstActivityTest checks.
     */
    void leave() {
        new AlertDialog.Builder(this)
                .setMessage("Leave the app?")
                .setPositiveButton("Leave", new DismissAndFinishListener(this))
                .setNeutralButton("Rate the app", new OpenUrlDialogListener(this))
                .setNegativeButton("No", null)
                .show();
    }
}
