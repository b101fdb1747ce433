/*
 * Settings home fragment that maps tappable rows to other screens. onFragmentCreated binds the
 * rows' click listeners, and onClick dispatches by view id after letting the base class handle the
 * click first. The notification-clean row opens the main clean screen when access is enabled and
 * the intro otherwise. The intro is also used whenever the check or the launch throws.
 */
package raltara.background.wallpaper.hd.wallpaper4k.activity;

import android.content.Intent;
import android.view.View;

import clouddy.system.theme.AutoChangeActivity;
import clouddy.system.theme.DownloadedThemeActivity;
import clouddy.system.theme.UploadMaterialActivity;
import clouddy.system.wallpaper.util.AppStateUtils;
import clouddy.system.wallpaper.viewpage.AbstractFragment;

import com.panda.calling.R;

public class SettingMainFragment extends AbstractFragment {


    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Runs on every resume, not only at creation, so the status bar is set again each time the
        // fragment comes back into view. The status_bar id comes from com.panda.calling.R, while
        // the layout and row ids use the app's R.
        AppStateUtils.setStatusBar(getActivity().getWindow(), findLocalViewById(R.id.status_bar));
    }



    @Override
    protected void onFragmentCreated() {
        bindClickListeners();
    }

    /**
     * Each id registered here must also have a case in onClick to open anything.
     */
    private void bindClickListeners() {
        bindClickEventListener(live.hd.background4k.wallpaper.app.R.id.layout_phone_transparent);
        bindClickEventListener(live.hd.background4k.wallpaper.app.R.id.layout_auto_change);
        bindClickEventListener(live.hd.background4k.wallpaper.app.R.id.layout_notification_clean);
        bindClickEventListener(live.hd.background4k.wallpaper.app.R.id.layout_downloaded);
        bindClickEventListener(live.hd.background4k.wallpaper.app.R.id.layout_upload);
        bindClickEventListener(live.hd.background4k.wallpaper.app.R.id.layout_setting);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case live.hd.background4k.wallpaper.app.R.id.layout_phone_transparent:
                startActivity(new Intent(getActivity(), TransparentPhoneActivity.class));
                break;
            case live.hd.background4k.wallpaper.app.R.id.layout_auto_change:
                startActivity(new Intent(getActivity(), AutoChangeActivity.class));
                break;
            case live.hd.background4k.wallpaper.app.R.id.layout_notification_clean:
                // Any Throwable from the access check or from starting the main screen falls back
                // to the intro screen.
                try {
                    if (AppStateUtils.isNotificationEnabled()) {
                        startActivity(new Intent(getActivity(), NotifyCleanMainActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), NotifyCleanIntroActivity.class));
                    }
                } catch (Throwable t) {
                    startActivity(new Intent(getActivity(), NotifyCleanIntroActivity.class));
                }
                break;
            case live.hd.background4k.wallpaper.app.R.id.layout_downloaded:
                startActivity(new Intent(getActivity(), DownloadedThemeActivity.class));
                break;
            case live.hd.background4k.wallpaper.app.R.id.layout_upload:
                startActivity(new Intent(getActivity(), UploadMaterialActivity.class));
                break;
            case live.hd.background4k.wallpaper.app.R.id.layout_setting:
                break;
        }
    }

    @Override
    public int getContentViewId() {
        return live.hd.background4k.wallpaper.app.R.layout.layout_setting_main;
    }

}
