/*
 * Dialog button handler that sends the home activity's runtime permission request for a list of
 * permission names it was given when built.
 */
package net.miretro.wallpapercar;

import android.content.DialogInterface;

import java.util.List;

class PermissionRequestListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    /**
     * The list itself is kept, not a copy, so anything added to it before the click is part of the
     * request.
     */
    final List<String> permissions;

    PermissionRequestListener(HomeActivity homeActivity, List<String> list) {
        this.activity = homeActivity;
        this.permissions = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 3 identifies this request in the result callback.
        activity.requestPermissions(this.permissions.toArray(new String[this.permissions.size()]), 3);
    }
}
