/*
 * Keeps at most one loading dialog on screen through a shared instance: showing a new one replaces
 * any visible dialog, and dismissDialog closes it.
 */
package com.renlanex.pos.widget;

import android.content.Context;

public class LoadingDialogUtil {

    private static LoadingDialogUtil dialogCommon;
    private LoadingDialog dialog;

    public static LoadingDialogUtil getInstance() {
        if (dialogCommon == null) {
            dialogCommon = new LoadingDialogUtil();
        }
        return dialogCommon;
    }

    /**
     * Dismisses the previous dialog first so two never stack. The new one has a fixed title and
     * ignores back press and outside touches.
     */
    public void showDialog(Context context, String msg) {
        dismissDialog();
        dialog = new LoadingDialog(context, "提示", msg);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Clears the reference only when the dialog was showing; a dialog that is not showing stays
     * referenced until the next showDialog replaces it.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
