/*
 * Keeps the raw attendee list and rebuilds a display list from it whenever the sorting, the items
 * or, under rating order, the scores change. The display list mixes section-title strings with
 * attendees and is handed to the base sectioned adapter. Scores live in a map read both by the
 * rating sort and by row binding. Hub-settings updates only switch the company and position parts
 * of the subtitle and redraw. The injected dataset must be set in the constructor before the
 * subscription that reads it.
 */
package com.brivivel.android.app.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.activities.base.BaseAppActivity;
import com.brivivel.android.app.adapters.attendee.AttendeeSorting;
import com.brivivel.android.app.adapters.guide.BaseGuideSectionedAdapter;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.attendee.Score;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.requestademo.HubSettings;
import com.brivivel.android.app.providers.datasets.HubSettingsReactiveDataset;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.controller.BookmarkController;
import com.futuremind.recyclerviewfastscroll.SectionTitleProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Attendees in the chosen order: by name in letter sections, by company in company sections, by
 * leaderboard score, or as given (the default). A row shows the avatar, name, "position at company" (as far as
 * the hub settings show them), the score when the leaderboard is on, and the bookmark star.
 */
public class AttendeeAdapter extends BaseGuideSectionedAdapter<Attendee> implements SectionTitleProvider {

    /**
     * Set by the inject call in the constructor and read on the very next step, so it is null only
     * before injection.
     */
    @Inject
    public HubSettingsReactiveDataset mHubSettingsReactiveDataset;

    private final int avatarSize;

    /**
     * Until a sorting is set, attendees show as given and without sections, which is what the
     * search and tag lists (merged list pieces without section rows) need.
     */
    private AttendeeSorting sorting = AttendeeSorting.NONE;
    /**
     * Only shows or hides the score in each row; it does not change the order.
     */
    private boolean showLeaderboard;
    private boolean hideProfileCompany;
    private boolean hideProfilePosition;
    /**
     * Raw attendees in the caller's order, never with section titles; each rebuild sorts a copy of
     * it, so switching back to NONE restores the given order.
     */
    private List<Attendee> attendees = new ArrayList<>();
    /**
     * Leaderboard score by attendee id.
     */
    private final Map<String, Integer> scores = new HashMap<>();

    public AttendeeAdapter(BaseAppActivity activity, BookmarkController bookmarkController) {
        super(activity, bookmarkController);
        // Injection must come before the hub-settings subscription below, which dereferences the
        // injected dataset.
        activity.getAppStageComponent().inject(this);
        avatarSize = activity.getResources().getDimensionPixelSize(R.dimen.avatar_size);

        // Like the timeline adapter, rows follow the hub settings for the adapter's whole life.
        mHubSettingsReactiveDataset.getUpdates()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((HubSettings settings) -> {
                    // Each settings emission sets both flags and redraws every row; the rows read
                    // these flags when building the subtitle.
                    hideProfileCompany = settings.hideProfileCompany;
                    hideProfilePosition = settings.hideProfilePosition;
                    notifyDataSetChanged();
                });
    }

    public AttendeeAdapter(BaseAppActivity activity, BookmarkController bookmarkController, List<Attendee> items) {
        // Delegating first means injection and the settings subscription are in place before the
        // first rebuild.
        this(activity, bookmarkController);
        setItems(items);
    }

    public void setSorting(AttendeeSorting sorting) {
        this.sorting = sorting;
        // Rebuilds at once from the current raw list, so the new order shows without new data.
        rebuild();
    }

    public void showLeaderboard(boolean showLeaderboard) {
        this.showLeaderboard = showLeaderboard;
        notifyDataSetChanged();
    }

    /**
     * The attendees, put in the current order with its sections.
     */
    @Override
    public void setItems(List<Attendee> attendees) {
        // Copies the list, so later changes to the caller's list do not reach the adapter; null
        // becomes empty.
        this.attendees = attendees == null ? new ArrayList<Attendee>() : new ArrayList<>(attendees);
        rebuild();
    }

    /**
     * Shows a page of attendees in the order given, without sections.
     */
    public void addToPage(List<Attendee> page) {
        // The reset stays in effect, so later setItems calls also show unsorted lists until
        // setSorting is called again.
        sorting = AttendeeSorting.NONE;
        setItems(page);
    }

