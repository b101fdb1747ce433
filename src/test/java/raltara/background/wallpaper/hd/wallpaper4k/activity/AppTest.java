/*
 * Robolectric tests that drive the screens and the listener service, checking which activity each
 * action starts by reading the intents recorded on the shadow activity. grantAccess makes
 * AppStateUtils.isNotificationEnabled return true by writing the listener setting.
 * ThemeMainActivity.sAlive and NotifyCleanService.sJunk are static, so tests that depend on them
 * set them first or restore them afterwards.
 */
package raltara.background.wallpaper.hd.wallpaper4k.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

import clouddy.system.theme.*;
import clouddy.system.wallpaper.activity.PermissionIntroActivity;
import live.hd.background4k.wallpaper.app.R;
import raltara.background.wallpaper.hd.wallpaper4k.service.NotifyCleanService;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * flattenToString gives package/class, which contains the package name followed by a slash,
     * the pattern isNotificationEnabled looks for.
     */
    private void grantAccess() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotifyCleanService.class).flattenToString());
    }

    /**
     * Pops the next started intent, so each call sees a later start. An explicit intent yields its
     * class name, an implicit one such as the settings action yields its action, and nothing
     * started yields null.
     */
    private static String next(Activity screen) {
        Intent opened = shadowOf(screen).getNextStartedActivity();
        return opened == null ? null
                : opened.getComponent() == null ? opened.getAction() : opened.getComponent().getClassName();
    }

    private static String click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        return next(screen);
    }

    @Test
    public void launcherIntentOpensMainScreenWithSettingsRows() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup runs create, start, resume and visible, so the settings rows are laid out and
        // shown.
        ActivityController<ThemeMainActivity> main = buildActivity(ThemeMainActivity.class, launch).setup();
        assertTrue(ThemeMainActivity.sAlive);
        assertTrue(main.get().findViewById(R.id.layout_notification_clean).isShown());
        main.destroy();
        assertFalse(ThemeMainActivity.sAlive);
    }

    @Test
    public void settingRowsOpenTheirScreens() {
        ThemeMainActivity main = setupActivity(ThemeMainActivity.class);
        // rows and screens pair by index: tapping rows[i] must start screens[i].
        int[] rows = {R.id.layout_phone_transparent, R.id.layout_auto_change, R.id.layout_downloaded, R.id.layout_upload};
        Class<?>[] screens = {TransparentPhoneActivity.class, AutoChangeActivity.class,
                DownloadedThemeActivity.class, UploadMaterialActivity.class};
        for (int i = 0; i < rows.length; i++) {
            assertEquals(screens[i].getName(), click(main, rows[i]));
        }
        // The notification-clean row depends on access: without it the intro opens, and after
        // grantAccess the same row opens the cleaner.
        assertEquals(NotifyCleanIntroActivity.class.getName(), click(main, R.id.layout_notification_clean));
        grantAccess();
        assertEquals(NotifyCleanMainActivity.class.getName(), click(main, R.id.layout_notification_clean));
    }

    @Test
    public void introAnimationEndsWithSummaryShown() {
        NotifyCleanIntroActivity intro = buildActivity(NotifyCleanIntroActivity.class).create().get();
        // An intro destroyed straight after create must not run its animation, so its summary card
        // stays at alpha 0 after the clock moves.
        NotifyCleanIntroActivity left = buildActivity(NotifyCleanIntroActivity.class).create().destroy().get();
        assertEquals(0f, intro.findViewById(R.id.nc_intro_sum_card).getAlpha(), 0f);
        // Advances the main looper clock by 2500 ms, so posted and animated work due by then
        // completes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(1f, intro.findViewById(R.id.nc_intro_sum_card).getAlpha(), 0f);
        assertEquals(0f, left.findViewById(R.id.nc_intro_sum_card).getAlpha(), 0f);
        TextView title = intro.findViewById(R.id.nc_intro_sum_title);
        assertTrue(title.getText().toString().contains("15"));
    }

    @Test
    public void introMovesToCleanerOnceAccessIsGranted() {
        NotifyCleanIntroActivity intro = setupActivity(NotifyCleanIntroActivity.class);
        // Connecting the listener posts NotificationAccessEvent; the intro must respond by
        // starting the cleaner and finishing.
        Robolectric.setupService(NotifyCleanService.class).onListenerConnected();
        assertEquals(NotifyCleanMainActivity.class.getName(), next(intro));
        assertTrue(intro.isFinishing());
        grantAccess();
        intro = setupActivity(NotifyCleanIntroActivity.class);
        // With access already granted, the clean-now card goes straight to the cleaner.
        assertEquals(NotifyCleanMainActivity.class.getName(), click(intro, R.id.card_clean_now));
        assertTrue(intro.isFinishing());
    }

    @Test
    public void cleanNowWithoutAccessOpensSettingsThenGuide() {
        NotifyCleanIntroActivity intro = setupActivity(NotifyCleanIntroActivity.class);
        // Without access, the settings action starts at once and the guide has not started yet; it
        // appears only after 500 ms of looper time.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, click(intro, R.id.card_clean_now));
        assertNull(next(intro));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(PermissionIntroActivity.class.getName(), next(intro));
    }

    @Test
    public void introBackOpensMainOnlyWhenNoneAlive() {
        NotifyCleanIntroActivity intro = setupActivity(NotifyCleanIntroActivity.class);
        assertEquals(ThemeMainActivity.class.getName(), click(intro, R.id.layout_title_back));
        assertTrue(intro.isFinishing());
        // Simulates a living main screen, so back only finishes the intro and starts nothing; the
        // flag is restored to false afterwards.
        ThemeMainActivity.sAlive = true;
        intro = setupActivity(NotifyCleanIntroActivity.class);
        assertNull(click(intro, R.id.layout_title_back));
        assertTrue(intro.isFinishing());
        ThemeMainActivity.sAlive = false;
    }

    @Test
    public void cleanerTabsAndBack() {
        NotifyCleanMainActivity cleaner = setupActivity(NotifyCleanMainActivity.class);
        TabLayout tabs = cleaner.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals(cleaner.getString(R.string.junk_notificaitons), tabs.getTabAt(0).getText());
        assertEquals(cleaner.getString(R.string.settings), tabs.getTabAt(1).getText());
        ViewPager pager = cleaner.findViewById(R.id.viewpager);
        assertEquals(0, pager.getCurrentItem());
        pager.setCurrentItem(1);
        // The first back on tab 1 returns the pager to tab 0 and keeps the screen; a second back
        // on tab 0 starts the main screen and finishes.
        cleaner.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(cleaner.isFinishing());
        cleaner.onBackPressed();
        assertEquals(ThemeMainActivity.class.getName(), next(cleaner));
        assertTrue(cleaner.isFinishing());

        cleaner = setupActivity(NotifyCleanMainActivity.class);
        ((ViewPager) cleaner.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The title back button skips the tab step and leaves for the main screen even from tab 1.
        assertEquals(ThemeMainActivity.class.getName(), click(cleaner, R.id.layout_title_back));
        assertTrue(cleaner.isFinishing());
    }

    /**
     * Builds a notification with the given title and the content text "text" on channel c;
     * FLAG_ONGOING_EVENT in flags makes isClearable false.
     */
    private StatusBarNotification posted(String title, int flags) {
        Notification n = new Notification.Builder(app, "c").setContentTitle(title).setContentText("text").build();
        n.flags |= flags;
        return new StatusBarNotification("pkg", "pkg", 1, null, 0, 0, n, android.os.Process.myUserHandle(), null, 0);
    }

    @Test
    public void listenerListsClearableNotificationsWhileCleaningIsOn() {
        // sJunk is static, so it is emptied before counting.
        NotifyCleanService.sJunk.clear();
        NotifyCleanService listener = Robolectric.setupService(NotifyCleanService.class);
        // The ongoing notification is skipped, and Sale is stored as Sale, a newline, then text,
        // giving exactly one row.
        listener.onNotificationPosted(posted("Ongoing", Notification.FLAG_ONGOING_EVENT));
        listener.onNotificationPosted(posted("Sale", 0));
        ActivityController<NotifyCleanMainActivity> cleaner = buildActivity(NotifyCleanMainActivity.class).setup();
        ListView list = cleaner.get().findViewById(R.id.nclean_list);
        assertEquals(1, list.getCount());
        assertEquals("Sale\ntext", list.getItemAtPosition(0));
        // Clicking turns the switch from its default on to off, storing false.
        cleaner.get().findViewById(R.id.nclean_switch).performClick();
        // Posted while cleaning is off, this notification is neither cancelled nor stored;
        // resuming rebuilds the adapter, and the count stays 1.
        listener.onNotificationPosted(posted("Left alone", 0));
        cleaner.pause().resume();
        assertEquals(1, list.getCount());
    }
}
