/*
 * Holds one return code that crosses the binder as a Parcelable. writeToParcel writes it as an int
 * and readFromParcel reads it back, so a result can be built from a parcel through CREATOR or
 * refilled in place.
 */
package com.mt.retail.platform.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Output of a print-service call: the service fills it and the reply carries it back.
 */
public class MtPrintResult implements Parcelable {
    private int returnCode;

    public MtPrintResult() {
    }

    public int getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(int returnCode) {
        this.returnCode = returnCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(returnCode);
    }

    /**
     * Public, so an existing instance can be filled from a reply parcel. It must read the fields
     * in the same order writeToParcel writes them.
     */
    public void readFromParcel(Parcel in) {
        returnCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MtPrintResult> CREATOR = new Creator<MtPrintResult>() {
        @Override
        public MtPrintResult createFromParcel(Parcel in) {
            MtPrintResult result = new MtPrintResult();
            result.readFromParcel(in);
            return result;
        }

        @Override
        public MtPrintResult[] newArray(int size) {
            return new MtPrintResult[size];
        }
    };
}
