/*
 * Shows one news item from its fragment arguments. The title is rendered from HTML and becomes a
 * single tappable link when a link is given. The time is hidden when it is empty. The content HTML
 * is inserted into the base.html asset template and loaded into a WebView. getTitle returns a
 * value built from the feature title argument, with the localized "news" string passed as the
 * fallback.
 */
package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;

public class NewsDetailsFragment extends BaseAppFragment {

    /**
     * These keys only need to be the same in newInstance and onViewCreated and distinct from each
     * other; their prefix has no other effect.
     */
    private static final String PARAM_FEATURE_TITLE = "AboutDetailsFragment.PARAM_FEATURE_TITLE";
    private static final String PARAM_TITLE = "AboutDetailsFragment.PARAM_TITLE";
    private static final String PARAM_LINK = "AboutDetailsFragment.PARAM_LINK";
    private static final String PARAM_TIME = "AboutDetailsFragment.PARAM_TIME";
    private static final String PARAM_CONTENT = "AboutDetailsFragment.PARAM_CONTENT";

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.web_view)
    WebView mWebView;

    public static NewsDetailsFragment newInstance(String featureTitle, String title, String link,
                                                  String time, String content) {
        Bundle args = new Bundle();
        args.putString(PARAM_FEATURE_TITLE, featureTitle);
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_LINK, link);
        args.putString(PARAM_TIME, time);
        args.putString(PARAM_CONTENT, content);
        NewsDetailsFragment fragment = new NewsDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_news_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String content = getArguments().getString(PARAM_CONTENT);
        String title = getArguments().getString(PARAM_TITLE);
        String time = getArguments().getString(PARAM_TIME);
        String link = getArguments().getString(PARAM_LINK);

        // TextUtils.isEmpty is true for both null and "", so a missing time also hides the view.
        if (TextUtils.isEmpty(time)) {
            mTime.setVisibility(View.GONE);
        } else {
            mTime.setText(time);
        }

        // The span covers the whole rendered title: "A &amp; B" renders as "A & B", so the span
        // runs from 0 to 5. LinkMovementMethod is what makes the span react to taps.
        if (!TextUtils.isEmpty(link)) {
            Spanned spanned = Html.fromHtml(title);
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(spanned);
            stringBuilder.setSpan(new URLSpan(link), 0, spanned.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTitle.setMovementMethod(LinkMovementMethod.getInstance());
            mTitle.setText(stringBuilder);
        } else {
            mTitle.setText(Html.fromHtml(title));
        }

        final WebSettings webSettings = mWebView.getSettings();
        // Tells the WebView to decode the page as UTF-8, matching the charset given to
        // loadDataWithBaseURL.
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        String file_text = Utils.loadAssetTextAsString(getBaseActivity(), "base.html");
        // Every ###CONTENT### marker in the template is replaced with the raw content HTML;
        // nothing is escaped.
        String htmlContent = file_text.replace("###CONTENT###", content);
        // With a null base URL the page loads as about:blank, so relative URLs inside the content
        // do not resolve against any site.
        mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    final String getFeatureTitleArgument() {
        return getArguments().getString(PARAM_FEATURE_TITLE);
    }

    @Override
    public String getTitle(Context context) {
        // Builds a supplier on this fragment and passes the localized news string as the fallback
        // value.
        return Utils.nullSafeResult(NewsDetailsTitleSupplier.create(this), context.getString(R.string.news));
    }
}
