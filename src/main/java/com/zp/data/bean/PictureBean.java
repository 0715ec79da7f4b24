/*
 * Wraps a single path string and can be passed between Android components through a Parcel,
 * writing and reading only that path.
 */
package com.zp.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A picture picked on the device. Parcelable, since the picker passes lists of it through
 * putParcelableArrayListExtra.
 */
public class PictureBean implements Serializable, Parcelable {
    private String path;

    public PictureBean() {
    }

    public PictureBean(String path) {
        this.path = path;
    }

    /**
     * Reads fields in the same order that writeToParcel writes them; with one field that is just
     * path, and any field added must be written and read in matching order.
     */
    protected PictureBean(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    /**
     * Android looks up this factory by the exact public static name CREATOR, and newArray supplies
     * typed arrays when lists are unparcelled.
     */
    public static final Creator<PictureBean> CREATOR = new Creator<PictureBean>() {
        @Override
        public PictureBean createFromParcel(Parcel in) {
            return new PictureBean(in);
        }

        @Override
        public PictureBean[] newArray(int size) {
            return new PictureBean[size];
        }
    };
}
