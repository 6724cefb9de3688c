/*
 * Abstract timeline row for a content entry. It shows the owner's badge (avatar, name, position,
 * company), a relative time, and like, reply and more buttons. bindView stores the item in post
 * and wires listeners whose lambdas capture that bind's item and content; openOwnerProfile and
 * isContentHidden read post, so they depend on a prior bind. Like, hide, unhide and inappropriate
 * actions go through the adapter's mSocialProvider and are observed on the main thread. Their
 * success handlers change the shared model entry (isLiked, likes, hidden.status) and then ask the
 * adapter for a viewport update. Subclasses supply the edit fragment through createEditFragment.
 */
package com.brivivel.android.app.adapters.timeline;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.fragments.PostDetailsFragment;
import com.brivivel.android.app.fragments.create_post.EditMessageFragment;
import com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder;
import com.brivivel.android.app.model.attendee.Attendee;
import com.brivivel.android.app.model.briefcase.ContentHideBriefcase;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentEntry;
import com.brivivel.android.app.model.timeline.AbstractTimeLineContentItem;
import com.brivivel.android.app.model.timeline.TimeLineItem;
import com.brivivel.android.app.utils.AvatarUtils;
import com.brivivel.android.app.utils.Utils;

import rx.android.schedulers.AndroidSchedulers;

public abstract class ContentViewHolder extends TimelineViewHolder {

    /**
     * Gap between a button's icon and its count; applied only while the count is above zero.
     */
    @BindDimen(R.dimen.small_margin)
    int buttonDrawablePadding;
    @BindView(R.id.badge_icon)
    ImageView badgeIcon;
    @BindView(R.id.name_text_view)
    TextView badgeName;
    @BindView(R.id.company_text_view)
    TextView badgeCompany;
    @BindView(R.id.position_text_view)
    TextView badgePosition;
    @BindView(R.id.time_text_view)
    TextView time;

    /**
     * Some layouts lack these buttons; bindView wires them only when all three are present.
     */
    @Nullable @BindView(R.id.likeButton)
    CheckedTextView likeButton;
    @Nullable @BindView(R.id.replyButton)
    CheckedTextView replyButton;
    @Nullable @BindView(R.id.moreButton)
    View moreButton;

    @BindView(R.id.badge_layout)
    View badgeLayout;

    /**
     * Supplies the fallback avatar drawable, built from the owner's badge.
     */
    private final AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> mLetterHelper;
    /**
     * 56dp converted to pixels once, in the constructor; it is the size passed for the fallback
     * avatar.
     */
    private int iconSize;

    /**
     * Item from the most recent bindView; replaced on each rebind of this recycled holder.
     */
    private AbstractTimeLineContentItem post;

    public ContentViewHolder(BaseSocialContentAdapter adapter, AvatarUtils.AvatarHoldersHelper<TimelineViewHolder> letterHelper, View view) {
        super(adapter, view);
        iconSize = Utils.dipToPixels(view.getContext(), 56);
        this.mLetterHelper = letterHelper;
    }

    @Override
    public void bindView(TimeLineItem item, Context context) {
        super.bindView(item, context);
        // The item must be an AbstractTimeLineContentItem, or this cast throws ClassCastException.
        this.post = (AbstractTimeLineContentItem) item;
        AbstractTimeLineContentEntry content = post.getContent();

        time.setText(Utils.getRelativeTimeSpanString(post.getTimeStamp().getTime(), context));

        final String avatar = content.owner.badge.attrs.icon;
        // The fallback avatar is built first so it can be handed to loadAvatarOrDefault together
        // with the icon value.
        BitmapDrawable defaultDrawable = mLetterHelper.getAvatarDrawable(context, ContentViewHolder.this, badgeIcon, content.owner.badge, iconSize);
        AvatarUtils.loadAvatarOrDefault(context, avatar, badgeIcon, defaultDrawable);
        badgeName.setText(content.owner.badge.attrs.name);

        // The adapter must be a TimeLineAdapter; its flags decide whether position and company are
        // hidden even when they have a value.
        Utils.setValueOrHide(content.owner.badge.attrs.position, badgePosition, ((TimeLineAdapter) getBaseSocialContentAdapter()).getHideProfilePosition());
        Utils.setValueOrHide(content.owner.badge.attrs.company, badgeCompany, ((TimeLineAdapter) getBaseSocialContentAdapter()).getHideProfileCompany());

        // false is the fallback passed to nullSafe for the hidden-status lookup through post,
        // content and hidden.
        final boolean isHidden = (Boolean) Utils.nullSafe(this::isContentHidden, false);

        if (likeButton != null && replyButton != null && moreButton != null) {
            bindButtons(post, context, likeButton, replyButton, moreButton);
        }
        // The owner's profile opens from the badge only when the content is not hidden.
        setBadgeClickable(!isHidden);
    }

