/*
 * Main screen that hosts SettingMainFragment and shows through sAlive whether an instance exists.
 */
package raltara.background.wallpaper.hd.wallpaper4k.activity;

import android.os.Bundle;

import clouddy.system.wallpaper.ui.AbstractActivity;

/** The main screen; its content is the settings tab. */
public class ThemeMainActivity extends AbstractActivity {

    public static boolean sAlive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sAlive = true;
        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, new SettingMainFragment()).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        sAlive = false;
    }
}
