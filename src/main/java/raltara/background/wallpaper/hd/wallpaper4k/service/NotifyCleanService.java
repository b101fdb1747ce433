/*
 * Notification listener that signals granted access through the event bus when it connects. While
 * the KEY_CLEAN_ON preference is on, it cancels each clearable notification and stores its title
 * and text in sJunk for NCleanFragment to show.
 */
package raltara.background.wallpaper.hd.wallpaper4k.service;

import android.app.Notification;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import java.util.ArrayList;
import java.util.List;

import clouddy.system.wallpaper.event.NotificationAccessEvent;
import de.greenrobot.event.EventBus;

/** Moves clearable notifications into the junk list while cleaning is on. */
public class NotifyCleanService extends NotificationListenerService {

    public static final String KEY_CLEAN_ON = "notify_clean_on";

    /** Title and text of each intercepted notification, kept for the app's process. */
    public static final List<String> sJunk = new ArrayList<>();

    /**
     * A missing preference counts as on, so cleaning starts enabled.
     */
    public static boolean isCleanOn(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_CLEAN_ON, true);
    }

    @Override
    public void onListenerConnected() {
        EventBus.getDefault().post(new NotificationAccessEvent());
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        // Ongoing or no-clear notifications are never touched.
        if (!sbn.isClearable() || !isCleanOn(this)) {
            return;
        }
        cancelNotification(sbn.getKey());
        Bundle extras = sbn.getNotification().extras;
        // A missing or null title or text becomes empty, so a notification titled Sale with the
        // text "text" is stored as Sale, a newline, then text.
        sJunk.add(extras.getCharSequence(Notification.EXTRA_TITLE, "") + "\n"
                + extras.getCharSequence(Notification.EXTRA_TEXT, ""));
    }
}