    final Boolean isContentHidden() {
        return post.getContent().hidden.status;
    }

    /**
     * setOnClickListener also marks the view clickable, so a holder reused from hidden content
     * becomes clickable again. The false branch leaves any earlier listener attached but stops
     * clicks from reaching it.
     */
    protected void setBadgeClickable(boolean clickable) {
        if (clickable) {
            badgeLayout.setOnClickListener(this::openOwnerProfile);
        } else {
            badgeLayout.setClickable(false);
        }
    }

    /**
     * Opens the profile of the owner of post, the item stored by the last bind.
     */
    final void openOwnerProfile(View view) {
        getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().
                switchContent(new AttendeeProfileFragmentBuilder(post.getContent().owner.id).build());
    }

    protected void bindButtons(AbstractTimeLineContentItem item, final Context context, CheckedTextView likeButton, CheckedTextView replyButton, View moreButton) {

        final AbstractTimeLineContentEntry content = item.getContent();
        likeButton.setChecked(content.isLiked);
        replyButton.setChecked(content.isReplied);
        // A count is shown only when it is positive. For example, likes = 3 shows "3" with the
        // small_margin gap, and likes = 0 shows the icon alone with zero padding.
        if (content.likes > 0) {
            likeButton.setText("" + content.likes);
            likeButton.setCompoundDrawablePadding(buttonDrawablePadding);
        } else {
            likeButton.setText(null);
            likeButton.setCompoundDrawablePadding(0);
        }

        if (content.replies > 0) {
            replyButton.setText("" + content.replies);
            replyButton.setCompoundDrawablePadding(buttonDrawablePadding);
        } else {
            replyButton.setText(null);
            replyButton.setCompoundDrawablePadding(0);
        }

        // An item without an id gets no listeners. Setting null also clears listeners left on this
        // recycled view by an earlier bind.
        if (item.id == null) {
            likeButton.setOnClickListener(null);
            replyButton.setOnClickListener(null);
            moreButton.setOnClickListener(null);
        } else {

            // Hidden content keeps its counts visible, but like and reply stop taking clicks.
            final boolean isDeleted = (Boolean) Utils.nullSafe(() -> isEntryHidden(content), false);

            if (isDeleted) {
                likeButton.setClickable(false);
                replyButton.setClickable(false);
            } else {
                likeButton.setOnClickListener(v -> onLikeClicked(context, content, item, v));
                replyButton.setOnClickListener(v -> onReplyClicked(context, item, v));
            }

            // The more button is wired even for hidden content, so its menu can still offer unhide
            // to the owner.
            moreButton.setOnClickListener(v -> onMoreClicked(content, item, context, v));
        }
    }

    /**
     * Dereferences content.hidden without a check; callers wrap it in Utils.nullSafe.
     */
    static Boolean isEntryHidden(AbstractTimeLineContentEntry content) { return content.hidden.status; }

