/*
 * Runs two web lookups on the network executor and reports through LiveData: geocodePlace sends an
 * address's street text, picks a result whose parsed fields agree with the address and posts
 * success, while reverseGeocode sends coordinates and a timestamp and posts the returned time zone
 * name through the error stream. Each call builds a fresh Retrofit service from the injected
 * OkHttp client and converter factory. Values go out with postValue, so they reach observers on
 * the main thread, and of several quick posts only the last may be seen.
 */
package app.places.viewmodel;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.LiveData;

import app.di.AppExecutors;
import app.security.checks.ApiConstants;
import app.log.AppLog;
import app.model.address.Address;
import app.model.address.places.PlacesAddressConverter;
import app.places.model.GeocodeResponse;
import app.places.model.GeocodeResult;
import app.places.model.Location;
import app.places.model.TimeZoneResponse;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import lib.util.text.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.concurrent.TimeUnit;

import javax.inject.Named;

import okhttp3.OkHttpClient;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class GeocodeViewModel {

    public final AppExecutors executors;
    public final OkHttpClient client;
    public final Converter.Factory converterFactory;

    /**
     * Set true on the caller's thread when geocodePlace starts and false when either lookup ends.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public MutableLiveData<Boolean> success = new MutableLiveData<>();
    public MutableLiveData<String> error = new MutableLiveData<>();

    public GeocodeViewModel(AppExecutors executors,
                            @Named("DefaultOkHttpClient")
                                    OkHttpClient client,
                            @Named("DefaultJsonConverterFactory")
                                    Converter.Factory converterFactory) {
        this.executors = executors;
        this.client = client;
        this.converterFactory = converterFactory;
    }

    public final PlacesApi createService() {
        return createRetrofit().create(PlacesApi.class);
    }

    /**
     * A result passes only if its parsed address is valid and its country, zip, state and city
     * each equal the requested ones, and then either its type tags hold one specific type or its
     * street number and name match too. A passing result without either lets the loop go on, but
     * the first result that fails the field check ends the search with null. Example: result A
     * (same city, other street, no tag) then B (other city) gives null, as A is skipped and B
     * stops the loop.
     */
    public final GeocodeResult findMatchingResult(Address address,
                                                  GeocodeResponse response) {
        if (response == null) {
            return null;
        }
        if (response.getResults() == null) {
            return null;
        }
        for (GeocodeResult result : response.getResults()) {
            Address parsed = PlacesAddressConverter.fromComponents(
                    result.getAddressComponents(),
                    null); //not valid yet
            // A null parsed field fails even when the requested field is also null.
            if (parsed != null && Boolean.TRUE.equals(parsed.getValid()) &&
                    parsed.getCountry() != null &&
                    parsed.getCountry().equals(address.getCountry()) &&
                    parsed.getZipCode() != null &&
                    parsed.getZipCode().equals(address.getZipCode()) &&
                    parsed.getState() != null &&
                    parsed.getState().equals(address.getState()) &&
                    parsed.getCity() != null &&
                    parsed.getCity().equals(address.getCity())) {
                if ((result.getTypes() != null &&
                        result.getTypes().contains(DebouncingOnClickListener$1.endsWith(154, 51, "")))) {
                    return result;
                }
                //if it matches so far we will return it if it matches the street
                if (parsed.getStreetNumberName() != null &&
                        parsed.getStreetNumberName().equals(address.getStreetNumberName())) {
                    return result;
                }
            } else {
                return null;
            }
        }
        return null;
    }

    public void reverseGeocode(Location location) {
        AppLog.d(this, StringHelper.decode("", 68, -18) +
                location.toCoordinateString());

        executors.getNetworkExecutor().execute(
                () -> {
                    String tz = null;

                    try {
                        // Whole seconds, truncated: 5,999 ms gives "5".
                        String stamp = Long.toString(
                                TimeUnit.MILLISECONDS.toSeconds(
                                        System.currentTimeMillis())
                        );
                        TimeZoneResponse response = createService()
                                .getTimeZone(
                                        ApiConstants.getTimeZoneKey(),
                                        stamp,
                                        location.toCoordinateString())
                                .execute().body();

                        // Retrofit gives a null body for a non-success HTTP reply, which leaves tz
                        // null.
                        if (response != null) {
                            String status = response.getStatus();
                            if (status.equals(ColorGenerator$1.lastIndexOf("", 3, 82))) {
                                AppLog.d(this, Constants$1.valueOf(3, "") + status);
                                AppLog.d(this, Constants$1.valueOf(12, "") + response.getErrorMessage());
                            }
                            // tz is set only under this status; any other status leaves it null.
                            if (status.equals(StringHelper.decode("", 72, 153))) {
                                tz = response.getTimeZoneName();
                                AppLog.d(this, Constants$1.valueOf(2209, "") + tz);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs on every outcome, so error observers get the zone name or null each
                        // time.
                        setError(tz);
                        setLoading(false);
                    }
                });
    }

    /**
     * PlacesApi paths begin with a slash, so Retrofit resolves them from the base URL's host root
     * and drops any path on the base URL.
     */
    public final Retrofit createRetrofit() {
        return new Retrofit.Builder()
                .addConverterFactory(converterFactory)
                .client(client)
                .baseUrl(BuildConfig$1.equals(1599, 33, ""))
                .build();
    }

    public void geocodePlace(Address address) {
        // Set before the hand-off, so observers see loading even while the task waits in the
        // executor.
        setLoading(true);

        executors.getNetworkExecutor().execute(
                () -> {
                    // Stays false unless the status equals one of the two values checked below; an
                    // exception also leaves it false.
                    boolean succeeded = false;
                    try {
                        Call<GeocodeResponse> call = createService().geocode(
                                ApiConstants.getGeocodingKey(),
                                address.getStreetAddress()
                        );
                        GeocodeResponse response = call.execute().body();
                        if (response != null) {
                            if (Constants$1.valueOf(139, "").equals(response.getStatus()) ||
                                    Constants$1.valueOf(6, "").equals(response.getStatus())) {
                                AppLog.e(this, Constants$1.valueOf(-67, "") + response.getStatus()
                                        + TextDrawable$2.split("", 54, 117));
                                succeeded = true;
                            }
                            // Matching runs even when the status check above failed.
                            GeocodeResult result = findMatchingResult(address, response);
                            if (result == null) {
                                // An empty string, not null, marks that no result agreed with the
                                // address.
                                error.postValue("");
                            } else {
                                result.getGeometry().getLocation();
                            }
                        }
                    } catch (Exception e) {
                        AppLog.e(this, BuildConfig$1.equals(1403, 90, "") + address
                                + BuildConfig$1.equals(703, 96, ""), e);
                    } finally {
                        // success is posted before loading turns false, on every outcome.
                        success.postValue(succeeded);
                        setLoading(false);
                    }
                });
    }

    public final void setLoading(Boolean isLoading) {
        loading.postValue(isLoading);
    }

    public void setError(String message) {
        error.postValue(message);
    }

    public LiveData<Boolean> getSuccess() {
        return success;
    }

    public LiveData<String> getError() {
        return error;
    }

}
