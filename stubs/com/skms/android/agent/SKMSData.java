package com.skms.android.agent;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the key-management agent's SKMSData (the agent is a device service, not served
 * here): one command handed to the agent, with the function call and service it names.
 */
public class SKMSData implements Parcelable {
    public int mCmd;
    public String mFCId;
    public String mServiceId;

    public SKMSData() {
    }

    protected SKMSData(Parcel in) {
        mCmd = in.readInt();
        mFCId = in.readString();
        mServiceId = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mCmd);
        dest.writeString(mFCId);
        dest.writeString(mServiceId);
    }

    public static final Creator<SKMSData> CREATOR = new Creator<SKMSData>() {
        @Override
        public SKMSData createFromParcel(Parcel in) {
            return new SKMSData(in);
        }

        @Override
        public SKMSData[] newArray(int size) {
            return new SKMSData[size];
        }
    };
}