    /**
     * Checks the network first, then runs the like action through the adapter's loginedAction with
     * the attendee it provides.
     */
    final void onLikeClicked(Context context, AbstractTimeLineContentEntry content, AbstractTimeLineContentItem item, View view) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
        }
        else {
            getBaseSocialContentAdapter().loginedAction(attendee -> onLikeAttendeeAction(content, item, context, attendee));
        }
    }


    final void onLikeAttendeeAction(AbstractTimeLineContentEntry content, AbstractTimeLineContentItem item, Context context, Attendee attendee) {
        // The state is captured before the request, so the success handler toggles against the
        // state at click time.
        final boolean isLiked = content.isLiked;
        adapter.notifyDataSetChanged();

        (isLiked ?
                getBaseSocialContentAdapter().mSocialProvider.unlike(item.id) :
                getBaseSocialContentAdapter().mSocialProvider.like(item.id, attendee.id))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onLikeSuccess(item, isLiked, response), error -> onLikeError(context, error));
    }

    /**
     * The model changes only after the server succeeds. For example, isLiked = false with likes =
     * 4 becomes true with 5, and undoing it brings 5 back to 4.
     */
    final void onLikeSuccess(AbstractTimeLineContentItem item, boolean isLiked, String response) {
        item.getContent().isLiked = !isLiked;
        item.getContent().likes += isLiked ? -1 : 1;
        adapter.requestViewportUpdate();
    }

    static void onLikeError(Context context, Throwable throwable) {
        Utils.userError(context, throwable, context.getString(R.string.network_error), "like/dislike error");
    }


    /**
     * Photo rows ask the post details screen to maximize the photo; other rows pass false.
     */
    final void onReplyClicked(Context context, AbstractTimeLineContentItem item, View view) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
        }
        else {
            // The flag depends only on this holder's concrete class, not on the item.
            boolean maximizePhoto = this instanceof PhotoGroupViewHolder
                    || this instanceof PhotoViewHolder;
            getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().
                    switchContent(PostDetailsFragment.newInstance(item.id, maximizePhoto));
        }
    }

    /**
     * The attendee passed to the callback may be null; showContentMenu treats null as not logged
     * in.
     */
    final void onMoreClicked(AbstractTimeLineContentEntry content, AbstractTimeLineContentItem item, Context context, View view) {
        getBaseSocialContentAdapter().loginCheckAction(attendee -> showContentMenu(view, content, item, context, attendee));
    }


    /**
     * The owner (a non-null attendee whose id is the adapter's own id) gets unhide if the content
     * was hidden by "owner". Otherwise the owner gets edit (when rev is set) and hide. Everyone
     * else, logged in or not, gets only mark as inappropriate.
     */
    final void showContentMenu(View view, AbstractTimeLineContentEntry content, AbstractTimeLineContentItem item, Context context, Attendee attendee) {
        // Wraps the view's context so the popup uses the MyPopupMenu style.
        final Context wrapper = new ContextThemeWrapper(view.getContext(), R.style.MyPopupMenu);
        PopupMenu popup = new PopupMenu(wrapper, view);
        MenuItem menuItem;
        if (attendee != null && content.owner.id.equals(getBaseSocialContentAdapter().getMyId())) {
            // Content hidden by anyone other than "owner" gives the owner the edit and hide menu,
            // not unhide.
            if (content.hidden != null && content.hidden.status && content.hidden.by.equals("owner")) {

                // Photo entries get photo wording; every other entry type gets message wording.
                String unhide = item.getTimeLineType() == TimeLineItem.EntryType.PHOTO ? context.getString(R.string.unhide_photo) : context.getString(R.string.unhide_message);
                popup.getMenu().add(unhide).setOnMenuItemClickListener(clicked -> onUnhideSelected(context, content, clicked));
            } else {
                if (content.rev != null) {
                    String edit = item.getTimeLineType() == TimeLineItem.EntryType.PHOTO ? context.getString(R.string.edit_photo_caption) : context.getString(R.string.edit_message);
                    popup.getMenu().add(edit).setOnMenuItemClickListener(clicked -> onEditSelected(context, item, clicked));
                }

                String hide = item.getTimeLineType() == TimeLineItem.EntryType.PHOTO ? context.getString(R.string.hide_photo) : context.getString(R.string.hide_message);
                popup.getMenu().add(hide).setOnMenuItemClickListener(clicked -> onHideSelected(context, content, clicked));
            }
        } else {
            menuItem = popup.getMenu().add(context.getString(R.string.mark_as_inappropriate));
            menuItem.setOnMenuItemClickListener(clicked -> onInappropriateSelected((attendee != null), content, context, clicked));
        }
        popup.show();
    }

    /**
     * Returns true in every case so the menu treats the click as handled, even when only the
     * offline alert was shown.
     */
    final boolean onUnhideSelected(Context context, AbstractTimeLineContentEntry content, MenuItem item) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
        }
        else {
            adapter.mSocialProvider.
                    contentUnhide(content.id).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(result -> onUnhideSuccess(content, result), error -> onUnhideError(context, error));
        }
        return true;
    }

    final void onUnhideSuccess(AbstractTimeLineContentEntry content, String result) {
        // The local flag is cleared only after the server confirms, and the viewport update then
        // redraws the row.
        content.hidden.status = false;
        getBaseSocialContentAdapter().requestViewportUpdate();
    }

    final void onUnhideError(Context context, Throwable error) {
        timber.log.Timber.e(error, "unable to unhide content");
        // The alert is shown in the adapter's context; its text comes from the context passed in.
        Utils.showAlert(getBaseSocialContentAdapter().getContext(), context.getString(R.string.can_not_unhide));
    }

    final boolean onEditSelected(Context context, AbstractTimeLineContentItem item, MenuItem menuItem) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
        }
        else {
            final EditMessageFragment f = createEditFragment(item);
            getBaseSocialContentAdapter().getSocialAdapterContainer().getBaseActivity().switchContent(f);
        }

        return true;
    }

    /**
     * Subclasses build the edit screen for their own entry type; it is shown only when the network
     * is available.
     */
    protected abstract EditMessageFragment createEditFragment(AbstractTimeLineContentItem item);

    final boolean onHideSelected(Context context, AbstractTimeLineContentEntry content, MenuItem item) {
        if (!Utils.isNetworkAvailable(context)) {
            Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
        }
        else {
            adapter.mSocialProvider
                    .contentHide(content.id).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(result -> onHideSuccess(content, context, result), error -> onHideError(context, error));
        }
        return true;
    }

    final void onHideSuccess(AbstractTimeLineContentEntry content, Context context, String result) {
        // The entry is marked hidden locally, and the user is told before the row redraws.
        content.hidden.status = true;
        Utils.showAlert(getBaseSocialContentAdapter().getContext(), context.getString(R.string.content_hidden), context.getString(R.string.this_content_is_hidden_message));
        getBaseSocialContentAdapter().requestViewportUpdate();
    }

    final void onHideError(Context context, Throwable error) {
        timber.log.Timber.e(error, "unable to hide content");
        Utils.showAlert(getBaseSocialContentAdapter().getContext(), context.getString(R.string.can_not_hide));
    }

    /**
     * When not logged in, the content id is saved locally as a ContentHideBriefcase and the row
     * redraws with no network call. When logged in, the server is asked instead, after a network
     * check.
     */
    final boolean onInappropriateSelected(boolean isLoggedIn, AbstractTimeLineContentEntry content, Context context, MenuItem item) {
        if (!isLoggedIn) {
            adapter.getSocialAdapterContainer().
                    getBaseActivity().
                    getBriefcaseHelper().
                    saveLocal(new ContentHideBriefcase(content.id));
            getBaseSocialContentAdapter().requestViewportUpdate();
            timber.log.Timber.d("mark content as inaproppriate locally", new Object[0]);
        } else {
            timber.log.Timber.d("mark content as inaproppriate", new Object[0]);
            if (!Utils.isNetworkAvailable(context)) {
                Utils.showAlert(context, context.getString(R.string.alert), context.getString(R.string.no_internet_connection));
            }
            else {
                adapter.mSocialProvider.
                        contentMarkInappropriate(content.id).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(result -> onInappropriateSuccess(result), error -> onInappropriateError(context, error));
            }
        }

        return true;
    }


    /**
     * The result is ignored; only the visible rows are refreshed.
     */
    final void onInappropriateSuccess(String result) {
        getBaseSocialContentAdapter().requestViewportUpdate();
    }

    final void onInappropriateError(Context context, Throwable error) {
        timber.log.Timber.e(error, "unable to mark as inaproppriate");
        Utils.showAlert(getBaseSocialContentAdapter().getContext(), context.getString(R.string.error));
    }

    /**
     * The card with the owner's badge, for rows that add their own layout below it rather than
     * into its content frame.
     */
    protected static ViewGroup createContainer(ViewGroup parent) {
        // The cast works because createView returns the root it inflated into, which is the frame
        // from inflateTimelineItem, not the timeline_content view.
        return (ViewGroup) createView(LayoutInflater.from(parent.getContext()), parent);
    }

    /**
     * With attachToRoot set to true, inflate returns the root it was given. The caller therefore
     * gets the frame holding timeline_content.
     */
    public static View createView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.timeline_content, inflateTimelineItem(parent), true);
    }



}
