/*
 * Builds the help-screen component and fills in the fields of the two help fragments. A caller
 * goes through Builder, which must receive an AppComponent before build. The constructor keeps
 * that component and sets up a single event-bus provider in initialize. Each inject call hands the
 * fragment to its private helper. The helper then sets, in this order, the UI bus from that
 * provider and the navigation state taken from the app component, both through
 * BaseScreenFragmentInjector.
 */
package app.di.help;

import app.di.AppComponent;
import app.di.NavigationState;
import app.core.ui.BaseScreenFragmentInjector;

import butterknife.ViewCollections$1;
import butterknife.internal.Utils$1;

import com.mirelor.mpos2.help.HelpFragment;
import com.mirelor.mpos2.help.MerchantAgreementFragment;

import app.lazy.DoubleCheck;
import app.lazy.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DaggerHelpComponent implements HelpComponent
{
    /**
     * Source of the navigation state, which is asked for again on every injection rather than held
     * here.
     */
    private final AppComponent appComponent;

    private Provider<EventBus> eventBusProvider;


    private DaggerHelpComponent(AppComponent appComponent)
    {
        this.appComponent = appComponent;
        initialize(appComponent);
    }


    public static Builder builder()
    {
        return new Builder();
    }


    @SuppressWarnings("unchecked")
    private void initialize(AppComponent appComponent)
    {
        // The factory is wrapped through DoubleCheck.provider once, here, and both injection
        // helpers read from this one provider.
        this.eventBusProvider = DoubleCheck.provider(NamedEventBusFactory.getInstance());
    }


    @Override
    public void injectHelp(HelpFragment fragment)
    {
        injectHelpFragment(fragment);
    }


    @Override
    public void injectMerchantAgreement(MerchantAgreementFragment fragment)
    {
        injectMerchantAgreementFragment(fragment);
    }


    private HelpFragment injectHelpFragment(HelpFragment helpFragment)
    {
        BaseScreenFragmentInjector.injectUiBus(helpFragment,
                                               eventBusProvider.get());
        // Read from the app component at each injection and passed through
        // Preconditions.checkNotNull before it reaches the fragment.
        NavigationState appConfig = appComponent.getNavigationState();
        Preconditions.checkNotNull(appConfig,
                                   Utils$1.indexOf(-62, ""));
        BaseScreenFragmentInjector.injectAppConfig(helpFragment,
                                                   appConfig);
        return helpFragment;
    }


    private MerchantAgreementFragment injectMerchantAgreementFragment(MerchantAgreementFragment merchantAgreementFragment)
    {
        BaseScreenFragmentInjector.injectUiBus(merchantAgreementFragment,
                                               eventBusProvider.get());
        NavigationState appConfig = appComponent.getNavigationState();
        Preconditions.checkNotNull(appConfig,
                                   ViewCollections$1.substring("",
                                                               4));
        BaseScreenFragmentInjector.injectAppConfig(merchantAgreementFragment,
                                                   appConfig);
        return merchantAgreementFragment;
    }


    public static final class Builder
    {
        private AppComponent appComponent;


        private Builder() {}


        public Builder appComponent(AppComponent appComponent)
        {
            // The argument goes through Preconditions.checkNotNull before it is stored, and build
            // checks separately that this setter was called at all.
            this.appComponent = (AppComponent) Preconditions.checkNotNull(appComponent);
            return this;
        }


        public HelpComponent build()
        {
            // The order of calls must be builder(), then appComponent(...), then build(), since
            // build requires the app component to be set.
            Preconditions.checkBuilderRequirement(this.appComponent,
                                                  AppComponent.class);
            return new DaggerHelpComponent(appComponent);
        }
    }
}
