/*
 * Gathers a person's name, phone, birth date, nationality, time zone and home address during
 * account setup, and exposes each value, its validity and the picker option lists as LiveData.
 * Form values come from the ProfileViewModel's form LiveData, and address fields are mapped a
 * second step through getAccountSource. Address setters run on the disk executor, copy the value
 * to the registered business address when that address is marked the same, and set the address
 * valid flag to false when the value changes. submitAccount uploads the profile when the address
 * is already valid; otherwise it requests a geocode, whose answer returns through
 * getAddressVerifiedLiveData and resubmits. Upload results arrive at getSaveSuccess or
 * getSaveError.
 */
package app.onboarding;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.api.ErrorCode;
import app.date.DateHelper;
import app.di.AppExecutors;
import app.di.InputViews;
import app.injection.AppComponentHolder;
import app.login.AnalyticsTracker;
import app.model.address.Address;
import app.model.onboarding.BankSetupRequest;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.onboarding.mapper.OnboardingMapper;
import app.places.viewmodel.AutocompleteViewModel;
import app.settings2.LocaleProvider;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

public class AccountSetupViewModel extends AndroidViewModel {
    /**
     * Public so AccountSetupViewModelMembersInjector can assign them directly; nothing in this
     * class assigns them itself.
     */
    @Inject public AutocompleteViewModel navigator;
    @Inject public AccountViewModel sessionManager;
    @Inject public ProfileViewModel repository;
    @Inject public AppExecutors appExecutors;
    @Inject public AnalyticsTracker errorMessages;
    @Inject public DateHelper analytics;
    @Inject public LocaleProvider deviceInfo;

    /**
     * Each option list is replaced whole with postValue, so the loaders below may run on any
     * thread; observers see only the latest list, delivered on the main thread.
     */
    public final MutableLiveData<List<Pair<Integer, Integer>>> dayOptions = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<String, CharSequence>>> languageOptions = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<Integer, CharSequence>>> monthOptions = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<Integer, Integer>>> yearOptions = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<String, CharSequence>>> regionOptions = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<String, CharSequence>>> countryOptions = new MutableLiveData<>();

    /**
     * Set to null at the start of each verification response, and to the stored personal address
     * when a verification during a submit is not true; read through getAccountLiveData.
     */
    public final MutableLiveData<Address> currentAccount = new MutableLiveData<>();
    /**
     * Posted true by submitAccount and false when a submit ends. handleTrueResponse reads it with
     * getValue, which lags a postValue until the main thread has run the posted update.
     */
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    public AccountSetupViewModel(Application application) {
        super(application);
        AppComponentHolder.getComponent().inject(this);
        // Posts false so an observer attached at once sees a defined not-loading state instead of
        // no value.
        resetLoading();
    }

    public int getStepCount() {
        return 1;
    }

    /**
     * Each getter built on Transformations.map returns a new LiveData per call and runs its
     * function only while that instance is observed, so the side effects here happen once per
     * observed instance. Only the entry under key 1 is used; 1 is also the request code
     * onActivityResultHandled forwards and the entry submitAccount removes. A null map, a missing
     * key or a null entry emits false without writing anything.
     */
    public LiveData<Boolean> getAddressSelectionLiveData() {
        return Transformations.map(this.navigator.getAddresses(), locations -> {
            if (locations == null) return false;
            if (!locations.containsKey(1)) return false;
            Address home = locations.get(1);
            if (home == null) return  false;
            this.repository.setPersonalAddress(home);
            syncAccount(home);
            return true;
        });
    }

    /**
     * saveLanguage is called before handleTrueResponse so the valid flag is requested to match the
     * answer before a resubmit reads it in submitAccount's disk task. A null answer stores null
     * and is handled like false.
     */
    public LiveData<Boolean> getAddressVerifiedLiveData() {
        return Transformations.map(this.navigator.getSuccess(), verified -> {
            saveLanguage(verified);
            handleTrueResponse(verified);
            return verified;
        });
    }

