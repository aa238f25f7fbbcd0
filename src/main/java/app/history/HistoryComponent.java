/*
 * Builds the history screens, presenters and background tasks and fills their dependencies. The
 * constructor keeps the AppComponent and calls initialize, which creates three shared providers: a
 * UI event bus, a task event bus and the FlowState. Every inject method reads these providers.
 * Each call also fetches its other values from AppComponent: the executor, navigation state,
 * tracker, storage or application. Each public inject override forwards to a matching injectX
 * method, which sets fields through per-type injector helpers and returns the same object. A
 * component is obtained through Builder, which must be given an AppComponent before build.
 */
package app.history;

import android.app.Application;

import app.core.ui.BaseScreenFragmentInjector;
import app.core.ui.HistoryListPresenterInjector;
import app.core.ui.PinPresenterInjector;
import app.core.ui.ReceiptPresenterInjector;
import app.core.ui.TransactionFilterPresenterInjector;
import app.di.AppComponent;
import app.di.NavigationState;
import app.history.task.ImageLoadTask;
import app.history.task.ImageLoadTask_MembersInjector;
import app.history.task.TransactionListTask;
import app.history.task.TransactionListTask_MembersInjector;
import app.login.AnalyticsTracker;
import app.util.PreferenceStore;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import common.text.StringHelper;
import common.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mirelor.mpos2.history.HistoryListFragment;
import com.mirelor.mpos2.history.HistorySearchFragment;
import com.mirelor.mpos2.history.HistorySearchListFragment;
import com.mirelor.mpos2.history.TransactionProgressFragment;

import app.lazy.DoubleCheck;
import app.lazy.Preconditions;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the history screens, presenters and tasks with the event buses, the shared state
 * and the dependencies provided by {@link AppComponent}.
 */
public final class HistoryComponent implements HistoryComponent2 {
    /**
     * Bus handed to screens and presenters through their injectUiBus helpers. The two background
     * tasks are the only targets that never receive it.
     */
    public Provider<EventBus> eventBusProvider;
    /**
     * Bus handed through injectTaskBus to presenters, the refund controller, TerminalSelector and
     * both tasks. It is the only bus ImageLoadTask and TransactionListTask get.
     */
    public Provider<EventBus> postEventBusProvider;
    /**
     * Source of every value fetched per injection call. It is final, so one component always draws
     * from the same AppComponent.
     */
    public final AppComponent appComponent;
    /**
     * FlowState given to the presenters, RefundController, TerminalSelector and TransactionScreen.
     * Targets filled through BaseScreenFragmentInjector and the two tasks never receive it.
     */
    public Provider<FlowState> dataProvider;