    /**
     * The leaderboard's scores (a list of Score); attendees without one count 0.
     */
    public void setAttendiesRating(List ratings) {
        // Scores are replaced, not merged; with two entries for one attendee id the later one
        // wins. Any element that is not a Score throws ClassCastException here.
        scores.clear();
        if (ratings != null) {
            for (Object rating : ratings) {
                final Score score = (Score) rating;
                scores.put(score.attendee, score.score);
            }
        }
        // Only the rating order depends on scores; other orders only need the shown score text
        // redrawn.
        if (sorting == AttendeeSorting.RATING) {
            rebuild();
        } else {
            notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    private void rebuild() {
        final List<Attendee> sorted = new ArrayList<>(attendees);
        final List sectioned = new ArrayList<Object>();
        switch (sorting) {
            case NAME:
                // Collections.sort is stable, so attendees whose names match ignoring case keep
                // their input order.
                Collections.sort(sorted, (a, b) -> a.getSafeName().compareToIgnoreCase(b.getSafeName()));
                addInSections(sectioned, sorted);
                break;
            case COMPANY:
                Collections.sort(sorted, (a, b) -> {
                    // Company first, then name. An empty company compares below any other, so the
                    // "uncategorized" section comes first.
                    final int byCompany = companyOf(a).compareToIgnoreCase(companyOf(b));
                    return byCompany != 0 ? byCompany : a.getSafeName().compareToIgnoreCase(b.getSafeName());
                });
                addInSections(sectioned, sorted);
                break;
            case RATING:
                // Highest score first: with scores 5 (a) and 12 (b) the comparator gives 12 - 5 =
                // 7, so a goes after b.
                Collections.sort(sorted, (a, b) -> scoreOf(b) - scoreOf(a));
                sectioned.addAll(sorted);
                break;
            default:
                sectioned.addAll(sorted);
                break;
        }
        // Calls the base setItems directly; the overridden setItems would replace the raw list
        // with this sectioned one.
        super.setItems(sectioned);
    }

    private void addInSections(List<Object> sectioned, List<Attendee> sorted) {
        String lastSection = null;
        for (Attendee attendee : sorted) {
            final String section = sectionOf(attendee);
            // A title is added each time the section differs from the previous attendee's. For
            // example, "anna", "Bob", "bea" sort as anna, bea, Bob and give A, anna, B, bea, Bob.
            if (!section.equals(lastSection)) {
                sectioned.add(section);
                lastSection = section;
            }
            sectioned.add(attendee);
        }
    }

    /**
     * The first letter of the name (letters only, else "#"), or the company, or "uncategorized"
     * for attendees without a company.
     */
    private String sectionOf(Attendee attendee) {
        if (sorting == AttendeeSorting.COMPANY) {
            final String company = companyOf(attendee);
            return company.isEmpty() ? context.getString(R.string.uncategorized) : company;
        }
        final String name = attendee.getSafeName().trim();
        // The name is trimmed first, so a blank name has no first character and falls into "#". A
        // digit or symbol also maps to "#"; a letter is upper-cased in the default locale, so
        // "émile" gives "É".
        final char first = name.isEmpty() ? '#' : name.charAt(0);
        return Character.isLetter(first) ? String.valueOf(first).toUpperCase(Locale.getDefault()) : "#";
    }

    private static String companyOf(Attendee attendee) {
        // A missing badge, missing attributes or a null company all count as no company, which is
        // "".
        final BadgeAttributes attrs = attendee.badge == null ? null : attendee.badge.attrs;
        return attrs == null || attrs.company == null ? "" : attrs.company.trim();
    }

    private int scoreOf(Attendee attendee) {
        final Integer score = scores.get(attendee.id);
        // Attendees missing from the score map count as 0 in both sorting and display.
        return score == null ? 0 : score;
    }

    @Override
    public String getSectionTitle(int position) {
        final int section = getSectionForPosition(position);
        // Gives an empty title when the section index is negative, past the end, or when there are
        // no sections (as under NONE or RATING).
        return section < 0 || getSections() == null || section >= getSections().length ? "" : getSections()[section];
    }

    @Override
    protected BaseGuideViewHolder onCreateItemViewHolder(ViewGroup parent) {
        return new AttendeeViewHolder(LayoutInflater.from(context).inflate(R.layout.adapter_item_guide, parent, false));
    }

    @Override
    protected void onBindItemViewHolder(BaseGuideViewHolder holder, int position) {
        final AttendeeViewHolder attendeeHolder = (AttendeeViewHolder) holder;
        final Attendee attendee = getItem(position);

        AvatarUtils.loadAvatarForAttendee(context, attendee, attendeeHolder.icon, avatarSize);
        attendeeHolder.title.setText(attendee.getSafeName());

        final BadgeAttributes attrs = attendee.badge == null ? null : attendee.badge.attrs;
        // A hidden field is nulled here, so the subtitle logic below treats it like a missing
        // value.
        final String jobPosition = attrs == null || hideProfilePosition ? null : attrs.position;
        final String company = attrs == null || hideProfileCompany ? null : attrs.company;
        final String subtitle;
        // Both parts give "position at company"; with only one, it is used alone; with neither,
        // the subtitle is empty and setValueOrHide gets that empty or null value.
        if (!TextUtils.isEmpty(jobPosition) && !TextUtils.isEmpty(company)) {
            subtitle = context.getString(R.string.position_at_company, jobPosition, company);
        } else {
            subtitle = TextUtils.isEmpty(jobPosition) ? company : jobPosition;
        }
        Utils.setValueOrHide(subtitle, attendeeHolder.subtitle);

        if (showLeaderboard) {
            final int score = scoreOf(attendee);
            // The score picks the plural form and also fills the number, so 1 and 12 can show
            // different wording.
            attendeeHolder.score.setText(context.getResources().getQuantityString(R.plurals.d_rating_points, score, score));
            attendeeHolder.score.setVisibility(View.VISIBLE);
        } else {
            attendeeHolder.score.setVisibility(View.GONE);
        }

        bindBookmarkAndClick(attendeeHolder, attendee);
    }

    static class AttendeeViewHolder extends GuideItemViewHolder {
        /**
         * The guide row's extra text slot is used for the score.
         */
        @BindView(R.id.item_extra) TextView score;

        AttendeeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
