package net.miretro.wallpapercar;

import android.content.DialogInterface;

import java.util.List;

class PermissionRequestListener implements DialogInterface.OnClickListener {

    final HomeActivity activity;

    final List permissions;

    PermissionRequestListener(HomeActivity homeActivity, List list) {
        this.activity = homeActivity;
        this.permissions = list;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Request code 3 identifies this request in the result callback. Every list element must
        // be a String, or toArray throws ArrayStoreException.
        activity.requestPermissions((String[]) this.permissions.toArray(new String[this.permissions.size()]), 3);
    }
}