    /**
     * Stores the AppComponent and builds the providers during construction, so a component
     * returned by Builder.build can inject straight away.
     */
    public HistoryComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        initialize(appComponent);
    }

    /**
     * Creation goes through Builder, which refuses to build until an AppComponent has been
     * supplied.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Wraps the UiBusProvider, TaskBusProvider and FlowStateProvider instances with
     * DoubleCheck.provider. It must run before any inject method, because those call get() on
     * these fields, which stay null until set here.
     */
    public final void initialize(AppComponent appComponent) {
        this.eventBusProvider = DoubleCheck.provider(UiBusProvider.getInstance());
        this.postEventBusProvider = DoubleCheck.provider(TaskBusProvider.getInstance());
        this.dataProvider = DoubleCheck.provider(FlowStateProvider.getInstance());
    }

    /**
     * Each inject override delegates to its injectX counterpart and discards the returned value;
     * the fields are set on the passed object itself.
     */
    @Override
    public void inject(TransactionProgressFragment transactionProgressFragment) {
        injectTransactionProgressFragment(transactionProgressFragment);
    }

    @Override
    public void inject(HistorySearchListFragment historySearchListFragment) {
        injectHistorySearchListFragment(historySearchListFragment);
    }

    @Override
    public void inject(HistorySearchFragment historySearchFragment) {
        injectHistorySearchFragment(historySearchFragment);
    }

    @Override
    public void inject(HistoryListFragment historyListFragment) {
        injectHistoryListFragment(historyListFragment);
    }

    /**
     * Filling a TransactionHistoryPresenter is done by injectStatusActivity; pair overrides and
     * delegates by parameter type, not by method name.
     */
    @Override
    public void inject(TransactionHistoryPresenter transactionHistoryPresenter) {
        injectStatusActivity(transactionHistoryPresenter);
    }

    @Override
    public void inject(TransactionResultPresenter receiptPresenter) {
        injectOverviewActivity(receiptPresenter);
    }

    @Override
    public void inject(ReceiptEmailFragment helpFragment) {
        injectHelpFragment(helpFragment);
    }

    @Override
    public void inject(TerminalSelector mainActivity) {
        injectMainActivity(mainActivity);
    }

    @Override
    public void inject(TransactionScreen splashActivity) {
        injectSplashActivity(splashActivity);
    }

    @Override
    public void inject(HistoryDetailsPresenter loginActivity) {
        injectLoginActivity(loginActivity);
    }

    @Override
    public void inject(HistoryDetailsFragment walletActivity) {
        injectWalletActivity(walletActivity);
    }

    @Override
    public void inject(ImageLoadTask imageLoadTask) {
        injectImageLoadTask(imageLoadTask);
    }

    @Override
    public void inject(TransactionListTask transactionListTask) {
        injectTransactionListTask(transactionListTask);
    }

    @Override
    public void inject(RefundController refundActivity) {
        injectRefundActivity(refundActivity);
    }

    @Override
    public void inject(RecentHistoryPresenter itemHolder) {
        injectItemHolder(itemHolder);
    }

    @Override
    public void inject(ItemView itemView) {
        injectItemView(itemView);
    }

    @Override
    public void inject(VoidTransactionPresenter paymentActivity) {
        injectPaymentActivity(paymentActivity);
    }

    @Override
    public void inject(HistoryListPresenter receiptActivity) {
        injectReceiptActivity(receiptActivity);
    }

    @Override
    public void inject(VoidTransactionFragment detailActivity) {
        injectDetailActivity(detailActivity);
    }

    @Override
    public void inject(HistoryListFragment2 detailFragment) {
        injectDetailFragment(detailFragment);
    }

    @Override
    public void inject(HistoryPresenter transactionActivity) {
        injectTransactionActivity(transactionActivity);
    }

    /**
     * Buses and executor are set through TransactionFilterPresenterInjector, then
     * HistoryPresenterInjector adds the FlowState.
     */
    public final HistoryPresenter injectTransactionActivity(
            HistoryPresenter instance) {
        TransactionFilterPresenterInjector.injectUiBus(instance, eventBusProvider.get());
        TransactionFilterPresenterInjector.injectTaskBus(instance, postEventBusProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        // Each value taken from AppComponent throughout this class passes through
        // Preconditions.checkNotNull before its setter runs. Values from the three providers are
        // handed over without that check.
        Preconditions.checkNotNull(executorService, DebouncingOnClickListener$1.endsWith(899, 107, ""));
        TransactionFilterPresenterInjector.injectExecutor(instance, executorService);
        HistoryPresenterInjector.injectState(instance, dataProvider.get());
        return instance;
    }

    /**
     * Fragment-style injection: UI bus plus NavigationState through injectAppConfig. There is no
     * task bus, executor or FlowState here.
     */
    public final HistoryListFragment2 injectDetailFragment(HistoryListFragment2 instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, BuildConfig$1.equals(343, 80, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Same two steps as injectDetailFragment, applied to a VoidTransactionFragment.
     */
    public final VoidTransactionFragment injectDetailActivity(
            VoidTransactionFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, ButterKnife$1.concat("", -26));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Gives both buses and the executor, then the FlowState through injectRepository and the
     * AnalyticsTracker through injectDataCache.
     */
    public final HistoryListPresenter injectReceiptActivity(
            HistoryListPresenter instance) {
        HistoryListPresenterInjector.injectUiBus(instance, eventBusProvider.get());
        HistoryListPresenterInjector.injectTaskBus(instance, postEventBusProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        Preconditions.checkNotNull(executorService, Constants$1.valueOf(81, ""));
        HistoryListPresenterInjector.injectExecutor(instance, executorService);
        HistoryListPresenterInjector.injectRepository(instance, dataProvider.get());
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, BuildConfig$1.equals(195, 119, ""));
        HistoryListPresenterInjector.injectDataCache(instance, tracker);
        return instance;
    }

    /**
     * Sets the most dependencies of any method here. PinPresenterInjector sets both buses, the
     * executor, the NavigationState as session manager, the Application and the tracker.
     * VoidTransactionPresenterInjector then adds the FlowState.
     */
    public final VoidTransactionPresenter injectPaymentActivity(
            VoidTransactionPresenter instance) {
        PinPresenterInjector.injectUiBus(instance, eventBusProvider.get());
        PinPresenterInjector.injectTaskBus(instance, postEventBusProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        Preconditions.checkNotNull(executorService, DebouncingOnClickListener$1.endsWith(-21, 112, ""));
        PinPresenterInjector.injectExecutor(instance, executorService);
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, Constants$1.valueOf(3009, ""));
        PinPresenterInjector.injectSessionManager(instance, navigationState);
        Application application = appComponent.getApplicationContext();
        Preconditions.checkNotNull(application, StringDecryptor.decrypt(45, -89, ""));
        PinPresenterInjector.injectApplication(instance, application);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, TextDrawable$2.split("", 319, 10));
        PinPresenterInjector.injectTracker(instance, tracker);
        VoidTransactionPresenterInjector.injectState(instance, dataProvider.get());
        return instance;
    }

    /**
     * Same bus and NavigationState steps as the fragment targets, plus the PreferenceStore from
     * getStorage through ItemViewInjector.
     */
    public final ItemView injectItemView(ItemView instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, StringDecryptor.decrypt(121, 4, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        PreferenceStore store = appComponent.getStorage();
        Preconditions.checkNotNull(store, Constants$1.valueOf(329, ""));
        ItemViewInjector.injectStore(instance, store);
        return instance;
    }

    /**
     * Same sequence as injectReceiptActivity, applied to a RecentHistoryPresenter through
     * HistoryListPresenterInjector.
     */
    public final RecentHistoryPresenter injectItemHolder(
            RecentHistoryPresenter instance) {
        HistoryListPresenterInjector.injectUiBus(instance, eventBusProvider.get());
        HistoryListPresenterInjector.injectTaskBus(instance, postEventBusProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        Preconditions.checkNotNull(executorService, ColorGenerator$1.lastIndexOf("", 5, 58));
        HistoryListPresenterInjector.injectExecutor(instance, executorService);
        HistoryListPresenterInjector.injectRepository(instance, dataProvider.get());
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, StringDecryptor.decrypt(68, 319, ""));
        HistoryListPresenterInjector.injectDataCache(instance, tracker);
        return instance;
    }

    /**
     * RefundControllerInjector sets both buses, the executor and the FlowState. The
     * AnalyticsTracker goes in through injectStore.
     */
    public final RefundController injectRefundActivity(RefundController instance) {
        RefundControllerInjector.injectUiBus(instance, eventBusProvider.get());
        RefundControllerInjector.injectTaskBus(instance, postEventBusProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        Preconditions.checkNotNull(executorService, Constants$1.valueOf(3, ""));
        RefundControllerInjector.injectExecutor(instance, executorService);
        RefundControllerInjector.injectState(instance, dataProvider.get());
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, ViewCollections$1.substring("", 2379));
        RefundControllerInjector.injectStore(instance, tracker);
        return instance;
    }

    /**
     * Background-task injection: only the task bus and the tracker, with no UI bus, executor or
     * FlowState.
     */
    public final TransactionListTask injectTransactionListTask(
            TransactionListTask instance) {
        TransactionListTask_MembersInjector.injectTaskBus(instance, postEventBusProvider.get());
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, TextDrawable$2.split("", 135, 36));
        TransactionListTask_MembersInjector.injectAnalytics(instance, tracker);
        return instance;
    }

    /**
     * Takes the same two dependencies as injectTransactionListTask, set through
     * ImageLoadTask_MembersInjector.
     */
    public final ImageLoadTask injectImageLoadTask(ImageLoadTask instance) {
        ImageLoadTask_MembersInjector.injectTaskBus(instance, postEventBusProvider.get());
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, ButterKnife$1.concat("", 11));
        ImageLoadTask_MembersInjector.injectAnalytics(instance, tracker);
        return instance;
    }

    /**
     * UI bus plus NavigationState, as for the other BaseScreenFragmentInjector targets.
     */
    public final HistoryDetailsFragment injectWalletActivity(
            HistoryDetailsFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, StringDecryptor.decrypt(102, 6, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * ReceiptPresenterInjector sets both buses, the executor and the tracker.
     * HistoryDetailsPresenterInjector then adds the FlowState.
     */
    public final HistoryDetailsPresenter injectLoginActivity(
            HistoryDetailsPresenter instance) {
        ReceiptPresenterInjector.injectUiBus(instance, eventBusProvider.get());
        ReceiptPresenterInjector.injectTaskBus(instance, postEventBusProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        Preconditions.checkNotNull(executorService, DebouncingOnClickListener$1.endsWith(5, 124, ""));
        ReceiptPresenterInjector.injectExecutor(instance, executorService);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, Utils$1.indexOf(6, ""));
        ReceiptPresenterInjector.injectTracker(instance, tracker);
        HistoryDetailsPresenterInjector.injectState(instance, dataProvider.get());
        return instance;
    }

    /**
     * Only the FlowState is injected. Nothing comes from AppComponent, so nothing here is
     * null-checked.
     */
    public final TransactionScreen injectSplashActivity(
            TransactionScreen instance) {
        TransactionScreenInjector.injectState(instance, dataProvider.get());
        return instance;
    }

    /**
     * Everything goes through TerminalSelectorInjector: both buses, the executor and the
     * FlowState.
     */
    public final TerminalSelector injectMainActivity(
            TerminalSelector instance) {
        TerminalSelectorInjector.injectUiBus(instance, eventBusProvider.get());
        TerminalSelectorInjector.injectTaskBus(instance, postEventBusProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        Preconditions.checkNotNull(executorService, StringDecryptor.decrypt(17, 28, ""));
        TerminalSelectorInjector.injectExecutor(instance, executorService);
        TerminalSelectorInjector.injectState(instance, dataProvider.get());
        return instance;
    }

    public final ReceiptEmailFragment injectHelpFragment(
            ReceiptEmailFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, StringHelper.decrypt("", 89, 105));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Same steps as injectLoginActivity, ending with TransactionResultPresenterInjector for the
     * FlowState.
     */
    public final TransactionResultPresenter injectOverviewActivity(
            TransactionResultPresenter instance) {
        ReceiptPresenterInjector.injectUiBus(instance, eventBusProvider.get());
        ReceiptPresenterInjector.injectTaskBus(instance, postEventBusProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        Preconditions.checkNotNull(executorService, ColorGenerator$1.lastIndexOf("", 45, 20));
        ReceiptPresenterInjector.injectExecutor(instance, executorService);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, Constants$1.valueOf(68, ""));
        ReceiptPresenterInjector.injectTracker(instance, tracker);
        TransactionResultPresenterInjector.injectState(instance, dataProvider.get());
        return instance;
    }

    /**
     * Unlike the other presenters, the FlowState is set right after the buses, before the executor
     * and tracker are fetched and checked.
     */
    public final TransactionHistoryPresenter injectStatusActivity(
            TransactionHistoryPresenter instance) {
        HistoryPresenterMembersInjector.injectUiBus(instance, eventBusProvider.get());
        HistoryPresenterMembersInjector.injectTaskBus(instance, postEventBusProvider.get());
        HistoryPresenterMembersInjector.injectState(instance, dataProvider.get());
        ExecutorService executorService = appComponent.getExecutorService();
        Preconditions.checkNotNull(executorService, Constants$1.valueOf(425, ""));
        HistoryPresenterMembersInjector.injectExecutor(instance, executorService);
        AnalyticsTracker tracker = appComponent.getAnalyticsTracker();
        Preconditions.checkNotNull(tracker, TextDrawable$2.split("", 3, 20));
        HistoryPresenterMembersInjector.injectAnalytics(instance, tracker);
        return instance;
    }

    /**
     * UI bus plus NavigationState through BaseScreenFragmentInjector.
     */
    public final HistoryListFragment injectHistoryListFragment(
            HistoryListFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, StringDecryptor.decrypt(93, 63, ""));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Same fragment pattern, for the search screen.
     */
    public final HistorySearchFragment injectHistorySearchFragment(
            HistorySearchFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, ViewCollections$1.substring("", 4));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Same fragment pattern, for the search results list.
     */
    public final HistorySearchListFragment injectHistorySearchListFragment(
            HistorySearchListFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, ColorGenerator$1.lastIndexOf("", 56, 79));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Same fragment pattern, for TransactionProgressFragment.
     */
    public final TransactionProgressFragment injectTransactionProgressFragment(
            TransactionProgressFragment instance) {
        BaseScreenFragmentInjector.injectUiBus(instance, eventBusProvider.get());
        NavigationState navigationState = appComponent.getNavigationState();
        Preconditions.checkNotNull(navigationState, ColorGenerator$1.lastIndexOf("", 123, 58));
        BaseScreenFragmentInjector.injectAppConfig(instance, navigationState);
        return instance;
    }

    /**
     * Collects the AppComponent for the constructor. Callers see the result only as the
     * HistoryComponent2 interface.
     */
    public static final class Builder {
        /**
         * Null until appComponent() is called; build checks it with checkBuilderRequirement.
         */
        public AppComponent component;

        public Builder() {
        }

        /**
         * Each call creates a new HistoryComponent, which runs initialize again and wraps the
         * providers anew.
         */
        public HistoryComponent2 build() {
            Preconditions.checkBuilderRequirement(component, AppComponent.class);
            return new HistoryComponent(component);
        }

        /**
         * Rejects null through checkNotNull and returns this so the call can chain into build().
         */
        public Builder appComponent(AppComponent appComponent) {
            Preconditions.checkNotNull(appComponent);
            this.component = appComponent;
            return this;
        }
    }
}
