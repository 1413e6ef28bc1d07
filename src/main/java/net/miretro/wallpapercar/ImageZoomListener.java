/*
 * Handles pinch gestures for the zoomable image by scaling its matrix while keeping the zoom
 * inside the view's min and max scale. When the zoom shrinks, it moves the image back so its edges
 * do not pull in from the view. Scale, bounds and matrix are read and written on the view itself,
 * so the view sees the new state as soon as this returns.
 */
package net.miretro.wallpapercar;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

class ImageZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final ZoomableImageView view;

    ImageZoomListener(ZoomableImageView zoomableImageView) {
        this.view = zoomableImageView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Ratio of the current pinch span to the previous one; values below 1 mean the fingers are
        // closing and the image shrinks.
        float factor = detector.getScaleFactor();
        float prev = view.scale;
        view.scale *= factor;
        // Keep the scale within the allowed range
        if (view.scale > view.maxScale) {
            view.scale = view.maxScale;
            // Work out again the factor that actually applies, so the matrix and the stored scale
            // agree: with a previous scale of 2, a maximum of 3 and a factor of 2, the scale is
            // clamped to 3 and the factor becomes 1.5.
            factor = view.maxScale / prev;
        } else if (view.scale < view.minScale) {
            view.scale = view.minScale;
            factor = view.minScale / prev;
        }
        // Largest translation that still keeps the image edges inside the view
        view.rightBound = (view.viewWidth * view.scale) - view.viewWidth - ((view.extraSpaceX * 2.0f) * view.scale);
        view.bottomBound = (view.viewHeight * view.scale) - view.viewHeight - ((view.extraSpaceY * 2.0f) * view.scale);
        // If the scaled content is no larger than the view in either direction, scale about the
        // view centre rather than the fingers, so the small image stays centred.
        if ((view.contentWidth * view.scale <= view.viewWidth) || (view.contentHeight * view.scale <= view.viewHeight)) {
            view.matrix.postScale(factor, factor, view.viewWidth / 2.0f, view.viewHeight / 2.0f);
            if (factor < 1.0f) {
                view.matrix.getValues(view.matrixValues);
                float x = view.matrixValues[Matrix.MTRANS_X];
                float y = view.matrixValues[Matrix.MTRANS_Y];
                if (factor < 1.0f) {
                    // The image is narrower than the view, so only the vertical offset is pulled
                    // back into [-bottomBound, 0]; otherwise only the horizontal offset is
                    // clamped.
                    if (Math.round(view.contentWidth * view.scale) < view.viewWidth) {
                        if (y < (-view.bottomBound)) {
                            view.matrix.postTranslate(0.0f, -(y + view.bottomBound));
                        } else if (y > 0.0f) {
                            view.matrix.postTranslate(0.0f, -y);
                        }
                    } else if (x < (-view.rightBound)) {
                        view.matrix.postTranslate(-(x + view.rightBound), 0.0f);
                    } else if (x > 0.0f) {
                        view.matrix.postTranslate(-x, 0.0f);
                    }
                }
            }
        } else {
            // The content overflows the view in both directions, so zoom about the pinch focus
            // point, which keeps the spot under the fingers in place.
            view.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
            view.matrix.getValues(view.matrixValues);
            float x = view.matrixValues[Matrix.MTRANS_X];
            float y = view.matrixValues[Matrix.MTRANS_Y];
            // Only a shrinking step can expose a gap at an edge, so both offsets are clamped into
            // [-bound, 0] only then; for example, x = 20 is moved back by -20.
            if (factor < 1.0f) {
                if (x < (-view.rightBound)) {
                    view.matrix.postTranslate(-(x + view.rightBound), 0.0f);
                } else if (x > 0.0f) {
                    view.matrix.postTranslate(-x, 0.0f);
                }
                if (y < (-view.bottomBound)) {
                    view.matrix.postTranslate(0.0f, -(y + view.bottomBound));
                } else if (y > 0.0f) {
                    view.matrix.postTranslate(0.0f, -y);
                }
            }
        }
        return true;
    }

    /**
     * Sets mode 2 on the view when a pinch starts. Returning true lets the detector go on sending
     * onScale for this gesture.
     */
    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        view.mode = 2;
        return true;
    }
}
