/*
 * Shows the notification-access guide text as the whole screen and closes on any tap.
 */
package clouddy.system.wallpaper.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import clouddy.system.wallpaper.ui.AbstractActivity;
import live.hd.background4k.wallpaper.app.R;

/** Guide shown over the notification-access settings; a tap closes it. */
public class PermissionIntroActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView guide = new TextView(this);
        guide.setText(R.string.permission_guide);
        // The activity listens to its own text view, so a tap anywhere on the guide reaches
        // onClick below and finishes the screen.
        guide.setOnClickListener(this);
        setContentView(guide);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
