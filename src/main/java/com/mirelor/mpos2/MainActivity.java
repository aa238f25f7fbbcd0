/*
 * Hosts the signed-in merchant screens in one activity. A side drawer picks a numbered item, and
 * switchFragment pairs each item with a presenter (kept in the inherited presenter field) and a
 * screen fragment, recording the choice in selectedId. Before any setup, onCreate runs a chain of
 * reflective environment checks and throws if they fail; otherwise it builds the toolbar and
 * drawer, opens the purchase screen (item 11), and registers two broadcast receivers. onResume and
 * onPause pair up NFC foreground dispatch, the token refresh service and dialog hooks. Session
 * expiry, token callbacks, logout and merchant broadcasts all end in onFlowState, which restarts
 * at LoginActivity with an error code.
 */
package com.mirelor.mpos2;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.log.AppLog;
import app.api.SdkException;
import app.api.SdkManager;
import app.payment.model.CardInfo;
import app.model.enums.CardBrand;
import session.TransactionAction;
import session.Session;
import session.SessionCallback;
import session.TokenSource;
import app.di.DialogFactory;
import app.di.KeyboardUtils;
import app.di.NavigationState;
import app.ui.drawer.CustomDrawerItem;
import app.di.help.HelpComponentHolder;
import app.history.HistoryDetailsFragment;
import app.history.ReceiptEmailFragment;
import app.history.TransactionScreen;
import app.reports.di.ReportsInjectable;
import app.settings3.InjectionLifecycle;
import app.settings3.MainSettingsFragment;
import app.inject.FlowNavigator;
import app.inject.SoundPlayer;
import app.model.enums.TransactionMode;
import app.inject.TransactionPresenter;
import app.core.ui.BaseFragmentActivity;
import app.core.ui.BaseScreenFragment;
import app.core.ui.ErrorCode;
import app.core.ui.FilterView;
import app.core.ui.FragmentFactory;
import app.tasks.AttestationTask;
import app.user.pin.ChangePinFragment;
import app.user.pin.ComponentHolder;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.mikepenz.materialdrawer.Drawer;
import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.model.DividerDrawerItem;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;
import com.mirelor.hivesdk3.authorization.TokenRefreshService;
import com.mirelor.mpos2.help.HelpFragment;
import com.mirelor.mpos2.help.MerchantAgreementFragment;
import com.mirelor.mpos2.history.HistoryListFragment;
import com.mirelor.mpos2.login.LoginActivity;
import com.mirelor.mpos2.management.UserListFragment;
import com.mirelor.mpos2.reports.TransactionReportsFragment;
import com.mirelor.mpos2.transaction.TapCardFragment;
import com.mirelor.mpos2.transaction.TransactionProgressFragment;
import com.samsung.android.spaytouch.R;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * 主Activity
 * 
 * 功能模块：
 * 1. 交易处理（收款、退款）
 * 2. 交易历史查看
 * 3. 报表统计
 * 4. 用户管理
 * 5. 帮助和设置
 * 
 * 设计：
 * - 单一Activity多Fragment：使用Fragment切换不同功能模块
 * - Drawer导航：侧边导航菜单
 * 
 * NFC处理：
 * - 在非交易页面启用前台调度
 * 
 * 生命周期管理：
 * - onCreate: 注册广播接收器
 * - onResume: 启动令牌刷新服务、启用NFC前台调度
 * - onPause: 禁用NFC前台调度
 * - onDestroy: 释放资源、注销广播接收器
 */
public class MainActivity extends BaseFragmentActivity {

    /**
     * Bound by ButterKnife.bind in onCreate, so it is null before that. It is also handed to the
     * drawer builder, and onSessionEnd and onFlowStart toggle its visibility.
     */
    @BindView(R.id.toolbar)
    public Toolbar m_Toolbar;
    
    /**
     * Shown by setTitleRes and setTitle2, which both make it visible. setupToolbar clears the
     * action bar title so that only this view carries text.
     */
    @BindView(R.id.toolbar_title)
    public TextView toolbarTitle;

    /**
     * Filled by the app component injection in onCreate. It is used only to run the
     * AttestationTask started near the end of onCreate.
     */
    @Inject
    public ExecutorService executor;
    /**
     * Holds a pending intent (hasIntent, getIntent, clearIntent) that refreshCurrentScreen,
     * handlePendingTransaction and launchWithIntent consume. It also holds the current user shown
     * by updateUserHeader. It is separate from Session.getCurrent(), which checkSessionValid uses.
     */
    @Inject
    public NavigationState session;

    /**
     * Assigned once, at the end of setupDrawer. Every method that selects, locks or updates items
     * dereferences it, so those methods must only run after onCreate has finished its setup.
     */
    public Drawer drawer;
    /**
     * Id of the item whose screen is showing: 11 purchase, 1 amount, 2 refund mode, 3 history, 4
     * settings, 5 reports, 6 change PIN, 7 users, 8 help, 9 agreement, 10 logout. switchFragment
     * writes it last, and onBackPressed branches on it.
     */
    public int selectedId;
    /**
     * Copy of selectedId taken each time the drawer opens. reselectLastItem uses it to return to
     * the screen that was up before the drawer was used.
     */
    public int lastSelectedId;
    /**
     * Set by initPaymentManager and nulled by releasePaymentManager. setProcessing and handleEvent
     * check for null, so they do nothing once onDestroy has run.
     */
    public SoundPlayer paymentManager;
    /**
     * Created and registered with the local broadcast manager in onCreate; onDestroy unregisters
     * this same instance.
     */
    public BroadcastReceiver merchantStatusReceiver; // 商户状态广播

