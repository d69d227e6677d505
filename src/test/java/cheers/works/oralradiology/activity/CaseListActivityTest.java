/*
 * Checks both kinds of case list reached from the menu. A category list's row count and names come
 * from the shipped data. The favorites list must follow additions and removals made in
 * preferences. The favorites test pauses and resumes the controller so that onResume reloads the
 * list.
 */
package cheers.works.oralradiology.activity;

import static org.junit.Assert.assertEquals;

import cheers.works.oralradiology.model.Case;
import cheers.works.oralradiology.util.JsonUtil;
import cheers.works.oralradiology.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CaseListActivityTest {

    @Test
    public void categoryListShowsItsCasesAndOpensTheTappedOne() {
        // Menu row 1 is clinical cases, which gives two rows in the shipped data.
        CaseListActivity list = Screens.tapRow(Screens.startLicensed(), 1, CaseListActivity.class).get();
        assertEquals(2, Screens.list(list).getChildCount());
        assertEquals("Clinical case 2", Screens.rowName(list, 1));

        CaseDetailActivity detail = Screens.tapRow(list, 1, CaseDetailActivity.class).get();
        // The extra must equal the case JsonUtil gives at the same position, which relies on Case
        // equality.
        assertEquals(JsonUtil.getClinicalCases(list).get(1),
                detail.getIntent().getSerializableExtra(CaseDetailActivity.EXTRA_CASE));
        assertEquals("Clinical case 2", detail.getTitle().toString());
    }

    @Test
    public void favoritesListShowsWhatWasAddedAndDropsWhatWasRemoved() {
        MainActivity main = Screens.startLicensed();
        Case favorite = JsonUtil.getNormalAnatomyCases(main).get(1);
        PreferencesUtil.addToFavorites(favorite, main);

        // Row 3 is Favorites; the favorite was stored before the list opened.
        ActivityController<CaseListActivity> controller = Screens.tapRow(main, 3, CaseListActivity.class);
        assertEquals(1, Screens.list(controller.get()).getChildCount());
        assertEquals("Normal anatomy 2", Screens.rowName(controller.get(), 0));

        // Pausing and resuming runs onResume again, which reloads favorites without the removed
        // case.
        controller.pause();
        PreferencesUtil.removeFromFavorites(favorite, main);
        controller.resume();
        // Counts adapter items, which show the reload directly.
        assertEquals(0, Screens.list(controller.get()).getAdapter().getItemCount());
    }
}
