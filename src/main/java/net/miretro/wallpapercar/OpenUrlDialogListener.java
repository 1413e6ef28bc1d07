/*
 * Dialog button handler that dismisses the dialog before opening the address held in
 * AppUtils.dialogUrl through the first activity's openUrl.
 */
package net.miretro.wallpapercar;

import android.content.DialogInterface;

class OpenUrlDialogListener implements DialogInterface.OnClickListener {

    final FirstActivity activity;

    OpenUrlDialogListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.openUrl(AppUtils.dialogUrl);
    }
}
