/*
 * Drives the launcher activity under Robolectric: each test builds it fresh, clicks a button by id
 * and reads back the intent it started, if any. With checkActivities(true), an intent that nothing
 * resolves makes startActivity throw ActivityNotFoundException, so the fallback paths are tested
 * by choosing which intents resolve() registers. The interstitial stub logs each show under the
 * tag InterstitialAd, which the close test counts.
 */
package kms.mahadev_lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MahadevLWPMainTest {

    private MahadevLWPMain activity;

    @Before
    public void open() {
        // setup() runs the activity through create, start and resume, so the listeners and the
        // banner are in place before any test step.
        activity = Robolectric.buildActivity(MahadevLWPMain.class).setup().get();
    }

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Returns null when the click started nothing; each call takes one recorded intent off the
        // queue.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Lets the intent resolve while the activity checks that started intents resolve. */
    private void resolve(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "handler";
        info.activityInfo.name = "Handler";
        // Once this is registered, startActivity with a matching intent succeeds even with
        // activity checks on, instead of throwing.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void opensWithEveryButtonBoundAndTheBannerShown() {
        for (int id : new int[] {R.id.btnWall, R.id.btnRate, R.id.btnMore, R.id.btnPrivacyPolicy, R.id.btnClose}) {
            assertTrue(activity.findViewById(id).hasOnClickListeners());
        }
        // The banner stub calls onAdLoaded at once from loadAd, and the banner is expected to be
        // visible right after setup.
        assertEquals(View.VISIBLE, activity.adView.getVisibility());
    }

    @Test
    public void setWallpaperOpensThePickerOnThisService() {
        Intent intent = click(R.id.btnWall);
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", intent.getAction());
        assertEquals(new ComponentName("kms.mahadev_lwp", "kms.mahadev_lwp.MyWallpaperService"),
                intent.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
    }

    @Test
    public void setWallpaperFallsBackToTheChooserThenToNothing() {
        shadowOf(activity.getApplication()).checkActivities(true);
        // With nothing resolvable, neither the live wallpaper change intent nor the chooser
        // starts, and the click records no intent.
        assertNull(click(R.id.btnWall));

        Intent chooser = new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER");
        resolve(chooser);
        assertEquals(chooser.getAction(), click(R.id.btnWall).getAction());
    }

    @Test
    public void storeAndPolicyButtonsOpenTheirPages() {
        assertEquals(Uri.parse("market://details?id=kms.mahadev_lwp"), click(R.id.btnRate).getData());
        // The expected URI uses the raw publisher string, while the listener passes it through
        // Uri.encode, so this holds only while that string has nothing to encode.
        assertEquals(Uri.parse("market://search?q=pub:" + activity.getString(R.string.publisher)),
                click(R.id.btnMore).getData());
        assertEquals(Uri.parse(activity.getString(R.string.privacy_policy_url)),
                click(R.id.btnPrivacyPolicy).getData());
    }

    @Test
    public void storeButtonsFallBackToTheWebWithoutAStore() {
        shadowOf(activity.getApplication()).checkActivities(true);
        Uri rate = Uri.parse("https://play.google.com/store/apps/details?id=kms.mahadev_lwp");
        Uri more = Uri.parse("https://play.google.com/store/apps/developer?id=" + activity.getString(R.string.publisher));
        // Only the web URIs resolve, so the market intents throw and each listener falls back to
        // its web page.
        resolve(new Intent(Intent.ACTION_VIEW, rate));
        resolve(new Intent(Intent.ACTION_VIEW, more));
        assertEquals(rate, click(R.id.btnRate).getData());
        assertEquals(more, click(R.id.btnMore).getData());
    }

    @Test
    public void closeShowsTheLoadedInterstitialOnceAndFinishes() {
        click(R.id.btnClose);
        assertTrue(activity.isFinishing());
        // The test expects this second call to add no log line, because the stub's show() cleared
        // its loaded flag on the first show.
        activity.showInterstitial();
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
    }
}
