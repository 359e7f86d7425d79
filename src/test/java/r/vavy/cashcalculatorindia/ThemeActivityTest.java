/*
 * Follows a theme change across both screens. The themes menu item finishes MainActivity and opens
 * ThemeActivity, picking the second theme entry stores "black" in the default shared preferences,
 * and going back starts a new MainActivity in BlackTheme. Both screens read that stored value.
 */
package r.vavy.cashcalculatorindia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    /**
     * Finds the theme preference in the fragment held by the settings container and returns its
     * summary, which names the chosen theme.
     */
    private static CharSequence themeSummary(ThemeActivity activity) {
        PreferenceFragment fragment = (PreferenceFragment) activity.getFragmentManager().findFragmentById(R.id.settings);
        return fragment.findPreference(activity.getString(R.string.theme_key)).getSummary();
    }

    @Test
    public void choosingBlackRestartsBothScreensInTheBlackTheme() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Nothing is stored yet, so the default AppTheme applies.
        assertEquals(R.style.AppTheme, (int) shadowOf(main).callGetThemeResId());

        shadowOf(main).clickMenuItem(R.id.themes_id);
        assertTrue(main.isFinishing());
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeActivity.class.getName(), opened.getComponent().getClassName());

        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, opened).setup().get();
        // Clicking list position 0 opens the theme dialog. The looper is idled once so the dialog
        // exists before it is fetched, and again so the choice updates the summary and the stored
        // value.
        assertEquals("Light", themeSummary(themes));
        ((ListView) themes.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 is the Black entry, stored as lowercase "black".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Black", themeSummary(themes));
        assertEquals("black", PreferenceManager.getDefaultSharedPreferences(themes)
                .getString(themes.getString(R.string.theme_key), null));

        themes.onBackPressed();
        Intent back = shadowOf(themes).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        assertEquals(R.style.BlackTheme, (int) shadowOf(main).callGetThemeResId());

        // Built with no intent, this screen still starts black, because its theme comes from the
        // stored preference.
        themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals(R.style.BlackTheme, (int) shadowOf(themes).callGetThemeResId());
        assertEquals("Black", themeSummary(themes));
    }
}
