package com.brivivel.android.app.adapters.guide.schedule;

import android.content.Context;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.model.features.items.Session;
import com.brivivel.android.app.utils.StickyHeaderSectionIndexer;
import com.brivivel.android.app.widget.StickyHeaderLayout;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.ArrayList;
import java.util.List;

/**
 * Sessions of a schedule under a header for each start time and, when several days are shown,
 * under a header for each day. The sticky header shows the day when there are day headers, the
 * start time otherwise.
 */
public class SessionsRecyclerAdapter extends BaseSessionsAdapter implements StickyHeaderSectionIndexer {

    private boolean personalized;
    private boolean showDayHeaders;

    /**
     * sections, sectionPositions and sectionForPosition are rebuilt together in buildRows and must
     * always describe the same rows.
     */
    private String[] sections = new String[0];
    private final List<Integer> sectionPositions = new ArrayList<>();
    private int[] sectionForPosition = new int[0];

    public SessionsRecyclerAdapter(Context context, SessionReminderController reminderController) {
        super(context, reminderController);
    }

    /**
     * A personalized schedule shows only the user's sessions, so their button sets reminders.
     */
    public void setPersonalized(boolean personalized) {
        this.personalized = personalized;
        notifyDataSetChanged();
    }

    public void setShowDayHeaders(boolean showDayHeaders) {
        // Like setShowHeaders, this applies only from the next setItems.
        this.showDayHeaders = showDayHeaders;
    }

    @Override
    protected List<Object> buildRows(List<Session> sessions) {
        final List<Object> rows = new ArrayList<>(sessions.size());
        final List<String> sectionTitles = new ArrayList<>();
        final List<Integer> rowSections = new ArrayList<>();
        // sectionPositions is a field, so it is cleared here; otherwise a rebuild would append to
        // the old positions.
        sectionPositions.clear();

        String lastDay = null;
        String lastTime = null;
        for (Session session : sessions) {
            final String day = formatDay(session.startTime);
            final String time = formatTime(session.startTime);
            // Example with day headers: Mon 9:00, Mon 9:00, Tue 9:00 become day Mon, 9:00,
            // session, session, day Tue, 9:00, session. The sections are [Mon, Tue].
            final boolean newDay = !day.equals(lastDay);
            if (showDayHeaders && newDay) {
                sectionPositions.add(rows.size());
                sectionTitles.add(day);
                rows.add(new Header(VIEW_TYPE_DAY_HEADER, day));
                // rowSections gets exactly one entry per added row, so sectionForPosition lines up
                // with the row positions.
                rowSections.add(sectionTitles.size() - 1);
            }
            // A new day starts with a time header even at the same time of day.
            if (newDay || !time.equals(lastTime)) {
                // Without day headers each time header starts its own section. With day headers it
                // belongs to the current day's section.
                if (!showDayHeaders) {
                    sectionPositions.add(rows.size());
                    sectionTitles.add(time);
                }
                rows.add(new Header(VIEW_TYPE_HEADER, time));
                rowSections.add(sectionTitles.size() - 1);
            }
            rows.add(session);
            // lastDay starts as null, so the first session always opens a section, and the index
            // here is never -1.
            rowSections.add(sectionTitles.size() - 1);
            lastDay = day;
            lastTime = time;
        }

        sections = sectionTitles.toArray(new String[sectionTitles.size()]);
        sectionForPosition = new int[rowSections.size()];
        for (int i = 0; i < sectionForPosition.length; i++) {
            sectionForPosition[i] = rowSections.get(i);
        }
        return rows;
    }

    @Override
    protected boolean isReminderMode() {
        return false;
    }

    @Override
    protected boolean isReminderOnly() {
        return personalized;
    }

    @Override
    public Object[] getSections() {
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // This returns -1 for any section outside the list.
        return section < 0 || section >= sectionPositions.size() ? -1 : sectionPositions.get(section);
    }

    /**
     * -1 for an empty list; positions past the end get the last row's section.
     */
    @Override
    public int getSectionForPosition(int position) {
        if (sectionForPosition.length == 0 || position < 0) {
            return -1;
        }
        return sectionForPosition[Math.min(position, sectionForPosition.length - 1)];
    }

    @Override
    public void updateHeaderView(StickyHeaderLayout headerLayout, int section) {
        final TextView title = (TextView) headerLayout.findViewById(R.id.header_text_view);
        // section must be a valid index into sections; no range check is made here.
        title.setText(sections[section]);
    }
}
