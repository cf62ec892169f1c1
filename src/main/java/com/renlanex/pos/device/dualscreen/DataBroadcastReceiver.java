/*
 * Abstract callback whose single onReceive method gets a context, a MIME type string and a data
 * Bundle.
 */
package com.renlanex.pos.device.dualscreen;

import android.content.Context;
import android.os.Bundle;

public abstract class
DataBroadcastReceiver {
    abstract public void onReceive(Context context, String mime_type, Bundle data);
}
