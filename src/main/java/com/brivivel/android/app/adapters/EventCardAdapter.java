/*
 * Fills one event-card row from an EventCardTuple: its second element supplies name, dates, venue
 * and icon, and its first supplies the attendee's check-in and access flags. Text fields go
 * through Utils.setValueOrHide, and the icon loads with Picasso. Static helpers hold the long
 * field chains so that bindView can wrap them in Utils.nullSafe with a fallback.
 */
package com.brivivel.android.app.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.base.ImmutableListCustomViewAdapter;
import com.brivivel.android.app.model.events.Event;
import com.brivivel.android.app.model.events.EventCard;
import com.brivivel.android.app.providers.ReactiveDataFacade;
import com.brivivel.android.app.utils.Utils;

import java.util.List;

public class EventCardAdapter extends ImmutableListCustomViewAdapter<ReactiveDataFacade.EventCardTuple, EventCardAdapter.ViewHolder> {

    public EventCardAdapter(Context context, List<ReactiveDataFacade.EventCardTuple> objects) {
        // ViewHolder.class is passed to the base adapter along with the adapter_item_event_card
        // row layout.
        super(context, R.layout.adapter_item_event_card, objects, ViewHolder.class);
    }

    @Override
    protected void bindView(ViewHolder viewHolder, ReactiveDataFacade.EventCardTuple item, int position,
                         View convertView, ViewGroup parent) {
        Utils.setValueOrHide(item.second.name, viewHolder.name);

        String dateText = Utils.getDateSpan(getContext(), item.second.startDate, item.second.endDate);

        Boolean isEndedBeforeNow = Utils.nullSafe(() -> isEndedBeforeNow(item),false);
        // The year is appended only when the event ended before today, giving "dateText, year"; a
        // nullSafe fallback of false keeps the plain date span.
        String date = isEndedBeforeNow ? String.format("%s, %s",dateText,item.second.endDate.getYear()) : dateText;

        Utils.setValueOrHide(date, viewHolder.date);

        Utils.setValueOrHide(item.second.venue, viewHolder.location);

        // An empty crop URL becomes null, so Picasso shows the placeholder_event drawable.
        String url = Utils.nullIfEmptyString(Utils.nullSafe(() -> getCropUrl(item)));

        com.squareup.picasso.Picasso.with(getContext())
                .load(url)
                .placeholder(R.drawable.placeholder_event)
                .fit().into(viewHolder.icon);

        // Rows are recycled, so all three badges are reset first; afterwards only the check-in
        // badge can be shown again, and the other two stay hidden.
        viewHolder.checkinedImageView.setVisibility(View.GONE);
        viewHolder.unlockedImageView.setVisibility(View.GONE);
        viewHolder.eventbriteImageView.setVisibility(View.GONE);

        Boolean isCheckedInAndAccessible = Utils.nullSafe(() -> isCheckedInAndAccessible(item),false);

        viewHolder.checkinedImageView.setVisibility(
                isCheckedInAndAccessible ? View.VISIBLE : View.GONE);




    }

    static Boolean isEndedBeforeNow(ReactiveDataFacade.EventCardTuple item) {
        // Compares against today's date in the device's default time zone via threeten's
        // LocalDate.now().
        return item.second.endDate.isBefore(org.threeten.bp.LocalDate.now() );
    }

    static String getCropUrl(ReactiveDataFacade.EventCardTuple item) {
        return item.second.icon.origin.cropUrl;
    }

    static Boolean isCheckedInAndAccessible(ReactiveDataFacade.EventCardTuple item) {
        // True only when the attendee has checked in and the access flag is also set; otherwise
        // false.
        return item.first.attendee.checkedIn
                && item.first.access;
    }

    /**
     * Fields are public so the generated binder in the same package can assign and clear them.
     */
    public static class ViewHolder {
        public @BindView(R.id.icon_image_view) ImageView icon;
        public @BindView(R.id.name) TextView name;
        public @BindView(R.id.date) TextView date;
        public @BindView(R.id.location) TextView location;
        public @BindView(R.id.checkined_image_view) View checkinedImageView;
        public @BindView(R.id.unlocked_image_view) View unlockedImageView;
        public @BindView(R.id.eventbrite_image_view) View eventbriteImageView;
    }
}
