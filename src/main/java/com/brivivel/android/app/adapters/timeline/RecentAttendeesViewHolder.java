/*
 * Shows a horizontal pager of recently joined attendees in the timeline, with a title giving the
 * count and one extra final page that previews up to five avatars and opens the full attendee
 * list. RecentPagerAdapter builds the pages, taking attendee pages from a pool and reusing one
 * holder for the last page. Each page view is tagged with its position, and the page-scroll
 * listener reads that tag to scale and elevate pages by their distance from the current one. The
 * selected page is saved in the adapter's custom store, and bindView restores it after setting the
 * new item. Swipe-to-refresh is turned off while the pager is moving.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.util.Pools;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.AttendeeFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.profile.BadgeAttributes;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.model.timeline.recent.RecentAttendeeItem;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.widget.PagerContainer;

import java.util.List;

public class RecentAttendeesViewHolder extends TimelineViewHolder {

    /**
     * One key per holder class, so every holder of this class in the same adapter shares a single
     * saved page position.
     */
    private final String CUSTOM_STORE_KEY = "recent" + "-" + getClass().getSimpleName();

    /**
     * Pages shrink to 90% at most; elevation is (scale - 0.9) * 80, so a centred page at scale 1
     * gets 8 and a page one full offset away gets 0.
     */
    private static final float MIN_SCALE = 0.90f;
    private static final float ELEVATION_FACTOR = 80;

    @BindView(R.id.recent_title_text_view) TextView mTitleTextView;
    @BindView(R.id.pager_container) PagerContainer mPagerContainer;
    @BindView(R.id.view_pager) ViewPager mViewPager;

    @BindDimen(R.dimen.recent_avatar_size) int dRecentAvatarSize;

    private RecentPagerAdapter mAdapter;

    /**
     * Binds its subclass's ButterKnife fields on the given view and keeps the view for
     * isViewFromObject, addView and removeView.
     */
    static class BaseViewHolder {
        View view;

        public BaseViewHolder(View view) {
            this.view = view;
            ButterKnife.bind(this, view);
        }
    }

    static class PageViewHolder extends BaseViewHolder {
        @BindView(R.id.badge_icon) ImageView badgeIcon;
        @BindView(R.id.name_text_view) TextView nameTextView;
        @BindView(R.id.position_text_view) TextView positionTextView;
        @BindView(R.id.company_text_view) TextView companyTextView;

        public PageViewHolder(View view) {
            super(view);
        }
    }

    static class LastPageViewHolder extends BaseViewHolder {

        /**
         * Five preview icons; bindLastPage hands attendees out to them round-robin.
         */
        @BindViews({R.id.icon_1, R.id.icon_2, R.id.icon_3, R.id.icon_4, R.id.icon_5}) List<ImageView> iconsList;

        public LastPageViewHolder(View view) {
            super(view);
        }
    }

    public RecentAttendeesViewHolder(BaseSocialContentAdapter adapter, ViewGroup container) {
        super(adapter, createBaseView(LayoutInflater.from(container.getContext()), container));

        mViewPager.setPageMargin(Utils.dipToPixels(container.getContext(), 4));
        // Keeps two pages on each side alive, so neighbouring pages exist for the scale transform
        // to act on.
        mViewPager.setOffscreenPageLimit(2);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override public void onPageSelected(int position) {
                adapter.getCustomStore().put(CUSTOM_STORE_KEY, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // While the pager is dragging or settling, swipe-to-refresh is off, so a
                // horizontal swipe does not start a refresh.
                adapter.getSocialAdapterContainer()
                        .disableSwipeToRefresh(state != ViewPager.SCROLL_STATE_IDLE);
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                int offsetX = mViewPager.getScrollX();
                int viewCount = mViewPager.getChildCount();
                int cur = mViewPager.getCurrentItem();
                // scale and elevate every page (decor views excluded) by its offset from the current one
                for (int i = 0; i < viewCount; i++) {
                    View view = mViewPager.getChildAt(i);
                    if (!((ViewPager.LayoutParams) view.getLayoutParams()).isDecor) {
                        // The tag is the Integer that instantiateItem sets, so any non-decor child
                        // must carry one or this cast fails.
                        int vpos = (int) view.getTag();
                        // Width of the content area without padding, so an offset of 1 means one
                        // full page away.
                        int width = mViewPager.getMeasuredWidth()
                                - mViewPager.getPaddingLeft()
                                - mViewPager.getPaddingRight();
                        float offset;
                        // At rest, offsets snap to -1, 0 or 1 by tag: with current item 2, a page
                        // tagged 4 gets 1 and one tagged 1 gets -1.
                        if (positionOffset == 0) {
                            if (cur == vpos) {
                                offset = 0;
                            } else if (cur < vpos) {
                                offset = 1;
                            } else {
                                offset = -1;
                            }
                        } else {
                            // While scrolling, offset is distance from the scroll position in page
                            // widths, e.g. left 1600, scrollX 1200, width 800 gives 0.5.
                            offset = (float) (view.getLeft() - offsetX) / width;
                        }

                        transformPage(view, offset);
                    }
                }
            }
        });

        // The adapter reports a count of 0 until bindView supplies an item.
        mAdapter = new RecentPagerAdapter();
        mViewPager.setAdapter(mAdapter);
    }

    private static View createBaseView(LayoutInflater inflater, ViewGroup container) {
        // Not attached here, because the RecyclerView attaches item views itself.
        return inflater.inflate(R.layout.adapter_item_recent, container, false /*attachToRoot*/);
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {

        RecentAttendeeItem recentItem = (RecentAttendeeItem) item;
        // setRecentItem calls notifyDataSetChanged, so the page count is current before the saved
        // position is checked against it.
        mAdapter.setRecentItem(recentItem);

        int size = recentItem.getItems().size();
        Context c = getBaseSocialContentAdapter().getContext();
        // The size serves both as the plural quantity and as the format argument.
        mTitleTextView.setText(c.getResources().getQuantityString(
                R.plurals.d_people_joined,
                size,
                size
        ));

        Object posObj = getBaseSocialContentAdapter().getCustomStore().get(CUSTOM_STORE_KEY);
        // Falls back to page 0 when nothing is saved, the value is not an Integer, or it is past
        // the end: a saved 7 with 5 attendees (6 pages) gives 0.
        int pos = (posObj != null && posObj instanceof Integer
                && (int)posObj < mViewPager.getAdapter().getCount())
                    ? (int)posObj
                    : 0;
        mViewPager.setCurrentItem(pos, false);
    }

    protected class RecentPagerAdapter extends PagerAdapter {

        /**
         * Holds up to 10 released attendee page holders; acquire returns null when the pool is
         * empty, and a new page is then inflated.
         */
        private Pools.Pool<PageViewHolder> pool =
                new Pools.SimplePool<>(10);

        private RecentAttendeeItem recentItem;
        /**
         * Created on first use and then reused; it is never put into the pool.
         */
        private LastPageViewHolder mLastPageHolder;

        private final AvatarUtils.AvatarHoldersHelper<View> mLettersAvatarHelper =
                new AvatarUtils.AvatarHoldersHelper<>();

        /**
         * Looks the object up in the attendee list; a null list or no match gives POSITION_NONE,
         * which makes ViewPager destroy and recreate that page after a data change.
         */
        @Override
        public int getItemPosition(Object object) {
            int index;
            if (recentItem.getItems() != null) {
                index = recentItem.getItems().indexOf(object);
            } else {
                index = POSITION_NONE;
            }
            return index != -1 ? index : POSITION_NONE;
        }

        @Override
        public int getCount() {
            // With 4 attendees this gives 5 pages, and index 4 is the last page.
            return (recentItem != null)
                    ? recentItem.getItems().size() + 1 // last item is a "show more" item
                    : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view.equals(((BaseViewHolder) o).view);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            BaseViewHolder holder;

            // Only the final index gets the last-page holder, bound with all attendees; every
            // other index binds the attendee at that index.
            if (position == getCount() - 1) {
                if (mLastPageHolder == null) {
                    mLastPageHolder = createLastPage(container);
                }

                holder = mLastPageHolder;
                bindLastPage(recentItem.getAllAttendees(), mLastPageHolder, mLettersAvatarHelper);
            } else {
                PageViewHolder viewHolder = pool.acquire();
                if (viewHolder == null) {
                    viewHolder = createPage(container);
                }

                Attendee item = (Attendee) recentItem.getItems().get(position);
                bindPage(viewHolder, item, mLettersAvatarHelper);

                holder = viewHolder;
            }

            container.addView(holder.view);

            // The position tag is what the scroll listener reads to compute each page's offset.
            holder.view.setTag(position);

            return holder;
        }

        private PageViewHolder createPage(ViewGroup container) {

            // The badge layout is inflated into the wrapper from decoratePage with attachToRoot
            // true, so the returned view is the wrapper, and the holder binds ids found inside it.
            View view = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.layout_timeline_recent_badge,
                    decoratePage(container),
                    true/*attachToRoot*/
            );

            return new PageViewHolder(view);
        }

        private LastPageViewHolder createLastPage(ViewGroup container) {

            View view = LayoutInflater.from(container.getContext()).inflate(
                    R.layout.layout_timeline_recent_badge_last,
                    decoratePage(container),
                    true/*attachToRoot*/
            );

            return new LastPageViewHolder(view);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(((BaseViewHolder) object).view);
            // Only attendee pages go back to the pool; the last-page holder stays in
            // mLastPageHolder.
            if (object instanceof PageViewHolder) {
                pool.release((PageViewHolder) object);
            }
        }

        public void setRecentItem(RecentAttendeeItem recentItem) {
            this.recentItem = recentItem;
            notifyDataSetChanged();
        }
    }

    private void bindPage(PageViewHolder holder, Attendee item, AvatarUtils.AvatarHoldersHelper<View> lettersAvatarHelper) {
        // Nothing is bound when the attendee, its badge or the badge attributes are null.
        if (item == null || item.badge == null || item.badge.attrs == null) {
            return;
        }

        Context context = holder.view.getContext();
        BadgeAttributes profileData = item.badge.attrs;

        Utils.setValueOrHide(profileData.name, holder.nameTextView);
        // Company and position are also hidden according to the hub settings that TimeLineAdapter
        // keeps, so this holder must belong to a TimeLineAdapter.
        Utils.setValueOrHide(profileData.company, holder.companyTextView, ((TimeLineAdapter)getBaseSocialContentAdapter()).getHideProfileCompany());
        Utils.setValueOrHide(profileData.position, holder.positionTextView, ((TimeLineAdapter)getBaseSocialContentAdapter()).getHideProfilePosition());

        // A letters avatar from the badge is passed to loadAvatarOrDefault as the fallback for the
        // icon URL.
        BitmapDrawable bitmapDrawable = lettersAvatarHelper.getAvatarDrawable(
                context,
                holder.view,
                holder.badgeIcon,
                item.badge,
                dRecentAvatarSize
        );
        AvatarUtils.loadAvatarOrDefault(context, profileData.icon, holder.badgeIcon, bitmapDrawable);

        holder.view.setOnClickListener((view) -> _lambda$bindPage$0(item, view));
    }

    private void bindLastPage(List<Attendee> items, LastPageViewHolder holder, AvatarUtils.AvatarHoldersHelper<View> lettersAvatarHelper) {
        Context context = holder.view.getContext();

        // Icon visibility is set first, based only on how many attendees there are.
        ButterKnife.apply(holder.iconsList,
                (view, index) -> setIconVisibility(items, view, index));

        for (int i = 0; i < items.size(); i++) {
            Attendee item = items.get(i);
            // Attendees go to icons round-robin: with 7 attendees, icon 1 receives attendees 1 and
            // 6.
            ImageView icon = holder.iconsList.get(i % holder.iconsList.size());
            BitmapDrawable bitmapDrawable = lettersAvatarHelper.getAvatarDrawable(
                    context,
                    icon,
                    icon,
                    item.badge,
                    Utils.dipToPixels(context, 50)
            );
            AvatarUtils.loadAvatarOrDefault(context, item.getIconUrl(), icon, bitmapDrawable);
        }

        holder.view.setOnClickListener((view) -> handleMoreItemsClick());
    }

    private void handleMoreItemsClick() {
        getBaseSocialContentAdapter().getSocialAdapterContainer()
                .getBaseActivity()
                .switchContent(AttendeeFragment.newInstance());
    }

    /**
     * Fewer than 3 items shows only the first icon, 3 or 4 shows the first three, and 5 or more
     * shows all five.
     */
    static void setIconVisibility(List items, ImageView icon, int position) {
        if (items.size() < 3) {
            icon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        } else if (items.size() < 5) {
            icon.setVisibility(position < 3 ? View.VISIBLE : View.GONE);
        } else {
            icon.setVisibility(View.VISIBLE);
        }
    }

    private static void transformPage(View view, float offset) {
        int pageWidth = view.getWidth();
        int pageHeight = view.getHeight();
        // Offset 0.05 gives scale 0.95 and elevation 4; any offset of 0.1 or more gives the
        // minimum scale 0.9 and elevation 0.
        float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(offset));
        float elevation = (scaleFactor - MIN_SCALE) * ELEVATION_FACTOR;

        ViewCompat.setElevation(view, elevation);

        // Elevation is set even before measuring; scaling waits until the page has a size.
        if (pageHeight == 0 || pageWidth == 0) {
            return;
        }

        float scaleFactorHeightValue = (pageHeight * (1 - scaleFactor)) / 2;
        // For a 400x600 page at scale 0.9 these are 20 and 30, giving a translation of 12.5 toward
        // the centre: positive for pages on the left, negative otherwise.
        float scaleFactorWidthValue = (pageWidth * (1 - scaleFactor)) / 2;

        // Translation and scale change only when the scale factor differs from the current one.
        if (scaleFactor != view.getScaleX()) {
            if (offset < 0) {
                view.setTranslationX(scaleFactorWidthValue - (scaleFactorHeightValue / 4));
            } else {
                view.setTranslationX(-scaleFactorWidthValue + (scaleFactorHeightValue / 4));
            }

            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }

    private static ViewGroup decoratePage(ViewGroup container) {
        // The container is used only for layout params; the wrapper stays unattached so createPage
        // can inflate into it.
        return (ViewGroup) LayoutInflater.from(container.getContext()).inflate(
                R.layout.layout_timeline_recent_page,
                container,
                false/*attachToRoot*/
        );
    }

    /**
     * Opens the profile of the given attendee by id.
     */
    final void _lambda$bindPage$0(Attendee item, View view) {
        getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity()
                .switchContent(new AttendeeProfileFragmentBuilder(item.id)
                .build());
    }

    /**
     * Opens the attendee list, the same action as the last page's click listener.
     */
    final void _lambda$bindLastPage$2(View view) {
        handleMoreItemsClick();
    }
}
