package com.mt.retail.printapi;

import java.util.ArrayList;

/**
 * Callbacks from MtPrintApi to its client. The listener events arrive on a binder thread.
 */
public interface IMtPrintView {
    void onMtPrintServiceConnected();

    void onMtPrintServiceDisconnected();

    void onPrinterListChanged(ArrayList<String> printers);

    void onPlugEvent(String printerName, int state);

    void onFeedPaperFinished(int result);

    void onPrintFinished(int result);
}
