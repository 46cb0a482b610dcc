/*
 * Holds which kinds of feedback an entry carries (text, photo, numeric report), plus a remark and
 * three status strings, and lets Android pass it between components as a Parcelable. writeToParcel
 * and the Parcel constructor must read and write the same seven fields in the same order, and
 * CREATOR is how the platform calls that constructor. toString turns the three flags into a
 * tab-separated label list.
 */
package com.selravia.business_manager.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.selravia.business_manager.base_classes.BaseModel;

public class FeedBackModel extends BaseModel implements Parcelable {
    public boolean hasText = false;
    public boolean hasDigitReport = false;
    public boolean hasPhoto = false;

    public String remark;
    /**
     * The three status strings start at fixed defaults that a Parcel round trip overwrites with
     * whatever was written, including null.
     */
    public String textStatus = "1";
    public String photoStatus = "0";
    public String digitStatus = "3";

    public FeedBackModel() {
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (hasText) {
            sb.append("文本\t");
        }
        if (hasPhoto) {
            sb.append("照片\t");
        }
        if (hasDigitReport) {
            sb.append("数字汇报项\t");
        }

        // Each label is appended with a trailing tab, so the last character is always a tab and is
        // removed here; with only hasText and hasPhoto set the result is the two labels joined by
        // one tab. With no flag set the builder is empty and an empty string is returned.
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        } else if (sb.length() == 0) {
            return "";
        }

        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go over as single bytes, 1 or 0; the Parcel constructor reads them back as "not
        // zero", in this exact order.
        dest.writeByte(this.hasText ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasDigitReport ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPhoto ? (byte) 1 : (byte) 0);
        dest.writeString(this.remark);
        dest.writeString(this.textStatus);
        dest.writeString(this.photoStatus);
        dest.writeString(this.digitStatus);
    }

    /**
     * Field order here mirrors writeToParcel; swapping any two reads would put values into the
     * wrong fields without an error.
     */
    protected FeedBackModel(Parcel in) {
        this.hasText = in.readByte() != 0;
        this.hasDigitReport = in.readByte() != 0;
        this.hasPhoto = in.readByte() != 0;
        this.remark = in.readString();
        this.textStatus = in.readString();
        this.photoStatus = in.readString();
        this.digitStatus = in.readString();
    }

    public static final Creator<FeedBackModel> CREATOR = new Creator<FeedBackModel>() {
        @Override
        public FeedBackModel createFromParcel(Parcel source) {
            return new FeedBackModel(source);
        }

        @Override
        public FeedBackModel[] newArray(int size) {
            return new FeedBackModel[size];
        }
    };
}
