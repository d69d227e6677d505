/*
 * Small working replacement for PhotoView's PhotoViewAttacher: the PhotoView that is served has no
 * onOutsidePhotoTap. It fits the photo to the view, scales it about the focus of a pinch and tells
 * taps on the photo from taps beside it.
 */
package uk.co.senab.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class PhotoViewAttacher implements View.OnTouchListener {

    public interface OnPhotoTapListener {
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    public interface OnScaleChangeListener {
        void onScaleChange(float scaleFactor, float focusX, float focusY);
    }

    private final ImageView imageView;
    private final Matrix zoomMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector tapDetector;
    private OnPhotoTapListener photoTapListener;
    private OnScaleChangeListener scaleChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener((v, l, t, r, b, oldL, oldT, oldR, oldB) -> updateMatrix());
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        // Scaling has no limit here, and a zoomed photo can't be dragged;
                        // PhotoView's attacher keeps the scale between its minimum and maximum and
                        // pans a zoomed photo.
                        zoomMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        updateMatrix();
                        if (scaleChangeListener != null) {
                            scaleChangeListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                        }
                        return true;
                    }
                });
        tapDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                // Reports the tap on the first tap-up, and a double tap does not zoom; PhotoView's
                // attacher waits for a confirmed single tap and zooms on a double tap.
                onTap(event.getX(), event.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        scaleChangeListener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        tapDetector.onTouchEvent(event);
        return true;
    }

    private void onTap(float x, float y) {
        RectF photo = photoBounds();
        if (photoTapListener == null || photo == null) {
            return;
        }
        // Where the photo is drawn in the view
        imageView.getImageMatrix().mapRect(photo);
        if (photo.contains(x, y)) {
            photoTapListener.onPhotoTap(imageView, (x - photo.left) / photo.width(), (y - photo.top) / photo.height());
        } else {
            photoTapListener.onOutsidePhotoTap();
        }
    }

    /** The photo's own bounds, or null without one. */
    private RectF photoBounds() {
        Drawable drawable = imageView.getDrawable();
        return drawable == null ? null : new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** Fits the photo to the view, centred, then applies the zoom. */
    private void updateMatrix() {
        RectF photo = photoBounds();
        if (photo == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.setRectToRect(photo, new RectF(0, 0, imageView.getWidth(), imageView.getHeight()), Matrix.ScaleToFit.CENTER);
        matrix.postConcat(zoomMatrix);
        imageView.setImageMatrix(matrix);
    }
}
