/*
 * Image view that draws its drawable through its own matrix. onMeasure fits the whole image in the
 * view, centres it and resets the zoom to 1. onTouchEvent passes every event to a
 * ScaleGestureDetector whose ImageZoomListener changes the zoom. A one-finger drag pans the image,
 * but only along an axis where the zoomed image is larger than the view. The zoom state fields are
 * package-visible and shared with ImageZoomListener. The pan clamp reads rightBound and
 * bottomBound as how far the image may move left and up.
 */
package net.miretro.wallpapercar;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * A wallpaper page: the image fitted whole and centred, zoomed by pinching (ImageZoomListener)
 * and moved by a one-finger drag while zoomed.
 */
class ZoomableImageView extends ImageView {

    /**
     * The single transform for the image: the fit scale times the zoom, plus a translation. A
     * change shows only once it is passed to setImageMatrix, which is why onTouchEvent calls it
     * after every event.
     */
    final Matrix matrix = new Matrix();
    /**
     * Scratch array reused by every getValues call, so move events allocate nothing.
     */
    final float[] matrixValues = new float[9];
    // 0 none, 1 drag, 2 zoom
    int mode;
    /**
     * Zoom relative to the fitted size, where 1 shows the whole image. ZoomableImageViewTest shows
     * pinches held between minScale and maxScale.
     */
    float scale = 1.0f;
    float minScale = 1.0f;
    float maxScale = 3.0f;
    float viewWidth;
    float viewHeight;
    /**
     * Size of the image at scale 1 after fitting, in view pixels.
     */
    float contentWidth;
    float contentHeight;
    /**
     * The blank margin on each side of the fitted image.
     */
    float extraSpaceX;
    float extraSpaceY;
    /**
     * The most the x or y translation may go below zero while panning; clamp keeps the translation
     * in -bound..0.
     */
    float rightBound;
    float bottomBound;
    /**
     * Previous touch point; each move pans by the finger's distance from it.
     */
    private final PointF last = new PointF();
    private final ScaleGestureDetector scaleDetector;

    ZoomableImageView(Context context) {
        super(context);
        scaleDetector = new ScaleGestureDetector(context, new ImageZoomListener(this));
        // ImageView uses the image matrix only with ScaleType.MATRIX; with any other type,
        // setImageMatrix would not affect drawing.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Runs on every measure pass, so any re-measure also resets zoom and pan to the fitted view.
     * With no drawable, only the view size is stored.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Takes the smaller ratio so the whole image fits. For example, a 1080×1920 view and a
        // 2000×1000 image give fit = min(0.54, 1.92) = 0.54. That makes the content 1080×540, with
        // extraSpaceX 0 and extraSpaceY 690.
        float fit = Math.min(viewWidth / drawable.getIntrinsicWidth(), viewHeight / drawable.getIntrinsicHeight());
        contentWidth = fit * drawable.getIntrinsicWidth();
        contentHeight = fit * drawable.getIntrinsicHeight();
        extraSpaceX = (viewWidth - contentWidth) / 2.0f;
        extraSpaceY = (viewHeight - contentHeight) / 2.0f;
        // The matrix scales first and translates after, so the centring offset is in view pixels
        // and is not scaled.
        matrix.setScale(fit, fit);
        matrix.postTranslate(extraSpaceX, extraSpaceY);
        scale = 1.0f;
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every event first, so a pinch is recognised even though the switch
        // below treats the first finger as a drag.
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                last.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // Reads the current translation, adds the finger's movement, clamps the sum,
                    // then posts only the difference, so the matrix lands exactly on the clamped
                    // value. For example, with x = -100, a move of +150 and rightBound 400:
                    // clamp(50) = 0, so 0 - (-100) = 100 is posted.
                    matrix.getValues(matrixValues);
                    float x = matrixValues[Matrix.MTRANS_X];
                    float y = matrixValues[Matrix.MTRANS_Y];
                    // Only an axis on which the zoomed image is larger than the view moves.
                    matrix.postTranslate(
                            contentWidth * scale > viewWidth ? clamp(x + event.getX() - last.x, rightBound) - x : 0.0f,
                            contentHeight * scale > viewHeight ? clamp(y + event.getY() - last.y, bottomBound) - y : 0.0f);
                    last.set(event.getX(), event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting any finger, including one finger of a pinch, ends the drag. The finger
                // still down does not pan until a new ACTION_DOWN.
                mode = 0;
                break;
        }
        setImageMatrix(matrix);
        // Consuming every event, ACTION_DOWN included, is what makes the view receive the later
        // MOVE and UP events of the gesture.
        return true;
    }

    /**
     * Zero puts the image's left or top edge at the view's edge. With bound 400: 50 becomes 0,
     * -500 becomes -400, and -120 stays.
     */
    private static float clamp(float translation, float bound) {
        return Math.max(-bound, Math.min(0.0f, translation));
    }
}
