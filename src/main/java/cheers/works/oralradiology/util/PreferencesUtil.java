package cheers.works.oralradiology.util;

import android.content.Context;
import android.content.SharedPreferences;

import cheers.works.oralradiology.model.Case;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for writing to SharedPreferences
 */
public class PreferencesUtil {


    /**
     * Reads and parses the stored JSON on every call.
     */
    public static boolean isFavorited(Case caseItem, Context context){
        return containsCase(getFavorites(context), caseItem);
    }

    /**
     * Tests if a case is already present
     * @param list The list of cases to be tested with
     * @param caseItem The case to test the list against
     */
    private static boolean containsCase(List<Case> list, Case caseItem){

        for(Case aCase : list){
            // Uses Case.equals, so all four fields must agree.
            if(aCase.equals(caseItem)) return true;
        }

        return false;
    }

    /**
     * Return all favorited cases
     */
    public static  List<Case> getFavorites(Context context){

        // All values live in the private preferences file ORAL_PREFERENCES.
        SharedPreferences sharedPref = context.getSharedPreferences("ORAL_PREFERENCES", Context.MODE_PRIVATE);
        // Favorites are stored as one Gson JSON array under FAVORITES; an empty string means none
        // are saved.
        String json = sharedPref.getString(FAVORITES_PREFERENCES, "");

        // If nothing is in preferences, set it to an empty list
        return json.isEmpty() ? new ArrayList<Case>() : (new Gson().fromJson(json, new CaseListTypeToken().getType()));
    }

    /**
     * Add the item to favorites if it isn't present
     * @param caseItem the case to be added to favorites
     */
    public static void addToFavorites(Case caseItem, Context context){
        List<Case> favorites = getFavorites(context);

        // Duplicates are never added, since the check uses Case.equals.
        if(!containsCase(favorites, caseItem)) {
            SharedPreferences sharedPref = context.getSharedPreferences("ORAL_PREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();

            favorites.add(caseItem);
            String listString = new Gson().toJson(favorites);
            editor.putString(FAVORITES_PREFERENCES, listString);
            // apply updates the in-memory preferences at once, so a following getFavorites already
            // sees the change.
            editor.apply();
        }
    }

    /**
     * Remove the given case from favorites
     * @param caseItem The case to be removed
     */
    public static void removeFromFavorites(Case caseItem, Context context){
        List<Case> favorites = getFavorites(context);

        // If item is present
        if(containsCase(favorites, caseItem)) {
            SharedPreferences sharedPref = context.getSharedPreferences("ORAL_PREFERENCES", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPref.edit();

            // Remove the item
            favorites.remove(caseItem);
            // List.remove also uses equals and removes only the first match.
            String listString = new Gson().toJson(favorites);
            editor.putString(FAVORITES_PREFERENCES, listString);
            editor.apply();
        }
    }

    public static void setAccount(Context context, String account){
        SharedPreferences sharedPref = context.getSharedPreferences("ORAL_PREFERENCES", Context.MODE_PRIVATE);
        sharedPref.edit().putString(ACCOUNT_PREFERENCES, account).apply();
    }

    public static boolean isAccountSet(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("ORAL_PREFERENCES", Context.MODE_PRIVATE);
        // An empty stored string counts as unset, the same as a missing value.
        return !sharedPref.getString(ACCOUNT_PREFERENCES, "").equals("");
    }

    public static String getAccount(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("ORAL_PREFERENCES", Context.MODE_PRIVATE);
        // Falls back to "N/A" when no account is stored.
        return sharedPref.getString(ACCOUNT_PREFERENCES, "N/A");
    }

    public static void setLicensed(Context context){
        setLicensed(context, true);
    }

    public static boolean isLicensed(Context context) {
        SharedPreferences sharedPref = context.getSharedPreferences("ORAL_PREFERENCES", Context.MODE_PRIVATE);
        // Defaults to false until setLicensed stores a value.
        return sharedPref.getBoolean(LICENSED_PREFERENCES, false);
    }

    public static void setLicensed(Context context, boolean licensed) {
        SharedPreferences sharedPref = context.getSharedPreferences("ORAL_PREFERENCES", Context.MODE_PRIVATE);
        sharedPref.edit().putBoolean(LICENSED_PREFERENCES, licensed).apply();
    }

    /**********************************************************************************************
     *
     * Private
     *
     **********************************************************************************************/

    // For accessing preference values
    private static final String FAVORITES_PREFERENCES = "FAVORITES";
    private static final String ACCOUNT_PREFERENCES = "ACCOUNT";
    private static final String LICENSED_PREFERENCES = "LICENSED";
}
