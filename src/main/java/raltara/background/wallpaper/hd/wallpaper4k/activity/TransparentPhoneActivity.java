package raltara.background.wallpaper.hd.wallpaper4k.activity;

import clouddy.system.wallpaper.ui.AbstractActivity;

/** A plain screen; its action bar shows its name. */
public class TransparentPhoneActivity extends AbstractActivity {
}
