package com.brivivel.android.app.activities;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.base.BaseFragment;
import com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment;
import com.brivivel.android.app.fragments.guide.GuideDashboardFragment;
import com.brivivel.android.app.fragments.slidingmenu.SearchFragment;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.utils.Utils;
import com.brivivel.android.app.utils.rx.RxUtils;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

import java.util.List;

/**
 * Home screen of guide apps: the dashboard, with the guide bar under it. The bar's three buttons
 * open the start screen, search and favourites & notes; a slider under the bar marks the one that
 * is open. Search and favourites go on the back stack, so back returns to the start screen.
 */
public class GuideActivity extends BaseMainActivity {

    /**
     * The values double as indices into mGuideButtons and mGuideShifts. SLIDE_NONE means no bar
     * button's screen is shown, and it hides the slider.
     */
    static final int SLIDE_NONE = -1;
    static final int SLIDE_START = 0;
    static final int SLIDE_SEARCH = 1;
    static final int SLIDE_FAVORITES = 2;

    /**
     * Saved key for mSlide; it is the only extra state this screen saves.
     */
    private static final String STATE_SLIDE = "GuideActivity.STATE_SLIDE";

    /*
     * The injector also sets hubSettingsDataset, the field of that name in BaseMainActivity.
     */
    ReminderHelper reminderHelper;

    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.guide_bar) View mGuideBar;
    @BindView(R.id.guide_slider) View mGuideSlider;
    @BindViews({R.id.guide_first, R.id.guide_second, R.id.guide_third}) List<View> mGuideButtons;

    /**
     * Index of the open bar button. It stays on the start slide until a restored state or a
     * fragment change sets it.
     */
    private int mSlide = SLIDE_START;
    /**
     * Left edge of each guide button in the bar, from the last layout pass; null before it.
     */
    private int[] mGuideShifts;
    /**
     * Runs setup steps on the main thread after the queued fragment transaction. It is
     * unsubscribed in onDestroy, so nothing runs on a destroyed screen.
     */
    private final Scheduler.Worker mSetupWorker = AndroidSchedulers.mainThread().createWorker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);

        setupToolbar(mToolbar);
        // The toolbar button acts as back; slideChanged shows its icon only while
        // hasBackNavigation is true.
        mToolbar.setNavigationOnClickListener(GuideToolbarClickListener.create(this));

        mGuideButtons.get(SLIDE_START).setOnClickListener(GuideActivityFirstClickListener.create(this));
        mGuideButtons.get(SLIDE_SEARCH).setOnClickListener(GuideActivitySecondClickListener.create(this));
        mGuideButtons.get(SLIDE_FAVORITES).setOnClickListener(GuideActivityThirdClickListener.create(this));
        // The slider's size and position depend on button positions, which are known only after
        // layout, so they are recomputed on every layout pass.
        mGuideBar.getViewTreeObserver().addOnGlobalLayoutListener(GuideLayoutListener.create(this, mGuideBar));

        // Back stack changes call slideChanged, which keeps the slider, title and toolbar in step
        // with the screen shown.
        getSupportFragmentManager().addOnBackStackChangedListener(GuideActivityFragmentAction.create(this));

        // A fresh start has no bundle and keeps the start slide.
        Utils.nullSafe(GuideActivityRestoreStateAction.create(this, savedInstanceState));

        // Guide apps have no left menu, which refreshes the hub settings in social apps.
        addDestroySubscription(hubSettingsDataset.update().subscribe(RxUtils.nop()));
        // Both subscriptions are dropped when the activity is destroyed.
        addDestroySubscription(reminderHelper.updateReminderNotifications());
    }

    @Override
    protected void setupComponent(AppStageComponent appStageComponent) {
        appStageComponent.inject(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The slide is added to the same bundle as the superclass state; nothing is added when no
        // bundle comes back.
        Object slideState = Utils.nullSafe(GuideSaveStateCallable.create(this));
        if (slideState != null) {
            outState.putAll((Bundle) slideState);
        }
    }

    /**
     * Only the slide index is saved; the fragment manager restores the fragments themselves.
     */
    final Bundle saveStateToRestorationBundle() {
        Bundle state = new Bundle();
        state.putInt(STATE_SLIDE, mSlide);
        return state;
    }

    final void restoreSlide(Bundle state) {
        // A bundle without the key falls back to the start slide. No animation is used, and before
        // the first layout pass moveSlider does nothing.
        mSlide = state.getInt(STATE_SLIDE, SLIDE_START);
        moveSlider(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSetupWorker.unsubscribe();
    }

    @Override
    protected BaseAppFragment createFragmentForConfig(AppStageConfig coreConfig) {
        // Every config leads to the dashboard, because createRootFragment ignores its flag.
        return createRootFragment(coreConfig.data.isEventOrSingleEvent());
    }

    /**
     * Guide apps open on their dashboard, for an event as for an app.
     */
    @Override
    protected BaseAppFragment createRootFragment(boolean isEventOrSingleEvent) {
        return new GuideDashboardFragment();
    }

    /**
     * A new root screen (the start screen, or one sent with the intent) replaces whatever the
     * guide bar had opened.
     */
    @Override
    protected void showFragment(BaseAppFragment fragment) {
        // An inclusive pop with a null name empties the whole back stack, so search or favourites
        // cannot be reached by back from the new root.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setupFragment(fragment, false);
    }

    /**
     * Goes back to the start screen: drops what the guide bar opened and, when something else is
     * left, builds the start screen again from the config.
     */
    public void onStartFragmentClick() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The pop runs immediately so that the check below sees the fragment left at the bottom of
        // the stack.
        fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        // If the dashboard is already shown, the config is not loaded again.
        if (slideOf(fragmentManager.findFragmentById(R.id.content_frame)) != SLIDE_START) {
            // Only the first config value is used, and the fragment is built on the main thread.
            addDestroySubscription(getHoustonProvider().getApplicationConfig()
                    .first()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(GuideStartFragmentAction.create(this)));
        }
    }

    final void applyStartConfig(AppStageConfig config) {
        showFragment(createFragmentForConfig(config));
    }

    final void onFirst(View sender) {
        onStartFragmentClick();
    }

    final void onSecond(View sender) {
        openSlide(new SearchFragment());
    }

    final void onThird(View sender) {
        openSlide(FavoritesNotesPagerFragment.newInstance(appId, eventId));
    }

    final void onToolbarClick(View sender) {
        onBackPressed();
    }

    /**
     * A button of the screen already open does nothing.
     */
    private void openSlide(BaseFragment fragment) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Compares kinds, not instances. Two fragments outside the bar both give SLIDE_NONE and
        // count as the same screen, so the second is not opened.
        if (slideOf(current) != slideOf(fragment)) {
            setupFragment(fragment, true);
        }
    }

    /**
     * Shows the fragment; with serializeContext the screen it replaces is kept on the back stack.
     */
    private void setupFragment(BaseFragment fragment, boolean serializeContext) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction()
                .replace(R.id.content_frame, fragment);
        if (serializeContext) {
            // Only screens opened from the bar are stacked, so back returns to the screen beneath.
            transaction.addToBackStack(null);
        }
        // Allowing state loss keeps a click or a config arriving after onSaveInstanceState from
        // throwing.
        transaction.commitAllowingStateLoss();
        // Runs after the transaction, which is queued on the main thread before it.
        mSetupWorker.schedule(GuideFragmentSetupAction.create(this, serializeContext));
    }

    /**
     * A back stack change has already updated the bar through slideChanged; a plain replace has
     * not.
     */
    final void completeSetupFragment(boolean serializeContext) {
        if (!serializeContext) {
            slideChanged();
        }
    }

    /**
     * Follows the screen now shown: the slider, the title, the toolbar and its back button.
     */
    final void slideChanged() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        mSlide = slideOf(fragment);
        moveSlider(true);

        if (fragment instanceof BaseFragment) {
            BaseFragment baseFragment = (BaseFragment) fragment;
            setupTitle(baseFragment);
            mToolbar.setVisibility(baseFragment.hideSystemToolbar() ? View.GONE : View.VISIBLE);
        }
        if (hasBackNavigation()) {
            mToolbar.setNavigationIcon(R.drawable.ic_action_arrow_back);
        } else {
            mToolbar.setNavigationIcon((Drawable) null);
        }
    }

    /**
     * Back is offered while the guide bar has opened something over the start screen.
     */
    protected boolean hasBackNavigation() {
        return getSupportFragmentManager().getBackStackEntryCount() > 0;
    }

    /**
     * Maps a fragment to its bar button. Any other fragment, or null, gives SLIDE_NONE.
     */
    static int slideOf(Fragment fragment) {
        if (fragment instanceof GuideDashboardFragment) {
            return SLIDE_START;
        } else if (fragment instanceof SearchFragment) {
            return SLIDE_SEARCH;
        } else if (fragment instanceof FavoritesNotesPagerFragment) {
            return SLIDE_FAVORITES;
        }
        return SLIDE_NONE;
    }

    /**
     * Runs on every layout pass of the bar: the slider is as wide as one button and sits under the
     * open one.
     */
    final void calculateGuideShifts(View guideBar) {
        int[] shifts = new int[mGuideButtons.size()];
        for (int i = 0; i < shifts.length; i++) {
            shifts[i] = mGuideButtons.get(i).getLeft();
        }
        mGuideShifts = shifts;

        // Every button is taken to be as wide as the first.
        int width = mGuideButtons.get(SLIDE_START).getWidth();
        ViewGroup.LayoutParams params = mGuideSlider.getLayoutParams();
        // Only a changed width asks for another layout pass.
        if (params.width != width) {
            params.width = width;
            mGuideSlider.setLayoutParams(params);
        }
        moveSlider(false);
    }

    private void moveSlider(boolean animate) {
        // Before the first layout pass there is nothing to align to; calculateGuideShifts calls
        // this again once it has run.
        if (mGuideShifts == null) {
            return;
        }
        if (mSlide == SLIDE_NONE) {
            mGuideSlider.setVisibility(View.INVISIBLE);
            return;
        }
        mGuideSlider.setVisibility(View.VISIBLE);
        // mSlide indexes the array, so it must be 0 to 2 here. For example, SLIDE_SEARCH (1) moves
        // the slider to the second button's left edge.
        float shift = mGuideShifts[mSlide];
        if (animate) {
            // User actions animate from the current position; restores and layout passes jump
            // straight there.
            mGuideSlider.animate().translationX(shift);
        } else {
            mGuideSlider.setTranslationX(shift);
        }
    }

    @Override
    public Toolbar getToolbar() {
        return mToolbar;
    }
}