    /**
     * A null form yields null here and in every other form getter, so the view gets null rather
     * than an exception before the form is loaded.
     */
    public LiveData<String> getFirstNameLiveData() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.getFirstName());
    }

    public LiveData<Boolean> getNextEnabled() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.isFormComplete());
    }

    public LiveData<Intent> getIntentLiveData() {
        return navigator.getIntent();
    }

    public LiveData<Address> getAccountLiveData() {
        return this.currentAccount;
    }

    public LiveData<Integer> getDay() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.getBirthDay());
    }

    public LiveData<Integer> getMonth() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.getBirthMonth());
    }

    public LiveData<Integer> getYear() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.getBirthYear());
    }

    public LiveData<String> getLastNameLiveData() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.getLastName());
    }

    public LiveData<Boolean> getLoadingLiveData() {
        return this.isLoading;
    }

    public LiveData<String> getPhoneNumber() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.getPhoneNumber());
    }

    public LiveData<String> getCity() {
        return Transformations.map(getAccountSource(), address -> (address == null) ? null : address.getCity());
    }

    public LiveData<String> getCountry() {
        return Transformations.map(getAccountSource(), address -> (address == null) ? null : address.getCountry());
    }

    public LiveData<String> getStreet() {
        return Transformations.map(getAccountSource(), address -> (address == null) ? null : address.getStreetNumberName());
    }

    public LiveData<String> getState() {
        return Transformations.map(getAccountSource(), address -> (address == null) ? null : address.getState());
    }

    /**
     * The address getters chain through this, so a null form and a form without a personal address
     * both reach them as null.
     */
    public final LiveData<Address> getAccountSource() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.getPersonalAddress());
    }

    public LiveData<String> getZipCode() {
        return Transformations.map(getAccountSource(), address -> (address == null) ? null : address.getZipCode());
    }

    public LiveData<String> getNationality() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.getPrimaryNationality());
    }

    public LiveData<List<Pair<String, CharSequence>>> getCountryOptions() {
        return this.regionOptions;
    }

    public LiveData<List<Pair<String, CharSequence>>> getStateOptionsLiveData() {
        return this.countryOptions;
    }

    public LiveData<List<Pair<Integer, Integer>>> getYearOptions() {
        return this.dayOptions;
    }

    /**
     * This and getSaveSuccess read the same save result. Null results and successes emit null
     * here, so observers get a code only on failure. Handling a failure also ends loading and
     * calls clearSave.
     */
    public LiveData<Integer> getSaveError() {
        return Transformations.map(this.sessionManager.getSaveResult(), user -> {
            if (user == null) return null;
            if (user.isSuccess()) return null;
            boolean networkError = user.getStatus() == ErrorCode.NETWORK_DOWN ||
                user.getStatus() == ErrorCode.SERVER_TIMEOUT;
            this.isLoading.postValue(false);
            this.sessionManager.clearSave();
            // -2 marks a network failure, -1 any other failure
            return (networkError) ? -2 : -1;
        });

    }

    /**
     * The validity getters emit null while the field is empty, so no error shows before input;
     * once a value exists, they emit its check.
     */
    public LiveData<Boolean> getPhoneNumberValid() {
        return Transformations.map(getStateLiveData(), form -> (form != null && form.hasPhoneNumber()) ? form.isPhoneNumberValid() : null);
    }

    public LiveData<Boolean> getZipCodeValid() {
        return Transformations.map(getAccountSource(), address -> (address != null && address.hasZipCode()) ? address.isZipValid() : null);
    }

    public LiveData<List<Pair<Integer, CharSequence>>> getMonthOptionsLiveData() {
        return this.monthOptions;
    }

    /**
     * A non-empty string from the navigator is stored as the personal time zone and emits true.
     * Null or "" stores the device default zone's display name instead, a long name such as
     * "Pacific Standard Time", and emits false.
     */
    public LiveData<Boolean> getTimeZoneLiveData() {
        return Transformations.map(this.navigator.getError(), timeZone -> {
            boolean set = false;
            if (timeZone != null && !timeZone.isEmpty()) {
                this.repository.setPersonalTimeZone(timeZone);
                set = true;
            } else {
                TimeZone defaultTimeZone = TimeZone.getDefault();
                this.repository.setPersonalTimeZone(defaultTimeZone.getDisplayName());
            }
            return set;
        });
    }

    public LiveData<Boolean> getFirstNameValid() {
        return Transformations.map(getStateLiveData(), form -> (form != null && form.hasFirstName()) ? form.isFirstNameValid() : null);
    }

    public LiveData<List<Pair<Integer, Integer>>> getDayOptions() {
        return this.yearOptions;
    }

    public LiveData<Boolean> getLastNameValid() {
        return Transformations.map(getStateLiveData(), form -> (form != null && form.hasLastName()) ? form.isLastNameValid() : null);
    }

    public LiveData<Boolean> getStreetValid() {
        return Transformations.map(getAccountSource(), address -> (address != null && address.hasStreetNumberName()) ? address.isStreetValid() : null);
    }

    /**
     * Unlike the other validity getters there is no has check, so the form's result is emitted
     * even before any date part is chosen.
     */
    public LiveData<Boolean> getDateOfBirthValid() {
        return Transformations.map(getStateLiveData(), form -> (form == null) ? null : form.isBirthDateValid());
    }

    /**
     * Only successful results pass; the step advance and the loading stop both run before
     * clearSave resets the shared result.
     */
    public LiveData<Boolean> getSaveSuccess() {
        return Transformations.map(this.sessionManager.getSaveResult(), user -> {
            if (user == null) return null;
            if (!user.isSuccess()) return null;
            completeStoreSetup();
            sessionManager.clearSave();
            return true;
        });
    }

    public LiveData<String> getAptUnitLiveData() {
        return Transformations.map(getAccountSource(), address -> (address == null) ? null : address.getAptUnit());
    }

    public LiveData<Boolean> getAlwaysTrueLiveData() {
        return Transformations.map(getAccountSource(), address -> (address != null && address.hasAptUnit()) ? address.isAlwaysTrue() : null);
    }

    public LiveData<Boolean> getCityValid() {
        return Transformations.map(getAccountSource(), address -> (address != null && address.hasCity()) ? address.isCityValid() : null);
    }

    public LiveData<List<Pair<String, CharSequence>>> getNationalityOptions() {
        return languageOptions;
    }

    /**
     * The loop stops before currentYear - 130, giving ages 18 through 129: 112 entries, newest
     * first. The list goes to dayOptions, the source returned by getYearOptions.
     */
    public void loadYearOptions() {
        // startYear is the birth year of someone turning 18 this calendar year in the device's
        // default time zone.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        int startYear = currentYear - 18;
        int earliestYear = currentYear - 130;

        List<Pair<Integer, Integer>> options = new ArrayList<>();

        for (int i = startYear; i > earliestYear; i--)
            options.add(new Pair<>(i, i));

        this.dayOptions.postValue(options);
    }

    /**
     * Values and labels pair by index, and entries past the shorter array are dropped: 5 values
     * with 4 labels give 4 options. Unlike the state and country setters, this list is sorted by
     * label. It goes to languageOptions, returned by getNationalityOptions.
     */
    public void loadNationalityOptions(String[] values, CharSequence[] labels) {
        List<Pair<String, CharSequence>> options = new ArrayList<>();

        int optionCount = Math.min(values.length, labels.length);

        for (int i = 0; i < optionCount; i++)
            options.add(new Pair<>(values[i], labels[i]));

        InputViews.sortByLabel(options);

        this.languageOptions.postValue(options);
    }

    /**
     * Same index pairing as loadNationalityOptions, but the input order is kept; the list lands in
     * countryOptions, which getStateOptionsLiveData returns.
     */
    public void setStateOptions(String[] values, CharSequence[] labels) {
        List<Pair<String, CharSequence>> options = new ArrayList<>();

        int optionCount = Math.min(values.length, labels.length);

        for (int i = 0; i < optionCount; i++)
            options.add(new Pair<>(values[i], labels[i]));

        this.countryOptions.postValue(options);
    }

    /**
     * The input order is kept; the list lands in regionOptions, which getCountryOptions returns.
     */
    public void setCountryOptions(String[] values, CharSequence[] labels) {
        List<Pair<String, CharSequence>> options = new ArrayList<>();

        int optionCount = Math.min(values.length, labels.length);

        for (int i = 0; i < optionCount; i++)
            options.add(new Pair<>(values[i], labels[i]));

        this.regionOptions.postValue(options);
    }

    /**
     * Always 1 to 31 whatever the month. The list goes to yearOptions, returned by
     * getDayOptions.
     */
    public void loadMonthOptions() {
        List<Pair<Integer, Integer>> options = new ArrayList<>();

        for (int i = 1; i <= 31; i++)
            options.add(new Pair<>(i, i));

        this.yearOptions.postValue(options);
    }

    /**
     * Values are 1-based positions: twelve labels give (1, labels[0]) through (12, labels[11]),
     * and an empty array posts an empty list.
     */
    public void setMonthLabels(CharSequence[] labels) {
        List<Pair<Integer, CharSequence>> options = new ArrayList<>();

        for (int i = 0; i < labels.length; i++) {
            options.add(new Pair<>(i + 1, labels[i]));
        }

        this.monthOptions.postValue(options);
    }

    public void setLoading(boolean loading) {
        this.isLoading.postValue(loading);
    }

    /**
     * Results come back through the navigator's address map, which getAddressSelectionLiveData
     * reads.
     */
    public void searchAddress(String query) {
        this.navigator.launchAutocomplete(query);
    }

    /**
     * The zip code is written on the disk executor and mirrored to the registered address when
     * isSameAddress is set. The change check uses the address read from form. A null stored zip or
     * a different value sets the valid flag to false, so the next submitAccount geocodes again.
     * Equal text, for example "10001" over "10001", keeps the current flag.
     */
    public void setPostalCode(String value) {
        this.appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm form = getRepository();
            this.repository.setPersonalZipCode(value);

            if (form.getRegisteredBusiness().isSameAddress())
                this.repository.setRegisteredZipCode(value);

            Address previous = form.getPersonalAddress();
            if (previous.getZipCode() == null)
                saveLanguage(false);
            else if (!previous.getZipCode().equals(value))
                saveLanguage(false);
        });
    }

    /**
     * Same write, mirror and change check as setPostalCode, for the apartment or unit.
     */
    public void setAptUnit(String value) {
        this.appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm form = getRepository();

            this.repository.setPersonalAptUnit(value);

            if (form.getRegisteredBusiness().isSameAddress())
                this.repository.setRegisteredAptUnit(value);

            Address previous = form.getPersonalAddress();
            if (previous.getAptUnit() == null)
                saveLanguage(false);
            else if (!previous.getAptUnit().equals(value))
                saveLanguage(false);
        });
    }

    /**
     * Non-address fields are written on the calling thread and leave the address valid flag alone.
     */
    public void setNationality(String value) {
        this.repository.setPrimaryNationality(value);
    }

    /**
     * Same pattern as setPostalCode, for the street number and name.
     */
    public void setStreet(String value) {
        this.appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm form = getRepository();

            this.repository.setPersonalStreetNumberName(value);

            if (form.getRegisteredBusiness().isSameAddress())
                this.repository.setRegisteredStreetNumberName(value);

            Address previous = form.getPersonalAddress();
            if (previous.getStreetNumberName() == null)
                saveLanguage(false);
            else if (!previous.getStreetNumberName().equals(value))
                saveLanguage(false);
        });
    }

    /**
     * Same pattern as setPostalCode, for the state.
     */
    public void setState(String value) {
        this.appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm form = getRepository();

            this.repository.setPersonalState(value);

            if (form.getRegisteredBusiness().isSameAddress())
                this.repository.setRegisteredState(value);

            Address previous = form.getPersonalAddress();
            if (previous.getState() == null)
                saveLanguage(false);
            else if (!previous.getState().equals(value))
                saveLanguage(false);
        });
    }

    public void setPhone(String value) {
        this.repository.setPhoneNumber(value);
    }

    public void setFirstName(String value) {
        this.repository.setFirstName(value);
    }

    public void setLastName(String value) {
        this.repository.setLastName(value);
    }

    /**
     * Same pattern as setPostalCode, for the country.
     */
    public void setCountry(String value) {
        this.appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm form = getRepository();
            this.repository.setPersonalCountry(value);

            if (form.getRegisteredBusiness().isSameAddress())
                this.repository.setRegisteredCountry(value);

            Address previous = form.getPersonalAddress();
            if (previous.getCountry() == null)
                saveLanguage(false);
            else if (!previous.getCountry().equals(value))
                saveLanguage(false);
        });
    }

    /**
     * Same pattern as setPostalCode, for the city.
     */
    public void setCity(String value) {
        this.appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm form = getRepository();
            this.repository.setPersonalCity(value);

            if (form.getRegisteredBusiness().isSameAddress())
                this.repository.setRegisteredCity(value);

            Address previous = form.getPersonalAddress();
            if (previous.getCity() == null)
                saveLanguage(false);
            else if (!previous.getCity().equals(value))
                saveLanguage(false);
        });
    }

    /**
     * Birth date parts are written one at a time; getDateOfBirthValid reports the combined result.
     */
    public void setDay(Integer value) {
        this.repository.setBirthDay(value);
    }

    public void setYear(Integer value) {
        this.repository.setBirthYear(value);
    }

    public void setMonth(Integer value) {
        this.repository.setBirthMonth(value);
    }

    /**
     * All form getters read from this one source.
     */
    public final LiveData<OnboardingForm> getStateLiveData() {
        return this.repository.getProfileLiveData();
    }

    /**
     * Loading is posted before the disk task so the UI shows progress while the form is read. Only
     * Boolean.TRUE counts as valid: null or false send the address to geocoding, and a true answer
     * comes back through getAddressVerifiedLiveData, which calls this again to take the upload
     * branch. Before saving, the upload branch removes the key 1 entry that
     * getAddressSelectionLiveData reads.
     */
    public void submitAccount() {
        this.isLoading.postValue(true);

        this.appExecutors.getDiskExecutor().execute(() -> {
            Address account = this.getRepository().getPersonalAddress();

            if (Boolean.TRUE.equals(account.getValid())) {
                this.navigator.removeAddress(1);
                saveProfile();
            } else {
                saveAccount(account);
            }
        });
    }

    /**
     * Marks the address valid without geocoding, so the next submitAccount uploads directly.
     */
    public void retryAccount() {
        saveLanguage(Boolean.TRUE);
    }

    public void dismissDialog() {
        this.navigator.clearIntent();
    }

    /**
     * Logs a fixed screen name through the tracker.
     */
    public void trackScreen() {
        errorMessages.logScreen(ColorGenerator$1.lastIndexOf("sl}ftofaLpq#$", 3, 6));
    }

    /**
     * The argument order is resultCode, data, requestCode, unlike Activity.onActivityResult. Only
     * RESULT_OK with request code 1 is forwarded.
     */
    public void onActivityResultHandled(int resultCode, Intent data, int requestCode) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1)
                this.navigator.onPlaceSelected(data, requestCode);
        }
    }

    /**
     * The personal flag is set on the calling thread. The registered flag is set later on the disk
     * executor, and only when isSameAddress holds.
     */
    public final void saveLanguage(Boolean value) {
        this.appExecutors.getDiskExecutor().execute(() -> {
            if (getRepository().getRegisteredBusiness().isSameAddress())
                this.repository.setRegisteredAddressValid(value);
        });
        this.repository.setPersonalValid(value);
    }

    /**
     * Every response clears currentAccount first. If no submit is loading, it stops there. A true
     * answer resubmits with loading still on; anything else ends loading and posts the stored
     * personal address, read on the disk executor.
     */
    public final void handleTrueResponse(Boolean error) {
        this.currentAccount.postValue(null);
        if (!Boolean.TRUE.equals(isLoading.getValue())) return;

        if (Boolean.TRUE.equals(error)) {
            submitAccount();
        } else {
            this.isLoading.postValue(false);
            appExecutors.getDiskExecutor().execute(() -> {
                Address account = getRepository().getPersonalAddress();
                currentAccount.postValue(account);
            });
        }
    }

    /**
     * Copies the whole address, and only when the registered business address is marked the same.
     */
    public final void syncAccount(Address address) {
        appExecutors.getDiskExecutor().execute(() -> {
            if (this.getRepository().getRegisteredBusiness().isSameAddress())
                this.repository.setRegisteredBusinessAddress(address);
        });
    }

    public final void saveAccount(Address address) {
        this.navigator.requestGeocode(address);
    }

    /**
     * The request is built on the disk executor from the form, the DateHelper and the locale's
     * getLanguage2 value; the upload result comes back through getSaveResult.
     */
    public final void saveProfile() {
        this.appExecutors.getDiskExecutor().execute(() -> {
            BankSetupRequest registration =
                OnboardingMapper.toSubmitRequest(this.analytics, getRepository(), this.deviceInfo.getLanguage2());
            this.sessionManager.uploadInformation(registration);
        });
    }

    /**
     * Within this class it is called only from getSaveSuccess.
     */
    public final void completeStoreSetup() {
        this.repository.setStepIfBefore(OnboardingStep.STORE_SETUP_BUSINESS);
        this.isLoading.postValue(false);
    }

    public final void resetLoading() {
        this.isLoading.postValue(false);
    }

    /**
     * Every call to this in the class runs inside a disk-executor task, never on the calling
     * thread.
     */
    public final OnboardingForm getRepository() {
        return this.repository.getProfile();
    }
}
