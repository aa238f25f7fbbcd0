/*
 * Dagger component for the login and provisioning flow, built on top of AppComponent and
 * ProvisioningModule. Every method is a members-injection method. Dagger picks which fields to
 * fill from the parameter type, not from the method name, so several types have both a named
 * method and an inject overload that do the same work.
 */
package app.core.model;

import app.client.core.model.StartFragment;
import app.di.AppComponent;
import app.task.ImageLoadTask;
import app.tasks.ParallelTaskRunner;

import com.mirelor.mpos2.base.BaseErrorFragment;
import com.mirelor.mpos2.login.EULAFragment;
import com.mirelor.mpos2.login.ForgotPasswordFragment;
import com.mirelor.mpos2.login.LoginActivity;
import com.mirelor.mpos2.login.NewEULAFragment;
import com.mirelor.mpos2.login.ProvisionBeeFragment;
import com.mirelor.mpos2.login.ProvisionedFragment;
import com.mirelor.mpos2.login.ProvisioningFailedFragment;
import com.mirelor.mpos2.login.SignInFragment;
import com.mirelor.mpos2.login.SignUpFragment;
import com.mirelor.mpos2.login.SignUpPasswordFragment;
import com.mirelor.mpos2.login.ValidateMerchantFragment;

import dagger.Component;

/**
 * Because AppComponent is a dependency, the generated builder needs an AppComponent instance
 * before build, and ComponentProvider supplies it.
 */
@Component(dependencies = AppComponent.class, modules = ProvisioningModule.class)
public interface LoginComponent {
    void injectLoginActivity(LoginActivity activity);

    void injectLoginPresenter(LoginPresenter presenter);

    /**
     * Called from the ConfigPresenter constructor, whose injected fields include both named buses.
     */
    void injectConfigPresenter(ConfigPresenter presenter);

    void injectDashboardPresenter(DashboardPresenter presenter);

    void injectPinPresenter(PinChangePresenter presenter);

    /**
     * Takes the same PinChangePresenter type as injectPinPresenter, so both methods fill the same
     * fields.
     */
    void injectMerchantPresenter(PinChangePresenter presenter);

    void injectErrorFragment(BaseErrorFragment fragment);

    void injectEULAFragment(EULAFragment fragment);

    void injectNewEULAFragment(NewEULAFragment fragment);

    void injectProfileLoadTask(ParallelTaskRunner.ProfileLoadTask task);

    void injectCartLoadTask(ParallelTaskRunner.CartLoadTask task);

    void injectOnboardingPresenter(UpdateController presenter);

    void injectSplashPresenter(ProvisioningController presenter);

    void injectProvisioningPresenter(PinSetupFragment presenter);

    /**
     * Called from the MerchantRegistrationPresenter constructor.
     */
    void injectMerchantRegistration(MerchantRegistrationPresenter presenter);

    void injectSignInFragment(SignInFragment instance);

    void injectSignUpFragment(SignUpFragment fragment);

    void injectValidateMerchantFragment(ValidateMerchantFragment fragment);

    void injectSignUpPasswordFragment(SignUpPasswordFragment fragment);

    void injectForgotPasswordFragment(ForgotPasswordFragment fragment);

    void injectSplashScreenFragment(SplashScreenFragment fragment);

    void injectProvisionBeeFragment(ProvisionBeeFragment fragment);

    /**
     * The parameter is a ProvisioningManager; inject(ProvisioningManager) further down fills the
     * same fields.
     */
    void injectPasswordPresenter(ProvisioningManager presenterProvider);

    void injectProvisionedFragment(ProvisionedFragment fragment);

    void injectProvisioningFailedFragment(ProvisioningFailedFragment fragment);

    void injectImageLoadTask(ImageLoadTask task);

    void injectMerchantData(ForgotPasswordPresenter presenter);

    /**
     * Each inject overload from here on repeats a named method above for the same type, except
     * inject(StartFragment), which has only this form.
     */
    void inject(LoginActivity activity);

    void inject(ParallelTaskRunner.ProfileLoadTask task);

    void inject(ParallelTaskRunner.CartLoadTask task);

    void inject(UpdateController presenter);

    void inject(ProvisioningController presenter);

    void inject(PinSetupFragment fragment);

    void inject(ProvisioningManager manager);

    void inject(SignInFragment fragment);

    void inject(SignUpFragment fragment);

    void inject(ValidateMerchantFragment fragment);

    void inject(ForgotPasswordFragment fragment);

    void inject(NewEULAFragment fragment);

    void inject(ProvisionedFragment fragment);

    void inject(ProvisioningFailedFragment fragment);

    void inject(ImageLoadTask task);

    /**
     * StartFragment calls this overload from onCreateView.
     */
    void inject(StartFragment fragment);
}
