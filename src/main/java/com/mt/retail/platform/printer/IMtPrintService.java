/*
 * Defines a Binder IPC contract for driving named printers and carries each call between
 * processes. A client gets an IMtPrintService from Stub.asInterface. Inside the service's own
 * process that is the Stub subclass itself; elsewhere it is a Proxy that writes the interface
 * token and arguments into a Parcel, sends them under a fixed transaction code and reads the reply
 * back. On the service side Stub.onTransact checks the token, reads the same arguments in the same
 * order, calls the real implementation and writes a reply of exception status, return value and,
 * for most calls, an MtPrintResult. When the remote side does not handle a code, a Proxy falls
 * back to a process-wide default registered once through setDefaultImpl, and Default supplies
 * do-nothing answers for that role.
 */
package com.mt.retail.platform.printer;

import android.graphics.Bitmap;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import java.util.List;

/**
 * Most operations name the target printer first, return a boolean success flag and report details
 * through an MtPrintResult that acts only as output. Over Binder the service fills a fresh object,
 * and the proxy copies its contents back into the one the caller passed. Anything the caller
 * stored there beforehand is never sent to the service.
 */
public interface IMtPrintService extends IInterface {
   /**
    * The request holds only the printer name. The answer is split between the returned boolean and
    * the fields copied into result.
    */
   boolean calibrateOutOfPaper(String printerName, MtPrintResult result) throws RemoteException;

   /**
    * Despite its name, this call uses the same blocking transaction (flags 0) as
    * calibrateOutOfPaper, so the proxy waits for the service's reply before returning.
    */
   boolean calibrateOutOfPaperAsync(String printerName, MtPrintResult result) throws RemoteException;

   /**
    * mode is an int here, while setPrintMode takes a byte. Neither the proxy nor the Stub checks
    * its value, so any int reaches the implementation unchanged.
    */
   boolean cutPaper(String printerName, int mode, MtPrintResult result) throws RemoteException;

   /**
    * lines is sent as a plain int. Zero or negative counts are passed through without a check on
    * either side of the transaction.
    */
   boolean feedPaper(String printerName, int lines, MtPrintResult result) throws RemoteException;

   /**
    * Same arguments and reply shape as feedPaper, but under its own code, so the Stub routes it to
    * this method instead.
    */
   boolean feedPaperAsync(String printerName, int lines, MtPrintResult result) throws RemoteException;

   /**
    * getCutPaperTimes, getContrast and getSpeed reply with one int and no MtPrintResult. There is
    * no separate success flag; apart from an exception, the int is the whole answer.
    */
   int getCutPaperTimes(String printerName) throws RemoteException;

   int getContrast(String printerName) throws RemoteException;

   /**
    * Takes no printer name. The reply is a string list that may be null, which is also what
    * Default returns.
    */
   List<String> getPrinterList() throws RemoteException;

   /**
    * Status details come back only through result's fields, which the proxy overwrites from the
    * reply.
    */
   boolean getPrinterStatus(String printerName, MtPrintResult result) throws RemoteException;

   boolean getPrinterVersion(String printerName, MtPrintResult result) throws RemoteException;

   int getSpeed(String printerName) throws RemoteException;

   /**
    * Eight inputs precede result. alignment is the only byte, and the other numeric arguments are
    * ints. The proxy writes them in this order and the Stub reads them back in the same order.
    */
   boolean printBarCode(String printerName, String content, int type, int height, int width, byte alignment, int textPosition, int textFont, MtPrintResult result) throws RemoteException;

   boolean printBlankLine(String printerName, int lines, MtPrintResult result) throws RemoteException;

   /**
    * bitmap may be null: the proxy sends a presence flag before it, and the Stub passes null on
    * when that flag is 0.
    */
   boolean printBitmap(String printerName, Bitmap bitmap, byte alignment, int mode, MtPrintResult result) throws RemoteException;

   /**
    * columns, widths and alignments travel as three separate arrays, each with its own length.
    * Matching their entries by index is left to the implementation.
    */
   boolean printColumnsText(String printerName, String[] columns, int[] widths, int[] alignments, MtPrintResult result) throws RemoteException;

   /**
    * alignment is a byte placed between the size and errorCorrection ints in the request.
    */
   boolean printQRCode(String printerName, String content, int size, byte alignment, int errorCorrection, MtPrintResult result) throws RemoteException;

   boolean printSeparationLine(String printerName, String pattern, MtPrintResult result) throws RemoteException;

   /**
    * printText, printTextWithFont, printTextWithFontAndAlignment and printTextWithParams build on
    * one another: each request adds one field to the end of the previous one's layout.
    */
   boolean printText(String printerName, String text, MtPrintResult result) throws RemoteException;

   boolean printTextWithFont(String printerName, String text, int fontSize, MtPrintResult result) throws RemoteException;

   boolean printTextWithFontAndAlignment(String printerName, String text, int fontSize, byte alignment, MtPrintResult result) throws RemoteException;

   boolean printTextWithParams(String printerName, String text, int fontSize, byte alignment, int style, MtPrintResult result) throws RemoteException;

   boolean printTestPaper(String printerName, MtPrintResult result) throws RemoteException;

   /**
    * alignment is a byte here, as in the print calls, so the wire type matches the printing
    * methods that take an alignment.
    */
   boolean setDefaultAlignment(String printerName, byte alignment, MtPrintResult result) throws RemoteException;

   boolean setDefaultFontSize(String printerName, int fontSize, MtPrintResult result) throws RemoteException;

   boolean setDefaultTextLineWidth(String printerName, int width, MtPrintResult result) throws RemoteException;

   boolean setLeftMargin(String printerName, int margin, MtPrintResult result) throws RemoteException;

