/*
 * Queues a SynchronizeService run with job id 1 on any broadcast it receives, including the alarm
 * set by SynchronizeTimerService, and ignores the intent's contents.
 */
package com.renlanex.pos.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.renlanex.pos.service.SynchronizeService;

public class SynchronizeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SynchronizeService.enqueueWork(context, SynchronizeService.class, 1, new Intent(context, SynchronizeService.class));
    }
}
