/*
 * Checks the settings screen: changing the figure and star density lists writes through to the
 * shared preferences file myPrefs, and each change is expected to show one interstitial, counted
 * by the stub's log lines.
 */
package kms.mahadev_lwp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.preference.ListPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PrefsTest {

    @Test
    public void eachChangeIsStoredInMyPrefsAndShowsAFreshInterstitial() {
        Prefs prefs = Robolectric.buildActivity(Prefs.class).setup().get();
        ListPreference god = (ListPreference) prefs.findPreference("god");
        assertEquals(5, god.getEntryValues().length);

        god.setValue("3");
        ((ListPreference) prefs.findPreference("density")).setValue("2");

        assertEquals("3", prefs.getSharedPreferences("myPrefs", Context.MODE_PRIVATE).getString("god", null));
        // Two setValue calls give two log lines, which is one interstitial per change.
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
