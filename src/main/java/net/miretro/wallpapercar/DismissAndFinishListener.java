/*
 * Dialog button handler that first dismisses the dialog and then finishes the first activity, so
 * choosing that button closes the screen.
 */
package net.miretro.wallpapercar;

import android.content.DialogInterface;

class DismissAndFinishListener implements DialogInterface.OnClickListener {

    final FirstActivity activity;

    DismissAndFinishListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
