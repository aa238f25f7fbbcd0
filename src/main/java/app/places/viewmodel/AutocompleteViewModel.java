/*
 * Drives the place search: launchAutocomplete posts an Intent for the UI to start, onPlaceSelected
 * turns the returned Place into an Address stored under a caller-chosen index, and geocoding work
 * goes to the shared GeocodeViewModel, whose success and error streams are passed through.
 * Addresses sit in one map held by a LiveData, reached through getAddressMap. The constructor
 * initializes Places, which must happen before an intent is built.
 */
package app.places.viewmodel;

import androidx.lifecycle.MutableLiveData;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.security.checks.ApiConstants;
import app.model.address.Address;
import app.model.address.places.PlacesAddressConverter;
import app.places.model.Location;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class AutocompleteViewModel {

    public final GeocodeViewModel repository;
    public final Application application;
    public final MutableLiveData<Intent> autocompleteIntent = new MutableLiveData<>();
    /**
     * Keys are the caller's slot indexes; an empty slot has no key rather than a null value.
     */
    public final MutableLiveData<Map<Integer, Address>> addresses = new MutableLiveData<>();

    public AutocompleteViewModel(Application application, GeocodeViewModel repository) {
        this.application = application;
        this.repository = repository;
        initPlaces();
    }

    public LiveData<Boolean> getSuccess() {
        return repository.getSuccess();
    }

    public LiveData<Map<Integer, Address>> getAddresses() {
        return addresses;
    }

    public LiveData<String> getError() {
        return repository.getError();
    }

    public LiveData<Intent> getIntent() {
        return autocompleteIntent;
    }

    public void clearIntent() {
        if (autocompleteIntent.getValue() != null) {
            autocompleteIntent.postValue(null);
        }
    }

    /**
     * Unlike putAddress this posts nothing, so observers are not told; before the first post the
     * removal lands on a fresh map that is then dropped.
     */
    public void removeAddress(int idx) {
        Map<Integer, Address> map = getAddressMap();
        map.remove(idx);
    }

    /**
     * A null address clears the slot, so putAddress(2, null) leaves key 2 absent; the map is
     * posted either way.
     */
    public final void putAddress(int idx, Address na) {
        Map<Integer, Address> map = getAddressMap();
        if (na == null) {
            map.remove((Integer) idx);
        } else {
            map.put(idx, na);
        }
        addresses.postValue(map);
    }

    /**
     * A place with no address components is ignored, while one without coordinates still stores
     * its address but posts a null error instead of starting reverse geocoding.
     */
    public void onPlaceSelected(Intent data, int idx) {
        final Place place = Autocomplete.getPlaceFromIntent(data);
        final AddressComponents acs = place.getAddressComponents();
        final LatLng latLng = place.getLatLng();
        if (acs == null) {
            return;
        }
        if (latLng == null) {
            repository.setError(null);
        } else {
            reverseGeocode(latLng);
        }
        putAddress(idx, PlacesAddressConverter.fromPlaces(
                acs.asList(),
                Boolean.TRUE));
    }

    public void requestGeocode(Address address) {
        repository.geocodePlace(address);
    }

    public final void reverseGeocode(LatLng latLng) {
        Location location =
                new Location(Double.toString(latLng.latitude),
                        Double.toString(latLng.longitude));
        repository.reverseGeocode(location);
    }

    /**
     * Only address components and coordinates are requested, the two fields onPlaceSelected reads,
     * and suggestions are limited to Canada.
     */
    public void launchAutocomplete(String query) {
        final List<Place.Field> fields = Arrays.asList(
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.LAT_LNG);

// Start the autocomplete intent.
        final Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.OVERLAY,
                fields)
                .setCountry(Locale.CANADA.getCountry())
                .setInitialQuery(query)
                .build(application);
        autocompleteIntent.postValue(intent);
    }

    /**
     * Returns the LiveData's own map when one is set, so edits change it in place; otherwise a new
     * map that survives only if posted.
     */
    public final Map<Integer, Address> getAddressMap() {
        Map<Integer, Address> current = addresses.getValue();
        return (current == null) ? new HashMap<>() : current;
    }

    /**
     * The check keeps repeated constructions from initializing Places again.
     */
    public final void initPlaces() {
        if (!Places.isInitialized()) {
            Places.initialize(application, ApiConstants.getPlacesKey());
        }
    }
}
