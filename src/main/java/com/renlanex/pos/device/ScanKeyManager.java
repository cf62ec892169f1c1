package com.renlanex.pos.device;

import android.view.KeyEvent;

/**
 * Reads a keyboard-wedge scanner: the characters of its key presses are gathered, and the code is
 * handed on when Enter arrives. Shift (sent before upper-case letters) is tracked between its
 * down and up events.
 */
public class ScanKeyManager {

    private final OnScanValueListener listener;
    private final StringBuilder code = new StringBuilder();
    private boolean shift;

    public ScanKeyManager(OnScanValueListener listener) {
        this.listener = listener;
    }

    public void analysisKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_SHIFT_LEFT || keyCode == KeyEvent.KEYCODE_SHIFT_RIGHT) {
            shift = event.getAction() == KeyEvent.ACTION_DOWN;
            return;
        }
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        if (keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER) {
            String value = code.toString();
            code.setLength(0);
            listener.onScanValue(value);
            return;
        }
        int unicode = event.getUnicodeChar(shift ? event.getMetaState() | KeyEvent.META_SHIFT_ON : event.getMetaState());
        if (unicode != 0) {
            code.append((char) unicode);
        }
    }

    public interface OnScanValueListener {
        void onScanValue(String value);
    }
}
