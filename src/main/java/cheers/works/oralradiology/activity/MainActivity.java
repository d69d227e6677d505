/*
 * Builds a fixed menu of four rows. A row tap opens CaseListActivity with the type at the same
 * index in TYPES and that row's title resource. onCreate starts a licence check only when
 * PreferencesUtil holds no licensed flag. Acceptance stores the flag, so later starts skip the
 * check. Refusal shows a dialog whose Close button finishes the activity and which also offers
 * Retry when the refusal is marked cancelled. The LicenseUtil is kept in a field so that Retry and
 * onDestroy can reach it.
 */
package cheers.works.oralradiology.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import cheers.works.oralradiology.R;
import cheers.works.oralradiology.adapter.ActionAdapter;
import cheers.works.oralradiology.model.MenuItem;
import cheers.works.oralradiology.util.LicenseUtil;
import cheers.works.oralradiology.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Start screen: the category menu, behind the licence check
 */
public class MainActivity extends Activity
        implements ActionAdapter.PackageListener, LicenseUtil.LicenseListener {

    /**********************************************************************************************
     * Public
     **********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        // Row order must match TYPES: row 3, Favorites, maps to CaseListActivity.FAVORITES.
        adapter = new ActionAdapter(new ArrayList<>(Arrays.asList(
                new MenuItem(R.string.radiographic_errors, R.drawable.ic_radiographic, R.color.radiographic),
                new MenuItem(R.string.clinical_cases, R.drawable.ic_clinical, R.color.clinical),
                new MenuItem(R.string.normal_anatomy, R.drawable.ic_normal, R.color.normal),
                new MenuItem(R.string.favorites, R.drawable.ic_favorites, R.color.favorites))), this);
        list.setAdapter(adapter);

        // When a licence is already stored, licenseUtil stays null, hence the null check in
        // onDestroy.
        if (!PreferencesUtil.isLicensed(this)) {
            licenseUtil = LicenseUtil.createLicenseUtil(this, this);
            licenseUtil.doCheck();
        }
    }

    @Override
    public void onMenuItemClicked(int index) {
        // NO_POSITION (-1) comes while the list is updating
        if (index < 0) {
            return;
        }
        // For example, row 2 sends type "normal" and the Normal anatomy title resource.
        startActivity(new Intent(this, CaseListActivity.class)
                .putExtra(CaseListActivity.EXTRA_TYPE, TYPES[index])
                .putExtra(CaseListActivity.EXTRA_TITLE, adapter.getItems().get(index).getTitleResource()));
    }

    @Override
    public void onAllowed() {
        // Persisted, so every later onCreate skips the check.
        PreferencesUtil.setLicensed(this);
    }

    @Override
    public void onDenied(final boolean cancelled, int code) {
        // The licence client may call back off the main thread
        runOnUiThread(() -> {
            // The dialog can't be cancelled, so Back doesn't dismiss it; Close or Retry are the
            // only ways out.
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(R.string.not_licensed)
                    .setMessage(R.string.not_licensed_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.close, (dialog, which) -> finish());
            if (cancelled) {
                // Retry runs the same LicenseUtil again. When cancelled is false, Close is the
                // only button.
                builder.setNeutralButton(R.string.retry, (dialog, which) -> licenseUtil.doCheck());
            }
            builder.show();
        });
    }

    @Override
    protected void onDestroy() {
        // licenseUtil is null when the licence was already stored at creation.
        if (licenseUtil != null) {
            licenseUtil.onDestroy();
        }
        super.onDestroy();
    }

    /**********************************************************************************************
     * Private
     **********************************************************************************************/

    // The case types of the menu's rows, in order
    private static final String[] TYPES = {"radiographic", "clinical", "normal", CaseListActivity.FAVORITES};

    /**
     * Kept to read the tapped row's title resource.
     */
    private ActionAdapter adapter;
    /**
     * Null unless onCreate started a check.
     */
    private LicenseUtil licenseUtil;
}
