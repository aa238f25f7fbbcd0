/*
 * A stateless NarwhalFactory that can be passed through a Parcel. Each call to create builds a
 * DeviceConfig around a new SamsungSecureElementProvider for the given Context.
 */
package com.mirelor.narwhal.secureelement;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import app.device.DeviceConfig;
import app.secure.samsung.SamsungSecureElementProvider;

import com.mirelor.narwhal.NarwhalFactory;

public final class SamsungNarwhalFactory implements NarwhalFactory {
	public SamsungNarwhalFactory() {
	}

	public SamsungNarwhalFactory(final Parcel source) {
	}

	@Override
	public DeviceConfig create(final Context context) {
		return new DeviceConfig(new SamsungSecureElementProvider(context));
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Nothing is written because the factory holds no fields, and the Parcel constructor reads
	 * nothing in return. If state is ever added, both must change together and in the same order.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {

	}

	/**
	 * Factory for creating instances of {@code SamsungNarwhalFactory} instances. Needed for {@code
	 * Parcelable}.
	 */
	public static final Parcelable.Creator<SamsungNarwhalFactory> CREATOR = new Parcelable.Creator<SamsungNarwhalFactory>() {
		@Override
		public SamsungNarwhalFactory createFromParcel(final Parcel source) {
			return new SamsungNarwhalFactory(source);
		}

		@Override
		public SamsungNarwhalFactory[] newArray(final int size) {
			return new SamsungNarwhalFactory[size];
		}
	};
}