   boolean setPaperWidth(String printerName, int width, MtPrintResult result) throws RemoteException;

   boolean setPrintContrast(String printerName, int contrast, MtPrintResult result) throws RemoteException;

   boolean setPrintSpeed(String printerName, int speed, MtPrintResult result) throws RemoteException;

   /**
    * mode is a byte in this call, unlike cutPaper's int mode, and is written and read with the
    * byte parcel methods.
    */
   boolean setPrintMode(String printerName, byte mode, MtPrintResult result) throws RemoteException;

   boolean setRightMargin(String printerName, int margin, MtPrintResult result) throws RemoteException;

   /**
    * Only listener.asBinder() crosses the wire. The Stub turns the received binder back into a
    * listener with IMtPrintServiceListener.Stub.asInterface before the implementation sees it.
    */
   void registerCallback(IMtPrintServiceListener listener) throws RemoteException;

   void unregisterCallback(IMtPrintServiceListener listener) throws RemoteException;

   /**
    * Returns an int count and, unlike the other int-returning calls, also fills result. length is
    * the only size information sent, and no buffer travels with the request.
    */
   int read(String printerName, int length, MtPrintResult result) throws RemoteException;

   /**
    * write and setMaintenanceCommand send their payload as a String and return only an int, with
    * no MtPrintResult to carry details.
    */
   int write(String printerName, String data) throws RemoteException;

   int setMaintenanceCommand(String printerName, int command, int subCommand, String data) throws RemoteException;

   /**
    * Returns nothing. The reply holds only the exception status, so a failure reaches the caller
    * only as a thrown exception.
    */
   void beginPrint(String printerName) throws RemoteException;

   boolean getPrinterSerialNo(String printerName, MtPrintResult result) throws RemoteException;

   /**
    * getMaintenanceData and setCommand use the same request layout as setMaintenanceCommand (name,
    * command, subCommand, data). They answer with the boolean-plus-result shape rather than a bare
    * int.
    */
   boolean getMaintenanceData(String printerName, int command, int subCommand, String data, MtPrintResult result) throws RemoteException;

   boolean setCommand(String printerName, int command, int subCommand, String data, MtPrintResult result) throws RemoteException;

   /**
    * Adds an optional MtByteArray after data. It is sent behind a presence flag, like the bitmap
    * in printBitmap, so null is allowed.
    */
   boolean setExtCommand(String printerName, int command, int subCommand, String data, MtByteArray bytes, MtPrintResult result) throws RemoteException;

   /**
    * Server-side base class. An implementation extends Stub and supplies the operations, and
    * onTransact turns each incoming parcel into a call on one of them. The static helpers hand out
    * either the local object or a Proxy, and they hold the shared default implementation.
    */
   public abstract static class Stub extends Binder implements IMtPrintService {
      /**
       * These codes are the wire contract between every client and the service. The proxy sends
       * them and onTransact switches on them. A peer built with other numbers has its calls routed
       * to the wrong method with misread arguments. Declaration order here differs from numeric
       * order (6 and 7, 13 and 14), and only the numbers count.
       */
      static final int TRANSACTION_calibrateOutOfPaper = 1;
      static final int TRANSACTION_calibrateOutOfPaperAsync = 2;
      static final int TRANSACTION_cutPaper = 3;
      static final int TRANSACTION_feedPaper = 4;
      static final int TRANSACTION_feedPaperAsync = 5;
      static final int TRANSACTION_getContrast = 7;
      static final int TRANSACTION_getCutPaperTimes = 6;
      static final int TRANSACTION_getPrinterList = 8;
      static final int TRANSACTION_getPrinterStatus = 9;
      static final int TRANSACTION_getPrinterVersion = 10;
      static final int TRANSACTION_getSpeed = 11;
      static final int TRANSACTION_printBarCode = 12;
      static final int TRANSACTION_printBitmap = 14;
      static final int TRANSACTION_printBlankLine = 13;
      static final int TRANSACTION_printColumnsText = 15;
      static final int TRANSACTION_printQRCode = 16;
      static final int TRANSACTION_printSeparationLine = 17;
      static final int TRANSACTION_printText = 18;
      static final int TRANSACTION_printTextWithFont = 19;
      static final int TRANSACTION_printTextWithFontAndAlignment = 20;
      static final int TRANSACTION_printTextWithParams = 21;
      static final int TRANSACTION_printTestPaper = 22;
      static final int TRANSACTION_setDefaultAlignment = 23;
      static final int TRANSACTION_setDefaultFontSize = 24;
      static final int TRANSACTION_setDefaultTextLineWidth = 25;
      static final int TRANSACTION_setLeftMargin = 26;
      static final int TRANSACTION_setPaperWidth = 27;
      static final int TRANSACTION_setPrintContrast = 28;
      static final int TRANSACTION_setPrintSpeed = 29;
      static final int TRANSACTION_setPrintMode = 30;
      static final int TRANSACTION_setRightMargin = 31;
      static final int TRANSACTION_registerCallback = 32;
      static final int TRANSACTION_unregisterCallback = 33;
      static final int TRANSACTION_read = 34;
      static final int TRANSACTION_write = 35;
      static final int TRANSACTION_setMaintenanceCommand = 36;
      static final int TRANSACTION_beginPrint = 37;
      static final int TRANSACTION_getPrinterSerialNo = 38;
      static final int TRANSACTION_getMaintenanceData = 39;
      static final int TRANSACTION_setCommand = 40;
      /**
       * 41 is the highest code in use. Any new call needs a number not used above, with the proxy
       * writer and the onTransact case added together.
       */
      static final int TRANSACTION_setExtCommand = 41;
      /**
       * Interface token. The proxy writes it first in each request and enforceInterface checks it,
       * so both ends must use the same string.
       */
      private static final String DESCRIPTOR = "com.mt.retail.platform.printer.IMtPrintService";

