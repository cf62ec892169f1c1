package com.mt.retail.printapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.mt.retail.platform.printer.IMtPrintService;
import com.mt.retail.platform.printer.IMtPrintServiceListener;
import com.mt.retail.platform.printer.MtByteArray;
import com.mt.retail.platform.printer.MtPrintResult;

import java.util.ArrayList;
import java.util.List;

/**
 * This class provides APIs to control Printer hardware(e.g. feed paper).
 * It also provides a method to get Printers information.
 */
public class MtPrintApi {
    
    private static final String TAG = "MtPrintApi";
    
    private static final String CLIENT_API_VERSION_TAG = "MtClientApiVersion";
    private static final String CLIENT_API_VERSION_VALUE = "1.7.0";
    
    private static final String CLIENT_API_MAINTAIN_VERSION_VALUE = "1.0.0";
    
    /**
     * The service tells print clients from maintain clients only by this extra and the version
     * extra; both bind to the same action and package.
     */
    private static final String CLIENT_TYPE_TAG = "MtClientType";
    private static final int CLIENT_TYPE_PRINT = 3;
    private static final int CLIENT_TYPE_MAINTAIN = 4;
    
    private static final String PRINT_SERVICE_ACTION = "com.mt.retail.printservice";
    private static final String PRINT_SERVICE_PACKAGE = "com.mt.retail.platform.printer";
    
    /**
     * Failure codes are negative so that getCutPaperTimes can return them in the same int as a
     * count, where 0 and above mean success. Methods taking an MtPrintResult write them there with
     * setReturnCode instead.
     */
    public static final int RET_JSON_VALUE_NO_CONNECTION = -1;
    public static final int RET_JSON_VALUE_REMOTE_EXCEPTION = -2;
    public static final int RET_JSON_VALUE_NO_DEVICE = -3;
    
    /**
     * IDs passed through setCommandById. SET_SCALE_X goes through setCommand with a string value,
     * and SET_ESC_POS goes through setExtCommand with raw bytes.
     */
    private static final int PRINT_CMD_ID_SET_SCALE_X = 1;
    private static final int PRINT_CMD_ID_SET_ESC_POS = 2;
    
    /**
     * Eager singleton: all callers share one binder, one listener and one default printer. The
     * constructor is protected, so a subclass can create further instances that do not share this
     * state.
     */
    private static MtPrintApi mInstance = new MtPrintApi();
    private IMtPrintService mMtPrintServiceBinder;
    /**
     * One connection object serves both bind methods, so disconnectService undoes whichever of
     * them was called. Binding with both still leaves a single binder field.
     */
    private MtPrintConnectV1 mServiceConnection = new MtPrintConnectV1();
    private IMtPrintView mIMtPrintView;
    private IMtPrintServiceListener mIMtPrintServiceListener;
    private String mDefaultPrinter;
    
    protected MtPrintApi() {
    }
    
    public static MtPrintApi getInstance() {
        return mInstance;
    }
    
    /**
     * Connect to Mt Print service
     *
     * @param context:  Application context
     * @param kioskView: Instance of a class which implements the
     *                   {@link com.mt.retail.printapi.IMtPrintView} interface.
     * @return true:     Bind request accepted<br>
     *         false:    Connect failed to the print service
     */
    public boolean connectToService(Context context, IMtPrintView kioskView) {
        // Stored before binding because onServiceConnected reads it to register the listener and
        // report the connection. If it is null, no listener is registered and the default printer
        // is never set.
        mIMtPrintView = kioskView;
        Intent intent = new Intent();
        intent.setAction(PRINT_SERVICE_ACTION);
        intent.setPackage(PRINT_SERVICE_PACKAGE);
        intent.putExtra(CLIENT_TYPE_TAG, CLIENT_TYPE_PRINT);
        intent.putExtra(CLIENT_API_VERSION_TAG, CLIENT_API_VERSION_VALUE);
        // True means only that the bind request was accepted. The binder is set later in
        // onServiceConnected, and until then every call returns -1 (RET_JSON_VALUE_NO_CONNECTION).
        // The application context ties the binding to the application rather than to an Activity.
        return context.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }
    
