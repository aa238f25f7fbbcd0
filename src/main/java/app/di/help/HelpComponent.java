/*
 * Dagger component for the help screens: it depends on AppComponent, uses EventBusModule, and
 * declares one injection method for each help fragment.
 */
package app.di.help;

import app.di.AppComponent;

import com.mirelor.mpos2.help.HelpFragment;
import com.mirelor.mpos2.help.MerchantAgreementFragment;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = EventBusModule.class
)
public interface HelpComponent
{
    void injectHelp(HelpFragment fragment);


    void injectMerchantAgreement(MerchantAgreementFragment fragment);
}
