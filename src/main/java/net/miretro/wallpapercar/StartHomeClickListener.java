/*
 * Click handler that starts the home activity from the first activity and then finishes the first
 * one.
 */
package net.miretro.wallpapercar;

import android.content.Intent;
import android.view.View;

class StartHomeClickListener implements View.OnClickListener {

    final FirstActivity activity;

    StartHomeClickListener(FirstActivity firstActivity) {
        this.activity = firstActivity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Finishing after the start call removes the first screen from the back stack, so Back
        // from home does not return to it.
        activity.finish();
    }
}
