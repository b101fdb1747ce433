package clouddy.system.wallpaper.event;

/** Posted when the notification listener connects, once access is granted. */
public class NotificationAccessEvent {
}
