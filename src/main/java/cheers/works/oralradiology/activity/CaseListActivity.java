/*
 * Shows a RecyclerView of the cases chosen by the intent's EXTRA_TYPE: the saved favorites when it
 * equals FAVORITES, and otherwise what JsonUtil returns for that type. The adapter is created
 * empty in onCreate and refilled on every onResume. Tapping a row opens CaseDetailActivity with
 * the tapped Case as an extra.
 */
package cheers.works.oralradiology.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cheers.works.oralradiology.R;
import cheers.works.oralradiology.adapter.CaseAdapter;
import cheers.works.oralradiology.model.Case;
import cheers.works.oralradiology.util.JsonUtil;
import cheers.works.oralradiology.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the cases of one category, or the favorites
 */
public class CaseListActivity extends Activity implements CaseAdapter.CaseListener {

    // A type for JsonUtil.getCasesByType, or FAVORITES
    public static final String EXTRA_TYPE = "type";
    /**
     * Holds a string resource id, not text; without it the app name becomes the title.
     */
    public static final String EXTRA_TITLE = "title";
    public static final String FAVORITES = "favorites";

    /**********************************************************************************************
     * Public
     **********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        setTitle(getIntent().getIntExtra(EXTRA_TITLE, R.string.app_name));

        // Starts empty; rows arrive only in onResume, which Android runs after onCreate.
        adapter = new CaseAdapter(new ArrayList<Case>(), this);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded each time, so favorites removed on the detail screen are gone on return
        adapter.clear();
        // Clearing first keeps rows from doubling, since each resume adds the whole list again.
        adapter.addItems(loadCases());
    }

    @Override
    public void onCaseClicked(Case caseItem) {
        // Puts the Case under the key that CaseDetailActivity reads in its onCreate.
        startActivity(new Intent(this, CaseDetailActivity.class)
                .putExtra(CaseDetailActivity.EXTRA_CASE, caseItem));
    }

    /**********************************************************************************************
     * Private
     **********************************************************************************************/

    private CaseAdapter adapter;

    private List<Case> loadCases() {
        // Read from the intent on each call, so every resume repeats the same query; a missing
        // type reaches JsonUtil as null.
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        return FAVORITES.equals(type)
                ? PreferencesUtil.getFavorites(this) : JsonUtil.getCasesByType(this, type);
    }
}
