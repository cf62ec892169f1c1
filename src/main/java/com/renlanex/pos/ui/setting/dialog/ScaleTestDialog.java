/*
 * Dialog that shows live weight readings from every scale known to DeviceUtils. The constructor
 * inflates and sizes the dialog, then hooks one callback on each scale that writes the reported
 * text into the weight field. Dismissing the dialog clears those callbacks again.
 */
package com.renlanex.pos.ui.setting.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.renlanex.pos.R;
import com.renlanex.pos.databinding.DialogScaleTestBinding;
import com.renlanex.pos.device.DeviceUtils;
import com.renlanex.pos.device.scale.Scale;
import com.renlanex.pos.utils.UiUtils;

public class ScaleTestDialog extends Dialog {

    private DialogScaleTestBinding binding;

    /**
     * The context must be an Activity, because each scale callback casts it to post the update
     * through runOnUiThread.
     */
    public ScaleTestDialog(@NonNull Context context) {
        super(context, R.style.CustomDialog);
        binding = DialogScaleTestBinding.inflate(LayoutInflater.from(context));
        Window window = getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            window.setContentView(binding.getRoot());
        }
        UiUtils.setDialogSize(context, this, 432, 186);

        // runOnUiThread makes the text change run on the main thread, whatever thread the scale
        // reports from.
        for (Scale scale : DeviceUtils.scale) {
            scale.addOnScaleCallback(s -> {
                ((Activity) context).runOnUiThread(() -> binding.weightText.setText(s));
            });
        }
        // Each scale keeps one callback; clearing it on dismiss lets the scales drop this dialog.
        setOnDismissListener(dialog -> {
            for (Scale scale : DeviceUtils.scale) {
                scale.addOnScaleCallback(null);
            }
        });
    }
}