    /**
     * 抽屉项目映射表
     * 用于按ID查找抽屉项目
     */
    public SparseArray<CustomDrawerItem> drawerItems = new SparseArray<CustomDrawerItem>();

    /**
     * 应用事件广播接收器
     * 事件1时登出并重启
     */
    public final BroadcastReceiver appEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only one action string is acted on. The int extra defaults to 1 when it is absent,
            // so an intent with that action but no extra still triggers logout and restart.
            String action = intent.getAction();
            if (ViewCollections$1.substring("", 26).equals(action)) {
                int event = intent.getIntExtra(c.a.a.a_2.a("", 116, 78), 1);
                // Event 1 is the only case that leaves the screen. Events 2 to 4 only write a log
                // line, and any other value is ignored.
                switch (event) {
                    case 1:
                        AppLog.log(this, Constants$1.valueOf(5, ""));
                        MposApplication.logoutAndRestart(MainActivity.this);
                        break;
                    case 2:
                        AppLog.log(this, ColorGenerator$1.lastIndexOf("", 1333, 89));
                        break;
                    case 3:
                        AppLog.log(this, Constants$1.valueOf(-56, ""));
                        break;
                    case 4:
                        AppLog.log(this, ButterKnife$1.concat("", 183));
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * Activity创建时调用
     * 
     * 初始化流程：
     * 1. 运行环境检查，不通过时抛出错误
     * 2. 设置窗口属性
     * 3. 初始化依赖注入
     * 4. 设置Toolbar和Drawer
     * 5. 显示默认页面
     * 6. 初始化支付声音管理器
     * 7. 设置令牌回调，启动后台任务
     * 8. 注册广播接收器
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All of the setup below runs inside this try, so any Throwable, checked or not, reaches
        // sneakyThrow at the end and is rethrown unchanged.
        try {
            // Breaking out of this labelled block skips the normal setup and falls through to the
            // InternalError after it. Only the return at the end of the block avoids that error.
            environmentCheck: {
                try {
                    // Calls a static no-arg method found by class and method name at run time. A
                    // true result breaks out of the block, and so does any exception while finding
                    // or calling it; both end in InternalError. Setup continues only when the call
                    // returns false.
                    if ((Boolean) Class.forName(ButterKnife$1.concat("", 1953))
                            .getMethod(ButterKnife$1.concat("", 73)).invoke(null)) {
                        break environmentCheck;
                    }
                } catch (Exception e) {
                    break environmentCheck;
                }
                // 每项检查命中时累加分数，达到100即视为不通过
                double riskScore;
                // A hit in the loop leaves this labelled block with riskScore already set, which
                // skips the reset to zero at its end.
                pathScan: {
                    try {
                        String[] paths = {DebouncingOnClickListener$1.endsWith(105, 80, ""),
                                c.a.a.a_2.a("", 29, 8), Utils$1.indexOf(92, ""),
                                c.a.a.a_2.a("", 94, 31), ViewCollections$1.substring("", 90),
                                Constants$1.valueOf(17, ""), ButterKnife$1.concat("", 90),
                                Utils$1.indexOf(5, ""), TextDrawable$2.split("", 4, 29),
                                TextDrawable$2.split("", 621, 17)};
                        // The fixed count of 10 matches the array length. Each entry is wrapped in
                        // a File and tested with a boolean method looked up by name at run time.
                        for (int i = 0; i < 10; i++) {
                            String path = paths[i];
                            File file = new File(path);
                            if ((Boolean) Class.forName(ColorGenerator$1.lastIndexOf("", 6, 13))
                                    .getMethod(Utils$1.indexOf(155, "")).invoke(file)) {
                                // 100.125 is already at least 100, so a single hit here fails the
                                // final check.
                                riskScore = 100.125;
                                break pathScan;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Reached when no path matched or an exception stopped the loop early. In both
                    // cases the later checks start from zero.
                    riskScore = 0.0;
                }
                // Reads a string from an object returned by a static reflective call, splits it
                // into entries, appends a fixed suffix to each entry and probes the resulting
                // files.
                try {
                    Object environment = Class.forName(c.a.a.b.b_2.a(96, 140, ""))
                            .getMethod(Utils$1.indexOf(-50, "")).invoke(null);
                    String[] directories = ((String) Class.forName(Constants$1.valueOf(-30, ""))
                            .getMethod(c.a.a.b.b_2.a(97, 92, ""),
                            Class.forName(Constants$1.valueOf(5, "")))
                            .invoke(environment, DebouncingOnClickListener$1.endsWith(143, 126, ""))).split("");
                    int length = directories.length;
                    int i = 0;
                    while (i < length) {
                        String candidate = directories[i].concat(Constants$1.valueOf(14, ""));
                        File file = new File(candidate);
                        if (!(Boolean) Class.forName(DebouncingOnClickListener$1.endsWith(-50, 32, ""))
                                .getMethod(ButterKnife$1.concat("", 4)).invoke(file)) {
                            // When the suffixed path fails the first test, the same path with its
                            // last two characters removed is tested as well. Only when both tests
                            // fail does the loop move on to the next entry.
                            String trimmed = candidate.substring(0, candidate.length() - 2);
                            File trimmedFile = new File(trimmed);
                            if (!(Boolean) Class.forName(Constants$1.valueOf(12, ""))
                                    .getMethod(Constants$1.valueOf(180, "")).invoke(trimmedFile)) {
                                i++;
                                continue;
                            }
                        }
                        // Reached when either probe passes. It adds one penalty and stops
                        // scanning.
                        riskScore += 100.0625;
                        break;
                    }
                } catch (Exception e) {
                }
                String markerPath = TextDrawable$2.split("", 5, 29);
                File markerFile = new File(markerPath);
                // Here the penalty applies when the test returns false, the reverse of the path
                // scan above.
                if (!(Boolean) Class.forName(ColorGenerator$1.lastIndexOf("", 1275, 74))
                        .getMethod(c.a.a.b.b_2.a(109, 4, "")).invoke(markerFile)) {
                    riskScore += 100.03125;
                }
                // Reads a static string field by reflection and splits it. tagMissing is cleared
                // if any piece equals a fixed value; if no piece matches, the penalty is added.
                String[] tags = ((String) Class.forName(TextDrawable$2.split("", 2499, 118))
                        .getField(Utils$1.indexOf(-54, "")).get(null)).split("");
                int tagMissing = 1;
                for (String tag : tags) {
                    if (tag.equals(TextDrawable$2.split("", 2067, 118))) {
                        tagMissing = 0;
                    }
                }
                if (tagMissing != 0) {
                    riskScore += 100.015625;
                }
                String[] candidates = {ViewCollections$1.substring("", 259),
                        ButterKnife$1.concat("", 61),
                        DebouncingOnClickListener$1.endsWith(527, 121, ""),
                        Constants$1.valueOf(2013, ""),
                        DebouncingOnClickListener$1.endsWith(6, 85, ""),
                        Constants$1.valueOf(5, ""),
                        ViewCollections$1.substring("", 172),
                        ViewCollections$1.substring("", 2961),
                        Utils$1.indexOf(37, ""),
                        ButterKnife$1.concat("", 16)};
                // For each of the ten names, a PackageManager method taking a String and an int is
                // invoked reflectively with the name and 1. A normal return adds a penalty and
                // stops the loop. An InvocationTargetException moves on to the next name. Any
                // other exception leaves through the outer catch with no penalty.
                try {
                    PackageManager packageManager = getApplicationContext().getPackageManager();
                    int i = 0;
                    while (i < 10) {
                        String candidate = candidates[i];
                        try {
                            PackageInfo info = (PackageInfo) Method.class
                                    .getMethod(Utils$1.indexOf(6, ""), Object.class, Object[].class)
                                    .invoke(packageManager.getClass()
                                    .getMethod(TextDrawable$2.split("", 261, 70), String.class,
                                    int.class), packageManager, new Object[]{candidate, 1});
                            riskScore += 100.0078125;
                            break;
                        } catch (InvocationTargetException e) {
                            i++;
                        }
                    }
                } catch (Exception e) {
                }
                try {
                    // Gets a list of PackageInfo through a reflective PackageManager call, then
                    // gets the list's count and a compiled Pattern the same way, and walks the
                    // list by index.
                    PackageManager packageManager = getApplicationContext().getPackageManager();
                    List packages = (List) Class.forName(BuildConfig$1.equals(115, 39, ""))
                            .getMethod(TextDrawable$2.split("", 2623, 29), int.class)
                            .invoke(packageManager, 64);
                    int count = (Integer) Class.forName(c.a.a.a_2.a("", 105, 1221))
                            .getMethod(ViewCollections$1.substring("", 5)).invoke(packages);
                    Pattern pattern = (Pattern) Class.forName(TextDrawable$2.split("", 2, 109))
                            .getMethod(Utils$1.indexOf(3, ""), String.class)
                            .invoke(null, Utils$1.indexOf(5, ""));
                    for (int i = 0; i < count; i++) {
                        PackageInfo info = (PackageInfo) packages.get(i);
                        String packageName = info.packageName;
                        // A package is examined further only if its name passes all three
                        // reflective tests: an int result equal to 20 and two boolean checks.
                        if (((Integer) Class.forName(c.a.a.b.b_2.a(110, 48, ""))
                                .getMethod(c.a.a.a_2.a("", 73, 793)).invoke(packageName)).intValue() == 20
                                && (Boolean) Class.forName(c.a.a.b.b_2.a(52, 145, ""))
                                .getMethod(ButterKnife$1.concat("", 925), String.class)
                                .invoke(packageName, Constants$1.valueOf(1147, ""))
                                && !(Boolean) Class.forName(DebouncingOnClickListener$1.endsWith(97, 19, ""))
                                .getMethod(BuildConfig$1.equals(5, 76, ""), String.class)
                                .invoke(packageName, Utils$1.indexOf(4, ""))) {
                            String className = info.applicationInfo.className;
                            // Packages whose application class name is null are skipped.
                            if (className != null) {
                                // Breaking out of this block adds the penalty below. The continue
                                // inside the block skips the penalty and moves on to the next
                                // package.
                                flagged: {
                                    // A class name equal to the fixed string goes straight to the
                                    // penalty. Any other name needs both a pattern match and a
                                    // signature string that passes the reflective test.
                                    if (!className.equals(Utils$1.indexOf(4, ""))) {
                                        if (((Matcher) Class.forName(ColorGenerator$1.lastIndexOf("", -49, 30))
                                                .getMethod(ButterKnife$1.concat("", 219),
                                                Class.forName(BuildConfig$1.equals(1353, 5, "")))
                                                .invoke(pattern, className)).matches()) {
                                            Signature[] signatures = info.signatures;
                                            for (Signature signature : signatures) {
                                                String signatureChars = signature.toCharsString();
                                                if ((Boolean) Class.forName(ButterKnife$1.concat("", 1015))
                                                        .getMethod(c.a.a.b.b_2.a(91, 26, ""),
                                                        Class.forName(ButterKnife$1.concat("", 91)))
                                                        .invoke(signatureChars,
                                                        BuildConfig$1.equals(149, 64, ""))) {
                                                    break flagged;
                                                }
                                            }
                                        }
                                        // Reached when the pattern did not match or no signature
                                        // passed, so the package is not counted.
                                        continue;
                                    }
                                }
                                // Like every other penalty, this single addition is enough to
                                // reach 100, and it ends the package scan.
                                riskScore += 100.00390625;
                                break;
                            }
                        }
                    }
                } catch (Exception e) {
                }
                // Written as !(score < 100), so a score of exactly 100 also fails. Each penalty
                // exceeds 100 by a different small fraction, for example 100.125 or 100.0625, so
                // any one hit fails this check.
                if (!(riskScore < 100.0)) {
                    // Thrown with an empty stack trace before super.onCreate runs. The outer catch
                    // passes it on unchanged.
                    ClassCircularityError error = new ClassCircularityError();
                    error.setStackTrace(new StackTraceElement[0]);
                    throw error;
                }
                // Reached only when every check above leaves the score below 100.
                super.onCreate(savedInstanceState);
                // 清理当前状态，必要时重启进程
                clearCurrentState();
                // 设置FLAG_SECURE，防止截屏和录屏
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                        WindowManager.LayoutParams.FLAG_SECURE);

                // Must come before ButterKnife.bind, which looks up the toolbar views in this
                // layout.
                setContentView(R.layout.activity_main);
                ButterKnife.bind(this);

                // 依赖注入
                MposApplication.getAppComponent().inject(this);

                setupToolbar();
                // setupDrawer builds and stores the drawer. updateUserHeader and
                // showPurchaseScreen below both use it, so this call has to come first.
                setupDrawer(new DrawerBuilder()
                        .withActivity(this)
                        .withToolbar(m_Toolbar)
                        .withStickyHeader(R.layout.custom_drawer_header)
                        .withStickyHeaderShadow(false)
                        .withStickyFooterShadow(false)
                        .withTranslucentStatusBar(false)
                        .withSliderBackgroundColorRes(R.color.background)
                        .withOnDrawerListener(new Drawer.OnDrawerListener() {
                            @Override
                            public void onDrawerOpened(View drawerView) {
                                // Opening the drawer hides the keyboard and records the current
                                // item as the one that reselectLastItem will return to.
                                KeyboardUtils.hideKeyboard(MainActivity.this, false);
                                lastSelectedId = selectedId;
                            }

                            @Override
                            public void onDrawerClosed(View drawerView) {

                            }

                            @Override
                            public void onDrawerSlide(View drawerView, float slideOffset) {

                            }
                        })
                        .withOnDrawerItemClickListener((view, position, drawerItem) ->
                                handleDrawerItemClick(drawerItem))
                );

                // 更新用户信息
                updateUserHeader();
                // 默认显示交易页面
                selectedId = 11;
                // Both ids start at 11, so a back press that calls reselectLastItem before the
                // drawer has ever opened returns to purchase.
                lastSelectedId = 11;
                // With no presenter yet, this installs the transaction presenter and opens its
                // default screen.
                showPurchaseScreen();

                // 初始化支付声音管理器
                initPaymentManager();

                // 设置令牌回调
                setupTokenCallbacks();

                // 启动后台任务
                startBackgroundTask();
                // 注册商户状态广播
                merchantStatusReceiver = createMerchantStatusReceiver();
                // Registered with the local broadcast manager, so only broadcasts sent inside this
                // app's process reach it.
                LocalBroadcastManager.getInstance(this).
                        registerReceiver(merchantStatusReceiver,
                        new IntentFilter(ColorGenerator$1.lastIndexOf("", 35, 26)));
                // 注册应用事件广播
                IntentFilter filter = new IntentFilter(ButterKnife$1.concat("", 6));
                // From Android 13 onward the receiver is registered as not exported, so it only
                // gets broadcasts from this app. Older versions use the plain overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    registerReceiver(appEventReceiver, filter, RECEIVER_NOT_EXPORTED);
                } else {
                    registerReceiver(appEventReceiver, filter);
                }
                // Normal exit. Without this return, control would reach the InternalError below.
                return;
            }
            InternalError error = new InternalError();
            error.setStackTrace(new StackTraceElement[0]);
            throw error;
        } catch (Throwable thrown) {
            // sneakyThrow's type parameter lets a checked Throwable leave onCreate without a
            // throws clause. The throw keyword here only satisfies the compiler, because
            // sneakyThrow throws by itself.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Activity销毁时调用
     * - 释放支付声音管理器
     * - 注销广播接收器
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the sound player first turns setProcessing and handleEvent into no-ops for any
        // late callers.
        releasePaymentManager();
        // Removes both receivers that onCreate registered, each from the same manager it was
        // registered with.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(merchantStatusReceiver);
        unregisterReceiver(appEventReceiver);
    }

    /**
     * Activity暂停时调用
     * 
     * 清理流程：
     * 1. 通知当前presenter
     * 2. 禁用NFC前台调度
     * 3. 停止令牌刷新服务
     * 4. 处理待处理交易
     */
    @Override
    public void onPause() {
        super.onPause();
        // presenter may still be null if no screen has been switched to yet.
        if (presenter != null) {
            presenter.onBackPressed();
        }
        // 停前台调度
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        // Pairs with enableNfcDispatch, which onResume and switchFragment call, so tags are no
        // longer routed here while the activity is in the background.
        nfcAdapter.disableForegroundDispatch(this);
        // 停服务方法
        SdkManager.stopTokenService();
        DialogFactory.onActivityPaused(this);
        // 处理待处理交易
        handlePendingTransaction();
    }

    /**
     * Activity恢复时调用
     * 
     * 恢复流程：
     * 1. 清理当前状态
     * 2. 检查会话是否有效
     * 3. 确保SDK已登录并启动令牌刷新服务
     * 4. 刷新当前页面
     * 5. 恢复当前presenter
     * 6. 启用NFC前台调度
     */
    @Override
    public void onResume() {
        super.onResume();
        // 清理当前状态
        clearCurrentState();
        // 检查会话是否有效
        checkSessionValid();
        // If ensureLoggedIn throws, the token refresh does not start. Only NOT_LOGGED_IN leads to
        // the session-timeout flow; other codes are ignored.
        try {
            // 确保SDK已登录
            SdkManager.ensureLoggedIn();
            // 启动令牌刷新服务
            TokenRefreshService.startRefresh(getApplication(), (TokenSource) getApplication());
        } catch (SdkException e) {
            switch (e.getCode()) {
                case NOT_LOGGED_IN:
                    showSessionTimeout();
                    break;
                default:
                    break;
            }
        }
        // 刷新当前页面
        refreshCurrentScreen();
        // The presenter check mirrors onPause, because no presenter exists until the first screen
        // switch.
        if (presenter != null) {
            presenter.showSettings();
        }
        // 启用NFC前台调度
        enableNfcDispatch();
        DialogFactory.onActivityResumed(this);
    }

    @Override
    public void onBackPressed() {
        // Back never reaches super, so the activity is not closed this way. Ids 7 to 10 go home,
        // and ids 4, 5 and 6 return to the item recorded when the drawer last opened. Unlisted ids
        // such as 2 ignore the press.
        switch (selectedId) {
            case 3: // 交易历史
                handleBackFromHistory();
                break;
            case 1:
            case 11: // 收款
                DialogFactory.onMainBackPressed(this);
                break;
            case 7: // 用户管理
            case 8: // 帮助
            case 9: // 商户协议
            case 10: // 登出
                goHome();
                break;
            case 4: // 设置
            case 6: // 更改PIN码
            case 5: // 报表
                reselectLastItem();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSessionEnd() {
        // Hides the toolbar and keeps the drawer closed; onFlowStart undoes both.
        m_Toolbar.setVisibility(View.GONE);
        lockDrawer();
    }

    public void lockDrawer() {
        drawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    @Override
    public void onFlowStart() {
        m_Toolbar.setVisibility(View.VISIBLE);
        drawer.getDrawerLayout().setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Every touch or key event re-checks the session, so an expired session is sent to login
        // at the next interaction.
        checkSessionValid();
    }

    public void openTransactionList(CardInfo cardInfo,
                                    ArrayList<CardInfo> cardsList) {
        // When history (3) is not already selected, this installs a TransactionScreen holding the
        // card data and shows the first details fragment. When 3 is already selected,
        // switchFragment keeps the current presenter and shows nothing, so only the navigateTo
        // below adds a screen.
        switchFragment(new TransactionScreen(cardInfo, cardsList),
                new HistoryDetailsFragment(),
                3);

        selectDrawerItem(3);

        navigateTo(new HistoryDetailsFragment());
    }

    @Override
    public void setTitleRes(int title) {
        toolbarTitle.setText(title);
        toolbarTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFlowState(ErrorCode errorCode) {
        Intent intent = new Intent(this, LoginActivity.class);
        // Sends the error code's value as an extra. launchWithIntent then clears the task and
        // finishes this activity.
        intent.putExtra(ButterKnife$1.concat("", 48), errorCode.getValue());
        launchWithIntent(intent);
    }

    @Override
    public void setTitle2(String title) {
        toolbarTitle.setText(title);
        toolbarTitle.setVisibility(View.VISIBLE);
    }

    public void setProcessing(boolean processing) {
        if (paymentManager == null) {
            return;
        }
        // Both sound methods quietly do nothing when called after releasePaymentManager or before
        // initPaymentManager.
        paymentManager.play(processing);
    }

    public void handleEvent(CardBrand cardBrand) {
        if (paymentManager == null) {
            return;
        }
        paymentManager.load(cardBrand);
    }

    public final void clearCurrentState() {
        // When initialization is missing, the current flow is backed out before the process
        // restarts.
        if (!MposApplication.initialized) {
            if (presenter != null) {
                presenter.onBackPressed();
            }
            MposApplication.restartProcess();
        }
    }

    /**
     * 切换到purchase屏幕
     */
    public void showPurchaseScreen() {
        // Opens the screen from FlowNavigator.defaultScreen(). A drawer click on item 11 instead
        // builds the CART screen.
        switchFragment(new TransactionPresenter(),
                FragmentFactory.createFragment(FlowNavigator.defaultScreen()),
                11);

        selectDrawerItem(11);
    }

    public void selectDrawerItem(int id) {
        // Updates the stored id before the drawer highlight, so selectedId stays correct even if
        // the drawer reacts to the selection.
        selectedId = id;
        drawer.setSelection(selectedId);
    }

    public void reselectLastItem() {
        // Replays a click on the item recorded in lastSelectedId. That switches screens, refreshes
        // the highlight and closes the drawer.
        CustomDrawerItem item = drawerItems.get(lastSelectedId);
        handleDrawerItemClick(item);
    }

    public final void checkSessionValid() {
        // An invalid session leads to the SESSION_TIMEOUT login flow, which finishes this
        // activity.
        if (!Session.getCurrent().isValid()) {
            showSessionTimeout();
        }
    }

    public final void showSessionTimeout() {
        onFlowState(ErrorCode.SESSION_TIMEOUT);
    }

    public final void refreshCurrentScreen() {
        // Acts only when a pending intent is stored. With the transaction presenter active and a
        // main-flow or tap-card screen showing, nothing changes. Any other transaction screen is
        // popped and replaced by the default screen. With any other presenter, the purchase screen
        // is opened.
        if (session.hasIntent()) {
            if (presenter instanceof TransactionPresenter) {
                BaseScreenFragment fragment = currentFragment();
                if (isMainFlowFragment((Fragment) fragment)
                        || fragment instanceof TapCardFragment) {
                    return;
                }
                popBackStack();
                navigateTo(FragmentFactory.createFragment(FlowNavigator.defaultScreen()));
            } else {
                showPurchaseScreen();
            }
        }
    }

    
    public final void handlePendingTransaction() {
        BaseScreenFragment fragment = currentFragment();
        // Pending extras are handed over only when the transaction progress screen is not showing;
        // otherwise the stored intent is kept for later.
        if (session.getIntent() != null && !(fragment instanceof TransactionProgressFragment)) {
            DialogFactory.handlePendingExtras(session.getIntent());
            session.clearIntent();
        }
    }

    
    public final void enableNfcDispatch() {
        // Uses an empty, immutable Intent. The null filters and tech lists make every discovered
        // tag go to this activity while it is in front.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
    }

    public final void launchWithIntent(Intent intent) {
        // Assumes a presenter is installed. The current flow is backed out and finished before the
        // activity is replaced.
        presenter.onBackPressed();
        presenter.finishFlow();
        intent.putExtra(Constants$1.valueOf(46, ""), true);
        // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, so this activity
        // and its back stack are removed.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Any pending intent's extras are copied to the new activity along with a flag extra, then
        // cleared here so they are not handled twice.
        if (session.getIntent() != null) {
            intent.putExtras(session.getIntent());
            intent.putExtra(ColorGenerator$1.lastIndexOf("", 3, 100), true);
            session.clearIntent();
        }
        // Drops the auth listener set by setupTokenCallbacks, so its callbacks no longer refer to
        // this finishing activity.
        TokenRefreshService.resetAuthListener();
        startActivity(intent);
        finish();
    }

    /**
     * 切换对应的屏幕和Drawer菜单项
     */
    public void switchFragment(FilterView filterView, BaseScreenFragment fragment,
                               int drawerItem) {
        // Three cases. With no presenter yet, the given one is installed and its fragment shown.
        // Moving between items 1 and 2 keeps the transaction presenter and only changes its mode.
        // Otherwise the old flow is backed out and replaced. Example: on 11, choosing 3 takes the
        // last branch, then enables NFC dispatch and sets selectedId to 3.
        if (presenter == null) {
            presenter = filterView;
            presenter.showMainMenu();
            navigateTo(fragment);
        } else if (isSwitchingMode(drawerItem)) {
            // Safe to cast because isSwitchingMode only matches ids 1 and 2, which are always
            // installed with a TransactionPresenter.
            TransactionPresenter transactionPresenter = (TransactionPresenter) presenter;
            transactionPresenter.submitTransaction();
            // Item 2 selects REFUND and item 1 selects TAP_CARD; the pending transaction is
            // submitted before the mode changes.
            transactionPresenter.setMode(drawerItem == 2
                    ? TransactionMode.REFUND : TransactionMode.TAP_CARD);
            navigateTo(fragment);
        } else {
            // Picking the item already showing changes nothing here, but the NFC step and the
            // selectedId update below still run.
            if (drawerItem != selectedId) {
                presenter.onBackPressed();
                presenter.finishFlow();
                presenter = filterView;
                presenter.showMainMenu();
                navigateTo(fragment);
            }
        }
        // 交易页面（1、2、11）之外启用NFC前台调度
        if (drawerItem != 1 && drawerItem != 11 && drawerItem != 2) {
            enableNfcDispatch();
        }
        selectedId = drawerItem;
    }

    public final boolean isSwitchingMode(int drawerItem) {
        // True only for 1 to 2 or 2 to 1, because && binds tighter than ||. For example, 2 from 11
        // is false.
        return drawerItem == 2
                && selectedId == 1
                || drawerItem == 1
                && selectedId == 2;
    }

    public final void handleBackFromHistory() {
        BaseScreenFragment fragment = currentFragment();
        if (fragment instanceof HistoryListFragment) {
            goHome();
        } else if (fragment instanceof com.mirelor.mpos2.history.TransactionProgressFragment
                || fragment instanceof ReceiptEmailFragment) {
            // Back is ignored while a transaction progress or receipt email screen is showing
            // inside history.
            return;
        } else if (fragment instanceof HistoryDetailsFragment) {
            ((HistoryDetailsFragment) fragment).showHistory();
        } else {
            // Any other history screen is simply popped from the fragment back stack.
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * 返回到purchase屏幕
     */
    public final void goHome() {
        // Highlights item 11 first, then switches the screen to purchase.
        drawer.setSelection(11L);
        showPurchaseScreen();
    }

    /**
     * 设置Drawer（侧边导航菜单）
     *
     * （抽屉项目）：
     * - drawer_item_purchase: 收款页面
     * - drawer_item_history: 交易历史
     * - drawer_item_reports: 报表统计（需要权限）
     * - drawer_user_management: 用户管理（需要权限）
     * - drawer_item_help: 帮助页面
     * - drawer_item_merchant_agreement: 商户协议（只登记，不加入菜单）
     * - drawer_item_settings: 设置页面
     * - drawer_item_change_pin: 更改PIN码
     * - drawer_item_logout: 登出
     *
     * （权限控制）：
     * - CREATE_USER_REPORT权限：允许查看报表
     * - EDIT_USER权限：允许管理用户
     */
    public final void setupDrawer(DrawerBuilder drawerBuilder) {
        // Every item, including 9, is stored in drawerItems for lookup, but 9 is never added to
        // the builder. Items 5 and 7 are added only when the matching permission check passes.
        CustomDrawerItem purchase = addDrawerItem(11,
                R.string.drawer_item_purchase,
                R.drawable.ic_purchase);
        CustomDrawerItem history = addDrawerItem(3,
                R.string.drawer_item_history,
                R.drawable.ic_receipts);
        CustomDrawerItem reports = addDrawerItem(5,
                R.string.drawer_item_reports,
                R.drawable.ic_reports);
        CustomDrawerItem user = addDrawerItem(7,
                R.string.drawer_user_management,
                R.drawable.ic_users);
        CustomDrawerItem help = addDrawerItem(8,
                R.string.drawer_item_help,
                R.drawable.ic_help);

        addDrawerItem(9,
                R.string.drawer_item_merchant_agreement,
                R.drawable.ic_termsandconditions);

        CustomDrawerItem settings = addDrawerItem(4,
                R.string.drawer_item_settings,
                R.drawable.ic_settings);
        CustomDrawerItem changePin = addDrawerItem(6,
                R.string.drawer_item_change_pin,
                R.drawable.ic_changepin);
        CustomDrawerItem logout = addDrawerItem(10,
                R.string.drawer_item_logout,
                R.drawable.ic_logout);

        drawerBuilder.addDrawerItems(purchase);
        // Purchase starts highlighted, matching the initial selectedId of 11.
        purchase.setSelected(true);
        drawerBuilder.addDrawerItems(history);
        if (SdkManager.checkValid(TransactionAction.CREATE_USER_REPORT)) {
            drawerBuilder.addDrawerItems(reports);
        }
        if (SdkManager.checkValid(TransactionAction.EDIT_USER)) {
            drawerBuilder.addDrawerItems(user);
        }
        drawerBuilder.addDrawerItems(help);
        // A divider and the settings, change-PIN and logout items form the sticky footer. That is
        // why updateDrawerSelection updates ids 4, 6 and 10 through the footer call.
        drawerBuilder.addStickyDrawerItems(new DividerDrawerItem(), settings, changePin, logout);

        // The drawer can only be built after all items have been added to the builder.
        drawer = drawerBuilder.build();
    }

    /**
     * （添加抽屉项目）
     */
    public final CustomDrawerItem addDrawerItem(int id, int name, int iconId) {
        // Adding the same id again replaces the previous entry in drawerItems, so ids must stay
        // unique.
        CustomDrawerItem drawerItem = new CustomDrawerItem()
                .withIdentifier(id)
                .withName(name)
                .withIcon(iconId);
        drawerItem.setShowTick(false);
        drawerItems.put(id, drawerItem);
        return drawerItem;
    }

    /**
     * （处理抽屉项目点击）
     * 
     * 流程：
     * 1. 根据ID切换对应的Fragment
     * 2. 更新选中状态
     * 3. 关闭Drawer
     */
    public final boolean handleDrawerItemClick(IDrawerItem drawerItem) {
        // The identifier is narrowed to int. All ids used here are between 1 and 11, so nothing is
        // lost.
        int id = (int) drawerItem.getIdentifier();
        switch (id) {
            case 11:
                switchFragment(new TransactionPresenter(),
                        FragmentFactory.createFragment(app.history.money.TransactionAction.CART),
                        id);
                break;
            case 1:
                switchFragment(new TransactionPresenter(),
                        FragmentFactory.createFragment(app.history.money.TransactionAction.AMOUNT),
                        id);
                break;
            case 3:
                switchFragment(new TransactionScreen(),
                        new HistoryListFragment(),
                        id);
                break;
            case 5:
                switchFragment(new ReportsInjectable(),
                        new TransactionReportsFragment(),
                        id);
                break;
            case 4:
                switchFragment(new InjectionLifecycle(),
                        new MainSettingsFragment(),
                        id);
                break;
            case 6:
                switchFragment(new ComponentHolder(),
                        new ChangePinFragment(),
                        id);
                break;
            case 7:
                switchFragment(new ComponentHolder(),
                        new UserListFragment(),
                        id);
                break;
            case 8:
                switchFragment(new HelpComponentHolder(),
                        new HelpFragment(),
                        id);
                break;
            case 9:
                switchFragment(new HelpComponentHolder(),
                        new MerchantAgreementFragment(),
                        id);
                break;
            case 10:
                // Logout takes the USER error path: login starts and this activity finishes.
                onFlowState(ErrorCode.USER);
                break;
            default:
                break;
        }
        // Runs for every id, including unknown ones, after the switch.
        updateDrawerSelection(id);
        drawer.closeDrawer();
        // The drawer is closed here directly, and returning true marks the click as handled.
        return true;
    }

    public void updateDrawerSelection(int drawerItem) {
        // Walks every stored item and marks only the matching key as selected. For example, with 4
        // the settings item is selected and all the others are cleared.
        for (int i = 0; i < drawerItems.size(); i++) {
            int key = drawerItems.keyAt(i);
            CustomDrawerItem item = drawerItems.get(key);
            if (key == drawerItem) {
                item.setSelected(true);
                item.withSetSelected(true);
            } else {
                item.setSelected(false);
                item.withSetSelected(false);
            }
            // Ids 4, 6 and 10 sit in the sticky footer, so they are redrawn through
            // updateStickyFooterItem; every other item goes through updateItem.
            if (key == 4 ||
                    key == 6 ||
                    key == 10) {
                drawer.updateStickyFooterItem(item);
            } else {
                drawer.updateItem(item);
            }
        }
    }

    public final void setupToolbar() {
        setSupportActionBar(m_Toolbar);
        // Clears the activity title so that only toolbarTitle shows text.
        setTitle("");
    }

    public final void setupTokenCallbacks() {
        // Replaces a static listener on TokenRefreshService. Each callback maps to one error code
        // and sends the user to login through onFlowState; launchWithIntent resets the listener.
        TokenRefreshService.authListener = new SessionCallback() {
            @Override
            public void onSessionStart() {
                onFlowState(ErrorCode.INVALID_COUNTRY);
            }

            @Override
            public void onSessionEnd() {
                onFlowState(ErrorCode.ATTESTATION_FAILED);
            }

            @Override
            public void onSessionExpired() {
                onFlowState(ErrorCode.MERCHANT_LOCKED);
            }

            @Override
            public void onSessionRefresh() {
                onFlowState(ErrorCode.TERMINAL_NOT_ACTIVATED);
            }

            @Override
            public void onSessionError() {
                onFlowState(ErrorCode.USER_LOCKED);
            }
        };
    }

    /**
     * 更新用户信息显示
     */
    public final void updateUserHeader() {
        // The header is filled only when a user is stored; otherwise it keeps its layout defaults.
        if (session.getCurrent() != null) {
            View header = drawer.getStickyHeader();
            TextView userName = header.findViewById(R.id.header_user_name);
            userName.setText(session.getCurrent().name);
            TextView userRole = header.findViewById(R.id.header_user_role);
            // The role text comes from a lookup on the user's group id.
            userRole.setText(DialogFactory.getGroupName(session.getCurrent().mposGroupId));
        }
    }

    /**
     * （启动后台任务）
     */
    public final void startBackgroundTask() {
        // The task runs on the injected executor, off the main thread, and this activity is passed
        // in.
        executor.submit(new AttestationTask(this));
    }

    /**
     * 创建商户状态广播接收器
     */
    public final BroadcastReceiver createMerchantStatusReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra, or any value other than the two known strings, is ignored. The
                // two known values lead to the MERCHANT_LOCKED and TERMINAL_NOT_ACTIVATED login
                // flows.
                String event = intent.getStringExtra(Utils$1.indexOf(3, ""));
                if (event != null) {
                    if (event.equals(c.a.a.b.b_2.a(37, 107, ""))) {
                        onFlowState(ErrorCode.MERCHANT_LOCKED);
                    } else if (event.equals(ColorGenerator$1.lastIndexOf("", 5, 78))) {
                        onFlowState(ErrorCode.TERMINAL_NOT_ACTIVATED);
                    }
                }
            }
        };
    }
    
    public final void initPaymentManager() {
        // Obtains the application-wide sound player instance and loads its default sound.
        paymentManager = SoundPlayer.getInstance(getApplication());
        paymentManager.loadDefault();
    }
    
    public final void releasePaymentManager() {
        if (paymentManager == null) {
            return;
        }
        // Nulled after release so that a second call, or a later sound request, does nothing.
        paymentManager.release();
        paymentManager = null;
    }

    // 不声明即重新抛出受检异常
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is,
        // whatever its type.
        throw (T) thrown;
    }
}
