/*
 * Shows the scale-code screen by inflating its view-binding layout as the content, with no further
 * logic, listeners or action bar setup.
 */
package com.renlanex.pos.ui.setting.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.renlanex.pos.databinding.ActivityScaleUploadBinding;

/**
 * 秤码
 */
public class ScaleUploadActivity extends Activity {

    private ActivityScaleUploadBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityScaleUploadBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
    }

}
