/*
 * Shows a document for signing in a WebView and relays the WebView's page events to
 * DocumentSignViewModel. onCreate obtains the view model. onCreateView binds the views and
 * configures the WebView and buttons, and onViewCreated subscribes observers tied to the view's
 * lifecycle. The static nested clients hold the fragment only weakly and forward URL loads,
 * finished pages and progress to onUrlLoading, onPageLoaded and onPageProgress. The currentUrl
 * field is shared by loadDocumentUrl, onUrlLoading and onPageLoaded so that back history is
 * cleared once the first document page finishes loading.
 */
package com.mirelor.mpos2.onboarding;

import androidx.lifecycle.ViewModelProviders;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.log.AppLog;
import app.core.sdk.client.api.model.ErrorCode;
import app.di.DialogFactory;
import app.di.Readiness;
import app.onboarding.DocumentSignViewModel;

import app.text.codec.StringHelper;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.samsung.android.spaytouch.R;

import java.lang.ref.WeakReference;

public class DocumentsSignatureFragment extends Fragment implements Readiness {

    public DocumentSignViewModel viewModel;

    @BindView(R.id.base_primary_button)
    public Button btnNavContinue;
    @BindView(R.id.base_secondary_button)
    public Button btnNavCopyLink;
    @BindView(R.id.web_view)
    public WebView webView;

    /**
     * Holds the URL whose finished load should reset history. loadDocumentUrl sets it,
     * onUrlLoading moves it along redirects while it is non-empty, and onPageLoaded sets it back
     * to null once that URL finishes.
     */
    public String currentUrl;
    /**
     * Created lazily by handleLoading and reused for every later loading state, so only one
     * loading dialog exists per fragment.
     */
    public Dialog loadingDialog;
    /**
     * Holds the last error dialog shown, so the next handleError call can dismiss it before
     * deciding on a new one.
     */
    public Dialog errorDialog;
    public Unbinder unbinder;

    public static DocumentsSignatureFragment newInstance() {
        DocumentsSignatureFragment fragment = new DocumentsSignatureFragment();
        return fragment;
    }

    @OnClick(R.id.base_primary_button)
    public void onBtnContinueClick() {
        viewModel.refreshDocumentState();
    }

    @OnClick(R.id.base_secondary_button)
    public void onBtnCopyLinkClick() {
        // Passes the copy-link label text to the view model's saveSignature.
        viewModel.saveSignature(getString(R.string.doc_signing_copy_link));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model is created once per fragment instance. Its observers are registered for
        // each view in onViewCreated, so a recreated view receives the current values again.
        this.viewModel = ViewModelProviders.of(this).get(DocumentSignViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        observeViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are bound here, before onViewCreated runs, so the WebView and buttons already
        // exist when the observers first deliver values.
        View rootView = inflater.inflate(R.layout.fragment_doc_signature, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        setupWebView();
        setupButtons();

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Hides a loading dialog that may still be showing while its view is being torn down.
        dismissLoading();

        // Removes both clients before destroying the WebView, so the destroyed WebView keeps no
        // client that refers to this fragment.
        webView.setWebChromeClient(null);
        webView.setWebViewClient(null);
        webView.destroy();

        unbinder.unbind();
    }


    @Override
    public void onPause() {
        super.onPause();

        // Forwards the fragment's pause and resume to the WebView, so page work follows the
        // screen's visibility.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        webView.onResume();
    }

    // Ready if cannot go back
    @Override
    public boolean isReady() {

        // If the page history has an entry, this consumes one back step inside the WebView and
        // returns true. Once onPageLoaded has cleared the history after the first document page,
        // canGoBack is false there, so the result is set to 1 and false is returned.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        requireActivity().setResult(1);
        return false;
    }


    @SuppressLint("SetJavaScriptEnabled")
    public final void setupWebView() {

        // JavaScript is enabled for the signing pages. Each client is built with a weak reference
        // to this fragment.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ChromeEventClient(this));
        webView.setWebViewClient(new PageEventClient(this));
        // Downloads are not handled by the WebView: each download URL is wrapped in an Intent and
        // handed to another activity through startActivity.
        webView.setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            Intent i = new Intent(Constants$1.valueOf(-27, "$(#:&#/b$ ;5?&}56\">77t\r\u0015\u0018\t"), Uri.parse(url));
            startActivity(i);});
        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
    }

    public final void setupButtons() {

        btnNavCopyLink.setText(R.string.doc_signing_copy_link);
        // Copy-link starts hidden. loadDocumentUrl later only enables it and does not change its
        // visibility.
        btnNavCopyLink.setVisibility(View.GONE);

        btnNavContinue.setText(R.string.continue_button);
        btnNavContinue.setVisibility(View.VISIBLE);
    }

    public final void observeViewModel() {

        // Every observer uses the view lifecycle owner, so it stops when the view is destroyed and
        // is registered again by the next onViewCreated.
        viewModel.getDocumentEmpty().observe(getViewLifecycleOwner(), this::setContinueEnabled);
        viewModel.observeDocumentText().observe(getViewLifecycleOwner(), this::loadDocumentUrl);

        viewModel.getSignedStatus().observe(getViewLifecycleOwner(), this::handleLoading);
        viewModel.observeSigningError().observe(getViewLifecycleOwner(), this::handleError);

        viewModel.observeSignedUrl().observe(getViewLifecycleOwner(), this::onBooleanUpdate);
        viewModel.observeSigningResult().observe(getViewLifecycleOwner(), this::onStatusChanged);
        viewModel.observeSignedSuccess().observe(getViewLifecycleOwner(), this::onFlagChanged);
    }

