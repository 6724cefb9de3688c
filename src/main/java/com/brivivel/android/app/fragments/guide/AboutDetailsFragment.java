package com.brivivel.android.app.fragments.guide;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.utils.Utils;

/**
 * Shows one section of an about feature: its title and HTML content rendered in a web view. The
 * screen title is the feature's name.
 */
public class AboutDetailsFragment extends BaseAppFragment {

    // NewsDetailsFragment reuses these keys for its own arguments.
    private static final String PARAM_FEATURE_TITLE = "AboutDetailsFragment.PARAM_FEATURE_TITLE";
    /**
     * These keys must stay distinct. Each argument in newInstance is stored and read back under
     * its own key.
     */
    private static final String PARAM_TITLE = "AboutDetailsFragment.PARAM_TITLE";
    private static final String PARAM_CONTENT = "AboutDetailsFragment.PARAM_CONTENT";

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.time)
    TextView mTime;

    @BindView(R.id.web_view)
    WebView mWebView;

    /**
     * Any of the strings may be null. A null or empty title hides the title row, and null content
     * fills the template with nothing.
     */
    public static AboutDetailsFragment newInstance(String featureTitle, String title, String content) {
        Bundle args = new Bundle();
        args.putString(PARAM_FEATURE_TITLE, featureTitle);
        args.putString(PARAM_TITLE, title);
        args.putString(PARAM_CONTENT, content);
        AboutDetailsFragment fragment = new AboutDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        // This is the news details layout. It must keep the title, time and web_view ids bound
        // above.
        return R.layout.fragment_news_details;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This assumes the fragment was made by newInstance. Without arguments, getArguments() is
        // null and this throws.
        String title = getArguments().getString(PARAM_TITLE);
        String content = getArguments().getString(PARAM_CONTENT);

        // A section has no time; the shared layout's time row stays hidden.
        mTime.setVisibility(View.GONE);

        if (TextUtils.isEmpty(title)) {
            mTitle.setVisibility(View.GONE);
        } else {
            // The title is parsed as HTML, so any markup in it is rendered rather than shown as
            // text.
            mTitle.setText(Html.fromHtml(title));
        }

        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Same page template as the news details, with the section's HTML at its marker.
        String template = Utils.loadAssetTextAsString(getBaseActivity(), "base.html");
        // String.replace throws on a null replacement, hence the empty-string fallback. Every
        // occurrence of the marker is replaced.
        String htmlContent = template.replace("###CONTENT###", content == null ? "" : content);
        // The encoding matches the default set on the settings above.
        mWebView.loadDataWithBaseURL(null, htmlContent, "text/html", "utf-8", null);
    }

    @Override
    public String getTitle(Context context) {
        return getArguments().getString(PARAM_FEATURE_TITLE);
    }
}
