/*
 * Shows the theme-choice screen and goes back to MainActivity when the user leaves. The saved
 * theme is applied before super.onCreate, using the same check as MainActivity. SettingsFragment
 * makes the list preference's summary show the chosen entry's label, and it accepts every change
 * so the new value is stored.
 */
package r.vavy.cashcalculatorindia;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

public class ThemeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        String theme_name = sharedPreferences.getString(getString(R.string.theme_key),
                getString(R.string.default_theme_value));
        String default_theme = getString(R.string.default_theme_value);
        if (theme_name.equals(default_theme)) {
            setTheme(R.style.AppTheme);
        }
        else {
            setTheme(R.style.BlackTheme);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

    }

    @Override
    public void onBackPressed() {
        // super finishes this activity. The new MainActivity is then needed because the old one
        // was finished when this screen opened, and it picks up the theme chosen here.
        super.onBackPressed();
        startActivity(new Intent(this,MainActivity.class));
        // Slide animations replace the default transition for this return.
        overridePendingTransition(android.R.anim.slide_in_left,android.R.anim.slide_out_right);
        finish();
    }

    public static class SettingsFragment extends PreferenceFragment
            implements Preference.OnPreferenceChangeListener {

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.settings_main);
            Preference themes_pref = findPreference(getString(R.string.theme_key));
            BindValueWhenChanged(themes_pref);

        }

        /**
         * Registers this fragment as the change listener, then calls onPreferenceChange once with
         * the stored value so the summary is right when the screen first appears. With nothing
         * stored the lookup yields "", findIndexOfValue returns -1, and the summary is left as it
         * was.
         */
        private void BindValueWhenChanged(Preference preference) {

            preference.setOnPreferenceChangeListener(this);

            SharedPreferences sharedPreferences = PreferenceManager.
                    getDefaultSharedPreferences(preference.getContext());
            String value = sharedPreferences.getString(preference.getKey(), "");
            onPreferenceChange(preference, value);

        }

        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            String value_string = newValue.toString();

            if (preference instanceof ListPreference) {
                ListPreference list_pref = (ListPreference) preference;
                int value_index = list_pref.findIndexOfValue(value_string);
                if (value_index >= 0) {
                    // The summary shows the readable entry at the matching index, not the raw
                    // stored value.
                    preference.setSummary(list_pref.getEntries()[value_index]);
                }

            } else {
                preference.setSummary(value_string);
            }
            // Returning true accepts every change, so the preference framework saves the new
            // value.
            return true;
        }
    }
}
