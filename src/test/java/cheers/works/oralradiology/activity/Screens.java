package cheers.works.oralradiology.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cheers.works.oralradiology.R;
import cheers.works.oralradiology.util.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Opens the screens as the app joins them: the start screen, licensed, then each started intent.
 */
final class Screens {

    static MainActivity startLicensed() {
        PreferencesUtil.setLicensed(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps a row of the activity's list and opens the screen it starts. */
    static <T extends Activity> ActivityController<T> tapRow(Activity from, int row, Class<T> type) {
        list(from).getChildAt(row).performClick();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.list);
    }

    static String rowName(Activity activity, int row) {
        return ((TextView) list(activity).getChildAt(row).findViewById(R.id.item_name)).getText().toString();
    }
}
