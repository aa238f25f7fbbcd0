/*
 * Keeps the onboarding state in three PersistentLiveData stores: the form the user fills in, the
 * setup progress with its current step, and a stored Category. Nearly every setter runs on the
 * disk executor and follows one read, change and write cycle: get the current form, set one field
 * on it or on a nested bank account, registered business or address, then write it back with
 * saveProfile. Step changes go through setStepIfBefore or setStepIfAfter, which compare against
 * the stored step before updateStep writes it. Observers read the form, the step or the category
 * through mapped or direct LiveData.
 */
package app.network.params;

import androidx.lifecycle.Transformations;

import androidx.lifecycle.LiveData;

import app.di.AppExecutors;
import app.model.address.Address;
import app.model2.Category;
import app.onboarding.OnboardingForm;
import app.onboarding.OnboardingStep;
import app.onboarding.SetupProgress;
import app.settings2.PersistentLiveData;

import javax.inject.Singleton;

@Singleton
public class ProfileViewModel {
    public final AppExecutors appExecutors;

    public final PersistentLiveData<OnboardingForm> profileRepository;
    public final PersistentLiveData<SetupProgress> userRepository;
    public final PersistentLiveData<Category> settingsRepository;
    public final LiveData<OnboardingStep> currentUser;

    /**
     * getUserLiveDataSource calls userRepository.asLiveData(), so the map must come after
     * userRepository is assigned, or it throws NullPointerException.
     */
    public ProfileViewModel(AppExecutors appExecutors, PersistentLiveData<SetupProgress> userRepository, PersistentLiveData<OnboardingForm> profileRepository, PersistentLiveData<Category> settingsRepository) {
        this.appExecutors = appExecutors;
        this.userRepository = userRepository;
        this.profileRepository = profileRepository;
        this.settingsRepository = settingsRepository;
        // currentUser follows the stored progress and emits only its step, or null when the
        // progress value is null.
        this.currentUser = Transformations.map(getUserLiveDataSource(), input -> {
            if (input == null) {
                return null;
            }
            return input.getStep();
        });
    }

    /**
     * Reads the step synchronously on the caller's thread. Unlike currentUser, it does not guard
     * against a null progress, so getUser() must return a value.
     */
    public OnboardingStep getCurrentUser() {
        SetupProgress userInfo = getUser();
        return userInfo.getStep();
    }

    /**
     * Moves the step forward only. It writes when no step is stored yet or when the stored step
     * isBefore the requested one; a stored step for which isBefore returns false is kept.
     */
    public void setStepIfBefore(OnboardingStep step) {
        appExecutors.getDiskExecutor().execute(() -> {
            SetupProgress userInfo = getUser();
            OnboardingStep currentStep = userInfo.getStep();
            if (currentStep == null || currentStep.isBefore(step)) {
                updateStep(step);
            }
        });
    }

    /**
     * The mirror case: it writes only when no step is stored or the stored step isAfter the
     * requested one, so it can move the step back.
     */
    public void setStepIfAfter(OnboardingStep step) {
        appExecutors.getDiskExecutor().execute(() -> {
            SetupProgress userInfo = getUser();
            OnboardingStep currentStep = userInfo.getStep();
            if (currentStep == null || currentStep.isAfter(step)) {
                updateStep(step);
            }
        });
    }

    public LiveData<OnboardingStep> getUserLiveData() {
        return currentUser;
    }

    public SetupProgress getUser() {
        return userRepository.get();
    }

    /**
     * Changes the step on the loaded progress at once, on the caller's thread (the disk executor
     * when called from the two methods above). The write is handed to the main executor, so the
     * store sees the change only once that task runs.
     */
    public final void updateStep(OnboardingStep step) {
        SetupProgress userInfo = getUser();
        userInfo.setStep(step);
        appExecutors.getMainExecutor().execute(() -> saveUser(userInfo));
    }

    /**
     * Writes through PersistentLiveData.set on whatever thread calls it: the main executor when
     * called from updateStep, the disk executor when called from setCurrentUserEmail.
     */
    public final void saveUser(SetupProgress userInfo) {
        userRepository.set(userInfo);
    }


