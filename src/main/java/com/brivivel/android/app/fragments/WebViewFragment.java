package com.brivivel.android.app.fragments;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.model.profile.Badge;
import com.brivivel.android.app.model.profile.Profile;
import com.brivivel.android.app.providers.datasets.BadgeReactiveDataset;
import com.brivivel.android.app.providers.datasets.ProfileReactiveDataset;
import com.brivivel.android.app.utils.Utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Shows a page in a web view: either a URL (local asset or remote) or HTML content passed in
 * directly. A URL with contact placeholders is filled in from the user's profile and badge first,
 * as the left menu does for pages it opens in the browser.
 */
public class WebViewFragment extends BaseAppFragment {

    /**
     * Bundle keys written by createArgs and read back in onViewCreated and getTitle.
     */
    static final String PARAM_TITLE = "WebViewFragment.PARAM_TITLE";
    static final String PARAM_CONTENT = "WebViewFragment.PARAM_CONTENT";
    static final String PARAM_IS_URL = "WebViewFragment.PARAM_IS_URL";

    // Set only when a subclass is injected (WebViewFeatureFragment_MembersInjector chains on
    // WebViewFragment_MembersInjector); a plain WebViewFragment shows local pages and is not.
    BadgeReactiveDataset badgeDataset;
    ProfileReactiveDataset profileDataset;

    @BindView(R.id.web_view)
    WebView mWebView;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    /**
     * @param content a URL when isUrl is true, otherwise the HTML to show
     */
    public static WebViewFragment newInstance(String title, String content, boolean isUrl) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(createArgs(title, content, isUrl));
        return fragment;
    }

    /**
     * Shared with WebViewFeatureFragment.newInstance; isUrl decides whether onViewCreated loads
     * content as an address or as HTML.
     */
    static Bundle createArgs(String title, String content, boolean isUrl) {
        Bundle args = new Bundle();
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_CONTENT, content);
        args.putBoolean(PARAM_IS_URL, isUrl);
        return args;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_web_view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final WebSettings webSettings = mWebView.getSettings();
        // JavaScript is on for every page, local HTML and remote URLs alike.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");

        // Links open inside this screen, and the bar shows loading progress.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Runs on every page start, including links followed inside the view, so the bar
                // reappears for each navigation.
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
            }
        });

        // A restored view keeps its own page history.
        if (savedInstanceState != null && mWebView.restoreState(savedInstanceState) != null) {
            // Returning skips the argument load, so the restored page is not replaced; a bundle
            // without web view state makes restoreState return null and falls through.
            return;
        }

        final String content = getArguments().getString(PARAM_CONTENT);
        // Missing or empty content leaves a blank view; the bar is hidden because no page load
        // will report finishing.
        if (TextUtils.isEmpty(content)) {
            mProgressBar.setVisibility(View.GONE);
            return;
        }

        if (!getArguments().getBoolean(PARAM_IS_URL)) {
            mProgressBar.setVisibility(View.GONE);
            // With a null base URL, relative links in the HTML have no site to resolve against.
            mWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
            return;
        }

        final Uri uri = Uri.parse(content);
        // profileDataset is null unless the fragment was injected, so an uninjected fragment loads
        // the URL as given, placeholders included.
        if (profileDataset != null && Utils.areFeaturePlaceholdersPresent(uri)) {
            // Only the first profile and badge pair is used to fill the URL in.
            addOnDestroyViewSubscription(Observable.combineLatest(
                    profileDataset.getUpdates(),
                    badgeDataset.getUpdates(),
                    Pair::create)
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WebViewPairConsumer.of(this, uri),
                            error -> timber.log.Timber.e(error, "can not fill in the page address %s", uri)));
        } else {
            mWebView.loadUrl(content);
        }
    }

    /**
     * Runs once, with the first profile and badge pair; the casts rely on Pair::create receiving
     * the profile first and the badge second.
     */
    final void _lambda$onViewCreated$0(Uri uri, Pair pair) {
        mWebView.loadUrl(Utils.replaceUrlParamsWithContactInfo((Profile) pair.first, (Badge) pair.second, uri));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because the state can be saved when the fragment has no bound view.
        if (mWebView != null) {
            mWebView.saveState(outState);
        }
    }

    /**
     * Back steps through the page history before it leaves the screen.
     */
    @Override
    public boolean onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public String getTitle(Context context) {
        // A null title keeps the application name, as BaseFragment.getTitle describes.
        return getArguments().getString(PARAM_TITLE);
    }
}
