/*
 * Checks the start screen with and without a stored licence. With one, it shows four menu rows and
 * opens the tapped category with the row's title. Without one, the licence check ends in the
 * refusal dialog, no licence is stored, and the dialog's positive button finishes the activity.
 */
package cheers.works.oralradiology.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import cheers.works.oralradiology.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void menuShowsFourCardsAndOpensTheTappedCategory() {
        MainActivity main = Screens.startLicensed();
        assertEquals(4, Screens.list(main).getChildCount());
        assertEquals("Favorites", Screens.rowName(main, 3));

        // Row 2 opens Normal anatomy; the list's title comes from the row's title resource.
        CaseListActivity list = Screens.tapRow(main, 2, CaseListActivity.class).get();
        assertEquals("Normal anatomy", list.getTitle().toString());
        assertEquals("Normal anatomy 1", Screens.rowName(list, 0));
    }

    @Test
    public void startWithoutLicenceEndsInRefusalThatClosesTheApp() {
        // No licence is stored, so onCreate starts the check.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(PreferencesUtil.isLicensed(main));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog delivers the button click through a message, which runs only when the looper
        // idles.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
