/*
 * Hosts the notification-clean screen as two tabs in a ViewPager: junk notifications first and
 * settings second. Fragments and titles go to MainPagerAdapter as parallel lists, so index 0 in
 * each list belongs to the first tab. The title-bar back button always returns to the main
 * activity, while the system back key first goes back to tab 0.
 */
package raltara.background.wallpaper.hd.wallpaper4k.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import clouddy.system.wallpaper.util.AppStateUtils;
import clouddy.system.wallpaper.util.ResourceUtils;
import clouddy.system.wallpaper.ui.AbstractActivity;

import java.util.ArrayList;
import java.util.List;

import live.hd.background4k.wallpaper.app.R;

public class NotifyCleanMainActivity extends AbstractActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nclean_main);
        initViews();
    }

    private void initViews() {
        AppStateUtils.setStatusBar(getWindow(), findViewById(com.panda.calling.R.id.status_bar));
        tabLayout = findViewById(com.panda.calling.R.id.tab_layout);
        viewPager = findViewById(com.swipe.R.id.viewpager);
        tabLayout.setupWithViewPager(viewPager);
        fragments = new ArrayList<>();
        fragments.add(new NCleanFragment().bind(this));
        fragments.add(new NCleanSettingFragment().bind(this));
        // Must stay in the same order as the fragments list, since the adapter pairs them by
        // index.
        List<String> titles = new ArrayList<>();
        titles.add(ResourceUtils.getString(R.string.junk_notificaitons));
        titles.add(ResourceUtils.getString(R.string.settings));
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        viewPager.setAdapter(new MainPagerAdapter(
                getSupportFragmentManager(), fragments, titles));
        // Unlike onBackPressed, this ignores the current tab and always leaves the screen.
        findViewById(R.id.layout_title_back).setOnClickListener(
                new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppStateUtils.backToMainAtivity(NotifyCleanMainActivity.this);
                NotifyCleanMainActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the first tab, back returns to the main activity and closes this screen. On the
        // settings tab it only selects tab 0, so a second press is needed to leave.
        if (viewPager.getCurrentItem() == 0) {
            AppStateUtils.backToMainAtivity(this);
            super.onBackPressed();
        } else {
            tabLayout.getTabAt(0).select();
        }
    }


}
