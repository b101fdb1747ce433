/*
 * Plays an animated intro for notification cleaning and then sends the user on depending on
 * whether notification access is enabled. onCreate looks up the views, starts the card animation
 * and registers for events, and onDestroy undoes the last two. The clean-now button opens
 * NotifyCleanMainActivity at once if access is already enabled. Otherwise it requests permission
 * and opens PermissionIntroActivity 500 ms later, and a later NotificationAccessEvent opens the
 * main clean screen. Back brings the main activity back first only when ThemeMainActivity.sAlive
 * is false.
 */
package raltara.background.wallpaper.hd.wallpaper4k.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import raltara.background.wallpaper.hd.wallpaper4k.util.AnimatorFactory;
import clouddy.system.wallpaper.activity.PermissionIntroActivity;
import clouddy.system.wallpaper.event.NotificationAccessEvent;
import clouddy.system.wallpaper.util.AppStateUtils;
import clouddy.system.wallpaper.ui.AbstractActivity;

import java.util.Locale;

import live.hd.background4k.wallpaper.app.R;

public class NotifyCleanIntroActivity extends AbstractActivity {

    private View cleanNowButton;
    private View backButtonLayout;

    private ImageView cardOne, cardTwo, cardThree,
            cardFour, cardFive;
    private FrameLayout summaryCard;
    private TextView summaryTitle;

