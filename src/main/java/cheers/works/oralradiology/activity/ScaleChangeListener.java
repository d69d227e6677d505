/*
 * Watches pinch-zoom on the detail image and calls CaseDetailActivity.onCaseClicked the first time
 * scaling happens while the question is still visible.
 */
package cheers.works.oralradiology.activity;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Listener on scale change of the image
 */
class ScaleChangeListener implements PhotoViewAttacher.OnScaleChangeListener {

    final CaseDetailActivity activity;
    ScaleChangeListener(CaseDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onScaleChange(float scaleFactor, float focusX, float focusY) {
        // Scale events fire continuously during a pinch, so this check keeps repeated calls from
        // happening once questionHidden turns true.
        if (!activity.questionHidden) {
            activity.onCaseClicked();
        }
    }
}