      /**
       * attachInterface makes queryLocalInterface(DESCRIPTOR) on this binder return this object.
       * That is what lets asInterface give callers in the same process the implementation itself.
       */
      public Stub() {
         this.attachInterface(this, DESCRIPTOR);
      }

      /**
       * A null binder gives null. If the binder belongs to a Stub in this process, the local
       * object is returned, calls run directly without parcels, and MtPrintResult arguments are
       * filled in place. Otherwise each call to asInterface builds a new Proxy around the binder.
       */
      public static IMtPrintService asInterface(IBinder binder) {
         if (binder == null) {
            return null;
         } else {
            IInterface localInterface = binder.queryLocalInterface(DESCRIPTOR);
            return localInterface != null && localInterface instanceof IMtPrintService ? (IMtPrintService)localInterface : new Proxy(binder);
         }
      }

      /**
       * Only the first non-null implementation is kept. For example, setDefaultImpl(a) returns
       * true, then setDefaultImpl(b) returns false and a stays. A call with null also returns
       * false and changes nothing. The value is a static on Proxy, so it is shared by every Proxy
       * in the process.
       */
      public static boolean setDefaultImpl(IMtPrintService impl) {
         if (Proxy.sDefaultImpl == null && impl != null) {
            Proxy.sDefaultImpl = impl;
            return true;
         } else {
            return false;
         }
      }

      /**
       * Returns null until setDefaultImpl succeeds. Each Proxy method consults it after a
       * transaction the remote side reports as unhandled.
       */
      public static IMtPrintService getDefaultImpl() {
         return Proxy.sDefaultImpl;
      }

      @Override
      public IBinder asBinder() {
         return this;
      }

