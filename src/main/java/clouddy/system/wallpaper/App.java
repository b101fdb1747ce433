/*
 * Keeps the running Application in a static Context for helpers; it is null until onCreate runs.
 */
package clouddy.system.wallpaper;

import android.app.Application;
import android.content.Context;

public class App extends Application {

    public static Context sContext;

    @Override
    public void onCreate() {
        super.onCreate();
        sContext = this;
    }
}
