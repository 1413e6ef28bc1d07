package net.miretro.wallpapercar;

import com.google.android.gms.ads.AdListener;

/**
 * Ad callbacks; only c() does work, the rest keep the base behaviour.
 */
class HomeAdListener extends AdListener {
    final HomeActivity activity;

    HomeAdListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
    }

    @Override
    public void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
    }

    @Override
    public void b() {
        super.b();
    }

    @Override
    public void c() {
        // Unlike the other overrides, this one does not call super.
        activity.handleAdEvent();
    }

    @Override
    public void d() {
        super.d();
    }
}
