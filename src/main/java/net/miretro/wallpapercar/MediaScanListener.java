/*
 * Callback for a media scanner request that only writes a verbose log line with the scanned file
 * path and the content URI the scanner gave it.
 */
package net.miretro.wallpapercar;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final HomeActivity activity;

    MediaScanListener(HomeActivity homeActivity) {

        this.activity = homeActivity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v(HomeActivity.TAG, "file " + path + " was scanned seccessfully: " + uri);
    }
}
