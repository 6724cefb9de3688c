package com.brivivel.android.app.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.timeline.attachment.Attachment;
import com.brivivel.android.app.model.timeline.attachment.Mention;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Mentions of attendees in post texts: marked in the editor with a MentionSpan, sent as Mention
 * attachments (offset and length in the text), and shown as links to the attendee's profile.
 */
public class MentionsHelper {

    /** Marks the characters that mention an attendee in an edited text. */
    public static class MentionSpan extends ForegroundColorSpan {
        public final String attendeeId;
        public final String name;

        public MentionSpan(int color, String attendeeId, String name) {
            super(color);
            this.attendeeId = attendeeId;
            this.name = name;
        }
    }

    private final Context context;

    public MentionsHelper(Context context) {
        this.context = context;
    }

    /** The text with its mentions marked, for editing it again. */
    public CharSequence buildEditableText(String text, List<Mention> mentions) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        int color = ContextCompat.getColor(context, R.color.brivivel_blue);
        for (Mention mention : mentions) {
            // Offsets come from the stored mention and the text may differ; a range outside the
            // text would make setSpan throw, so such mentions are skipped.
            if (fits(mention, builder.length())) {
                // EXCLUSIVE_EXCLUSIVE keeps text typed right before or after a mention out of the
                // mention.
                builder.setSpan(new MentionSpan(color, mention.attendee, mention.name),
                        mention.offset, mention.offset + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return builder;
    }

    /** The mentions marked in the edited text, in text order. */
    public static List<Mention> findMentions(Editable text) {
        MentionSpan[] spans = text.getSpans(0, text.length(), MentionSpan.class);
        List<MentionSpan> ordered = new ArrayList<>(Arrays.asList(spans));
        // getSpans does not return spans in text order, so they are sorted by start. Subtracting
        // is safe because both starts are text positions of 0 or more.
        Collections.sort(ordered, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        List<Mention> mentions = new ArrayList<>();
        for (MentionSpan span : ordered) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // a mention whose text was deleted is gone
            if (end > start) {
                // A span over 5 to 12 becomes offset 5 and length 7.
                mentions.add(new Mention(span.attendeeId, span.name, start, end - start));
            }
        }
        return mentions;
    }

    /**
     * The text with each mention among the attachments made a link to the attendee's profile;
     * mentions that no longer fit the text are left out.
     */
    public static CharSequence markMentions(String text, List<Attachment> attachments, BaseAppActivity activity) {
        // No text gives null, not an empty text; no attachments give the text without links.
        if (text == null) {
            return null;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (attachments == null) {
            return builder;
        }
        for (Attachment attachment : attachments) {
            if (!(attachment instanceof Mention)) {
                continue;
            }
            Mention mention = (Mention) attachment;
            if (!fits(mention, builder.length())) {
                continue;
            }
            // The id is taken out here so the click handler needs only the id, not the whole
            // mention.
            final String attendeeId = mention.attendee;
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    activity.switchContent(new AttendeeProfileFragmentBuilder(attendeeId).build());
                }
            }, mention.offset, mention.offset + mention.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    private static boolean fits(Mention mention, int length) {
        // A mention fits when its offset is at least 0, its length above 0 and its end within the
        // text: offset 3 with length 4 fits a text of 7 characters, not one of 6.
        return mention.offset >= 0 && mention.length > 0 && mention.offset + mention.length <= length;
    }
}
