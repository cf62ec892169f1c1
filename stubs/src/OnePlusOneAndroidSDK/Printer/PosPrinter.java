// Stand-in for the OPO device SDK OnePlusOneAndroidSDK (not served here): the built-in printer, opened and with paper.
package OnePlusOneAndroidSDK.Printer;

import android.content.Context;

public class PosPrinter {
    private static PosPrinter instance;
    private boolean open;

    public static synchronized PosPrinter getInstance(Context context) {
        if (instance == null) {
            instance = new PosPrinter();
        }
        return instance;
    }

    public boolean Open() {
        open = true;
        return true;
    }

    /**
     * Paper is always loaded, so this is true while the printer is open.
     */
    public boolean RollPaperStatus() {
        return open;
    }

    public void Close() {
        open = false;
    }
}
