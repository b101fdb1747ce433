/*
 * Base for the app's screens: EventBus register and unregister helpers, a helper that binds one
 * listener to many views, and a no-op click handler to override.
 */
package clouddy.system.wallpaper.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.View;

import de.greenrobot.event.EventBus;

public abstract class AbstractActivity extends AppCompatActivity implements View.OnClickListener {

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Call this after setContentView: an id missing from the content view makes findViewById
     * return null, and the call throws.
     */
    protected void addEventListners(View.OnClickListener listener, int... ids) {
        for (int id : ids) {
            findViewById(id).setOnClickListener(listener);
        }
    }

    @Override
    public void onClick(View v) {
    }
}
