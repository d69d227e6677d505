/*
 * Loads quiz cases from the raw objects JSON resource and picks them by category. Every getter
 * re-reads and parses the whole resource, then filters by the first letters of each image name:
 * "re", "cc" or "na". getCaseItemName maps the same prefixes to a localized label showing the case
 * number.
 */
package cheers.works.oralradiology.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import cheers.works.oralradiology.R;
import cheers.works.oralradiology.model.Case;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parse JSON files for cases
 */
public class JsonUtil {

    public static List<Case> getCasesByType(Context context, String type){
        // A String switch on a null type throws NullPointerException. Any other unknown type falls
        // through to the immutable empty list below.
        switch (type){
            case "radiographic":
                return getRadiographicErrorCases(context);
            case "clinical":
                return getClinicalCases(context);
            case "normal":
                return getNormalAnatomyCases(context);
        }

        return Collections.emptyList();
    }

    /**
     * Returns cases for radiographic errors
     */
    public static List<Case> getRadiographicErrorCases(Context context){
        return filterCasesByPrefix(context, "re");
    }

    /**
     * Returns cases for clinical cases
     */
    public static List<Case> getClinicalCases(Context context){
        return filterCasesByPrefix(context, "cc");
    }

    /**
     * Returns cases for normal anatomy
     */
    public static List<Case> getNormalAnatomyCases(Context context){
        return filterCasesByPrefix(context, "na");
    }

    /**
     * Returns all cases in the current JSON
     */
    public static List<Case> getAllCases(Context context){
        List<Case> cases = new ArrayList<>();

        // Any read or parse error is logged and swallowed. Cases parsed before the failure are
        // still returned, so the result may be partial or empty.
        try {
            // Convert the raw resource to a string
            String resourceString = getResourceAsString(context,R.raw.objects);

            // Convert the string to a JSONObject
            JSONObject jsonObject = new JSONObject(resourceString);
            // Expects a top-level object whose "Objects" array holds arrays of exactly [question,
            // answer, imageName, type] in that order.
            JSONArray caseArray = jsonObject.getJSONArray("Objects");

            for(int i=0;i<caseArray.length();i++){

                JSONArray caseInfoArray = caseArray.getJSONArray(i);
                Case aCase = new Case();
                aCase.setQuestion(caseInfoArray.getString(0));
                aCase.setAnswer(caseInfoArray.getString(1));
                aCase.setImageName(caseInfoArray.getString(2));
                aCase.setType(caseInfoArray.getString(3));
                cases.add(aCase);
            }

        }catch(Exception e){
            Log.e("cheers",e.getMessage(), e);
        }

        return cases;
    }

    /**
     * Filter the current set of cases by the given prefix for the image name
     */
    @NonNull
    private static List<Case> filterCasesByPrefix(Context context, String prefix) {
        // Each call parses the full JSON again. No result is cached between calls.
        List<Case> cases = getAllCases(context);
        List<Case> filteredCases = new ArrayList<>();

        for(Case aCase : cases){
            // A prefix match on the image name decides the category. For example, "cc12" goes to
            // the clinical list and "na3" to normal anatomy.
            if(aCase.getImageName().startsWith(prefix)){
                filteredCases.add(aCase);
            }
        }

        return filteredCases;
    }

    /**
     * Returns the contents of a raw resource as a string
     */
    public static String getResourceAsString(Context context, int resourceId){
        StringBuilder sb = new StringBuilder();
        BufferedReader bufferedReader = null;

        try {
            // If opening fails, the exception is logged and an empty string is returned. A failure
            // partway through returns the lines read so far.
            InputStream is = context.getResources().openRawResource(resourceId);
            bufferedReader = new BufferedReader(new InputStreamReader(is));
            String line = "";

            while ((line = bufferedReader.readLine()) != null) {
                // readLine drops line endings, so a newline is added back after each line,
                // including the last.
                sb.append(line).append("\n");
            }

        } catch (Exception e){
            Log.e("cheers",e.getMessage(), e);
        } finally {
            if (bufferedReader != null) {
                // An error while closing is ignored, so it never replaces the content already
                // read.
                try {
                    bufferedReader.close();
                } catch (IOException e) {
                }
            }
        }

        return sb.toString();
    }

    /**
     * Gets the case item name for a given case
     */
    public static String getCaseItemName(Context context, String caseNo) {
        // Splits the image name after two characters. For example, "cc12" gives type "cc" and
        // number "12". A name shorter than two characters throws StringIndexOutOfBoundsException.
        String num = caseNo.substring(2);
        String type = caseNo.substring(0,2);

        String name;
        if(type.equals("cc")){
            name = context.getString(R.string.clinical_case_no, num);
        } else if(type.equals("na")){
            name = context.getString(R.string.normal_anatomy_no, num);
        } else{
            name = context.getString(R.string.radiographic_error_no, num);
        }

        return name;
    }
}
