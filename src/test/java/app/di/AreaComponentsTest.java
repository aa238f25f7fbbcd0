/*
 * Runs under Robolectric to check that each area's presenters get their dependencies from the
 * application component. The test expects the executor to be the application's own instance. Two
 * TransactionFlowPresenters must share their UI bus and session store, while each one's UI bus and
 * task bus must differ. HistoryDetailsPresenter instances must share one state.
 */
package app.di;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.core.model.ComponentProvider;
import app.core.model.LoginPresenter;
import app.history.HistoryDetailsPresenter;
import app.history.TransactionScreen;
import app.inject.TransactionFlowPresenter;
import app.inject.TransactionPresenter;
import app.settings3.InjectionLifecycle;

import com.mirelor.mpos2.MposApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaComponentsTest {

    @Test
    public void eachAreaComponentInjectsItsScreensFromTheApplicationComponent() {
        AppComponent app = MposApplication.getAppComponent();
        // Clearing these static holders means no component left in them by an earlier test in the
        // same process can be reused.
        ComponentProvider.component = null;
        TransactionPresenter.component = null;
        TransactionScreen.component = null;
        InjectionLifecycle.component = null;

        LoginPresenter login = new LoginPresenter();
        assertNotNull(login.session);
        assertNotNull(login.userManager);
        // assertSame checks identity, so the presenter must hold the very application instance
        // that the component returns, not an equal one.
        assertSame(app.getMposApplication(), login.application2);

        TransactionFlowPresenter payment = new TransactionFlowPresenter();
        TransactionFlowPresenter nextPayment = new TransactionFlowPresenter();
        assertNotNull(payment.cardReader);
        assertNotNull(payment.flow);
        assertSame(app.getExecutorService(), payment.executor);
        // Two separately constructed presenters holding the same bus show that the bus is shared
        // and not made per presenter.
        assertSame(payment.uiBus, nextPayment.uiBus);
        assertSame(payment.sessionStore, nextPayment.sessionStore);
        assertNotSame(payment.uiBus, payment.taskBus);

        HistoryDetailsPresenter details = new HistoryDetailsPresenter();
        assertNotNull(details.state);
        assertSame(details.state, new HistoryDetailsPresenter().state);

        InjectionLifecycle settings = new InjectionLifecycle();
        // The fields of this screen are checked only after showMainMenu has been called.
        settings.showMainMenu();
        assertNotNull(settings.uiBus);
        assertSame(app.getExecutorService(), settings.executor);
    }
}
