/*
 * Sizes dialog windows and toggles a button's loading state. The two setDialogSize overloads write
 * width and height into the layout params of the dialog's window. One converts dp to pixels, the
 * other scales design pixels from a 1366x768 layout to the real screen, and both pass WRAP_CONTENT
 * through and return the dialog for chaining. setButtonLoading and setButtonNormal are a pair: the
 * first clears and disables the button and spins a progress drawable, the second restores it.
 */
package com.renlanex.pos.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.renlanex.pos.R;
import com.renlanex.treeview.ScreenUtils;

import java.util.Objects;

/**
 * ui工具类
 */

public class UiUtils {
    //    设置dialog大小
    public static Dialog setDialogSize(Dialog dialog, int width, int height) {
        // The dialog must already have a window, or requireNonNull throws. Only WRAP_CONTENT is
        // passed through; every other value is treated as dp.
        WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.width = width;
        } else {
            params.width = ScreenUtils.dpToPx(width);
        }
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = height;
        } else {
            params.height = ScreenUtils.dpToPx(height);
        }
        Objects.requireNonNull(dialog.getWindow()).setAttributes(params);
        return dialog;
    }

    // 按 1366x768 的设计尺寸等比缩放
    public static Dialog setDialogSize(Context context, Dialog dialog, int width, int height) {
        WindowManager.LayoutParams params = Objects.requireNonNull(dialog.getWindow()).getAttributes();
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.width = width;
        } else {
            // Multiplying before dividing leaves a single integer truncation: width 683 on a
            // 1920-pixel screen gives 683*1920/1366 = 960.
            params.width = width * getScreenWidth(context) / 1366;
        }
        if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.height = height;
        } else {
            // Height 384 on a 1080-pixel screen gives 384*1080/768 = 540.
            params.height = height * getScreenHeight(context) / 768;
        }
        Objects.requireNonNull(dialog.getWindow()).setAttributes(params);
        return dialog;
    }


    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

//   设置button加载
    public static void setButtonLoading(Context context, Button button, ImageView imageView) {
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setColorSchemeColors(ContextCompat.getColor(context, android.R.color.black));
        circularProgressDrawable.setStrokeWidth(ScreenUtils.dpToPx(2));
        imageView.setImageDrawable(circularProgressDrawable);
        button.setBackgroundResource(R.color.translucent_blue_grey_200);
        // The text is cleared so the spinner in the image view shows alone, which means
        // setButtonNormal must be given the text back.
        button.setText("");
        circularProgressDrawable.start();
        // Disabling blocks repeat taps until setButtonNormal enables the button again.
        button.setEnabled(false);
    }

//结束设置button加载
    public static void setButtonNormal(Button button, ImageView imageView, String text) {
        button.setText(text);
        button.setBackgroundResource(R.drawable.square_green);
        // Clearing the drawable takes the spinner off screen.
        imageView.setImageDrawable(null);
        button.setEnabled(true);
    }

}
