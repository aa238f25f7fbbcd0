/*
 * Backs a bank and business onboarding screen. It posts option lists into LiveData, exposes
 * read-only views derived from the shared onboarding form that setupManager holds, and writes user
 * input back through setupManager's setters. submitSetup posts inProgress true; when the
 * registered business address is explicitly invalid it asks navigator to geocode, otherwise it
 * either signals navigateToNext or maps the form to a request and uploads it through setupStatus.
 * A geocode result comes back through observeSetupComplete into onConfirmResult, which reruns
 * submitSetup or republishes the address. Upload results split between getStatus for failures and
 * getAccountCompleted for success. Side effects inside Transformations.map run only while the
 * returned LiveData is observed.
 */
package app.onboarding;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;

import androidx.lifecycle.LiveData;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.text.codec.StringHelper;
import app.text.codec.cipher.StringDecryptor;
import app.api.ErrorCode;
import app.model.onboarding.BankSetupRequest;
import app.settings2.LocaleProvider;
import app.di.AppExecutors;
import app.network.params.AccountViewModel;
import app.network.params.ProfileViewModel;
import app.injection.AppComponentHolder;
import app.places.viewmodel.AutocompleteViewModel;
import app.login.AnalyticsTracker;
import app.log.AppLog;
import app.date.DateHelper;
import app.model.address.Address;
import app.onboarding.mapper.OnboardingMapper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class BankSetupViewModel extends AndroidViewModel {

    public BankSetupViewModel(Application app) {
        super(app);
        // Fills every @Inject field from the app component before init runs; all later methods
        // dereference those fields, so injection has to finish first.
        AppComponentHolder.getComponent().inject(this);
        init();
    }

    public final void init() {
    }

    /**
     * Each entry pairs a year with itself as both value and label; filled by loadYearOptions.
     */
    public final MutableLiveData<List<Pair<Integer, Integer>>> yearOptions = new MutableLiveData<>();
    /**
     * Pairs of 1-based position and label, written by setTypeOptions.
     */
    public final MutableLiveData<List<Pair<Integer, CharSequence>>> typeOptions = new MutableLiveData<>();

    /**
     * Filled together with subtypesByType by loadBusinessTypes; every code listed here is a key in
     * that map.
     */
    public final MutableLiveData<List<Pair<String, CharSequence>>> businessTypes = new MutableLiveData<>();
    public final MutableLiveData<Map<String, List<Pair<String, CharSequence>>>> subtypesByType = new MutableLiveData<>();

    public final MutableLiveData<List<Pair<String, CharSequence>>> accountOptions = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<String, CharSequence>>> bankOptions = new MutableLiveData<>();
    /**
     * Loading flag: set true by submitSetup, and set false on the navigation branch, in
     * onConfirmResult, on a failed save in getStatus and in finishSetup.
     */
    public final MutableLiveData<Boolean> inProgress = new MutableLiveData<>();
    /**
     * Set to null on every geocode result; set back to the stored business address only when the
     * result is not TRUE.
     */
    public final MutableLiveData<Address> selectedAccount = new MutableLiveData<>();
    public final MutableLiveData<List<Pair<Integer, CharSequence>>> stateOptions = new MutableLiveData<>();
    /**
     * Written by setCountryOptions and returned by getCountryOptions.
     */
    public final MutableLiveData<List<Pair<Integer, CharSequence>>> periodOptions = new MutableLiveData<>();
    /**
     * Posted true only when submitSetup skips the upload because of the ownership checks.
     */
    public final MutableLiveData<Boolean> navigateToNext = new MutableLiveData<>();

    @Inject
    public AnalyticsTracker analytics;

    @Inject
    public ProfileViewModel setupManager;

    @Inject
    public LocaleProvider taskProvider;

    @Inject
    public AutocompleteViewModel navigator;

    @Inject
    public DateHelper config;

    @Inject
    public AppExecutors appExecutors;

    @Inject
    public AccountViewModel setupStatus;

    public void logEvent() {
        analytics.logScreen(ColorGenerator$1.lastIndexOf(":{73~#o!Ww:l/", 88, 54));
    }

    /**
     * The descending list runs from the current year Y down to Y-129, which is 130 entries,
     * because the loop stops before minYear = Y-130.
     */
    public void loadYearOptions() {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);

        int minYear = currentYear - 130;

        List<Pair<Integer, Integer>> temp = new ArrayList<>();

        for (int year = currentYear; year > minYear; year--) {
            temp.add(new Pair<>(year, year));
        }

        // postValue lets this run on any thread; observers get the list later on the main thread.
        yearOptions.postValue(temp);
    }

    public LiveData<List<Pair<Integer, Integer>>> getYearOptions() {
        return yearOptions;
    }

    /**
     * Synchronous snapshot read, used inside the disk-executor tasks below.
     */
    public final OnboardingForm getCurrentAccount() {
        return setupManager.getProfile();
    }

    /**
     * Each address-field getter maps the selected business address to one field and yields null
     * while no profile, section or address exists.
     */
    public LiveData<String> getAccountFieldE() {
        return Transformations.map(getSelectedAccount(), address ->
                address == null ? null : address.getStreetNumberName());
    }

    public LiveData<String> getAccountFieldD() {
        return Transformations.map(getSelectedAccount(), address ->
                address == null ? null : address.getState());
    }

    public LiveData<String> getAccountFieldC() {
        return Transformations.map(getSelectedAccount(), address ->
                address == null ? null : address.getCountry());
    }

    public LiveData<String> getAccountFieldB() {
        return Transformations.map(getSelectedAccount(), account ->
                account == null ? null : account.getCity());
    }

    public LiveData<String> getAccountFieldH() {
        return Transformations.map(getSelectedAccount(), data ->
                data == null ? null : data.getZipCode());
    }

    /**
     * The validity flags yield null rather than false when the address or the field is absent;
     * only a present field reports its validity.
     */
    public LiveData<Boolean> getAccountFlagThree() {
        return Transformations.map(getSelectedAccount(), account -> {
            if (account != null && account.hasStreetNumberName()) {
                return account.isStreetValid();
            }
            return null;
        });
    }

    public LiveData<Boolean> getAccountFlagOne() {
        return Transformations.map(getSelectedAccount(), account -> {
            if (account != null && account.hasAptUnit()) {
                return account.isAlwaysTrue();
            }
            return null;
        });
    }

    public LiveData<Boolean> getAccountFlagTwo() {
        return Transformations.map(getSelectedAccount(), data -> {
            if (data != null && data.hasCity()) {
                return data.isCityValid();
            }
            return null;
        });
    }

    public LiveData<Boolean> getAccountFlagFour() {
        return Transformations.map(getSelectedAccount(), data -> {
            if (data != null && data.hasZipCode()) {
                return data.isZipValid();
            }
            return null;
        });
    }

    public LiveData<Integer> getFirstCount() {
        return Transformations.map(getAccountSource(), value ->
                value == null ? null : value.getEstablishmentMonth());
    }

    public LiveData<Integer> getSecondCount() {
        return Transformations.map(getAccountSource(), value ->
                value == null ? null : value.getEstablishmentYear());
    }

    /**
     * The form is read when the task runs, not when it is queued, so setters queued earlier on the
     * same executor are included if that executor runs tasks in order. The outcome arrives later
     * through setupStatus.getSaveResult.
     */
    public final void submitAccountRequest() {
        appExecutors.getDiskExecutor().execute(() -> {
            BankSetupRequest request = OnboardingMapper.toSubmitRequest(config, setupManager.getProfile(), taskProvider.getLanguage2());
            setupStatus.uploadInformation(request);
        });
    }

    /**
     * Builds the business type list and each type's subtype list from resources. Main codes and
     * labels pair by index up to the shorter array: with 5 codes and 4 labels only the first 4 are
     * read. A type is dropped, with a log entry, when its code or label is empty or when either of
     * its subtype arrays cannot be found in packageName.
     */
    public void loadBusinessTypes(String packageName, Resources resources) {
        List<Pair<String, CharSequence>> mainTypes = new ArrayList<>();
        Map<String, List<Pair<String, CharSequence>>> allSubtypes = new HashMap<>();

        String[] typeCodes = resources.getStringArray(R.array.business_type_codes);
        CharSequence[] typeLabels = resources.getTextArray(R.array.business_types);
        int count = Math.min(typeLabels.length, typeCodes.length);

        for (int index = 0; index < count; index++) {
            String code = typeCodes[index];
            if (code == null || code.isEmpty()) {
                // Logs and skips the entry rather than failing the whole load.
                AppLog.log(this, ButterKnife$1.concat("\u001a3;9%=y8./40:sr\"w}uc'kfnn,*", 115) + code + Constants$1.valueOf(66, "ecl+)g<0:.l.!+5x"));
                continue;
            }
            CharSequence label = typeLabels[index];
            if (label == null || label.length() == 0) {
                AppLog.log(this, StringDecryptor.decrypt(21, 14, "Gdv\"02,cc8);olgi**xx2$35c;7") + code + ViewCollections$1.substring("<<5pp`5;3!l", 1595));
                continue;
            }
            // Each type code has a matching pair of resource arrays: subtype codes and subtype labels
            int namesResId = resources.getIdentifier(code + Utils$1.indexOf(105, "\u0016)*8() \"(\r0;13$"), Utils$1.indexOf(2961, "p`aul"), packageName);
            // getIdentifier returns 0 when no array with that name exists, and the type is then
            // left out of both outputs.
            if (namesResId == 0) {
                AppLog.log(this, ColorGenerator$1.lastIndexOf("\u0014*sboh}/(>tcx~.m)4mh=n2)8m:", 477, 112) + code + StringHelper.decode("1u|}}q3nz(+dx0hdi!!p+", 95, 22));
                continue;
            }
            int labelsResId = resources.getIdentifier(code + BuildConfig$1.equals(13, 86, "R x{ |~5tv:"), ButterKnife$1.concat("dtuip", 5), packageName);
            if (labelsResId == 0) {
                AppLog.log(this, ViewCollections$1.substring("\u0013<22,:`#70-+#4;i>2<(n,?57ss", 218) + code + Utils$1.indexOf(885, "rv\u007f66z8=);8oskfw,"));
                continue;
            }

            String[] subtypeCodes = resources.getStringArray(namesResId);
            CharSequence[] subtypeLabels = resources.getTextArray(labelsResId);

            List<Pair<String, CharSequence>> subtypePairs = new ArrayList<>();
            // Subtype codes and labels also pair by index, so extra entries in the longer array
            // are ignored.
            int subCount = Math.min(subtypeCodes.length, subtypeLabels.length);
            for (int sub = 0; sub < subCount; sub++) {
                subtypePairs.add(new Pair<>(subtypeCodes[sub], subtypeLabels[sub]));
            }

            // Both collections are written only after both subtype arrays resolve, so they stay in
            // step; a repeated code appears twice in mainTypes but keeps only the last subtype
            // list in the map.
            mainTypes.add(new Pair<>(code, label));
            allSubtypes.put(code, subtypePairs);
        }

        // Two separate posts, so an observer may briefly see the new types before the new subtype
        // map.
        businessTypes.postValue(mainTypes);
        subtypesByType.postValue(allSubtypes);
    }

    /**
     * Recomputed only when the selected type changes, not when subtypesByType changes. A type
     * selected before the map is posted yields null until the type changes again, and a code
     * missing from the map yields an empty list.
     */
    public LiveData<List<Pair<String, CharSequence>>> getSubtypeOptions() {
        return Transformations.map(getSelectedType(), key -> {
            if (key == null) return null;

            Map<String, List<Pair<String, CharSequence>>> allSubtypes = subtypesByType.getValue();
            if (allSubtypes == null) return null;

            List<Pair<String, CharSequence>> matches = allSubtypes.get(key);
            return matches == null ? Collections.emptyList() : matches;
        });
    }

    public LiveData<List<Pair<String, CharSequence>>> getMultiOptions() {
        return businessTypes;
    }

    /**
     * Forwards only when the first argument equals RESULT_OK and the third is 2, the same key that
     * submitSetup removes and getSecondaryStatus reads from navigator's address map.
     */
    public void handleActivityResult(int code, Intent data, int resultCode) {
        if (code != Activity.RESULT_OK) return;

        if (resultCode == 2) {
            navigator.onPlaceSelected(data, resultCode);
        }
    }

    public LiveData<List<Pair<String, CharSequence>>> getSavedOptions() {
        return bankOptions;
    }

    public void submitSetup() {
        // Posted before the background task so the loading state is set at once.
        inProgress.postValue(true);
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm form = setupManager.getProfile();

            // A null flag counts as not flagged, because only Boolean.TRUE passes the check below.
            Boolean bwm = form.isRegisteredBusinessFlagged();
            // Read before the flag check, so getRegisteredBusiness must be non-null even for
            // unflagged forms.
            Address businessAddress = form.getRegisteredBusiness().getBusinessAddress();

            if (Boolean.TRUE.equals(bwm)) {
                BusinessTaxInfo selection = form.getRegisteredBusiness();

                // Only an explicit FALSE starts a geocode, and a null validity falls through.
                // inProgress stays true here, which onConfirmResult requires before it acts on the
                // result.
                if (Boolean.FALSE.equals(businessAddress.getValid())) {
                    saveAccount(businessAddress);
                    return;
                }

                // Ownership code 4 navigates directly, and so do codes 2 or 3 with a positive
                // number; code 3 with number 0 falls through to the upload.
                boolean switchedHere = selection.getOwnershipTypeCode() == 4;
                boolean hasCredential = ((selection.getOwnershipTypeCode() == 2) || (selection.getOwnershipTypeCode() == 3)) && selection.getOwnershipNumber() > 0;

                if (switchedHere || hasCredential) {
                    inProgress.postValue(false);
                    navigateToNext.postValue(true);
                    return;
                }
            }

            // Drops the address stored under key 2 before uploading.
            navigator.removeAddress(2);

            // Queues a second disk task; inProgress stays true until getStatus or
            // getAccountCompleted handles the save result.
            submitAccountRequest();
        });
    }

    public final void saveAccount(Address businessAddress) {
        // The geocode outcome comes back through navigator.getSuccess, which observeSetupComplete
        // maps.
        navigator.requestGeocode(businessAddress);
    }

    public final void onConfirmResult(Boolean result) {
        selectedAccount.postValue(null);
        // Acts only while a submit is pending. getValue does not yet reflect a postValue still
        // queued for the main thread.
        if (Boolean.TRUE.equals(inProgress.getValue())) {
            inProgress.postValue(false);
            if (Boolean.TRUE.equals(result)) {
                // observeSetupComplete stores the result through updateAccountSaved before calling
                // this, and then the whole submit runs again.
                submitSetup();
            } else {
                appExecutors.getDiskExecutor().execute(() -> {
                    Address address = setupManager.getProfile().getRegisteredBusiness().getBusinessAddress();
                    selectedAccount.postValue(address);
                });
            }
        }
    }

    public LiveData<Boolean> observeSetupComplete() {
        // Order matters: validity is stored first, then onConfirmResult may rerun submitSetup, and
        // the value passes through unchanged.
        return Transformations.map(navigator.getSuccess(), newValue -> {
            updateAccountSaved(newValue);
            onConfirmResult(newValue);
            return newValue;
        });
    }

    public void resetSelection() {
        navigator.clearIntent();
    }

    public void saveYear(Integer year) {
        setupManager.setEstablishmentMonth(year);
    }

    public LiveData<Integer> getStatus() {
        // Failure side of the save result; getAccountCompleted maps the same source for success,
        // and both clear the result with clearSave once handled.
        return Transformations.map(setupStatus.getSaveResult(), data -> {
            if (data == null) return null;
            if (data.isSuccess()) return null;

            // -2 for connectivity failures, -1 for any other failed save
            int code = data.getStatus() == ErrorCode.NETWORK_DOWN || data.getStatus() == ErrorCode.SERVER_TIMEOUT ?
                    -2 : -1;

            inProgress.postValue(false);
            setupStatus.clearSave();

            return code;
        });
    }

    public void finishSetup() {
        // Logs one of two screen names, then passes STORE_SETUP_BANK to setStepIfBefore and clears
        // loading; getAccountCompleted calls this after a successful save.
        requestAccountUpdate();
        setupManager.setStepIfBefore(OnboardingStep.STORE_SETUP_BANK);
        inProgress.postValue(false);
    }

    /**
     * Written false by the address-field setters, true by confirmSetup, and the geocode result by
     * observeSetupComplete.
     */
    public final void updateAccountSaved(Boolean value) {
        setupManager.setRegisteredAddressValid(value);
    }

    public void saveCountry(Integer value) {
        setupManager.setRegisteredOwnershipNumber(value);
    }

    /**
     * The address-field setters below share this pattern on the disk executor: write the value,
     * re-read the stored address, and set validity false when the stored field is null or differs.
     * A null argument therefore always clears validity.
     */
    public void saveFieldA(String region) {
        appExecutors.getDiskExecutor().execute(() -> {
            setupManager.setRegisteredAptUnit(region);

            Address value = getCurrentAccount().getRegisteredBusiness().getBusinessAddress();
            if (value.getAptUnit() == null || !value.getAptUnit().equals(region)) {
                updateAccountSaved(false);
            }
        });
    }

    public void saveFieldB(String city) {
        appExecutors.getDiskExecutor().execute(() -> {
            setupManager.setRegisteredCity(city);

            Address business = getCurrentAccount().getRegisteredBusiness().getBusinessAddress();
            if (business.getCity() == null || !business.getCity().equals(city)) {
                updateAccountSaved(false);
            }
        });
    }

    public void saveFieldC(String country) {
        appExecutors.getDiskExecutor().execute(() -> {
            setupManager.setRegisteredCountry(country);

            Address account = getCurrentAccount().getRegisteredBusiness().getBusinessAddress();
            if (account.getCountry() == null || !account.getCountry().equals(country)) {
                updateAccountSaved(false);
            }
        });
    }

    public void saveFieldD(String state) {
        appExecutors.getDiskExecutor().execute(() -> {
            setupManager.setRegisteredState(state);

            Address person = getCurrentAccount().getRegisteredBusiness().getBusinessAddress();

            if (person.getState() == null || !person.getState().equals(state)) {
                updateAccountSaved(false);
            }
        });
    }

    public void saveFieldE(String streetAddress) {
        appExecutors.getDiskExecutor().execute(() -> {
            setupManager.setRegisteredStreetNumberName(streetAddress);

            Address address = getCurrentAccount().getRegisteredBusiness().getBusinessAddress();

            if (address.getStreetNumberName() == null || !address.getStreetNumberName().equals(streetAddress)) {
                updateAccountSaved(false);
            }
        });
    }

    public void saveFieldF(String streetAddress) {
        setupManager.setRegisteredTaxIdentifier(streetAddress);
    }

    public void saveFieldG(String zipCode) {
        appExecutors.getDiskExecutor().execute(() -> {

            setupManager.setRegisteredZipCode(zipCode);

            Address person = getCurrentAccount().getRegisteredBusiness().getBusinessAddress();

            if (person.getZipCode() == null || !person.getZipCode().equals(zipCode)) {
                updateAccountSaved(false);
            }
        });
    }

    public void saveRoutingNumber(String value) {
        setupManager.setBusinessName(value);
    }

    public void clearIdentifier() {
        // clearIdentifier and resetSetupChoices set opposite states: registered false with id type
        // 3, or registered true with id type null.
        setupManager.setRegistered(false);
        setupManager.setIdType(3);
    }

    public void resetSetupChoices() {
        setupManager.setRegistered(true);
        setupManager.setIdType(null);
    }

    public void selectPersonalSetup() {
        setupManager.setStepIfAfter(OnboardingStep.STORE_SETUP_PERSONAL);
    }

    public void saveAccountDetails(boolean value) {
        // True copies the personal address on the disk executor; false stores a new empty Address
        // at once.
        if (value) {
            appExecutors.getDiskExecutor().execute(() -> {
                Address account = getCurrentAccount().getPersonalAddress();
                setupManager.setRegisteredBusinessAddress(account);
            });
        } else {
            setupManager.setRegisteredBusinessAddress(new Address());
        }
        // Runs on the calling thread, so the flag can be written before the background copy
        // finishes.
        setupManager.setRegisteredBusinessFlag(value);
    }

    /**
     * Routes and names pair by index up to the shorter array; setBankOptions does the same for
     * bankOptions, which getSavedOptions returns.
     */
    public void setAccountOptions(String[] routes, CharSequence[] names) {
        List<Pair<String, CharSequence>> result = new ArrayList<>();
        int size = Math.min(routes.length, names.length);
        for (int a = 0; a < size; a++) {
            result.add(new Pair<>(routes[a], names[a]));
        }
        accountOptions.postValue(result);
    }

    public void setBankOptions(String[] routes, CharSequence[] names) {
        List<Pair<String, CharSequence>> result = new ArrayList<>();
        int size = Math.min(routes.length, names.length);
        for (int a = 0; a < size; a++) {
            result.add(new Pair<>(routes[a], names[a]));
        }
        bankOptions.postValue(result);
    }

    public void saveAccountNumber(String uiRegistration) {
        setupManager.setBusinessCategory(uiRegistration);
    }

    public final void requestAccountUpdate() {
        appExecutors.getDiskExecutor().execute(() -> {
            // Read on the disk executor because it needs a fresh snapshot; the screen name logged
            // depends on the registered-business flag.
            if (getCurrentAccount().isRegisteredBusinessFlagged()) {
                analytics.logScreen(StringDecryptor.decrypt(31, 39, "a/)hf&\u001ebqA?5"));
            } else {
                analytics.logScreen(TextDrawable$2.split("0:|a/#[r7uG7;", 118, 93));
            }
        });
    }

    /**
     * Chains source to business section to address; each call builds a new mapping, so separate
     * callers observe separate LiveData instances.
     */
    public final LiveData<Address> getSelectedAccount() {
        return Transformations.map(getAccountSnapshot(), value ->
                value == null ? null : value.getBusinessAddress());
    }

    public void updateAccountNumber(String uiRegistration) {
        appExecutors.getDiskExecutor().execute(() -> {
            String account = setupManager.getDisplayName();

            // Null-safe comparison: two nulls count as equal and change nothing; any difference
            // sets the business type and clears the category.
            if (account == null ? uiRegistration != null : !account.equals(uiRegistration)) {
                setupManager.setBusinessType(uiRegistration);
                setupManager.setBusinessCategory(null);
            }
        });
    }

    public int getStepCount() {
        return 2;
    }

    public LiveData<Integer> getSelectedYear() {
        return Transformations.map(getAccountSnapshot(), value ->
                value == null ? null : value.getOwnershipTypeCode());
    }

    public LiveData<Integer> getSelectedMonth() {
        return Transformations.map(getAccountSnapshot(), value ->
                value == null ? null : value.getOwnershipNumber());
    }

    public LiveData<String> getSelectedReference() {
        return Transformations.map(getAccountSnapshot(), value ->
                value == null ? null : value.getTaxIdentifier());
    }

    /**
     * Null when the section or its tax identifier is missing; otherwise the identifier's validity.
     */
    public LiveData<Boolean> getSelectedFlag() {
        return Transformations.map(getAccountSnapshot(), value -> {
            if (value == null
                    || value.getTaxIdentifier() == null) {
                return null;
            }

            return value.isTaxIdentifierValid();
        });
    }

    public LiveData<String> getSelectedAccountName() {
        return Transformations.map(getSelectedAccount(), value ->
                value == null ? null : value.getAptUnit());
    }

    public LiveData<String> getDisplayName() {
        return Transformations.map(getAccountSource(), value -> value == null ? null : value.getSocialInsuranceNumber());
    }

    public LiveData<String> getDisplayLabel() {
        return Transformations.map(getAccountSource(), value -> value == null ? null : value.getBusinessName());
    }

    public LiveData<Boolean> getHasPendingStatus() {
        return Transformations.map(getAccountSource(), data ->
                data == null ? null : data.hasBusinessName());
    }

    public LiveData<Boolean> getAccountEnabled() {
        return Transformations.map(getAccountSource(), form ->
                form == null ? null : form.isSocialInsuranceNumberValid());
    }

    public LiveData<Boolean> getAccountCompleted() {
        // Emits true only for a successful result, after finishSetup and clearSave; failures map
        // to null here and are handled by getStatus.
        return Transformations.map(setupStatus.getSaveResult(), (result) -> {
            if (result == null) return null;
            if (!result.isSuccess()) return null;

            finishSetup();

            setupStatus.clearSave();

            return true;
        });
    }

    public void setLoading(boolean value) {
        inProgress.postValue(value);
    }

    public void setCountryOptions(int[] array, CharSequence[] sequences) {
        List<Pair<Integer, CharSequence>> pairs = new ArrayList<>();
        int size = Math.min(array.length, sequences.length);
        for (int a = 0; a < size; a++) {
            pairs.add(new Pair<>(array[a], sequences[a]));
        }
        periodOptions.postValue(pairs);
    }

    /**
     * Values are 1-based positions: labels [x, y, z] become (1, x), (2, y), (3, z).
     */
    public void setTypeOptions(CharSequence[] sequences) {
        List<Pair<Integer, CharSequence>> pairs = new ArrayList<>();
        int size = sequences.length;
        for (int a = 0; a < size; a++) {
            pairs.add(new Pair<>(a + 1, sequences[a]));
        }
        typeOptions.postValue(pairs);
    }

    /**
     * Codes and labels pair by index, truncated to the shorter array.
     */
    public void setStateOptions(int[] array, CharSequence[] sequences) {
        List<Pair<Integer, CharSequence>> pairs = new ArrayList<>();
        int size = Math.min(array.length, sequences.length);
        for (int a = 0; a < size; a++) {
            pairs.add(new Pair<>(array[a], sequences[a]));
        }
        stateOptions.postValue(pairs);
    }

    public void saveMonth(Integer value) {
        setupManager.setEstablishmentYear(value);
    }

    public void saveAmount(Integer value) {
        setupManager.setRegisteredOwnershipTypeCode(value);
    }

    public void sendRequest(String uiRegistration) {
        // getActivityIntent exposes the navigator's intent LiveData, and resetSelection clears it.
        navigator.launchAutocomplete(uiRegistration);
    }

    public LiveData<Boolean> getLoading() {
        return inProgress;
    }

    public void confirmSetup() {
        updateAccountSaved(true);
    }

    public void saveMessage(String uiRegistration) {
        setupManager.setSocialInsuranceNumber(uiRegistration);
    }

    public LiveData<Address> getAccountLiveData() {
        return selectedAccount;
    }

    public LiveData<Boolean> getNavigateToNext() {
        return navigateToNext;
    }

    /**
     * Root source for most derived views in this class.
     */
    public final LiveData<OnboardingForm> getAccountSource() {
        return setupManager.getProfileLiveData();
    }

    public LiveData<List<Pair<Integer, CharSequence>>> getTypeOptions() {
        return typeOptions;
    }

    public LiveData<Boolean> getAccountIsOpen() {
        return Transformations.map(getAccountSource(), value ->
                value == null ? null : value.isApplicationComplete());
    }

    public LiveData<Boolean> getCanNavigate() {
        // Three states: null without a profile, false when isNotRegistered (checked first), null
        // when the registered-business flag is off, and true otherwise.
        return Transformations.map(getAccountSource(), (profile) -> {
            if (profile == null) return null;
            if (profile.isNotRegistered()) return false;
            if (!profile.isRegisteredBusinessFlagged()) return null;
            return true;
        });
    }

    public LiveData<List<Pair<Integer, CharSequence>>> getCountryOptions() {
        return periodOptions;
    }

    public LiveData<String> getSelectedType() {
        return setupManager.observeBusinessType();
    }

    public LiveData<Boolean> getAccountFlagFive() {
        return Transformations.map(getAccountSnapshot(), (profile) ->
                profile == null
                        ? null
                        : profile.getUsePersonalAsBusinessAddress());
    }

    /**
     * Registered business section of the form, the base for the address, ownership and tax views.
     */
    public final LiveData<BusinessTaxInfo> getAccountSnapshot() {
        return Transformations.map(getAccountSource(), (profile) ->
                profile == null ? null : profile.getRegisteredBusiness());
    }

    public LiveData<Intent> getActivityIntent() {
        return navigator.getIntent();
    }

    public LiveData<List<Pair<String, CharSequence>>> getAccountOptions() {
        return accountOptions;
    }

    public LiveData<List<Pair<Integer, CharSequence>>> getStateOptions() {
        return stateOptions;
    }

    public LiveData<Boolean> getSecondaryStatus() {
        // While observed, each emission of navigator's address map with a non-null entry at key 2
        // copies that address into the registered business address and yields true; a missing map,
        // key or value yields false.
        return Transformations.map(navigator.getAddresses(), map -> {
            if (map == null) return false;
            if (!map.containsKey(2)) return false;
            Address value = map.get(2);
            if (value == null) return false;
            setupManager.setRegisteredBusinessAddress(value);
            return true;
        });
    }

    public LiveData<String> getUsername() {
        return setupManager.observeBusinessCategory();
    }
}
