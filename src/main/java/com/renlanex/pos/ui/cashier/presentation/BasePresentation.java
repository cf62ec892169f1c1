/*
 * Base for secondary-display screens: a Presentation bound to one Display that also takes
 * string-coded commands with a text payload.
 */
package com.renlanex.pos.ui.cashier.presentation;

import android.app.Presentation;
import android.content.Context;
import android.view.Display;

public abstract class BasePresentation extends Presentation {

    public BasePresentation(Context context, Display display) {
        super(context, display);
    }

    public abstract void onReceive(String code, String message);

}
