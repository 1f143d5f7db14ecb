/*
 * Zoomable image view driven by one Matrix. Every touch goes to a pinch detector and a tap/drag
 * detector. Both detectors route zooming through zoom, which clamps the total scale to 1–4 and
 * switches the view to MATRIX on first use. The scale field is the state every gesture checks:
 * above 1 it enables panning and claims touches from the parent, while reset returns to the
 * remembered non-matrix scale type.
 */
package com.daltabex.widget.view;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * ImageView the user can zoom: pinch to scale, drag to move while zoomed, double tap to zoom in
 * or back. A single tap is a click. reset() shows the image as it was first laid out.
 */
public class PinchImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix matrix = new Matrix();
    private float scale = 1f;
    private ScaleType baseScaleType;
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView's constructor may already call the overridden setScaleType from an XML
        // attribute; that value survives because this field has no initializer, so it is filled in
        // only when still unset.
        if (baseScaleType == null) {
            baseScaleType = getScaleType();
        }
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report taps, double taps and
                // scrolls of this gesture.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Double tap toggles: any zoom goes back to the base view, while an unzoomed image
                // is zoomed by 2 around the tap point.
                if (scale > 1f) {
                    reset();
                } else {
                    zoom(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scale > 1f) {
                    // Scroll distances are the last move's offsets from the previous point, so
                    // they are negated to make the image follow the finger.
                    matrix.postTranslate(-distanceX, -distanceY);
                    setImageMatrix(matrix);
                }
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Only non-matrix types are remembered, so reset never restores MATRIX.
        if (scaleType != ScaleType.MATRIX) {
            baseScaleType = scaleType;
        }
        super.setScaleType(scaleType);
    }

    private void zoom(float factor, float focusX, float focusY) {
        // Example: scale 3 and factor 2 gives 6, clamped to 4, so the matrix is scaled by 4/3; at
        // scale 1 a factor of 0.5 clamps to 1, scaling by 1.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        if (getScaleType() != ScaleType.MATRIX) {
            // Start from the matrix the base scale type gave.
            matrix.set(getImageMatrix());
            super.setScaleType(ScaleType.MATRIX);
        }
        matrix.postScale(target / scale, target / scale, focusX, focusY);
        scale = target;
        setImageMatrix(matrix);
    }

    /**
     * Undoes zoom and moves.
     */
    public void reset() {
        scale = 1f;
        // A zeroed matrix is harmless because, once a base type is restored, the next zoom reloads
        // the matrix from the image matrix.
        matrix.reset();
        if (baseScaleType != null) {
            super.setScaleType(baseScaleType);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomed, drags move the image instead of the page it sits in.
        if (scale > 1f || event.getPointerCount() > 1) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Always consuming keeps the rest of the gesture coming here; clicks arise only from the
        // single-tap callback.
        return true;
    }
}
