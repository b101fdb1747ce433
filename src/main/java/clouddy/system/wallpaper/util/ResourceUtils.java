/*
 * Looks up a string resource through the application-wide context held by App.
 */
package clouddy.system.wallpaper.util;

import clouddy.system.wallpaper.App;

public class ResourceUtils {

    public static String getString(int id) {
        return App.sContext.getString(id);
    }
}
