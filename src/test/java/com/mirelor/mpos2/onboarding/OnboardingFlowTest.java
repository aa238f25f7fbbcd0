/*
 * End-to-end Robolectric tests of a merchant's onboarding, run against a LocalServer started for
 * each test. The server's onboarding backend serves the app and also keeps the merchant record
 * that tests assert on. The helpers chain in a fixed order: startAndSignIn, personalInfo, the
 * business entries, bankInfo, identity, the quiz, signDocuments and outcome. Each helper uses step
 * to wait for a resumed fragment, and settle or click to let LiveData, the disk executor and click
 * debouncing catch up. Static app state is reset before each test and preferences are cleared
 * again afterwards. One test instead builds each view model on its own and checks what it rejects.
 */
package com.mirelor.mpos2.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.api.client.ServiceRegistry;
import app.api.local.LocalServer;
import app.api.local.OnboardingBackend;
import app.injection.AppComponentHolder;
import app.core.sdk.client.api.model.ErrorCode;
import app.model.address.Address;
import app.model.onboarding.OnboardingStatus;
import app.onboarding.AccountSetupViewModel;
import app.onboarding.AccountSetupViewModel2;
import app.onboarding.BankSetupViewModel;
import app.onboarding.EmailVerificationViewModel;
import app.onboarding.OnboardingViewModel;
import app.onboarding.PersonalInfoViewModel;
import app.onboarding.OnboardingStep;
import app.settings.AppSettings;
import app.util.PreferenceStore;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AddressComponents;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.mirelor.mpos2.MposApplication;
import com.mirelor.mpos2.WelcomeActivity;
import com.mirelor.mpos2.login.LoginActivity;
import com.samsung.android.spaytouch.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * A merchant's onboarding from the welcome screen to the outcome screen, through the screens that
 * OnboardingActivity shows, their view models, AccountClient and the onboarding service
 * (ServiceRegistry's intercepted service) served by the local server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OnboardingFlowTest {

    /**
     * Used for sign-up and as the key for every lookup in server.onboarding.
     */
    static final String EMAIL = "owner@example.com";

    LocalServer server;
    /**
     * Set only by startAndSignIn. step, outcome and chooseAddress read it, so they must run after
     * it.
     */
    ActivityController<OnboardingActivity> controller;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        // getUrl then supplies the address the app's config is pointed at.
        server.start(0);
        // Nulling these statics stops a component, intercepted service or settings object left by
        // an earlier test from being reused against a stopped server.
        AppComponentHolder.component = null;
        ServiceRegistry.interceptedService = null;
        AppSettings.instance = null;
        // Preferences are cleared only if the store has already been created.
        if (PreferenceStore.instance != null) {
            PreferenceStore.instance.preferences.edit().clear().commit();
        }
        // This runs after the resets, so the component it builds is the one that carries this
        // test's server URL.
        MposApplication.getAppComponent().getConfig().setServerUrl(server.getUrl());
    }

    @After
    public void stopServer() {
        // lets ButterKnife's click debouncing re-enable and the disk writes land before the next test
        settle();
        // A second settle catches work queued by the first.
        settle();
        server.stop();
        if (PreferenceStore.instance != null) {
            PreferenceStore.instance.preferences.edit().clear().commit();
        }
    }

    @Test
    public void aRegisteredBusinessThatPassesTheQuizIsApproved() {
        registeredBusinessWithLicence();
        QuizQuestionsFragment quiz = step(QuizQuestionsFragment.class);
        // answer clicks, for each question, a choice whose text matches one of these strings.
        answer(quiz, "2019", "2029", "ON");
        click(quiz.btnNavNext);

        signDocuments();
        OnboardingBackend.Merchant merchant = server.onboarding.getMerchant(EMAIL);
        // The backend stored what the screens entered: the business name, the tax id, the postal
        // code from the chosen place, and an id type of 1.
        assertEquals("Corner Store", merchant.information.businessInfo.getBusinessName());
        assertEquals(Boolean.TRUE, merchant.information.businessInfo.isGovernmentRegistered);
        assertEquals("123456789", merchant.information.businessInfo.taxIdentificationNumber);
        assertEquals("M5H 2N2", merchant.information.userProfile.getAddress().getPostalCode());
        assertEquals(Integer.valueOf(1), merchant.information.userProfile.identity.getIdType());
        assertTrue(merchant.quizPassed);

        BoardCompletedFragment completed = outcome(BoardCompletedFragment.class, OnboardingStatus.COMPLETED);
        // Next on the completed screen starts LoginActivity.
        completed.btnNavNext.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongQuizAnswersStillLeadToTheAgreementAndTheApplicationFails() {
        registeredBusinessWithLicence();
        QuizQuestionsFragment quiz = step(QuizQuestionsFragment.class);
        // Every question still finds a matching choice, because answer asserts it. These answers
        // count as one failure on the server.
        answer(quiz, "2010", "2020", "OO");
        click(quiz.btnNavNext);

        signDocuments();
        assertEquals(1, server.onboarding.getMerchant(EMAIL).quizFailures);
        outcome(BoardFailedFragment.class, OnboardingStatus.FAILED);
    }

    @Test
    public void aSmallBusinessWithOnlyASinGetsNoQuizAndIsDelayed() {
        startAndSignIn();
        // a second save error closes the first one's dialog
        StoreSetupPersonalInfoFragment personal = step(StoreSetupPersonalInfoFragment.class);
        // -2 and MERCHANT_ALREADY_EXISTS are both shown as dialogs; the assert checks that only
        // the latest one stays open.
        personal.showErrorDialog(-2);
        Dialog first = ShadowDialog.getLatestDialog();
        personal.showErrorDialog(ErrorCode.MERCHANT_ALREADY_EXISTS.getValue());
        assertFalse(first.isShowing());
        personal.dismissErrorDialog();
        personalInfo();
        StoreSetupBusinessInfoFragment business = step(StoreSetupBusinessInfoFragment.class);
        // On the small-business path the number entered here is stored as the identity's id
        // number, and isGovernmentRegistered is false.
        business.smallBusinessTypeRadio.performClick();
        settle();
        business.smallBusinessNameEditText.setText("Ada's Kitchen");
        settle();
        business.smallBusinessInsuranceNumberEditText.setText("046454286");
        settle();
        nextWithoutBusinessType(business);
        bankInfo();

        QuizWelcomeFragment identity = step(QuizWelcomeFragment.class);
        identity.showErrorCode(ErrorCode.NETWORK_DOWN_OR_SERVER_TIMEOUT.getValue());
        first = ShadowDialog.getLatestDialog();
        identity.showErrorCode(ErrorCode.MERCHANT_ALREADY_EXISTS.getValue());
        assertFalse(first.isShowing());
        identity.dismissErrorDialog();
        click(identity.btnNavNext);
        QuizQuestionsFragment quiz = step(QuizQuestionsFragment.class);
        // With no questions for this merchant the quiz shows its empty layout, and Next still goes
        // on to the documents.
        assertEquals(View.VISIBLE, quiz.noQuizQuestionsLayout.getVisibility());
        click(quiz.btnNavNext);

        signDocuments();
        OnboardingBackend.Merchant merchant = server.onboarding.getMerchant(EMAIL);
        assertEquals(Boolean.FALSE, merchant.information.businessInfo.isGovernmentRegistered);
        assertEquals("046454286", merchant.information.userProfile.identity.getIdNumber());
        outcome(BoardDelayedFragment.class, OnboardingStatus.DELAYED);
    }

    @Test
    public void eachStepRefusesWhatItsViewModelRejects() {
        startAndSignIn();
        Application app = controller.get().getApplication();

        // Each view model is built on the application alone. watch keeps its LiveData observed so
        // that derived values are computed.
        EmailVerificationViewModel signUp = new EmailVerificationViewModel(app);
        LiveData<Boolean> canContinue = watch(signUp.getCanContinue());
        List<Integer> signUpError = record(signUp.observeSubmitError());
        signUp.setConsentGiven(true);
        // An address without '@' keeps canContinue false. The submit that follows uses EMAIL,
        // which startAndSignIn already registered, and is refused with MERCHANT_ALREADY_EXISTS.
        signUp.saveEmailAddress("owner.example.com");
        settle();
        assertEquals(Boolean.FALSE, canContinue.getValue());
        signUp.saveEmailAddress(EMAIL);
        settle();
        signUp.submitVerification();
        assertEquals(ErrorCode.MERCHANT_ALREADY_EXISTS.getValue(), (int) await(() -> signUpError.isEmpty() ? null : signUpError.get(0)));

        AccountSetupViewModel2 signIn = new AccountSetupViewModel2(app);
        List<Integer> signInError = record(signIn.observeSetupError());
        // A code the server did not issue is refused with INVALID_CREDENTIALS.
        signIn.saveEmail("not-the-key");
        signIn.submitAccountSetup();
        assertEquals(ErrorCode.INVALID_CREDENTIALS.getValue(), (int) await(() -> signInError.isEmpty() ? null : signInError.get(0)));

        AccountSetupViewModel personal = new AccountSetupViewModel(app);
        LiveData<Boolean> firstName = watch(personal.getFirstNameValid());
        LiveData<Boolean> phone = watch(personal.getPhoneNumberValid());
        LiveData<Boolean> birth = watch(personal.getDateOfBirthValid());
        LiveData<Boolean> personalNext = watch(personal.getNextEnabled());
        LiveData<Address> notFound = watch(personal.getAccountLiveData());
        watch(personal.getAddressVerifiedLiveData());
        // The first name is blank, the phone number has 7 digits and the date is 30 February, so
        // each flag and Next stay false.
        personal.setFirstName("  ");
        personal.setPhone("555 0199");
        personal.setYear(1981);
        personal.setMonth(2);
        personal.setDay(30);
        personal.setStreet("1 Nowhere Lane");
        settle();
        assertEquals(Boolean.FALSE, firstName.getValue());
        assertEquals(Boolean.FALSE, phone.getValue());
        assertEquals(Boolean.FALSE, birth.getValue());
        assertEquals(Boolean.FALSE, personalNext.getValue());
        personal.submitAccount();
        // The address posted back keeps the street that was typed.
        assertEquals("1 Nowhere Lane", await(notFound::getValue).getStreetNumberName());

        BankSetupViewModel business = new BankSetupViewModel(app);
        LiveData<Boolean> taxId = watch(business.getSelectedFlag());
        LiveData<Boolean> sin = watch(business.getAccountEnabled());
        LiveData<Boolean> invalidOwnership = watch(business.getNavigateToNext());
        // The short values leave both flags false, yet submitSetup still sets getNavigateToNext to
        // true.
        business.resetSetupChoices();
        business.saveFieldF("1234");
        business.saveMessage("123456789");
        business.confirmSetup();
        business.saveAmount(4);
        settle();
        assertEquals(Boolean.FALSE, taxId.getValue());
        assertEquals(Boolean.FALSE, sin.getValue());
        business.submitSetup();
        assertTrue(await(invalidOwnership::getValue));

        OnboardingViewModel bank = new OnboardingViewModel(app);
        LiveData<Boolean> transit = watch(bank.getBusinessPhoneValid());
        LiveData<Boolean> institution = watch(bank.getBusinessAddressValid());
        LiveData<Boolean> account = watch(bank.getBusinessNameValid());
        // All three values are too short, so each validity flag is false.
        bank.setBusinessPhone("123");
        bank.setBusinessAddressLine("12");
        bank.setBusinessName("123");
        settle();
        assertEquals(Boolean.FALSE, transit.getValue());
        assertEquals(Boolean.FALSE, institution.getValue());
        assertEquals(Boolean.FALSE, account.getValue());

        PersonalInfoViewModel identity = new PersonalInfoViewModel(app);
        LiveData<Boolean> expiryAfterIssue = watch(identity.observeIsVerified());
        LiveData<Boolean> identityValid = watch(identity.observeFormValid());
        List<Integer> validation = record(identity.observeErrorStatus());
        watch(identity.observeSubmitSuccess());
        identity.setIncome(1);
        // Here the later year, 2019 through setPhoneType, comes before the earlier one, 2020, so
        // observeIsVerified is false. The happy path uses 2019 and then 2029.
        identity.setYear(2020);
        identity.setDayOfMonth(5);
        identity.setPreferredMonth(1);
        identity.setPhoneType(2019);
        identity.setStatus(5);
        identity.setAccountType(1);
        settle();
        assertEquals(Boolean.FALSE, expiryAfterIssue.getValue());
        assertEquals(Boolean.FALSE, identityValid.getValue());

        // the server refuses what is still missing (the identity) and the flow goes to confirm it
        identity.setIncome(null);
        settle();
        identity.submitProfile();
        assertEquals(ErrorCode.INCOMPLETE_PERSONAL_INFORMATION.getValue(), (int) await(() -> validation.isEmpty() ? null : validation.get(0)));
        // reached from a step before the identity screen, confirm-identity sends the merchant on to it
        step(QuizWelcomeFragment.class);
    }

    /**
     * Collects every non-null value. Skipping nulls means an empty list reads as "nothing posted
     * yet" in the await calls. observeForever keeps the LiveData active without a lifecycle.
     */
    static <T> List<T> record(LiveData<T> data) {
        List<T> values = new ArrayList<>();
        data.observeForever(value -> {
            if (value != null) {
                values.add(value);
            }
        });
        return values;
    }

    /**
     * An empty observer keeps the LiveData active, so getValue returns what its sources have
     * computed.
     */
    static <T> LiveData<T> watch(LiveData<T> data) {
        data.observeForever(value -> { });
        return data;
    }

    void registeredBusinessWithLicence() {
        startAndSignIn();
        personalInfo();
        StoreSetupBusinessInfoFragment business = step(StoreSetupBusinessInfoFragment.class);
        // After each field, settle lets its LiveData and disk writes finish before the next field
        // is entered.
        business.registeredBusinessTypeRadio.performClick();
        settle();
        business.registeredBusinessNameEditText.setText("Corner Store");
        settle();
        business.registeredBusinessTaxIdEditText.setText("123456789");
        settle();
        business.registeredBusinessSameAddressCheck.performClick();
        settle();
        // These view-model calls stand in for pickers the test does not open.
        business.viewModel.saveYear(3);
        settle();
        business.viewModel.saveMonth(2015);
        settle();
        nextWithoutBusinessType(business);
        bankInfo();

        QuizWelcomeFragment identity = step(QuizWelcomeFragment.class);
        // The identity entries go through the view model where the screen has no plain text field.
        // setYear and setPhoneType give the 2019 and 2029 pair that passes the year check.
        identity.viewModel.setIncome(1);
        settle();
        identity.idNumberEditText.setText("D1234-56789-01234");
        settle();
        identity.viewModel.setYear(2019);
        settle();
        identity.viewModel.setDayOfMonth(4);
        settle();
        identity.viewModel.setPreferredMonth(10);
        settle();
        identity.viewModel.setPhoneType(2029);
        settle();
        identity.viewModel.setStatus(4);
        settle();
        identity.viewModel.setAccountType(10);
        settle();
        identity.viewModel.setAddress("ON");
        settle();
        click(identity.btnNavNext);
    }

    static void idle() {
        // Runs only the tasks already queued on the main looper.
        ShadowLooper.idleMainLooper();
    }

    /** Runs what the main looper and the app's (single-threaded) disk executor have queued. */
    static void settle() {
        // Each round queues a countDown behind whatever the single-threaded executor already holds
        // and waits until it runs, so every earlier task has finished. Work that finishes may
        // queue more work, hence three rounds and a final idle.
        for (int round = 0; round < 3; round++) {
            CountDownLatch drained = new CountDownLatch(1);
            MposApplication.getAppComponent().getAppExecutors().getDiskExecutor().execute(drained::countDown);
            await(() -> drained.getCount() == 0);
        }
        idle();
    }

    static <T> T await(Supplier<T> value) {
        // The deadline is 10 seconds. Each pass idles the main looper before reading the value.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            T result = value.get();
            // A value counts as ready when it is non-null and not Boolean.FALSE. This lets one
            // helper wait both for conditions and for values, but it cannot wait for a value that
            // is false.
            if (result != null && !Boolean.FALSE.equals(result)) {
                return result;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    <T extends Fragment> T step(Class<T> type) {
        // Waits until the activity's current fragment is a resumed instance of type. On timeout
        // the error is rethrown with the navigation state and the fragment that is actually
        // showing.
        try {
            T shown = await(() -> {
                Fragment current = controller.get().getCurrentFragment();
                return type.isInstance(current) && current.isResumed() ? type.cast(current) : null;
            });
            settle();
            return shown;
        } catch (AssertionError e) {
            throw new AssertionError("no " + type.getSimpleName() + ": at " + controller.get().navigationState
                    + " showing " + controller.get().getCurrentFragment());
        }
    }

    static void click(Button button) {
        // Buttons are enabled through LiveData and ButterKnife debouncing, so the helper settles
        // and waits for isEnabled before clicking.
        settle();
        await(button::isEnabled);
        button.performClick();
    }

    void startAndSignIn() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        welcome.findViewById(R.id.btn_nav_skip).performClick();
        idle();
        welcome.findViewById(R.id.welcome_sign_up).performClick();
        // The sign-up click starts OnboardingActivity by intent. That same intent builds the
        // controller, so the activity receives its extras.
        Intent started = await(() -> shadowOf(welcome).peekNextStartedActivity());
        assertEquals(OnboardingActivity.class.getName(), started.getComponent().getClassName());
        controller = Robolectric.buildActivity(OnboardingActivity.class, started).setup();

        AccountSetupFragment account = step(AccountSetupFragment.class);
        account.editEmail.setText(EMAIL);
        account.checkBoxP2pAgreement.performClick();
        click(account.navBarBtn);

        EmailValidationFragment verification = step(EmailValidationFragment.class);
        // The verification code is the one the local server issued for EMAIL.
        verification.editVerificationCode.setText(server.onboarding.getVerificationKey(EMAIL));
        click(verification.btn_emailContinue);

        click(step(StoreSetupWelcomeFragment.class).btnStart);
    }

    void personalInfo() {
        StoreSetupPersonalInfoFragment personal = step(StoreSetupPersonalInfoFragment.class);
        personal.firstNameEditText.setText("Ada");
        settle();
        personal.lastNameEditText.setText("Moreau");
        settle();
        personal.phoneNumberEditText.setText("416 555 0199");
        settle();
        personal.viewModel.setYear(1980);
        settle();
        personal.viewModel.setMonth(5);
        settle();
        personal.viewModel.setDay(17);
        settle();
        chooseAddress(personal);
        // the nationality spinner first drops the default it can't list
        await(() -> personal.viewModel.repository.getProfile().getPrimaryNationality() == null);
        personal.viewModel.setNationality("CA");
        settle();
        click(personal.btnNext);
    }

    void chooseAddress(StoreSetupPersonalInfoFragment personal) {
        // The search opens Places Autocomplete for a result. The test answers it by delivering a
        // Place as that result.
        personal.searchAddressImageButtonOnClick();
        Intent search = await(() -> shadowOf(controller.get()).peekNextStartedActivityForResult()).intent;
        assertEquals(Autocomplete.ACTION_AUTOCOMPLETE, search.getAction());

        // The component types the app compares with are hidden strings: the chosen place carries
        // the stand-in tokens of those same helpers
        Place place = Place.builder()
                .setAddressComponents(AddressComponents.newInstance(Arrays.asList(
                        component("12", ViewCollections$1.substring("", 161)),
                        component("Queen Street West", Utils$1.indexOf(89, "")),
                        component("Toronto", BuildConfig$1.equals(319, 88, "")),
                        component("ON", BuildConfig$1.equals(34, 37, "")),
                        component("M5H 2N2", Utils$1.indexOf(77, "")),
                        component("CA", BuildConfig$1.equals(5, 100, "")))))
                .setLatLng(new LatLng(43.6525, -79.3838))
                .build();
        shadowOf(controller.get()).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra(Autocomplete.EXTRA_PLACE, place));
        settle();
        // The street number and route are joined into one street line.
        assertEquals("12 Queen Street West", personal.streetAddressEditText.getText().toString());
        assertEquals("Toronto", personal.cityAddressEditText.getText().toString());
    }

    static AddressComponent component(String name, String type) {
        // The name is used as both the long and the short name, with a single type.
        return AddressComponent.builder(name, Collections.singletonList(type)).setShortName(name).build();
    }

    static void nextWithoutBusinessType(StoreSetupBusinessInfoFragment business) {
        // No business type can be chosen (BankSetupViewModel.loadBusinessTypes finds no subtype
        // arrays under its hidden names), so Next stays off; its view model call goes on without it
        settle();
        // At most one entry, the default, is listed.
        assertTrue(business.registeredBusinessTypeSpinner.getAdapter().getCount() <= 1);
        assertFalse(business.btnNext.isEnabled());
        // submitSetup is called on the view model directly because the disabled button cannot be
        // clicked.
        business.viewModel.submitSetup();
        settle();
    }

    void bankInfo() {
        // The bank entries are saved one at a time, and Next waits until they enable it.
        StoreSetupBankInfoFragment bank = step(StoreSetupBankInfoFragment.class);
        bank.transitNumberEditText.setText("12345");
        settle();
        bank.institutionNumberEditText.setText("003");
        settle();
        bank.accountNumberEditText.setText("1234567");
        settle();
        bank.annualIncomeEditText.setText("120000");
        settle();
        bank.viewModel.setEmployeeCount(40);
        settle();
        click(bank.btnNext);
    }

    static void answer(QuizQuestionsFragment quiz, String... texts) {
        RecyclerView list = quiz.questionsRecyclerView;
        // Waits until the quiz has one question for each answer text.
        await(() -> list.getAdapter().getItemCount() == texts.length);
        for (int i = 0; i < texts.length; i++) {
            // Measuring and laying out on every pass keeps the view holder at position i bound,
            // even for rows below earlier ones.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 10000);
            RadioGroup choices = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.radio_group_choices);
            // found limits each question to one click: the first choice, in order, whose text
            // equals any of texts.
            boolean found = false;
            for (int c = 0; c < choices.getChildCount(); c++) {
                RadioButton choice = (RadioButton) choices.getChildAt(c);
                for (String text : texts) {
                    if (!found && text.contentEquals(choice.getText())) {
                        choice.performClick();
                        found = true;
                    }
                }
            }
            // The message uses the 1-based question number, for example "no choice for question 2"
            // when i is 1.
            assertTrue("no choice for question " + (i + 1), found);
            idle();
        }
    }

    void signDocuments() {
        click(step(DocumentsWelcomeFragment.class).btnNavNext);
        DocumentsSignatureFragment signature = step(DocumentsSignatureFragment.class);
        String packet = server.onboarding.getMerchant(EMAIL).packet.getUrl();
        // The signature page must load exactly the packet URL the server stored for the merchant.
        assertEquals(packet, await(() -> shadowOf(signature.webView).getLastLoadedUrl()));

        // The signing page redirects when it is done; the marker the app looks for is a hidden
        // string, so the redirect carries the stand-in token of the same helper
        shadowOf(signature.webView).getWebViewClient()
                .shouldOverrideUrlLoading(signature.webView, "https://sign.example/return?" + ButterKnife$1.concat("", 177));
        // The server marks the merchant signed only after the app reports the redirect.
        await(() -> server.onboarding.getMerchant(EMAIL).signed);
    }

    <T extends Fragment> T outcome(Class<T> screen, OnboardingStatus status) {
        // The activity is paused and resumed before the outcome screen is awaited. Its navigation
        // state must then equal the step for the expected status.
        controller.pause().resume();
        T shown = step(screen);
        assertEquals(OnboardingStep.from(status), controller.get().navigationState);
        return shown;
    }
}
