/*
 * Checks JsonUtil against the bundled cases. Each of the three types yields at least two cases
 * whose image names start with that type's two-letter prefix, and together the three make up all
 * cases. An unknown type gives an empty list, and display names are built from the prefix and the
 * number.
 */
package cheers.works.oralradiology.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cheers.works.oralradiology.model.Case;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsonUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void eachTypeHoldsTheShippedCasesOfItsPrefix() {
        String[][] typePrefixes = {{"radiographic", "re"}, {"clinical", "cc"}, {"normal", "na"}};
        int total = 0;
        for (String[] typePrefix : typePrefixes) {
            List<Case> cases = JsonUtil.getCasesByType(context, typePrefix[0]);
            // The type is the failure message, so a failure names the type.
            assertTrue(typePrefix[0], cases.size() >= 2);
            for (Case aCase : cases) {
                assertTrue(aCase.getImageName(), aCase.getImageName().startsWith(typePrefix[1]));
            }
            total += cases.size();
        }
        // The prefixes differ, so no case is counted twice; equal totals mean every case belongs
        // to exactly one type.
        assertEquals(JsonUtil.getAllCases(context).size(), total);
    }

    @Test
    public void unknownTypeHoldsNoCases() {
        // "favorites" is a list type only for CaseListActivity, so JsonUtil has no cases for it.
        assertTrue(JsonUtil.getCasesByType(context, "favorites").isEmpty());
    }

    @Test
    public void caseItemNameFollowsThePrefix() {
        assertEquals("Clinical case 12", JsonUtil.getCaseItemName(context, "cc12"));
        assertEquals("Normal anatomy 3", JsonUtil.getCaseItemName(context, "na3"));
        assertEquals("Radiographic error 1", JsonUtil.getCaseItemName(context, "re1"));
    }
}
