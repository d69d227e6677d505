/*
 * Sends every tap on the detail screen's photo view, whether it lands on the image or outside it,
 * to the owning CaseDetailActivity's onCaseClicked, so both kinds of tap behave the same.
 */
package cheers.works.oralradiology.activity;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Listener for Photo taps
 */
class PhotoTapListener implements PhotoViewAttacher.OnPhotoTapListener {

    final CaseDetailActivity activity;

    /**
     * Keeps the activity reference for the listener's lifetime.
     */
    PhotoTapListener(CaseDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        activity.onCaseClicked();
    }

    @Override
    public void onOutsidePhotoTap() {
        activity.onCaseClicked();
    }
}
