/*
 * Screen base with a header bar whose back and right buttons pass clicks to replaceable listeners,
 * plus a full wake lock held while the screen is visible when the sound setting is on. onStart
 * finds backBtn and rightBtn in the layout and attaches BackButtonListener and
 * RightButtonListener, so every subclass layout needs both ids. The button handlers read
 * backListener and rightListener on each click, so those two setters work at any time.
 */
package com.solvezo.ui.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.common.AppConfig;
import com.solvezo.settings.SettingsStore;

/**
 * Extends com.solvezo.activity.BaseActivity, not the BaseActivity in this package.
 */
public class HeaderBarActivity extends com.solvezo.activity.BaseActivity {

    /**
     * 右侧按钮(发表／完成)
     */
    protected TextView rightButton;
    /**
     * 返回按钮
     */
    protected TextView backButton;
    /**
     * 返回按钮监听器
     */
    protected View.OnClickListener backListener = null;
    /**
     * 右侧按钮监听器
     */
    protected View.OnClickListener rightListener = null;

    /**
     * 额外的屏幕操作
     */
    protected View.OnClickListener extraListener = null;

    SettingsStore settings;


    /**
     * Like the other button setters, this needs onStart to have run; before that the button fields
     * are null.
     */
    public final void setRightVisibility(int visibility) {
        rightButton.setVisibility(visibility);
    }

    /**
     * 设置返回按钮的监听器
     *
     * @param backListener
     */
    public final void setBackListener(View.OnClickListener backListener) {
        this.backListener = backListener;
    }

    /**
     * 设置返回按钮的文字
     *
     * @param text
     */
    public final void setBackText(String text) {
        backButton.setText(text);
    }

    /**
     * 设置返回按钮的文字
     *
     * @param resId
     */
    public final void setBackTextResId(int resId) {
        backButton.setText(resId);
    }

    /**
     * 设置右侧发表按钮的监听器
     *
     * @param rightListener
     */
    public final void setRightListener(View.OnClickListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * 设置右侧按钮的文字
     *
     * @param text
     */
    public final void setRightText(String text) {
        rightButton.setText(text);
    }

    /**
     * 初始化HeadBar的各个组件
     */
    public final void initHeaderViews() {
        // Runs in every onStart, so each return to the foreground attaches new handlers; these
        // read the listener fields on click, so listeners set earlier still apply.
        this.rightButton = (TextView) findViewById(R.id.rightBtn);
        this.rightButton.setOnClickListener(new RightButtonListener(this));

        this.backButton = (TextView) this.findViewById(R.id.backBtn);
        this.backButton.setOnClickListener(new BackButtonListener(this));
    }

    /**
     * 为返回按钮设置图标
     */
    public final void setBackIcon() {
        // setCompoundDrawables needs the bounds already set, otherwise the icon is not drawn.
        Drawable img = this.getResources().getDrawable(R.drawable.back);
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        this.backButton.setCompoundDrawables(img, null, null, null);
    }

    public PowerManager powerManager = null;
    public PowerManager.WakeLock wakeLock = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.settings = AppConfig.getSettings();
        // The lock is made only when sound is enabled; onResume makes it later if it is still
        // missing.
        if(this.settings.soundEnabled){
            this.powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
            this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.initHeaderViews();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released only if held, since releasing an unheld reference-counted lock throws.
        if(wakeLock != null && wakeLock.isHeld()){
            this.wakeLock.release();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // One acquire per resume and one release per pause keep the lock's reference count
        // balanced.
        if(this.settings.soundEnabled){
            if(this.wakeLock != null){
                this.wakeLock.acquire();
            }else{
                this.powerManager = (PowerManager)this.getSystemService(Context.POWER_SERVICE);
                this.wakeLock = this.powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
                this.wakeLock.acquire();
            }

        }
    }
}
