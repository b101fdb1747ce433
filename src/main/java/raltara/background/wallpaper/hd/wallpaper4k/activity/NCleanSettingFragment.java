/*
 * Switch for notification cleaning, backed by the shared KEY_CLEAN_ON preference that
 * NotifyCleanService checks on each posted notification.
 */
package raltara.background.wallpaper.hd.wallpaper4k.activity;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;

import clouddy.system.wallpaper.viewpage.AbstractFragment;
import live.hd.background4k.wallpaper.app.R;
import raltara.background.wallpaper.hd.wallpaper4k.service.NotifyCleanService;

public class NCleanSettingFragment extends AbstractFragment {

    @Override
    protected void onFragmentCreated() {
        ((CompoundButton) findLocalViewById(R.id.nclean_switch)).setChecked(NotifyCleanService.isCleanOn(getActivity()));
        bindClickEventListener(R.id.nclean_switch);
    }

    @Override
    public void onClick(View v) {
        // A CompoundButton toggles before its click listeners run, so isChecked is already the new
        // state; apply updates the stored preferences at once, so the service uses the value from
        // the next notification on.
        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
                .putBoolean(NotifyCleanService.KEY_CLEAN_ON, ((CompoundButton) v).isChecked()).apply();
    }

    @Override
    public int getContentViewId() {
        return R.layout.fragment_nclean_setting;
    }
}
