/*
 * Binds speakers into the shared guide row layout on top of BaseGuideSectionedAdapter. Each row
 * shows the photo through Picasso with a circular placeholder and the name. It also shows a
 * subtitle built from position and company, and the bookmark star that the base class binds along
 * with the row click.
 */
package com.brivivel.android.app.adapters.guide;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Speaker;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Speakers of a guide feature, in sections or flat: photo, name, "position at company" and the
 * bookmark star.
 */
public class SpeakersAdapter extends BaseGuideSectionedAdapter<Speaker> {

    public SpeakersAdapter(Context context, BookmarkController bookmarkController) {
        super(context, bookmarkController);
    }

    public SpeakersAdapter(Context context, BookmarkController bookmarkController, List<Speaker> items) {
        this(context, bookmarkController);
        setItems(items);
    }

    @Override
    protected BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new SpeakerViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final SpeakerViewHolder speakerHolder = (SpeakerViewHolder) holder;
        final Speaker speaker = getItem(position);

        // An empty photo URL becomes null, so Picasso shows the placeholder rather than rejecting
        // an empty path, and a recycled row loses the previous speaker's photo.
        Picasso.with(context)
                .load(TextUtils.isEmpty(speaker.icon) ? null : speaker.icon)
                .placeholder(R.drawable.guide_icon_circle_bg)
                .into(speakerHolder.icon);
        speakerHolder.title.setText(speaker.name);

        final String subtitle;
        // When both are present, the position_at_company string is used with position and then
        // company as its arguments. When only one is present, that one is shown alone. When
        // neither is, company (empty or null) goes to setValueOrHide. Example: position "Chair"
        // with an empty company gives "Chair".
        if (!TextUtils.isEmpty(speaker.position) && !TextUtils.isEmpty(speaker.company)) {
            subtitle = context.getString(R.string.position_at_company, speaker.position, speaker.company);
        } else {
            subtitle = TextUtils.isEmpty(speaker.position) ? speaker.company : speaker.position;
        }
        // Hides the subtitle view when the chosen value is empty, so it never shows a stray
        // separator.
        Utils.setValueOrHide(subtitle, speakerHolder.subtitle);

        bindBookmarkAndClick(speakerHolder, speaker);
    }

    static class SpeakerViewHolder extends GuideItemViewHolder {
        SpeakerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
