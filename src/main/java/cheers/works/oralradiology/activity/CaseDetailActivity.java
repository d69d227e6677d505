/*
 * Reads the Case from the starting intent and titles the screen with the name JsonUtil derives
 * from the case's image name. It loads the drawable whose resource name equals that image name
 * into a PhotoViewAttacher, and gives the attacher's tap and scale listeners this activity.
 * questionHidden and the panel's visibility change together in onCaseClicked. The one options item
 * asks PreferencesUtil for the favorite state each time it is drawn or tapped, so its title shows
 * what the next tap will do.
 */
package cheers.works.oralradiology.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cheers.works.oralradiology.R;
import cheers.works.oralradiology.model.Case;
import cheers.works.oralradiology.util.JsonUtil;
import cheers.works.oralradiology.util.PreferencesUtil;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows one case: its zoomable image with the question and answer over it
 */
public class CaseDetailActivity extends Activity {

    public static final String EXTRA_CASE = "case";

    // True while the question panel is hidden
    boolean questionHidden;

    /**********************************************************************************************
     * Public
     **********************************************************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_detail);

        // A missing extra leaves caseItem null, and the next line throws; every caller must put a
        // Case under EXTRA_CASE.
        caseItem = (Case) getIntent().getSerializableExtra(EXTRA_CASE);
        setTitle(JsonUtil.getCaseItemName(this, caseItem.getImageName()));

        // The image is the drawable named after the case's image
        ImageView imageView = findViewById(R.id.case_image);
        // The image name must match a drawable's resource name exactly; getIdentifier returns 0
        // when no drawable has that name.
        imageView.setImageResource(getResources().getIdentifier(
                caseItem.getImageName(), "drawable", getPackageName()));
        // The attacher switches the view to matrix scaling and becomes its touch listener, so
        // touches on the image go to the attacher.
        PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
        attacher.setOnPhotoTapListener(new PhotoTapListener(this));
        attacher.setOnScaleChangeListener(new ScaleChangeListener(this));

        questionPanel = findViewById(R.id.question_panel);
        ((TextView) findViewById(R.id.question)).setText(caseItem.getQuestion());
        final TextView answerView = findViewById(R.id.answer);
        answerView.setText(caseItem.getAnswer());
        // Once shown, the answer stays visible; nothing in this class hides it again.
        findViewById(R.id.show_answer).setOnClickListener(v -> answerView.setVisibility(View.VISIBLE));
    }

    /**
     * Hides the question panel, or shows it again when it is hidden
     */
    void onCaseClicked() {
        // Each call inverts the flag. From the start (false, panel shown), one call hides the
        // panel and a second shows it again.
        questionHidden = !questionHidden;
        questionPanel.setVisibility(questionHidden ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The title is a string resource id, read from the saved favorites when the menu is built.
        menu.add(favoriteTitle()).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The only item toggles the case in favorites
        if (PreferencesUtil.isFavorited(caseItem, this)) {
            PreferencesUtil.removeFromFavorites(caseItem, this);
        } else {
            PreferencesUtil.addToFavorites(caseItem, this);
        }
        // The state is read again after the change, so the title flips, e.g. from the add string
        // to the remove string.
        item.setTitle(favoriteTitle());
        return true;
    }

    /**********************************************************************************************
     * Private
     **********************************************************************************************/

    private Case caseItem;
    private View questionPanel;

    /**
     * The menu item's title: what it does now
     */
    private int favoriteTitle() {
        // Asks PreferencesUtil on every call rather than caching, so the title follows the stored
        // state.
        return PreferencesUtil.isFavorited(caseItem, this) ? R.string.remove_favorite : R.string.add_favorite;
    }
}