    /**
     * Connect to Mt Print Maintain service<br>
     * <br>
     *
     * @param context    Application context
     * @param kioskView: Instance of a class which implements the
     *                   {@link com.mt.retail.printapi.IMtPrintView} interface.
     * @return true:     Bind request accepted<br>
     *         false:    Connect failed
     */
    public boolean connectToMaintainService(Context context, IMtPrintView kioskView) {
        mIMtPrintView = kioskView;
        Intent intent = new Intent();
        intent.setAction(PRINT_SERVICE_ACTION);
        intent.setPackage(PRINT_SERVICE_PACKAGE);
        // Same action and package as connectToService; only the client type and version extras
        // differ.
        intent.putExtra(CLIENT_TYPE_TAG, CLIENT_TYPE_MAINTAIN);
        intent.putExtra(CLIENT_API_VERSION_TAG, CLIENT_API_MAINTAIN_VERSION_VALUE);
        return context.getApplicationContext().bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }
    
    /**
     * Disconnect service.<br>
     * <p>
     *
     * @param context
     */
    public void disconnectService(Context context) {
        // The listener is unregistered while the binder is still set. The field is cleared
        // here by hand because Android does not call onServiceDisconnected for an unbind the
        // client requests.
        if (mMtPrintServiceBinder != null && mIMtPrintServiceListener != null) {
            try {
                mMtPrintServiceBinder.unregisterCallback(mIMtPrintServiceListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        mIMtPrintServiceListener = null;
        try {
            context.getApplicationContext().unbindService(mServiceConnection);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Print Service was not bound");
        }
        mMtPrintServiceBinder = null;
    }

    /**
     * Check if this app is not connected to the print service.<br>
     * <p>
     *
     * @return true: no connection <p>
     *         false: is connected
     */
    public boolean isNotConnectToService() {
        return (mMtPrintServiceBinder == null);
    }
    
    /**
     * Begin print on the given printer.<br>
     *
     * @param printerName
     */
    void beginPrint(String printerName) {
        // The return code written here stays in a local object, so the caller gets no status back
        // from this method.
        MtPrintResult result = new MtPrintResult();
        if (IsServiceNotReady(printerName, result)) {
            return;
        }
        try {
            mMtPrintServiceBinder.beginPrint(printerName);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
    }
    
    /**
     * Uses the default printer, see
     * {@link #calibrateOutOfPaper(String, MtPrintResult)}
     * @param result
     * @return boolean, true: no error, false: error occurred
     */
    public boolean calibrateOutOfPaper(MtPrintResult result) {
        // mDefaultPrinter stays null until the service reports a non-empty printer list, so every
        // default-printer overload fails with -3 (RET_JSON_VALUE_NO_DEVICE) before that.
        return(calibrateOutOfPaper(mDefaultPrinter, result));
    }

    public boolean calibrateOutOfPaper(String printerName, MtPrintResult result) {
        boolean retVal = false;
        // Same pattern in every method below: result is written on both failure paths, so a null
        // result throws NullPointerException when the service is not ready or the call fails
        // remotely. On success the service fills result itself.
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.calibrateOutOfPaper(printerName, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }
    
    /**
     * Control the default Printer to Cut Paper<br>
     * <br>
     *
     * @param type  Cut type
     * @param result
     * @return boolean, true: no error, false: error occurred
     */
    public boolean cutPaper(int type, MtPrintResult result) {
        return(cutPaper(mDefaultPrinter, type, result));
    }

    public boolean cutPaper(String printerName, int type, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.cutPaper(printerName, type, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }
    
    /**
     * Uses the default printer, see {@link #feedPaper(String, int, MtPrintResult)}
     *
     * @param lines
     * @param result
     * @return boolean, true: no error, false: error occurred
     */
    public boolean feedPaper(int lines, MtPrintResult result) {
        return(feedPaper(mDefaultPrinter, lines, result));
    }

    /**
     * Control Printer to feed paper<br>
     * <br>
     *
     * @param printerName
     * @param lines
     * @param result, return code:<br>
     *         -1: No connect to service<br>
     *         -2: Exception occurred<br>
     *         -3: No Printer<br>
     * @return boolean, true: no error, false: error occurred
     */
    public boolean feedPaper(String printerName, int lines, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.feedPaper(printerName, lines, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }
    
    /**
     * Asynchronous Control Printer to feed paper<br>
     * <br>
     *
     * @param printerName
     * @param lines
     * @param result, return code:<br>
     *         -1: No connect to service<br>
     *         -2: Exception occurred<br>
     *         -3: No Printer<br>
     * @return boolean, true: no error, false: error occurred
     */
    public boolean feedPaperAsync(String printerName, int lines, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.feedPaperAsync(printerName, lines, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #feedPaperAsync(String, int, MtPrintResult)}
     */
    public boolean feedPaperAsync(int lines, MtPrintResult result) {
        return(feedPaperAsync(mDefaultPrinter, lines, result));
    }

    /**
     * Get printer paper cutter times<br>
     * <br>
     *
     * @param printerName
     * @return Return value:<br>
     *         0 or Positive Value: Success<br>
     *         -1: No connect to service<br>
     *         -2: Exception occurred<br>
     *         -3: No Printer<br>
     */
    public int getCutPaperTimes(String printerName) {
        // Checks run in the same order as IsServiceNotReady: with no connection, a null name still
        // gives -1.
        if (isNotConnectToService())
            return RET_JSON_VALUE_NO_CONNECTION;
        if (printerName == null)
            return RET_JSON_VALUE_NO_DEVICE;
        try {
            // The service's value is returned unchanged; a count is told from a failure only by
            // its sign.
            return mMtPrintServiceBinder.getCutPaperTimes(printerName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException.
        return RET_JSON_VALUE_REMOTE_EXCEPTION;
    }
    
    /**
     * Get default printer paper cutter times<br>
     * <br>
     *
     * @return Return value:<br>
     *         0 or Positive Value: Success<br>
     *         -1: No connect to service<br>
     *         -2: Exception occurred<br>
     *         -3: No Printer<br>
     */
    public int getCutPaperTimes() {
        return(getCutPaperTimes(mDefaultPrinter));
    }

    public String getDefaultPrinter() {
    	return(mDefaultPrinter);
    }

    /**
     * Return printer names reported by the print service.
     *
     * @return the printer names, empty when not connected or on error
     */
    public ArrayList<String> getPrinterList(){
    	
    	if (isNotConnectToService()) {
    		return(new ArrayList<String>());
    	} else {
    		try {
    			// The cast requires the service to hand back an ArrayList. Any other List type
    			// throws ClassCastException here, which is not caught.
    			return (ArrayList<String>)mMtPrintServiceBinder.getPrinterList();
    		} catch (RemoteException e) {
    			e.printStackTrace();
    		}
    		// A missing connection and a failed call both give an empty list, so an empty result
    		// does not tell "no printers" from "no service".
    		return(new ArrayList<String>());
    	}
    }
    
    /**
     * Get printer status<br>
     * <br>
     *
     * @param printerName
     * @param result, return code:<br>
     *         -1: No connect to service<br>
     *         -2: Exception occurred<br>
     *         -3: No Printer<br>
     * @return boolean, true: no error, false: error occurred
     */
    public boolean getPrinterStatus(String printerName, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.getPrinterStatus(printerName, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #getPrinterStatus(String, MtPrintResult)}
     */
    public boolean getPrinterStatus(MtPrintResult result) {
        return(getPrinterStatus(mDefaultPrinter, result));
    }
    
    /**
     * Get printer serial number<br>
     *
     * @param printerName
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean getPrinterSerialNo(String printerName, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.getPrinterSerialNo(printerName, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #getPrinterSerialNo(String, MtPrintResult)}
     */
    public boolean getPrinterSerialNo(MtPrintResult result) {
        return(getPrinterSerialNo(mDefaultPrinter, result));
    }

    /**
     * Get printer Version<br>
     *
     * @param printerName
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean getPrinterVersion(String printerName, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.getPrinterVersion(printerName, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #getPrinterVersion(String, MtPrintResult)}
     */
    public boolean getPrinterVersion(MtPrintResult result) {
        return(getPrinterVersion(mDefaultPrinter, result));
    }

    /**
     * Uses the default printer, see
     * {@link #printBarCode(String, String, int, int, int, int, int, int, MtPrintResult)}
     */
    public boolean printBarCode(String content, int codeType, int height, int width, int position,
                                int align, int textWidth, MtPrintResult result) {
        return(printBarCode(mDefaultPrinter, content, codeType, height, width, position, align, textWidth, result));
    }

    /**
     * Print barcode<br>
     * <br>
     *
     * @param printerName
     * @param content
     * @param codeType
     * @param height
     * @param width
     * @param position
     * @param align
     * @param textWidth
     * @param result
     *            Return code:<br>
     *         -1: No connect to service<br>
     *         -2: Exception occurred<br>
     *         -3: No Printer<br>
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printBarCode(String printerName, String content, int codeType, int height, int width, int position,
                                int align, int textWidth, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            // position is narrowed to a byte, so values outside -128..127 wrap: 256 becomes 0 and
            // 200 becomes -56.
            retVal = mMtPrintServiceBinder.printBarCode(printerName, content, codeType, height, width,
                                                        (byte)position, align, textWidth, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }
    
    /**
     * Print Blank Line.<br>
     *
     * @param printerName
     * @param blankLineCount
     * @param result
     *        -1: No connect to service<br>
     *        -2: Exception occurred<br>
     *        -3: No Printer<br>
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printBlankLine(String printerName, int blankLineCount, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.printBlankLine(printerName, blankLineCount, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #printBlankLine(String, int, MtPrintResult)}
     */
    public boolean printBlankLine(int blankLineCount, MtPrintResult result) {
        return(printBlankLine(mDefaultPrinter, blankLineCount, result));
    }

    /**
     * Print Bitmap.<br>
     *
     * @param printerName
     * @param image: Bitmap image
     * @param alignment: Alignment
     * @param imageWidth: Image width
     * @param result
     *        -1: No connect to service<br>
     *        -2: Exception occurred<br>
     *        -3: No Printer<br>
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printBitmap(String printerName, Bitmap image, int alignment, int imageWidth, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            // alignment is narrowed to a byte the same way; 200 arrives as -56.
            retVal = mMtPrintServiceBinder.printBitmap(printerName, image, (byte)alignment, imageWidth, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #printBitmap(String, Bitmap, int, int, MtPrintResult)}
     */
    public boolean printBitmap(Bitmap image, int alignment, int imageWidth, MtPrintResult result) {
        // Casting to byte here and again in the called method gives the same value; 200 arrives as
        // -56 either way.
        return printBitmap(mDefaultPrinter, image, (byte)alignment, imageWidth, result);
    }

    /**
     * Uses the default printer, see {@link #printBitmap(String, Bitmap, int, int, MtPrintResult)}
     */
    public boolean printBitmap(Bitmap image, MtPrintResult result) {
        // Alignment 0 and width 0 are passed through unchanged; what they mean is decided by the
        // service.
        return printBitmap(mDefaultPrinter, image, 0, 0, result);
    }

    /**
     * Print Bitmap with alignment 0 and image width 0.<br>
     */
    public boolean printBitmap(String printerName, Bitmap image, MtPrintResult result) {
        return printBitmap(printerName, image, 0, 0, result);
    }

    /**
     * Print Columns Text.<br>
     * <br>
     *
     * @param printerName
     * @param content
     * @param width
     * @param align
     * @param result
     *        -1: No connect to service<br>
     *        -2: Exception occurred<br>
     *        -3: No Printer<br>
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printColumnsText(String printerName, String[] content, int[] width, int[] align, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.printColumnsText(printerName, content, width, align, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #printColumnsText(String, String[], int[], int[], MtPrintResult)}
     */
    public boolean printColumnsText(String[] content, int[] width, int[] align, MtPrintResult result) {
        return(printColumnsText(mDefaultPrinter, content, width, align, result));
    }

    /**
     * Print QR Code.<br>
     * <br>
     *
     * @param printerName
     * @param content
     * @param size
     * @param errorCorrectionLevel
     * @param alignment
     * @param result
     *
     *        -1: No connect to service<br>
     *        -2: Exception occurred<br>
     *        -3: No Printer<br>
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printQRCode(String printerName, String content, int size, int errorCorrectionLevel, int alignment, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            // Only errorCorrectionLevel is narrowed to a byte here; alignment goes as a full int.
            retVal = mMtPrintServiceBinder.printQRCode(printerName, content, size, (byte)errorCorrectionLevel, alignment, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #printQRCode(String, String, int, int, int, MtPrintResult)}
     */
    public boolean printQRCode(String content, int size, int errorCorrectionLevel, int alignment, MtPrintResult result) {
        return(printQRCode(mDefaultPrinter, content, size, errorCorrectionLevel, alignment, result));
    }

    /**
     * Print Separation Line.<br>
     * <br>
     *
     * @param printerName
     * @param separationLine:  line char<br>
     * @param result
     *
     *        -1: No connect to service<br>
     *        -2: Exception occurred<br>
     *        -3: No Printer<br>
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printSeparationLine(String printerName, String separationLine, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.printSeparationLine(printerName, separationLine, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #printSeparationLine(String, String, MtPrintResult)}
     */
    public boolean printSeparationLine(String separationLine, MtPrintResult result) {
        return(printSeparationLine(mDefaultPrinter, separationLine, result));
    }

    /**
     * Print text.<br>
     * <br>
     *
     * @param printerName
     * @param text
     * @param result
     *
     *        -1: No connect to service<br>
     *        -2: Exception occurred<br>
     *        -3: No Printer<br>
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printText(String printerName, String text, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.printText(printerName, text, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #printText(String, String, MtPrintResult)}
     */
    public boolean printText(String text, MtPrintResult result) {
        return printText(mDefaultPrinter, text, result);
    }

    /**
     * Print text with font.<br>
     * <br>
     *
     * @param printerName
     * @param text
     * @param font
     * @param result
     *
     *        -1: No connect to service<br>
     *        -2: Exception occurred<br>
     *        -3: No Printer<br>
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printTextWithFont(String printerName, String text, int font, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.printTextWithFont(printerName, text, font, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #printTextWithFont(String, String, int, MtPrintResult)}
     */
    public boolean printTextWithFont(String text, int font, MtPrintResult result) {
        return(printTextWithFont(mDefaultPrinter, text, font, result));
    }
    
    /**
     * Print text with font and alignment settings.<br>
     * <br>
     *
     * @param printerName
     * @param text
     * @param font:       font<br>
     * @param alignment:  Alignment<br>
     * @param result
     *
     *        -1: No connect to service<br>
     *        -2: Exception occurred<br>
     *        -3: No Printer<br>
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean printTextWithFontAndAlignment(String printerName, String text, int font, int alignment, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            // alignment is narrowed to a byte; values above 127 wrap to negatives.
            retVal = mMtPrintServiceBinder.printTextWithFontAndAlignment(printerName, text, font, (byte)alignment, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }
    
    /**
     * Uses the default printer, see {@link #printTextWithFontAndAlignment(String, String, int, int, MtPrintResult)}
     */
    public boolean printTextWithFontAndAlignment(String text, int font, int alignment, MtPrintResult result) {
    	// The byte cast here and the one in the called method give the same value.
    	return(printTextWithFontAndAlignment(mDefaultPrinter, text, font, (byte)alignment, result));
    }

    /**
     * Set default print alignment.<br>
     * <br>
     *
     * @param printerName
     * @param alignment: Alignment<br>
     * @param result
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setDefaultAlignment(String printerName, int alignment, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            // alignment is narrowed to a byte; 256 is sent as 0.
            retVal = mMtPrintServiceBinder.setDefaultAlignment(printerName, (byte)alignment, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #setDefaultAlignment(String, int, MtPrintResult)}
     */
    public boolean setDefaultAlignment(int alignment, MtPrintResult result) {
        return(setDefaultAlignment(mDefaultPrinter, alignment, result));
    }

    /**
     * Set default print font size.<br>
     * <br>
     *
     * @param printerName
     * @param fontSize: Font Size<br>
     * @param result
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setDefaultFontSize(String printerName, int fontSize, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.setDefaultFontSize(printerName, fontSize, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #setDefaultFontSize(String, int, MtPrintResult)}
     */
    public boolean setDefaultFontSize(int fontSize, MtPrintResult result) {
        return(setDefaultFontSize(mDefaultPrinter, fontSize, result));
    }

    /**
     * Set left margin.<br>
     * <br>
     *
     * @param printerName
     * @param margin: margin<br>
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setLeftMargin(String printerName, int margin, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.setLeftMargin(printerName, margin, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #setLeftMargin(String, int, MtPrintResult)}
     */
    public boolean setLeftMargin(int margin, MtPrintResult result) {
        return(setLeftMargin(mDefaultPrinter, margin, result));
    }

    /**
     * Set default print text line width.<br>
     * <br>
     *
     * @param printerName
     * @param textLineWidth: Text line width
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setDefaultTextLineWidth(String printerName, int textLineWidth, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.setDefaultTextLineWidth(printerName, textLineWidth, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #setDefaultTextLineWidth(String, int, MtPrintResult)}
     */
    public boolean setDefaultTextLineWidth(int textLineWidth, MtPrintResult result) {
        return(setDefaultTextLineWidth(mDefaultPrinter, textLineWidth, result));
    }

    /**
     * Set paper width.<br>
     * <br>
     *
     * @param printerName
     * @param paperWidth: Paper Width<br>
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setPaperWidth(String printerName, int paperWidth, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return(retVal);
        }
        try {
            retVal = mMtPrintServiceBinder.setPaperWidth(printerName, paperWidth, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #setPaperWidth(String, int, MtPrintResult)}
     */
    public boolean setPaperWidth(int paperWidth, MtPrintResult result) {
        return(setPaperWidth(mDefaultPrinter, paperWidth, result));
    }
    
    /**
     * Set print contrast.<br>
     *
     * @param printerName
     * @param contrast: Contrast<br>
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setPrintContrast(String printerName, int contrast, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.setPrintContrast(printerName, contrast, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }
    
    /**
     * Uses the default printer, see {@link #setPrintContrast(String, int, MtPrintResult)}
     */
    public boolean setPrintContrast(int contrast, MtPrintResult result) {
    	return(setPrintContrast(mDefaultPrinter, contrast, result));
    }

    /**
     * Set print speed.<br>
     * <br>
     *
     * @param printerName
     * @param speed: Speed<br>
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setPrintSpeed(String printerName, int speed, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.setPrintSpeed(printerName, speed, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #setPrintSpeed(String, int, MtPrintResult)}
     */
    public boolean setPrintSpeed(int speed, MtPrintResult result) {
        return(setPrintSpeed(mDefaultPrinter, speed, result));
    }

    /**
     * Set print mode.<br>
     * <br>
     *
     * @param printerName
     * @param mode: Mode<br>
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setPrintMode(String printerName, int mode, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            // mode is narrowed to a byte; values outside -128..127 wrap.
            retVal = mMtPrintServiceBinder.setPrintMode(printerName, (byte)mode, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #setPrintMode(String, int, MtPrintResult)}
     */
    public boolean setPrintMode(int mode, MtPrintResult result) {
        return(setPrintMode(mDefaultPrinter, mode, result));
    }

    /**
     * Set right margin.<br>
     * <br>
     *
     * @param printerName
     * @param margin: margin<br>
     * @param result
     *
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setRightMargin(String printerName, int margin, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            retVal = mMtPrintServiceBinder.setRightMargin(printerName, margin, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Uses the default printer, see {@link #setRightMargin(String, int, MtPrintResult)}
     */
    public boolean setRightMargin(int margin, MtPrintResult result) {
        return(setRightMargin(mDefaultPrinter, margin, result));
    }
    
    /**
     * Set print X axis scale.<br>
     * <br>
     *
     * @param printerName
     * @param ratio: scale ratio, sent as a string
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setScaleX(String printerName, float ratio, MtPrintResult result) {
        // The ratio travels as text from String.valueOf(float): 1.5f is sent as "1.5" and 2f as
        // "2.0". The int value is always 0 for this command.
        return setCommandById(printerName, PRINT_CMD_ID_SET_SCALE_X, 0, String.valueOf(ratio), result);
    }

    /**
     * Uses the default printer, see {@link #setScaleX(String, float, MtPrintResult)}
     */
    public boolean setScaleX(float ratio, MtPrintResult result) {
        return(setScaleX(mDefaultPrinter, ratio, result));
    }
    
    /**
     * Send ESC CMD to Printer.<br>
     * <br>
     *
     * @param printerName
     * @param escCmdData
     * @param result
     * @return boolean, true: no error, false: error occurred
     */
    public boolean sendEscCmd(String printerName, byte[] escCmdData, MtPrintResult result) {
        // The bytes travel in the MtByteArray of setExtCommand; the string argument is always
        // empty and the int value always 0.
        return setCommandById(printerName, PRINT_CMD_ID_SET_ESC_POS, 0, "", escCmdData, result);
    }

    /**
     * Uses the default printer, see {@link #sendEscCmd(String, byte[], MtPrintResult)}
     */
    public boolean sendEscCmd(byte[] escCmdData, MtPrintResult result) {
        return(sendEscCmd(mDefaultPrinter, escCmdData, result));
    }
    
    /**
     * Set Command<br>
     * <br>
     *
     * @param printerName
     * @param id: ID<br>
     *            1 - Set print X axis scale<br>
     *            2 - Send ESC CMD to Printer<br>
     * @param value
     * @param strValue
     * @param result
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setCommandById(String printerName, int id, int value, String strValue, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            // This overload carries only the int and the string; byte data needs the six-argument
            // overload.
            retVal = mMtPrintServiceBinder.setCommand(printerName, id, value, strValue, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Set Ext Command<br>
     * <br>
     *
     * @param printerName
     * @param id: ID<br>
     * @param value: Command<br>
     * @param strValue: string<br>
     * @param byteValue: data bytes<br>
     * @param result
     * @return boolean, true: no error, false: error occurred
     */
    public boolean setCommandById(String printerName, int id, int value, String strValue, byte[] byteValue, MtPrintResult result) {
        boolean retVal = false;
        if (IsServiceNotReady(printerName, result)) {
            return retVal;
        }
        try {
            // A new wrapper is built on every call to carry the bytes across the binder.
            MtByteArray byteArray = new MtByteArray();
            byteArray.set_byte(byteValue);
            retVal = mMtPrintServiceBinder.setExtCommand(printerName, id, value, strValue, byteArray, result);
        } catch (RemoteException e) {
            result.setReturnCode(RET_JSON_VALUE_REMOTE_EXCEPTION);
            e.printStackTrace();
        }
        return(retVal);
    }

    /**
     * Order matters: the connection is checked before the name, so with no connection a null name
     * gives -1, not -3. The name is checked only for null; any non-null name goes to the service
     * as it is.
     */
    private boolean IsServiceNotReady(String printerName, MtPrintResult result) {
        if (isNotConnectToService()) {
            result.setReturnCode(RET_JSON_VALUE_NO_CONNECTION);
            return true;
        }
        if (printerName == null) {
            result.setReturnCode(RET_JSON_VALUE_NO_DEVICE);
            return true;
        }
        return false;
    }

    private class MtPrintConnectV1 implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.d(TAG, "Established connect to Print Service Successfully");
            // The binder is stored before the listener is registered, because
            // setPrintDataChangedListener calls through it.
            mMtPrintServiceBinder = IMtPrintService.Stub.asInterface(binder);
            if(mIMtPrintView != null) {
                try {
                    // The listener is registered before onMtPrintServiceConnected, so the view is
                    // already subscribed to printer list changes when it learns of the connection.
                    // A failed registration is only logged and the view is still told it is
                    // connected; the default printer then stays null.
                    setPrintDataChangedListener(mIMtPrintView);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                mIMtPrintView.onMtPrintServiceConnected();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "Disconnect from Print Service!");
            // Clearing the binder makes every call return -1 until onServiceConnected runs again.
            // The binding itself stays in place, and Android reconnects it if the service
            // restarts.
            mMtPrintServiceBinder = null;
            if(mIMtPrintView != null) {
                mIMtPrintView.onMtPrintServiceDisconnected();
            }
        }
    }


    /**
     * Each call creates a new Stub and overwrites mIMtPrintServiceListener. The null branch
     * unregisters whatever is stored there. The only caller passes a non-null view.
     */
    private void setPrintDataChangedListener(IMtPrintView listener) throws RemoteException {
        if (null == listener) {
            mMtPrintServiceBinder.unregisterCallback(mIMtPrintServiceListener);
        } else {
            // The service calls these methods on a binder thread, so the IMtPrintView callbacks
            // also run off the main thread. They go to the field mIMtPrintView, so a later connect
            // call with another view redirects the events.
            mIMtPrintServiceListener = new IMtPrintServiceListener.Stub() {
                @Override
                public void onPlugEvent(String printerName, int plugEvent) {
                    mIMtPrintView.onPlugEvent(printerName, plugEvent);
                }

                @Override
                public void onPrinterListChanged(List<String> printerList) {
                    // An empty list clears the default, so default-printer overloads return -3
                    // until a printer is reported again. printerList must not be null.
                    if (printerList.isEmpty()) {
                        mDefaultPrinter = null;
                    } else {
                        // If there are multiple printers in the list,
                        // the first one is used by default.
                        mDefaultPrinter = printerList.get(0);
                    }
                    mIMtPrintView.onPrinterListChanged((ArrayList<String>) printerList);
                }

                @Override
                public void onFeedPaperFinished(int realLines) {
                    mIMtPrintView.onFeedPaperFinished(realLines);
                }

                @Override
                public void onPrintFinished(int realLines) {
                    mIMtPrintView.onPrintFinished(realLines);
                }

                @Override
                public void onCalibrationFinished(int result) {
                }
            };
            mMtPrintServiceBinder.registerCallback(mIMtPrintServiceListener);
        }
    }

    /**
     * Null whenever isNotConnectToService is true.
     */
    IMtPrintService getMtPrintServiceBinder() {
        return mMtPrintServiceBinder;
    }

    public String getApiInfo() {
        // Always reports the print client version, for example "Print_API_Ver: 1.7.0", even after
        // connectToMaintainService, which sends "1.0.0".
        return ("Print_API_Ver: " + CLIENT_API_VERSION_VALUE);
    }
}
