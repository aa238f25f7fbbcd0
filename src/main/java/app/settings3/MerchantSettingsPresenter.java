/*
 * PIN presenter that grants entry to the merchant settings. Its constructor injects buses,
 * executor and session objects. registerBus goes through a reflective check before starting the
 * EDIT_MERCHANT_SETTINGS PIN flow, and a verified PIN is announced as MerchantEditEvent on the UI
 * bus.
 */
package app.settings3;

import app.core.ui.PinPresenter;

import butterknife.ViewCollections$1;

import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import session.TransactionAction;

public class MerchantSettingsPresenter extends PinPresenter
{
    public MerchantSettingsPresenter()
    {
        // Injection happens in the constructor so that uiBus and the other fields are set before
        // any base-class callback runs.
        InjectionLifecycle.getComponent().injectMerchantSettings(this);
    }

    @Override
    public void registerBus()
    {
        // A reflective check that answers true, or fails, stops the flow with an empty-trace error
        blocked:
        {
            try
            {
                // The class and its no-argument static method are looked up at run time and
                // invoked with a null receiver. A null result fails when it is unboxed to Boolean,
                // and the catch treats that the same way as any other failure.
                if ((Boolean) Class.forName(ColorGenerator$1.lastIndexOf("", 5, 74))
                    .getMethod(ViewCollections$1.substring("", 114))
                    .invoke(null))
                {
                    break blocked;
                }
            }
            catch (Exception e)
            {
                break blocked;
            }
            // Reached only when the check returned false. The bus is registered first, and then
            // the PIN flow is started with EDIT_MERCHANT_SETTINGS.
            super.registerBus();
            onUserLoaded(TransactionAction.EDIT_MERCHANT_SETTINGS);
            return;
        }
        InternalError error = new InternalError();
        error.setStackTrace(new StackTraceElement[0]);
        throw error;
    }

    @Override
    public void onPinVerified()
    {
        uiBus.post(new MerchantEditEvent());
    }

    /**
     * A non-static inner class, so each event holds a reference to the presenter that posted it.
     * Subscribers match it by type.
     */
    public class MerchantEditEvent
    {
    }


}