      @Override
      public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
         switch (code) {
            case TRANSACTION_calibrateOutOfPaper: {
               // enforceInterface reads the token the proxy wrote first and throws
               // SecurityException if it differs from DESCRIPTOR. A parcel meant for another
               // interface therefore never reaches the argument reads.
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               // A new object is used because the request carries no result. Whatever the caller's
               // MtPrintResult held stays on the client side.
               MtPrintResult result = new MtPrintResult();
               boolean success = this.calibrateOutOfPaper(printerName, result);
               // The exception status must come before the payload, because Proxy reads it first
               // with readException and only then reads the return value.
               reply.writeNoException();
               // Booleans cross as ints, 1 for true and 0 for false. The proxy treats any non-zero
               // value as true.
               reply.writeInt(success ? 1 : 0);
               // This 1 is a presence flag that the proxy checks before reading result. These
               // cases always send it, so a result always follows the success int.
               reply.writeInt(1);
               // The flag marks the object as a value being returned.
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Same handling as calibrateOutOfPaper but under code 2, dispatched to
            // calibrateOutOfPaperAsync.
            case TRANSACTION_calibrateOutOfPaperAsync: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.calibrateOutOfPaperAsync(printerName, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_cutPaper: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               // mode is read as an int, matching the proxy's writeInt. Changing either side alone
               // shifts every later read in this request.
               int mode = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.cutPaper(printerName, mode, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Name then an int line count. The reply has the usual success int, flag and result.
            case TRANSACTION_feedPaper: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int lines = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.feedPaper(printerName, lines, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Same request layout as feedPaper. Only the code sends it to feedPaperAsync instead.
            case TRANSACTION_feedPaperAsync: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int lines = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.feedPaperAsync(printerName, lines, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Int-only reply: the exception status and then the value, with no flag and no result.
            case TRANSACTION_getCutPaperTimes: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int cutPaperTimes = this.getCutPaperTimes(printerName);
               reply.writeNoException();
               reply.writeInt(cutPaperTimes);
               return true;
            }
            // Same int-only shape as getCutPaperTimes, dispatched under code 7.
            case TRANSACTION_getContrast: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int contrast = this.getContrast(printerName);
               reply.writeNoException();
               reply.writeInt(contrast);
               return true;
            }
            // No printer name is read; after the token the request is empty.
            case TRANSACTION_getPrinterList: {
               data.enforceInterface(DESCRIPTOR);
               List<String> printerList = this.getPrinterList();
               reply.writeNoException();
               // writeStringList accepts null, so a null list from the implementation reaches the
               // client as null rather than as an empty list.
               reply.writeStringList(printerList);
               return true;
            }
            // Status details travel in result after the success int, the same reply layout as the
            // other boolean calls.
            case TRANSACTION_getPrinterStatus: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.getPrinterStatus(printerName, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Version information also comes back through result, with the usual boolean, flag and
            // result reply.
            case TRANSACTION_getPrinterVersion: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.getPrinterVersion(printerName, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Another int-only reply, like getContrast.
            case TRANSACTION_getSpeed: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int speed = this.getSpeed(printerName);
               reply.writeNoException();
               reply.writeInt(speed);
               return true;
            }
            // The eight reads here follow the proxy's write order exactly, with readByte for
            // alignment between width and textPosition.
            case TRANSACTION_printBarCode: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               String content = data.readString();
               int type = data.readInt();
               int height = data.readInt();
               int width = data.readInt();
               // alignment is read with readByte to match the proxy's writeByte.
               byte alignment = data.readByte();
               int textPosition = data.readInt();
               int textFont = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printBarCode(printerName, content, type, height, width, alignment, textPosition, textFont, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Same request layout as feedPaper (name, then an int count), but dispatched to
            // printBlankLine.
            case TRANSACTION_printBlankLine: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int lines = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printBlankLine(printerName, lines, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_printBitmap: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               Bitmap bitmap;
               // The proxy writes 1 before a bitmap and 0 for null. Bitmap.CREATOR runs only when
               // a bitmap was sent, so the alignment read that follows lines up in both cases.
               if (0 != data.readInt()) {
                  bitmap = Bitmap.CREATOR.createFromParcel(data);
               } else {
                  bitmap = null;
               }

               byte alignment = data.readByte();
               int mode = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printBitmap(printerName, bitmap, alignment, mode, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_printColumnsText: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               // createStringArray and createIntArray each read a length first and return null
               // when the proxy wrote a null array. The implementation may therefore receive null
               // for any of the three.
               String[] columns = data.createStringArray();
               int[] widths = data.createIntArray();
               int[] alignments = data.createIntArray();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printColumnsText(printerName, columns, widths, alignments, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Reads content, size, the alignment byte and errorCorrection in the proxy's order.
            case TRANSACTION_printQRCode: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               String content = data.readString();
               int size = data.readInt();
               byte alignment = data.readByte();
               int errorCorrection = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printQRCode(printerName, content, size, alignment, errorCorrection, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // pattern is read as the second String, straight after the printer name.
            case TRANSACTION_printSeparationLine: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               String pattern = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printSeparationLine(printerName, pattern, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // The base text request: name and text only. The three richer text cases below read
            // the same two strings first.
            case TRANSACTION_printText: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               String text = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printText(printerName, text, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // fontSize is the one field added after the printText layout.
            case TRANSACTION_printTextWithFont: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               String text = data.readString();
               int fontSize = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printTextWithFont(printerName, text, fontSize, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Adds the alignment byte after fontSize.
            case TRANSACTION_printTextWithFontAndAlignment: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               String text = data.readString();
               int fontSize = data.readInt();
               byte alignment = data.readByte();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printTextWithFontAndAlignment(printerName, text, fontSize, alignment, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Adds style as a final int after the alignment byte.
            case TRANSACTION_printTextWithParams: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               String text = data.readString();
               int fontSize = data.readInt();
               byte alignment = data.readByte();
               int style = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printTextWithParams(printerName, text, fontSize, alignment, style, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Only the printer name is read. Everything else is returned through result.
            case TRANSACTION_printTestPaper: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.printTestPaper(printerName, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // The only default setter whose argument is read as a byte.
            case TRANSACTION_setDefaultAlignment: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               byte alignment = data.readByte();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setDefaultAlignment(printerName, alignment, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // The int setters from here to setRightMargin, apart from setPrintMode, share one
            // layout: name, then one int. Only the code decides which setter runs.
            case TRANSACTION_setDefaultFontSize: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int fontSize = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setDefaultFontSize(printerName, fontSize, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_setDefaultTextLineWidth: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int width = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setDefaultTextLineWidth(printerName, width, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_setLeftMargin: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int margin = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setLeftMargin(printerName, margin, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_setPaperWidth: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int width = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setPaperWidth(printerName, width, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_setPrintContrast: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int contrast = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setPrintContrast(printerName, contrast, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_setPrintSpeed: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int speed = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setPrintSpeed(printerName, speed, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // mode is read with readByte, unlike cutPaper's int mode.
            case TRANSACTION_setPrintMode: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               byte mode = data.readByte();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setPrintMode(printerName, mode, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_setRightMargin: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int margin = data.readInt();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setRightMargin(printerName, margin, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // The request holds only the listener's binder, converted back into a listener before
            // the implementation is called. The reply carries only the exception status.
            case TRANSACTION_registerCallback:
               data.enforceInterface(DESCRIPTOR);
               this.registerCallback(IMtPrintServiceListener.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
            // Same request shape as registerCallback. Only the code sends it to
            // unregisterCallback.
            case TRANSACTION_unregisterCallback:
               data.enforceInterface(DESCRIPTOR);
               this.unregisterCallback(IMtPrintServiceListener.Stub.asInterface(data.readStrongBinder()));
               reply.writeNoException();
               return true;
            case TRANSACTION_read: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int length = data.readInt();
               MtPrintResult result = new MtPrintResult();
               int readCount = this.read(printerName, length, result);
               reply.writeNoException();
               // The count goes first, where boolean cases put their success int. The flag and
               // result then follow as usual.
               reply.writeInt(readCount);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // content is the only payload, and the int returned by the implementation goes back
            // unchanged.
            case TRANSACTION_write: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               String content = data.readString();
               int written = this.write(printerName, content);
               reply.writeNoException();
               reply.writeInt(written);
               return true;
            }
            case TRANSACTION_setMaintenanceCommand: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int command = data.readInt();
               int subCommand = data.readInt();
               // The local is named commandData so it does not hide the data parcel being read
               // from.
               String commandData = data.readString();
               int status = this.setMaintenanceCommand(printerName, command, subCommand, commandData);
               reply.writeNoException();
               reply.writeInt(status);
               return true;
            }
            // Only the name is read, and the reply holds just the exception status.
            case TRANSACTION_beginPrint: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               this.beginPrint(printerName);
               reply.writeNoException();
               return true;
            }
            // Serial-number details travel back through result after the success int.
            case TRANSACTION_getPrinterSerialNo: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.getPrinterSerialNo(printerName, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Same request layout as setMaintenanceCommand, but the reply uses the boolean, flag
            // and result shape instead of a bare int.
            case TRANSACTION_getMaintenanceData: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int command = data.readInt();
               int subCommand = data.readInt();
               String commandData = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.getMaintenanceData(printerName, command, subCommand, commandData, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Identical request to getMaintenanceData. Only the code routes it to setCommand.
            case TRANSACTION_setCommand: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int command = data.readInt();
               int subCommand = data.readInt();
               String commandData = data.readString();
               MtPrintResult result = new MtPrintResult();
               boolean success = this.setCommand(printerName, command, subCommand, commandData, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            case TRANSACTION_setExtCommand: {
               data.enforceInterface(DESCRIPTOR);
               String printerName = data.readString();
               int command = data.readInt();
               int subCommand = data.readInt();
               String commandData = data.readString();
               MtByteArray bytes;
               // Same presence-flag scheme as printBitmap. MtByteArray.CREATOR reads the object
               // only after a 1; otherwise bytes is null.
               if (0 != data.readInt()) {
                  bytes = MtByteArray.CREATOR.createFromParcel(data);
               } else {
                  bytes = null;
               }

               MtPrintResult result = new MtPrintResult();
               boolean success = this.setExtCommand(printerName, command, subCommand, commandData, bytes, result);
               reply.writeNoException();
               reply.writeInt(success ? 1 : 0);
               reply.writeInt(1);
               result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
               return true;
            }
            // Answers the framework's descriptor query, as sent by getInterfaceDescriptor on the
            // binder. It checks no token and returns the string alone.
            case INTERFACE_TRANSACTION:
               reply.writeString(DESCRIPTOR);
               return true;
            // Other codes go to Binder, which handles its own system codes and returns false for
            // unknown ones. That false is what makes a Proxy try the default implementation.
            default:
               return super.onTransact(code, data, reply, flags);
         }
      }

      /**
       * Client-side implementation that talks to a service in another process. Each method obtains
       * a request and a reply Parcel and writes the token and arguments in the order onTransact
       * reads them. It makes a blocking transact with flags 0, then reads the exception status,
       * the return value and, where present, the result flag and MtPrintResult. Both parcels are
       * recycled in finally, so every read from reply must finish before the method returns.
       */
      private static class Proxy implements IMtPrintService {
         /**
          * Process-wide default for transactions the remote side does not handle. It is written
          * only through Stub.setDefaultImpl and read through Stub.getDefaultImpl.
          */
         public static IMtPrintService sDefaultImpl;
         /**
          * The remote service's binder. Every call goes through its transact.
          */
         private IBinder mRemote;

         Proxy(IBinder remote) {
            this.mRemote = remote;
         }

         @Override
         public IBinder asBinder() {
            // Returns the remote binder, not the proxy. Passing this interface on to another
            // process therefore sends the service's own binder.
            return this.mRemote;
         }

         /**
          * Reports the interface token locally, without a transaction.
          */
         public String getInterfaceDescriptor() {
            return DESCRIPTOR;
         }

         @Override
         public boolean calibrateOutOfPaper(String printerName, MtPrintResult result) throws RemoteException {
            // Parcels come from a pool through obtain and must be returned with recycle. The
            // finally block does that on every path, including the early default return and a
            // thrown RemoteException.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               // The token must be written first, because enforceInterface on the service side
               // checks it before any argument is read.
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // transact returns false when the service does not handle
               // TRANSACTION_calibrateOutOfPaper. Only then, and only with a default set, is the
               // call answered locally, and that implementation fills result directly.
               if (!this.mRemote.transact(TRANSACTION_calibrateOutOfPaper, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().calibrateOutOfPaper(printerName, result);
               }

               // readException rethrows an exception the service reported in place of a result.
               // When none was reported, it leaves the parcel positioned at the return value.
               reply.readException();
               success = reply.readInt() != 0;
               // The Stub always writes 1 here, so result is read from the reply. A caller must
               // therefore pass a non-null result; readFromParcel on null would throw
               // NullPointerException.
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            // success is read before result, so it is held in a local until the result has been
            // read as well. Both parcels have been recycled by the time it is returned.
            return success;
         }

         @Override
         public boolean calibrateOutOfPaperAsync(String printerName, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // Own code, 2, but otherwise the same request and reply as calibrateOutOfPaper.
               if (!this.mRemote.transact(TRANSACTION_calibrateOutOfPaperAsync, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().calibrateOutOfPaperAsync(printerName, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean cutPaper(String printerName, int mode, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeInt(mode);
               // mode is written after the name, the order case TRANSACTION_cutPaper reads them in.
               if (!this.mRemote.transact(TRANSACTION_cutPaper, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().cutPaper(printerName, mode, result);
               }

               // Reply layout matches calibrateOutOfPaper: status, success int, presence flag,
               // result.
               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean feedPaper(String printerName, int lines, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // lines goes unchecked as an int, so a zero or negative count reaches the service
               // as given.
               data.writeInt(lines);
               if (!this.mRemote.transact(TRANSACTION_feedPaper, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().feedPaper(printerName, lines, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean feedPaperAsync(String printerName, int lines, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeInt(lines);
               // Same layout as feedPaper under TRANSACTION_feedPaperAsync; the caller still blocks
               // for the reply.
               if (!this.mRemote.transact(TRANSACTION_feedPaperAsync, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().feedPaperAsync(printerName, lines, result);
               }

               // Same reply reads as feedPaper, in the same order.
               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public int getCutPaperTimes(String printerName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               if (!this.mRemote.transact(TRANSACTION_getCutPaperTimes, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().getCutPaperTimes(printerName);
               }

               reply.readException();
               // The value is read inside try. finally recycles the reply only after this
               // expression is evaluated, so returning it directly is correct.
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public int getContrast(String printerName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               if (!this.mRemote.transact(TRANSACTION_getContrast, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().getContrast(printerName);
               }

               reply.readException();
               // Same int-only reply as getCutPaperTimes.
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public List<String> getPrinterList() throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               // Only the token is sent; this is the one call with no printer name.
               data.writeInterfaceToken(DESCRIPTOR);
               if (!this.mRemote.transact(TRANSACTION_getPrinterList, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().getPrinterList();
               }

               reply.readException();
               // createStringArrayList builds a new list from the reply, or returns null when the
               // service sent null.
               return reply.createStringArrayList();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public boolean getPrinterStatus(String printerName, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // The answer is split between the boolean and the fields of result, which are
               // overwritten from the reply.
               if (!this.mRemote.transact(TRANSACTION_getPrinterStatus, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().getPrinterStatus(printerName, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean getPrinterVersion(String printerName, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               if (!this.mRemote.transact(TRANSACTION_getPrinterVersion, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().getPrinterVersion(printerName, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               // As with getPrinterStatus, the version details are copied into the caller's result
               // object.
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public int getSpeed(String printerName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               if (!this.mRemote.transact(TRANSACTION_getSpeed, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().getSpeed(printerName);
               }

               reply.readException();
               // Int-only reply like getContrast: status, then the value.
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public boolean printBarCode(String printerName, String content, int type, int height, int width, byte alignment, int textPosition, int textFont, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // content follows the printer name as a second String. writeString accepts null,
               // and the Stub reads it back as null.
               data.writeString(content);
               data.writeInt(type);
               data.writeInt(height);
               data.writeInt(width);
               data.writeByte(alignment);
               data.writeInt(textPosition);
               data.writeInt(textFont);
               // The eight arguments written above must stay in the order case
               // TRANSACTION_printBarCode reads them, with alignment as the only byte.
               if (!this.mRemote.transact(TRANSACTION_printBarCode, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printBarCode(printerName, content, type, height, width, alignment, textPosition, textFont, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printBlankLine(String printerName, int lines, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // Same request layout as feedPaper (name, then an int count), but under
               // TRANSACTION_printBlankLine, so the service dispatches it to a different method.
               data.writeInt(lines);
               if (!this.mRemote.transact(TRANSACTION_printBlankLine, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printBlankLine(printerName, lines, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printBitmap(String printerName, Bitmap bitmap, byte alignment, int mode, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // The presence flag lets a null bitmap cross the wire; case TRANSACTION_printBitmap
               // reads it before the bitmap.
               if (bitmap != null) {
                  data.writeInt(1);
                  // With flags 0 the bitmap is written in its plain request form, not the
                  // return-value form used in replies.
                  bitmap.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // alignment and mode follow the bitmap, so the Stub reads them only after it has
               // consumed the bitmap or seen the 0 flag.
               data.writeByte(alignment);
               data.writeInt(mode);
               if (!this.mRemote.transact(TRANSACTION_printBitmap, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printBitmap(printerName, bitmap, alignment, mode, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printColumnsText(String printerName, String[] columns, int[] widths, int[] alignments, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // Each array is written with its length first. A null array is written so that the
               // Stub's create methods turn it back into null.
               data.writeStringArray(columns);
               data.writeIntArray(widths);
               data.writeIntArray(alignments);
               if (!this.mRemote.transact(TRANSACTION_printColumnsText, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printColumnsText(printerName, columns, widths, alignments, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printQRCode(String printerName, String content, int size, byte alignment, int errorCorrection, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // content is the second String, read by the Stub right after the printer name.
               data.writeString(content);
               data.writeInt(size);
               // alignment goes as a byte between size and errorCorrection; the order must match
               // case TRANSACTION_printQRCode.
               data.writeByte(alignment);
               data.writeInt(errorCorrection);
               if (!this.mRemote.transact(TRANSACTION_printQRCode, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printQRCode(printerName, content, size, alignment, errorCorrection, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printSeparationLine(String printerName, String pattern, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // pattern is sent as a String straight after the name.
               data.writeString(pattern);
               if (!this.mRemote.transact(TRANSACTION_printSeparationLine, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printSeparationLine(printerName, pattern, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printText(String printerName, String text, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // Base text layout of name then text. The three text calls below extend it at the
               // end.
               data.writeString(text);
               if (!this.mRemote.transact(TRANSACTION_printText, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printText(printerName, text, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printTextWithFont(String printerName, String text, int fontSize, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeString(text);
               // fontSize is appended to the printText layout.
               data.writeInt(fontSize);
               if (!this.mRemote.transact(TRANSACTION_printTextWithFont, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printTextWithFont(printerName, text, fontSize, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printTextWithFontAndAlignment(String printerName, String text, int fontSize, byte alignment, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeString(text);
               data.writeInt(fontSize);
               // alignment is the byte added on top of printTextWithFont's layout.
               data.writeByte(alignment);
               if (!this.mRemote.transact(TRANSACTION_printTextWithFontAndAlignment, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printTextWithFontAndAlignment(printerName, text, fontSize, alignment, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printTextWithParams(String printerName, String text, int fontSize, byte alignment, int style, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeString(text);
               data.writeInt(fontSize);
               data.writeByte(alignment);
               // style is the int added last, after the alignment byte.
               data.writeInt(style);
               if (!this.mRemote.transact(TRANSACTION_printTextWithParams, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printTextWithParams(printerName, text, fontSize, alignment, style, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean printTestPaper(String printerName, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               // Only the printer name is sent; the test print's outcome returns through the
               // boolean and result.
               data.writeString(printerName);
               if (!this.mRemote.transact(TRANSACTION_printTestPaper, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().printTestPaper(printerName, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setDefaultAlignment(String printerName, byte alignment, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // alignment goes as a byte, as in the print calls, and the Stub reads it with
               // readByte.
               data.writeByte(alignment);
               if (!this.mRemote.transact(TRANSACTION_setDefaultAlignment, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setDefaultAlignment(printerName, alignment, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setDefaultFontSize(String printerName, int fontSize, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // This call and the setters down to setRightMargin, apart from setPrintMode, share
               // one request layout: name, then one int. Only the transaction code tells them
               // apart.
               data.writeInt(fontSize);
               if (!this.mRemote.transact(TRANSACTION_setDefaultFontSize, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setDefaultFontSize(printerName, fontSize, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setDefaultTextLineWidth(String printerName, int width, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // width is sent as a plain int with no range check here.
               data.writeInt(width);
               if (!this.mRemote.transact(TRANSACTION_setDefaultTextLineWidth, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setDefaultTextLineWidth(printerName, width, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setLeftMargin(String printerName, int margin, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // margin is sent unchanged as an int. The right-margin call below has the same
               // layout under its own code.
               data.writeInt(margin);
               if (!this.mRemote.transact(TRANSACTION_setLeftMargin, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setLeftMargin(printerName, margin, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setPaperWidth(String printerName, int width, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // Same name-plus-int request as the other setters, under TRANSACTION_setPaperWidth.
               data.writeInt(width);
               if (!this.mRemote.transact(TRANSACTION_setPaperWidth, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setPaperWidth(printerName, width, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setPrintContrast(String printerName, int contrast, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // contrast is sent as an int. The reply uses the boolean-plus-result shape, while
               // getContrast replies with a bare int.
               data.writeInt(contrast);
               if (!this.mRemote.transact(TRANSACTION_setPrintContrast, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setPrintContrast(printerName, contrast, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setPrintSpeed(String printerName, int speed, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // speed is sent as an int, under its own code, with the usual boolean-plus-result
               // reply.
               data.writeInt(speed);
               if (!this.mRemote.transact(TRANSACTION_setPrintSpeed, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setPrintSpeed(printerName, speed, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setPrintMode(String printerName, byte mode, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // mode is a byte here, unlike cutPaper's int mode, and the Stub reads it with
               // readByte.
               data.writeByte(mode);
               if (!this.mRemote.transact(TRANSACTION_setPrintMode, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setPrintMode(printerName, mode, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setRightMargin(String printerName, int margin, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // Same layout as setLeftMargin; only TRANSACTION_setRightMargin differs.
               data.writeInt(margin);
               if (!this.mRemote.transact(TRANSACTION_setRightMargin, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setRightMargin(printerName, margin, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public void registerCallback(IMtPrintServiceListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               // A null listener is sent as a null binder instead of being dereferenced.
               IBinder listenerBinder;
               if (listener != null) {
                  listenerBinder = listener.asBinder();
               } else {
                  listenerBinder = null;
               }

               data.writeStrongBinder(listenerBinder);
               // On the default fallback the original listener object is passed, not its binder.
               if (!this.mRemote.transact(TRANSACTION_registerCallback, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  IMtPrintService.Stub.getDefaultImpl().registerCallback(listener);
                  return;
               }

               // Only the exception status comes back; there is no value to read.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public void unregisterCallback(IMtPrintServiceListener listener) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               IBinder listenerBinder;
               if (listener != null) {
                  listenerBinder = listener.asBinder();
               } else {
                  listenerBinder = null;
               }

               // The request is built exactly as in registerCallback; only the transaction code
               // differs.
               data.writeStrongBinder(listenerBinder);
               if (!this.mRemote.transact(TRANSACTION_unregisterCallback, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  IMtPrintService.Stub.getDefaultImpl().unregisterCallback(listener);
                  return;
               }

               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public int read(String printerName, int length, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            int readCount;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // length is the requested amount. No buffer is sent, so any data read can come back
               // only inside result.
               data.writeInt(length);
               if (!this.mRemote.transact(TRANSACTION_read, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().read(printerName, length, result);
               }

               reply.readException();
               // The count comes first in the reply, then the result flag and the result. Reading
               // them in another order would misread both.
               readCount = reply.readInt();
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return readCount;
         }

         @Override
         public int write(String printerName, String content) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               // content is the only payload. With no MtPrintResult, the returned int is all the
               // caller gets back.
               data.writeString(content);
               if (!this.mRemote.transact(TRANSACTION_write, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().write(printerName, content);
               }

               reply.readException();
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public int setMaintenanceCommand(String printerName, int command, int subCommand, String commandData) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeInt(command);
               data.writeInt(subCommand);
               // The request layout (name, command, subCommand, commandData) is shared with
               // getMaintenanceData and setCommand. setExtCommand appends the optional MtByteArray
               // to it.
               data.writeString(commandData);
               if (!this.mRemote.transact(TRANSACTION_setMaintenanceCommand, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setMaintenanceCommand(printerName, command, subCommand, commandData);
               }

               reply.readException();
               return reply.readInt();
            } finally {
               reply.recycle();
               data.recycle();
            }
         }

         @Override
         public void beginPrint(String printerName) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();

            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               if (!this.mRemote.transact(TRANSACTION_beginPrint, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  IMtPrintService.Stub.getDefaultImpl().beginPrint(printerName);
                  return;
               }

               // Only the exception status is read, since beginPrint returns nothing.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }

         }

         @Override
         public boolean getPrinterSerialNo(String printerName, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               if (!this.mRemote.transact(TRANSACTION_getPrinterSerialNo, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().getPrinterSerialNo(printerName, result);
               }

               reply.readException();
               // The serial number details are copied into result after the success int.
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean getMaintenanceData(String printerName, int command, int subCommand, String commandData, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeInt(command);
               data.writeInt(subCommand);
               data.writeString(commandData);
               if (!this.mRemote.transact(TRANSACTION_getMaintenanceData, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().getMaintenanceData(printerName, command, subCommand, commandData, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               // Although the request matches setMaintenanceCommand, this reply carries the
               // boolean and a result rather than a bare int.
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setCommand(String printerName, int command, int subCommand, String commandData, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeInt(command);
               data.writeInt(subCommand);
               data.writeString(commandData);
               // Same request as getMaintenanceData; only the code decides which implementation
               // method runs.
               if (!this.mRemote.transact(TRANSACTION_setCommand, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setCommand(printerName, command, subCommand, commandData, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }

         @Override
         public boolean setExtCommand(String printerName, int command, int subCommand, String commandData, MtByteArray bytes, MtPrintResult result) throws RemoteException {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            boolean success;
            try {
               data.writeInterfaceToken(DESCRIPTOR);
               data.writeString(printerName);
               data.writeInt(command);
               data.writeInt(subCommand);
               data.writeString(commandData);
               // The presence flag lets null cross the wire; case TRANSACTION_setExtCommand reads it
               // after commandData.
               if (bytes != null) {
                  data.writeInt(1);
                  bytes.writeToParcel(data, 0);
               } else {
                  data.writeInt(0);
               }

               // The default fallback receives bytes exactly as the caller gave it, including
               // null.
               if (!this.mRemote.transact(TRANSACTION_setExtCommand, data, reply, 0) && IMtPrintService.Stub.getDefaultImpl() != null) {
                  return IMtPrintService.Stub.getDefaultImpl().setExtCommand(printerName, command, subCommand, commandData, bytes, result);
               }

               reply.readException();
               success = reply.readInt() != 0;
               if (reply.readInt() != 0) {
                  result.readFromParcel(reply);
               }
            } finally {
               reply.recycle();
               data.recycle();
            }

            return success;
         }
      }
   }

   /**
    * Do-nothing implementation. Every boolean method returns false, every int method returns 0,
    * getPrinterList returns null and the void methods return at once, and no method writes to
    * result. Passing it to Stub.setDefaultImpl makes calls the remote side does not handle get
    * these answers.
    */
   class Default implements IMtPrintService {
      @Override
      public IBinder asBinder() {
         // Returns null because no binder stands behind this object.
         return null;
      }

      @Override
      public boolean calibrateOutOfPaper(String printerName, MtPrintResult result) throws RemoteException {
         // Returns false without writing to result, so result keeps whatever the caller put in it.
         return false;
      }

      @Override
      public boolean calibrateOutOfPaperAsync(String printerName, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean cutPaper(String printerName, int mode, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean feedPaper(String printerName, int lines, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean feedPaperAsync(String printerName, int lines, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public int getCutPaperTimes(String printerName) throws RemoteException {
         // A 0 here looks the same to the caller as a real count of zero.
         return 0;
      }

      @Override
      public int getContrast(String printerName) throws RemoteException {
         return 0;
      }

      @Override
      public List<String> getPrinterList() throws RemoteException {
         // Returns null, not an empty list, so callers reaching this through the default must
         // handle null.
         return null;
      }

      @Override
      public boolean getPrinterStatus(String printerName, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean getPrinterVersion(String printerName, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public int getSpeed(String printerName) throws RemoteException {
         return 0;
      }

      @Override
      public boolean printBarCode(String printerName, String content, int type, int height, int width, byte alignment, int textPosition, int textFont, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printBlankLine(String printerName, int lines, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printBitmap(String printerName, Bitmap bitmap, byte alignment, int mode, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printColumnsText(String printerName, String[] columns, int[] widths, int[] alignments, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printQRCode(String printerName, String content, int size, byte alignment, int errorCorrection, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printSeparationLine(String printerName, String pattern, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printText(String printerName, String text, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printTextWithFont(String printerName, String text, int fontSize, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printTextWithFontAndAlignment(String printerName, String text, int fontSize, byte alignment, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printTextWithParams(String printerName, String text, int fontSize, byte alignment, int style, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean printTestPaper(String printerName, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setDefaultAlignment(String printerName, byte alignment, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setDefaultFontSize(String printerName, int fontSize, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setDefaultTextLineWidth(String printerName, int width, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setLeftMargin(String printerName, int margin, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setPaperWidth(String printerName, int width, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setPrintContrast(String printerName, int contrast, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setPrintSpeed(String printerName, int speed, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setPrintMode(String printerName, byte mode, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setRightMargin(String printerName, int margin, MtPrintResult result) throws RemoteException {
         return false;
      }

      /**
       * Does nothing with the listener; it is neither stored nor checked.
       */
      @Override
      public void registerCallback(IMtPrintServiceListener listener) throws RemoteException {
      }

      @Override
      public void unregisterCallback(IMtPrintServiceListener listener) throws RemoteException {
      }

      @Override
      public int read(String printerName, int length, MtPrintResult result) throws RemoteException {
         // Reports a count of 0 and leaves result untouched.
         return 0;
      }

      @Override
      public int write(String printerName, String data) throws RemoteException {
         // Returns 0 without using data.
         return 0;
      }

      @Override
      public int setMaintenanceCommand(String printerName, int command, int subCommand, String data) throws RemoteException {
         return 0;
      }

      /**
       * Returns at once, so beginPrint through the default never throws.
       */
      @Override
      public void beginPrint(String printerName) throws RemoteException {
      }

      @Override
      public boolean getPrinterSerialNo(String printerName, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean getMaintenanceData(String printerName, int command, int subCommand, String data, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setCommand(String printerName, int command, int subCommand, String data, MtPrintResult result) throws RemoteException {
         return false;
      }

      @Override
      public boolean setExtCommand(String printerName, int command, int subCommand, String data, MtByteArray bytes, MtPrintResult result) throws RemoteException {
         // Ignores bytes and data alike and returns false.
         return false;
      }
   }
}