    /**
     * Assigned at the end of startAnimations so that onDestroy can cancel the running sequence.
     */
    private AnimatorSet introAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nc_intro);
        // initViews must run before startAnimations, because the animators target the card fields
        // and would get null views otherwise.
        initViews();
        startAnimations();
        registerEventBus();
    }

    private void initViews() {
        AppStateUtils.setStatusBar(getWindow(), findViewById(com.panda.calling.R.id.status_bar));
        cardTwo = findViewById(R.id.nc_intro_iv_card_two);
        cardThree = findViewById(R.id.nc_intro_iv_card_three);
        cardFour = findViewById(R.id.nc_intro_iv_card_four);
        cardFive = findViewById(R.id.nc_intro_iv_card_five);
        cardOne = findViewById(R.id.nc_intro_iv_card_one);
        summaryTitle = findViewById(R.id.nc_intro_sum_title);
        summaryCard = findViewById(R.id.nc_intro_sum_card);
        cleanNowButton = findViewById(R.id.card_clean_now);
        backButtonLayout = findViewById(R.id.layout_title_back);
        // The count 15 is wrapped in a colored font tag and then parsed as HTML, so the number
        // shows in color. Because the argument is a String, the resource's placeholder must accept
        // a string, such as %s.
        summaryTitle.setText(Html.fromHtml(String.format(Locale.US,getString(R.string.string_intercepted_notice),
                "<font color='#FC4366'>" + 15 + "</font>")));
        // Back and clean-now clicks are routed to this activity's onClick.
        addEventListners(this, R.id.layout_title_back,
                R.id.card_clean_now);
    }

    // Converts dp to pixels
    public static int dpToPx(Context context, float dp) {
        return (int)(dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private void startAnimations() {
        // Negative, so the cards move upward; at density 2.0 y is -96, and cardFive travels y * 4
        // = -384 px.
        final int y = -dpToPx(this, 48);
        // Hidden until the final fade-in step of the sequence brings it back.
        summaryCard.setAlpha(0f);
        Animator au1;
        Animator au2;
        AnimatorSet os1;
        AnimatorSet os2;
        Animator au5;
        Animator au6;
        AnimatorSet os5;
        AnimatorSet out;
        Animator in;

        float def = FULL_SCALE;

        // The stack fans out: cards five to two move 4, 3, 2 and 1 steps up, each narrowing to 0.9
        // width, with durations of 600, 1000, 1400 and 1800 ms so the deeper cards arrive first.
        au1 = AnimatorFactory.ofFloat(cardFive, "translationY", 0, y * 4);
        au2 = AnimatorFactory.ofFloat(cardFive, "scaleX", def, def - 0.1f);

        os1 = new AnimatorSet();
        os1.playTogether(au1, au2);
        os1.setInterpolator(new AccelerateDecelerateInterpolator());
        os1.setDuration(600);

        au1 = AnimatorFactory.ofFloat(cardFour, "translationY", 0, y * 3);
        au2 = AnimatorFactory.ofFloat(cardFour, "scaleX", def, def - 0.1f);

        os2 = new AnimatorSet();
        os2.playTogether(au1, au2);
        os2.setInterpolator(new AccelerateDecelerateInterpolator());
        os2.setDuration(1000);

        au1 = AnimatorFactory.ofFloat(cardThree, "translationY", 0, y * 2);
        au2 = AnimatorFactory.ofFloat(cardThree, "scaleX", def, def - 0.1f);

        AnimatorSet os3 = new AnimatorSet();
        os3.playTogether(au1, au2);
        os3.setInterpolator(new AccelerateDecelerateInterpolator());
        os3.setDuration(1400);

        au5 = AnimatorFactory.ofFloat(cardTwo, "translationY", 0,  y * 1);
        au6 = AnimatorFactory.ofFloat(cardTwo, "scaleX", def, def - 0.1f);
        Animator au7 = AnimatorFactory.ofFloat(cardTwo, "alpha", def, 1);

        os5 = new AnimatorSet();
        os5.playTogether(au5, au6, au7);
        os5.setInterpolator(new AccelerateDecelerateInterpolator());
        os5.setDuration(1800);

        // All four card sets start at once, so this step lasts as long as the longest one, 1800
        // ms.
        AnimatorSet outAll = new AnimatorSet();
        outAll.playTogether(os1, os2, os3, os5);

        in = AnimatorFactory.ofFloat(summaryCard, "alpha", 0.0f, 1.0f);
        in.setDuration(300);
        in.setStartDelay(100);
        out = new AnimatorSet();
        // The summary fade runs only after every card finishes: 1800 ms, then 100 ms delay, then
        // 300 ms, so it is fully visible about 2200 ms after start.
        out.playSequentially(outAll, in);

        out.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {}

            @Override
            public void onAnimationCancel(Animator animation) { }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        });
        out.start();
        introAnimator = out;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_title_back:
                handleBack();
                break;

            case R.id.card_clean_now:
                if (AppStateUtils.isNotificationEnabled()) {
                    openMainActivity();
                } else {
                    AppStateUtils.requestNotificationPermisstion(this);
                    // PermissionIntroActivity opens 500 ms after the permission request is issued,
                    // on the thread that created this Handler.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(new Intent(NotifyCleanIntroActivity.this, PermissionIntroActivity.class));
                        }
                    }, 500);
                }
                break;
        }
    }

    private void handleBack() {
        // When ThemeMainActivity.sAlive is false, the main activity is brought back first; in both
        // cases this screen finishes.
        if (!ThemeMainActivity.sAlive) {
            AppStateUtils.backToMainAtivity(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterEventBus();
        // Stops any part of the sequence still running when the activity is destroyed;
        // introAnimator is set during onCreate, so it is not null here.
        introAnimator.cancel();
    }



    /**
     * Handles NotificationAccessEvent by moving to the main clean screen, the same target as
     * clean-now when access is already enabled.
     */
    public void onEventMainThread(NotificationAccessEvent event) {
        openMainActivity();
    }

    private void openMainActivity() {
        startActivity(new Intent(NotifyCleanIntroActivity.this, NotifyCleanMainActivity.class));
        // Finishing keeps the intro off the back stack once the main clean screen is shown.
        finish();
    }


    /**
     * Starting scaleX of every card; each animates down to this value minus 0.1.
     */
    public static final float FULL_SCALE = 1.0f;

}
