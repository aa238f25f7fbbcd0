/*
 * Parcelable factory that builds a DeviceConfig from an Android Context.
 */
package com.mirelor.narwhal;

import android.content.Context;
import android.os.Parcelable;

import app.device.DeviceConfig;

public interface NarwhalFactory extends Parcelable {
    DeviceConfig create(Context context);
}