    /**
     * Sets the email on the onboarding form; setCurrentUserEmail stores an email on the setup
     * progress instead.
     */
    public void setEmail(String email) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setEmail(email);
            // saveProfile is what hands the edited form to the store and its observers; the
            // setField call alone only changes the loaded object.
            saveProfile(profile);
        });
    }

    /**
     * Each call builds a new mapped LiveData over the form that emits its business type, or null
     * when the form value is null; repeated calls give separate objects.
     */
    public LiveData<String> observeBusinessType() {
        return Transformations.map(getProfileLiveData(), input -> {
            if (input == null) {
                return null;
            }
            return input.getBusinessType();
        });
    }

    /**
     * Read back by getDisplayName and observeBusinessType.
     */
    public void setBusinessType(String businessType) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setBusinessType(businessType);
            saveProfile(profile);
        });
    }

    /**
     * Returns the business type, read synchronously; a null form from getProfile throws
     * NullPointerException here.
     */
    public String getDisplayName() {
        OnboardingForm profile = getProfile();
        return profile.getBusinessType();
    }

    /**
     * Same mapping pattern as observeBusinessType, but for the business category.
     */
    public LiveData<String> observeBusinessCategory() {
        return Transformations.map(getProfileLiveData(), input -> {
            if (input == null) {
                return null;
            }
            return input.getBusinessCategory();
        });
    }

    /**
     * Feeds observeBusinessCategory once the form is saved.
     */
    public void setBusinessCategory(String businessCategory) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setBusinessCategory(businessCategory);
            saveProfile(profile);
        });
    }

    /**
     * The name and phone setters each replace one top-level field. Each call queues its own disk
     * task, so setting first and last name makes two tasks, each with its own read and write.
     */
    public void setFirstName(String firstName) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setFirstName(firstName);
            saveProfile(profile);
        });
    }

    public void setLastName(String lastName) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setLastName(lastName);
            saveProfile(profile);
        });
    }

    public void setPhoneNumber(String phoneNumber) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setPhoneNumber(phoneNumber);
            saveProfile(profile);
        });
    }

    /**
     * Replaces the whole address object inside the registered business. Field setters such as
     * setRegisteredCity edit whichever object is there when they run, so a replacement that runs
     * after them discards their edits. getRegisteredBusiness() must be non-null.
     */
    public void setRegisteredBusinessAddress(Address address) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.getRegisteredBusiness().setBusinessAddress(address);

            saveProfile(profile);
        });
    }

    /**
     * Replaces the personal address object that the setPersonal address field setters edit in
     * place.
     */
    public void setPersonalAddress(Address address) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setPersonalAddress(address);
            saveProfile(profile);
        });
    }

    /**
     * Stores the signing URL on the form, using the same disk read, change and write cycle as the
     * setters.
     */
    public void updateSigningUrl(String signingUrl) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setSigningUrl(signingUrl);
            saveProfile(profile);
        });
    }

    public void setPrimaryNationality(String primaryNationality) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setPrimaryNationality(primaryNationality);
            saveProfile(profile);
        });
    }

    public void setSocialInsuranceNumber(String socialInsuranceNumber) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setSocialInsuranceNumber(socialInsuranceNumber);
            saveProfile(profile);
        });
    }

    /**
     * The ID issue date is stored as three separate Integer fields, one disk task each; day, month
     * and year are stored as given, with no range check here.
     */
    public void setIdIssueDay(Integer idIssueDay) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdIssueDay(idIssueDay);
            saveProfile(profile);
        });
    }

    public void setIdIssueMonth(Integer idIssueMonth) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdIssueMonth(idIssueMonth);
            saveProfile(profile);
        });
    }

    public void setIdIssueYear(Integer idIssueYear) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdIssueYear(idIssueYear);
            saveProfile(profile);
        });
    }

    /**
     * The expiry date follows the same three-field pattern as the issue date.
     */
    public void setIdExpiryDay(Integer idExpiryDay) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdExpiryDay(idExpiryDay);
            saveProfile(profile);
        });
    }

    public void setIdExpiryMonth(Integer idExpiryMonth) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdExpiryMonth(idExpiryMonth);
            saveProfile(profile);
        });
    }

    public void setIdExpiryYear(Integer idExpiryYear) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdExpiryYear(idExpiryYear);
            saveProfile(profile);
        });
    }

    /**
     * The ID type is an Integer code, stored as given.
     */
    public void setIdType(Integer idType) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdType(idType);
            saveProfile(profile);
        });
    }

    public void setIdNumber(String idNumber) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdNumber(idNumber);
            saveProfile(profile);
        });
    }

    public void setIdIssuingProvince(String idIssuingProvince) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setIdIssuingProvince(idIssuingProvince);
            saveProfile(profile);
        });
    }

    /**
     * Stored as an Integer, with no scaling or rounding here.
     */
    public void setAverageSingleAmount(Integer averageSingleAmount) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setAverageSingleAmount(averageSingleAmount);
            saveProfile(profile);
        });
    }

    /**
     * The birth date, like the ID dates, is kept as separate day, month and year fields.
     */
    public void setBirthDay(Integer birthDay) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setBirthDay(birthDay);
            saveProfile(profile);
        });
    }

    public void setBirthMonth(Integer birthMonth) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setBirthMonth(birthMonth);
            saveProfile(profile);
        });
    }

    public void setBirthYear(Integer birthYear) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setBirthYear(birthYear);
            saveProfile(profile);
        });
    }

    public void setAnnualIncome(Integer annualIncome) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setAnnualIncome(annualIncome);
            saveProfile(profile);
        });
    }

    /**
     * Bank fields live on the nested object returned by getBankAccount(), which must be non-null;
     * the whole form is still what gets saved.
     */
    public void setAccountNumber(String accountNumber) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.getBankAccount().setAccountNumber(accountNumber);
            saveProfile(profile);
        });
    }

    /**
     * The transit number is written to the bank account's routing number field.
     */
    public void setTransitNumber(String transitNumber) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.getBankAccount().setRoutingNumber(transitNumber);
            saveProfile(profile);
        });
    }

    public void setInstitutionNumber(String institutionNumber) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.getBankAccount().setInstitutionNumber(institutionNumber);
            saveProfile(profile);
        });
    }

    /**
     * The establishment date has only a month and a year, each set by its own task.
     */
    public void setEstablishmentMonth(Integer month) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setEstablishmentMonth(month);
            saveProfile(profile);
        });
    }

    public void setEstablishmentYear(Integer year) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setEstablishmentYear(year);
            saveProfile(profile);
        });
    }

    /**
     * Registered business fields are set on getRegisteredBusiness(), so these setters need that
     * object to exist on the stored form.
     */
    public void setRegisteredOwnershipNumber(Integer ownershipNumber) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.getRegisteredBusiness().setOwnershipNumber(ownershipNumber);

            saveProfile(profile);
        });
    }

    public void setRegisteredOwnershipTypeCode(Integer ownershipTypeCode) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.getRegisteredBusiness().setOwnershipTypeCode(ownershipTypeCode);
            saveProfile(profile);
        });
    }

    public void setRegisteredTaxIdentifier(String taxIdentifier) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.getRegisteredBusiness().setTaxIdentifier(taxIdentifier);
            saveProfile(profile);
        });
    }

    public void setBusinessName(String businessName) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setBusinessName(businessName);
            saveProfile(profile);
        });
    }

    /**
     * Edits the setup progress, not the form, and saves it directly from the disk executor,
     * without the main executor hop that updateStep makes.
     */
    public void setCurrentUserEmail(String email) {
        appExecutors.getDiskExecutor().execute(() -> {
            SetupProgress info = getUser();
            info.setCurrentUserEmail(email);
            saveUser(info);
        });
    }

    /**
     * Writes the Category synchronously on the caller's thread, unlike the form setters.
     */
    public void setSettings(Category category) {
        settingsRepository.set(category);
    }

    /**
     * Source for the observe methods, backed directly by profileRepository.
     */
    public LiveData<OnboardingForm> getProfileLiveData() {
        return profileRepository.asLiveData();
    }

    /**
     * Synchronous read that every form setter uses inside its disk task.
     */
    public OnboardingForm getProfile() {
        return profileRepository.get();
    }

    public Category getSettings() {
        return settingsRepository.get();
    }

    /**
     * The single write path for the form; every form setter ends here.
     */
    public final void saveProfile(OnboardingForm info) {
        profileRepository.set(info);
    }

    /**
     * Address setters come in registered and personal pairs that differ only in which Address the
     * helper returns; each edits that object in place and then saves the whole form.
     */
    public void setRegisteredState(String state) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setState(state);
            saveProfile(profile);
        });
    }

    public void setPersonalState(String state) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = personalAddress(profile);
            address.setState(state);
            saveProfile(profile);
        });
    }

    public void setRegisteredZipCode(String zipCode) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setZipCode(zipCode);
            saveProfile(profile);
        });
    }

    public void setPersonalZipCode(String zipCode) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = personalAddress(profile);
            address.setZipCode(zipCode);
            saveProfile(profile);
        });
    }

    public void setRegisteredCountry(String country) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setCountry(country);
            saveProfile(profile);
        });
    }

    public void setPersonalCountry(String country) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = personalAddress(profile);
            address.setCountry(country);
            saveProfile(profile);
        });
    }

    /**
     * The time zone is kept per address, so the registered and personal values can differ.
     */
    public void setRegisteredTimeZone(String timeZone) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setTimeZone(timeZone);
            saveProfile(profile);
        });
    }

    public void setPersonalTimeZone(String timeZone) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = personalAddress(profile);
            address.setTimeZone(timeZone);
            saveProfile(profile);
        });
    }

    public void setRegisteredCity(String city) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setCity(city);
            saveProfile(profile);
        });
    }

    public void setPersonalCity(String city) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = personalAddress(profile);
            address.setCity(city);
            saveProfile(profile);
        });
    }

    public void setPersonalStreetNumberName(String streetNumberName) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = personalAddress(profile);
            address.setStreetNumberName(streetNumberName);
            saveProfile(profile);
        });
    }

    public void setRegisteredStreetNumberName(String streetNumberName) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setStreetNumberName(streetNumberName);
            saveProfile(profile);
        });
    }

    public void setRegisteredAptUnit(String aptUnit) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setAptUnit(aptUnit);
            saveProfile(profile);
        });
    }

    public void setPersonalAptUnit(String aptUnit) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = personalAddress(profile);
            address.setAptUnit(aptUnit);
            saveProfile(profile);
        });
    }

    /**
     * Sets the valid flag on the registered address; setRegisteredAddressValid has the same
     * effect.
     */
    public void setRegisteredValid(Boolean valid) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setValid(valid);
            saveProfile(profile);
        });
    }

    public void setPersonalValid(Boolean valid) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = personalAddress(profile);
            address.setValid(valid);
            saveProfile(profile);
        });
    }

    /**
     * Sets the flag on the registered business for using the personal address as the business
     * address; no address fields are copied here.
     */
    public void setRegisteredBusinessFlag(Boolean valid) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.getRegisteredBusiness().setUsePersonalAsBusinessAddress(valid);

            saveProfile(profile);
        });
    }

    public void setRegisteredAddressValid(Boolean valid) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            Address address = registeredAddress(profile);
            address.setValid(valid);
            saveProfile(profile);
        });
    }

    /**
     * Sets a form-level registered flag, separate from the valid flags on each address.
     */
    public void setRegistered(Boolean valid) {
        appExecutors.getDiskExecutor().execute(() -> {
            OnboardingForm profile = getProfile();
            profile.setRegistered(valid);
            saveProfile(profile);
        });
    }

    /**
     * Resets all three stores at once, synchronously on the caller's thread, with no executor hop.
     */
    public void clearAll() {
        userRepository.reset();
        profileRepository.reset();
        settingsRepository.reset();
    }

    /**
     * Direct, unmapped LiveData of the stored Category.
     */
    public LiveData<Category> getSettingsLiveData() {
        return settingsRepository.asLiveData();
    }

    /**
     * Unmapped progress source behind currentUser.
     */
    public final LiveData<SetupProgress> getUserLiveDataSource() {
        return userRepository.asLiveData();
    }

    /**
     * Goes from the form to the registered business to its address. A null at either step throws
     * NullPointerException, and callers edit the returned object in place.
     */
    public final Address registeredAddress(OnboardingForm profile) {
        return profile.getRegisteredBusiness().getBusinessAddress();
    }

    /**
     * Returns the personal address for in-place edits; a null address makes the calling setter
     * throw inside its disk task.
     */
    public final Address personalAddress(OnboardingForm profile) {
        return profile.getPersonalAddress();
    }
}
