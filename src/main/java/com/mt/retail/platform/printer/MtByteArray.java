/*
 * Wraps a byte array so it can cross the binder as a Parcelable. writeToParcel and CREATOR handle
 * the same single byte-array field, so the bytes come back as written, a null array included.
 */
package com.mt.retail.platform.printer;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw bytes carried across the binder by setExtCommand.
 */
public class MtByteArray implements Parcelable {
    private byte[] _byte;

    public MtByteArray() {
    }

    public byte[] get_byte() {
        return _byte;
    }

    public void set_byte(byte[] bytes) {
        _byte = bytes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(_byte);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MtByteArray> CREATOR = new Creator<MtByteArray>() {
        @Override
        public MtByteArray createFromParcel(Parcel in) {
            MtByteArray array = new MtByteArray();
            // Reads the field in the same form writeToParcel wrote it.
            array._byte = in.createByteArray();
            return array;
        }

        @Override
        public MtByteArray[] newArray(int size) {
            return new MtByteArray[size];
        }
    };
}
