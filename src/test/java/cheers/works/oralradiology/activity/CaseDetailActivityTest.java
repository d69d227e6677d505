/*
 * Reaches CaseDetailActivity along the app's own path (licensed start, first menu row, first
 * case). It then feeds synthetic touch events to the image view and clicks to check the question
 * panel, the answer and the favorite menu item. A tap is a down and an up 10 ms apart; a pinch is
 * built from multi-pointer events.
 */
package cheers.works.oralradiology.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.InputDevice;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import cheers.works.oralradiology.R;
import cheers.works.oralradiology.model.Case;
import cheers.works.oralradiology.util.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CaseDetailActivityTest {

    private CaseDetailActivity detail;
    private View image;
    private View panel;

    @Before
    public void openFirstRadiographicError() {
        // Menu row 0 is the radiographic errors category, so the screen shows that list's first
        // case.
        CaseListActivity list = Screens.tapRow(Screens.startLicensed(), 0, CaseListActivity.class).get();
        detail = Screens.tapRow(list, 0, CaseDetailActivity.class).get();
        image = detail.findViewById(R.id.case_image);
        panel = detail.findViewById(R.id.question_panel);
    }

    @Test
    public void tapOnThePhotoHidesThePanelAndATapBesideItShowsIt() {
        // The centre of the view lies on the photo, so this tap hides the panel.
        tap(image.getWidth() / 2f, image.getHeight() / 2f);
        assertEquals(View.GONE, panel.getVisibility());

        // The square photo fills the width and is centred in a taller view: its top edge is beside it
        tap(image.getWidth() / 2f, 1);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    public void pinchHidesTheShownPanel() {
        // The pinch puts one finger down at x 100, then a second at x 300, then moves them to 20
        // and 380. The span grows from 200 to 360, so the scale detector reports a zoom.
        touch(MotionEvent.ACTION_DOWN, 100);
        // The pointer index sits in the high bits of the action; 1 shifted by
        // ACTION_POINTER_INDEX_SHIFT marks the second finger as the one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 100, 300);
        touch(MotionEvent.ACTION_MOVE, 20, 380);
        // Checks the package-visible flag as well as the view.
        assertTrue(detail.questionHidden);
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void showAnswerRevealsTheAnswer() {
        View answer = detail.findViewById(R.id.answer);
        // The answer starts hidden, and the button reveals it.
        assertEquals(View.GONE, answer.getVisibility());
        detail.findViewById(R.id.show_answer).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
    }

    @Test
    public void menuItemAddsTheCaseToFavoritesThenRemovesIt() {
        Case shown = (Case) detail.getIntent().getSerializableExtra(CaseDetailActivity.EXTRA_CASE);
        // Robolectric's shadow exposes the menu the activity built; item 0 is its only item.
        MenuItem item = shadowOf(detail).getOptionsMenu().getItem(0);
        assertEquals("Add to favorites", item.getTitle().toString());

        // Calling the handler directly skips menu dispatch; it flips the stored favorite and
        // retitles the same item.
        detail.onOptionsItemSelected(item);
        assertTrue(PreferencesUtil.isFavorited(shown, detail));
        assertEquals("Remove from favorites", item.getTitle().toString());

        detail.onOptionsItemSelected(item);
        assertFalse(PreferencesUtil.isFavorited(shown, detail));
    }

    private void tap(float x, float y) {
        // A down and an up at the same point, 10 ms apart, is short enough for GestureDetector to
        // report a single tap-up.
        image.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** A touch event of one finger for each x, at the same height. */
    private void touch(int action, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Ids follow array indexes, so the finger at xs[0] keeps id 0 across the gesture's
            // events.
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            // Every finger sits at y 200, so only the x distances make up the span.
            coords[i].y = 200;
        }
        image.dispatchTouchEvent(MotionEvent.obtain(0, 10, action, xs.length, properties, coords,
                0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0));
    }
}
