package net.miretro.wallpapercar;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class OpenUrlDialogListener implements DialogInterface.OnClickListener {

    final FirstActivity activity;

    OpenUrlDialogListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any button dismisses first; the target is read from AppUtils.dialogUrl at click time,
        // not construction.
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtils.dialogUrl)));
    }
}
