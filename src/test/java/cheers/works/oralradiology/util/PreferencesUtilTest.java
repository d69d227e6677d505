/*
 * Checks the account and the favorites stored through PreferencesUtil in Robolectric's application
 * context, which starts each test with empty preferences. The account reads as unset, with an
 * "N/A" placeholder, until a non-empty value is stored. Favorites are matched by equal fields, so
 * separate Case objects built alike count as one.
 */
package cheers.works.oralradiology.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import cheers.works.oralradiology.model.Case;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesUtilTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void accountIsUnsetUntilANonEmptyOneIsStored() {
        assertFalse(PreferencesUtil.isAccountSet(context));
        assertEquals("N/A", PreferencesUtil.getAccount(context));

        // Storing an empty account still leaves it unset.
        PreferencesUtil.setAccount(context, "");
        assertFalse(PreferencesUtil.isAccountSet(context));

        PreferencesUtil.setAccount(context, "reader@example.com");
        assertTrue(PreferencesUtil.isAccountSet(context));
        assertEquals("reader@example.com", PreferencesUtil.getAccount(context));
    }

    @Test
    public void favoritesHoldNoDuplicatesAndMatchEqualCases() {
        PreferencesUtil.addToFavorites(newCase("periapical"), context);
        // A second, separately built equal case is not added again.
        PreferencesUtil.addToFavorites(newCase("periapical"), context);
        assertEquals(1, PreferencesUtil.getFavorites(context).size());

        // Matched by equality, not identity: a new object with the same fields is found.
        assertTrue(PreferencesUtil.isFavorited(newCase("periapical"), context));
        assertFalse(PreferencesUtil.isFavorited(newCase("bitewing"), context));

        // Removing a case that is not stored changes nothing.
        PreferencesUtil.removeFromFavorites(newCase("bitewing"), context);
        assertEquals(1, PreferencesUtil.getFavorites(context).size());
        PreferencesUtil.removeFromFavorites(newCase("periapical"), context);
        assertTrue(PreferencesUtil.getFavorites(context).isEmpty());
    }

    /**
     * Cases built here differ only in type, so type takes part in the match.
     */
    private static Case newCase(String type) {
        Case aCase = new Case();
        aCase.setQuestion("What is it?");
        aCase.setAnswer("The mental foramen.");
        aCase.setImageName("na1");
        aCase.setType(type);
        return aCase;
    }
}
