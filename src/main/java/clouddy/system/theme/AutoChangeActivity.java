package clouddy.system.theme;

import clouddy.system.wallpaper.ui.AbstractActivity;

/** A plain screen; its action bar shows its name. */
public class AutoChangeActivity extends AbstractActivity {
}
