/*
 * Tests the zoom limits on the first wallpaper page. It calls ImageZoomListener.onScale directly
 * with a detector subclass that reports a fixed factor and the view centre as focus, then reads
 * scale and the matrix's x scale.
 */
package net.miretro.wallpapercar;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZoomableImageViewTest {

    // The first wallpaper page as HomeActivity's pager lays it out.
    private final ZoomableImageView page = (ZoomableImageView) Robolectric.buildActivity(HomeActivity.class)
            .setup().get().viewPager.getChildAt(0);
    /**
     * Recovers the fit factor chosen by onMeasure, so the matrix's x scale should always equal fit
     * times scale.
     */
    private final float fit = page.contentWidth / page.getDrawable().getIntrinsicWidth();

    private void pinch(float factor) {
        // The detector is never fed touch events, so its listener can be null; only the overridden
        // getters matter to onScale.
        new ImageZoomListener(page).onScale(new ScaleGestureDetector(page.getContext(), null) {
            @Override
            public float getScaleFactor() {
                return factor;
            }

            @Override
            public float getFocusX() {
                return page.viewWidth / 2;
            }

            @Override
            public float getFocusY() {
                return page.viewHeight / 2;
            }
        });
    }

    private float matrixValue(int index) {
        page.matrix.getValues(page.matrixValues);
        return page.matrixValues[index];
    }

    @Test
    public void pinchesStopAtTheScaleLimits() {
        // Two pinches of 2 would reach 4, so ending at 3 shows the maxScale cap. Then 3 × 0.1 =
        // 0.3 is held at minScale 1, and the matrix returns to the plain fit.
        pinch(2.0f);
        pinch(2.0f);
        assertEquals(3.0f, page.scale, 0.001f);
        assertEquals(fit * 3.0f, matrixValue(Matrix.MSCALE_X), 0.001f);
        pinch(0.1f);
        assertEquals(1.0f, page.scale, 0.001f);
        assertEquals(fit, matrixValue(Matrix.MSCALE_X), 0.001f);
    }
}
