/*
 * Shows a full-screen Lottie animation chosen by channel and opens the login screen when it ends.
 * onCreate first finishes at once if the activity is not the root of its task; otherwise
 * loadSplashImage picks and plays the animation, and its end listener hands off to
 * startLoginActivity.
 */
package com.renlanex.pos.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import com.renlanex.pos.databinding.ActivitySplashBinding;
import com.renlanex.pos.device.DeviceInfoUtils;
import com.renlanex.pos.ui.auth.activity.LoginActivity;
import com.renlanex.pos.utils.logger.L;

/**
 * 启动页
 */
public class SplashActivity extends Activity {

    private ActivitySplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the splash is launched into a task that already has activities, it closes at once
        // instead of stacking another splash on top.
        if (!isTaskRoot()) { // 判断当前activity是不是所在任务栈的根
            finish();
            return;
        }
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去除标题栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //去除状态栏
        binding = ActivitySplashBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        loadSplashImage();
    }

    private void loadSplashImage() {
        // The CHANNEL_NAME meta-data chooses the animation file: two named channels have their own
        // file, and any other value uses splash.json. Image assets are loaded from the images/
        // folder.
        L.d("当前渠道：" + DeviceInfoUtils.getMetaData(this, "CHANNEL_NAME"));
        binding.lottie.setImageAssetsFolder("images/");
        if (DeviceInfoUtils.getMetaData(this, "CHANNEL_NAME").equals("chuangshi")) {
            binding.lottie.setAnimation("chuangshi_splash.json");
        } else if (DeviceInfoUtils.getMetaData(this, "CHANNEL_NAME").equals("changyun")) {
            binding.lottie.setAnimation("changyun_splash.json");
        } else {
            binding.lottie.setAnimation("splash.json");
        }
        binding.lottie.playAnimation();
        // The listener is added after playAnimation is called, and only the end event is used.
        binding.lottie.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                startLoginActivity();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void startLoginActivity() {
        // Skipped if the activity is already finishing, so a late end event does not open login a
        // second time.
        if (!isFinishing()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

}