    public final void setContinueEnabled(Boolean isDocumentPacketEmpty) {
        // The button is enabled only for an explicit TRUE. Both null and FALSE disable it.
        btnNavContinue.setEnabled(Boolean.TRUE.equals(isDocumentPacketEmpty));
    }

    public final void loadDocumentUrl(String url) {

        // Null or empty URLs are ignored, so the WebView keeps its current page and currentUrl is
        // left as it was.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        btnNavCopyLink.setEnabled(true);

        webView.loadUrl(url);
        // currentUrl is recorded as the page whose completion will clear the history.
        currentUrl = url;
    }

    public final void onBooleanUpdate(Boolean isRequested) {
        // Ignore
    }

    public void onStatusChanged(Integer status) {
        // Ignore
    }

    public final void onFlagChanged(Boolean isSaved) {
        // Ignore
    }

    /**
     * Returns false in every case. As a result, PageEventClient loads the URL itself into the same
     * WebView and never skips a URL because of this method.
     */
    public boolean onUrlLoading(WebView webView, String url) {

        // First page is already loaded
        if (!TextUtils.isEmpty(currentUrl)) {
            currentUrl = url;
        }

        viewModel.handleRedirect(url);
        return false;
    }

    public void onPageLoaded(WebView view, String url) {

        // Reset history after opening initial page
        if (currentUrl != null && currentUrl.equals(url)) {
            webView.clearHistory();
            currentUrl = null;
        }

        viewModel.handleLink(url);
    }

    public void onPageProgress(int progress) {
        // Ignore
    }

    public final void handleError(Integer error) {
        // Any previous error dialog is dismissed first, even when the new value is null.
        dismissErrorDialog();

        if (error == null) {
            return;
        }

        Dialog dialog = null;

        // An unknown code (forValue returns null) or NO_ERROR leaves dialog null. That clears
        // errorDialog and shows nothing.
        ErrorCode code = ErrorCode.forValue(error);
        if (code != null) {
            switch (code) {
                case NO_ERROR:
                    break;
                case NETWORK_DOWN_OR_SERVER_TIMEOUT:
                    dialog = DialogFactory.createNetworkErrorDialog(requireContext());
                    break;
                default:
                    dialog = DialogFactory.createErrorDialog(requireContext());
                    break;
            }
        }

        errorDialog = dialog;
        if (dialog != null) {
            dialog.show();
        }
    }

    public final void handleLoading(Boolean isLoading) {

        if (Boolean.TRUE.equals(isLoading)) {
            // The dialog is created on the first TRUE and reused. Null or FALSE takes the dismiss
            // branch.
            if (loadingDialog == null) {
                loadingDialog = DialogFactory.createLoadingDialog(requireContext());
            }

            loadingDialog.show();
        } else {
            dismissLoading();
        }
    }

    public final void dismissLoading() {

        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    public final void dismissErrorDialog() {

        if (errorDialog != null) {
            errorDialog.dismiss();
        }
    }


    /*
     ***********************************************************************************************
     * Web events
     ***********************************************************************************************
     */

    public static class ChromeEventClient extends WebChromeClient {

        /**
         * A weak reference lets the WebView's client outlive the fragment without keeping it in
         * memory. Every callback checks for null before forwarding.
         */
        public final WeakReference<DocumentsSignatureFragment> fragmentRef;

        public ChromeEventClient(DocumentsSignatureFragment fragment) {

            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage message) {

            // Logs the page's console message with its line number and source id, then falls
            // through to the default handling.
            AppLog.d(this, Utils$1.indexOf(3, "TagPnm~Idb~acu\\w`gtqr\"9") + message.message() +
                    BuildConfig$1.equals(-14, 77, "r2!y@!/`zk=/k{") + message.lineNumber() +
                    StringHelper.decode("&/|4", 90, 6) + message.sourceId());
            return super.onConsoleMessage(message);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Exceptions thrown by the fragment's handler are logged and swallowed, so they never
            // propagate into the WebView's callback.
            try {
                DocumentsSignatureFragment fragment = fragmentRef.get();

                // Ignore if fragment not available
                if (fragment != null) {
                    fragment.onPageProgress(newProgress);
                }
            } catch (Exception e) {
                AppLog.e(this, Utils$1.indexOf(765, "\u0018,-os\"gqwoio)ee,}|`wcw`g5u\u007fyw}~x<"), e);
            }
        }
    }

    public static class PageEventClient extends WebViewClient {

        public final WeakReference<DocumentsSignatureFragment> fragmentRef;

        public PageEventClient(DocumentsSignatureFragment fragment) {

            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            try {

                DocumentsSignatureFragment fragment = fragmentRef.get();

                // Ignore if fragment not available
                if (fragment != null && fragment.onUrlLoading(view, url)) {
                    return true;
                }

                // Continue processing
                view.loadUrl(url);
                return true;
            } catch (Exception e) {
                AppLog.e(this, BuildConfig$1.equals(4, 120, "A.&#6|096uzk$o|cq00l+*1>6upi$IF@$0;- 5:+e"), e);
                // After a logged exception, the decision is left to the default WebViewClient
                // behaviour.
                return super.shouldOverrideUrlLoading(view, url);
            }
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            try {

                DocumentsSignatureFragment fragment = fragmentRef.get();

                // Ignore if fragment not available
                if (fragment != null) {
                    // The fragment is notified before super.onPageFinished runs. An exception in
                    // the fragment is logged and super still runs.
                    fragment.onPageLoaded(view, url);
                }

            } catch (Exception e) {
                AppLog.e(this, TextDrawable$2.split("Cw6,p!$*,tr<zvvw&ts6rwy!'~d..(", 6, 31), e);
            }

            super.onPageFinished(view, url);
        }
    }
}
