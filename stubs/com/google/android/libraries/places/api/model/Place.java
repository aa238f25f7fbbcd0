package com.google.android.libraries.places.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

/**
 * Stand-in for the Places SDK's Place (the SDK is not served here):
 * a chosen place with its address components and position.
 */
public final class Place implements Parcelable {
    private final AddressComponents addressComponents;
    private final LatLng latLng;

    private Place(AddressComponents addressComponents, LatLng latLng) {
        this.addressComponents = addressComponents;
        this.latLng = latLng;
    }

    public static Builder builder() {
        return new Builder();
    }

    public AddressComponents getAddressComponents() {
        return addressComponents;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(addressComponents, flags);
        dest.writeParcelable(latLng, flags);
    }

    public static final Creator<Place> CREATOR = new Creator<Place>() {
        @Override
        public Place createFromParcel(Parcel source) {
            AddressComponents addressComponents = source.readParcelable(AddressComponents.class.getClassLoader());
            LatLng latLng = source.readParcelable(LatLng.class.getClassLoader());
            return new Place(addressComponents, latLng);
        }

        @Override
        public Place[] newArray(int size) {
            return new Place[size];
        }
    };

    /**
     * Only two fields exist in this stub, whereas the Places SDK's Place.Field has many more, such
     * as ID, NAME and ADDRESS, with matching getters on Place.
     */
    public enum Field {
        ADDRESS_COMPONENTS,
        LAT_LNG
    }

    public static final class Builder {
        private AddressComponents addressComponents;
        private LatLng latLng;

        Builder() {
        }

        public Builder setAddressComponents(AddressComponents addressComponents) {
            this.addressComponents = addressComponents;
            return this;
        }

        public Builder setLatLng(LatLng latLng) {
            this.latLng = latLng;
            return this;
        }

        public Place build() {
            return new Place(addressComponents, latLng);
        }
    }
}
