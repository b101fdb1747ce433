/*
 * Static helpers for window styling, for checking and requesting notification-listener access, and
 * for returning to the main screen; the access check reads App.sContext, so App.onCreate must have
 * run.
 */
package clouddy.system.wallpaper.util;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import clouddy.system.wallpaper.App;
import raltara.background.wallpaper.hd.wallpaper4k.activity.ThemeMainActivity;

public class AppStateUtils {

    /** Makes the status bar translucent and gives statusBar its height, so content starts below it. */
    public static void setStatusBar(Window window, View statusBar) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        Resources res = window.getContext().getResources();
        statusBar.getLayoutParams().height = res.getDimensionPixelSize(
                res.getIdentifier("status_bar_height", "dimen", "android"));
        statusBar.requestLayout();
    }

    /**
     * Reads the secure setting that lists enabled listener components as package/class entries;
     * any entry containing this package plus a slash counts, and a missing setting means no
     * access.
     */
    public static boolean isNotificationEnabled() {
        String listeners = Settings.Secure.getString(App.sContext.getContentResolver(),
                "enabled_notification_listeners");
        return listeners != null && listeners.contains(App.sContext.getPackageName() + "/");
    }

    /**
     * Only opens the system settings screen; a grant is seen later, when NotifyCleanService
     * connects and posts NotificationAccessEvent.
     */
    public static void requestNotificationPermisstion(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    /**
     * CLEAR_TOP with SINGLE_TOP finishes the screens above an existing main screen and hands it
     * the intent, rather than creating a second one.
     */
    public static void backToMainAtivity(Activity activity) {
        activity.startActivity(new Intent(activity, ThemeMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }
}
