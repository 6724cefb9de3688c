/*
 * Routes a fragment to the static injectArguments method of its builder by comparing the runtime
 * class name with a fixed list of fragment classes, one if block per class. The first block whose
 * name matches casts the target, calls that builder and returns, so at most one builder runs per
 * call. Every builder sits in its fragment's package under the fragment's name plus Builder, and
 * supporting a new fragment means adding one more block of the same shape.
 */
package com.hannesdorfmann.fragmentargs;

/**
 * What the FragmentArgs processor would generate: FragmentArgs.inject (called by BaseFragment's
 * onCreate) hands each fragment to its builder's injectArguments, which fills the fragment's
 * argument fields. Every fragment with a builder has an entry here.
 */
public final class AutoFragmentArgInjector implements FragmentArgsInjector {

  /**
   * Takes any Object, so the name checks below are the only thing that picks a builder; an object
   * that is not one of these fragments simply matches nothing.
   */
  @Override
  public void inject(Object target) {

    // getClass throws a NullPointerException for a null target and gives the runtime class, so a
    // subclass of a listed fragment has its own name and matches none of these blocks.
    Class<?> targetClass = target.getClass();
    // getName on the listed classes is compared with getCanonicalName here; the two agree for
    // top-level classes such as these, while a nested class would differ by a dollar sign, and an
    // anonymous or local class gives null, which matches no block.
    String targetName = targetClass.getCanonicalName();

    // The blocks follow the fully qualified class names in sorted order; since every name is
    // distinct, the order only affects how many comparisons run before a match.
    if ( com.brivivel.android.app.fragments.ChatFragment.class.getName().equals(targetName) ) {
      // The cast cannot fail, because the class name has just been matched; the builder receives
      // the fragment as its own type.
      com.brivivel.android.app.fragments.ChatFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.ChatFragment ) target);
      // Returning at once skips the comparisons for the rest of the list.
      return;
    }

    if ( com.brivivel.android.app.fragments.EventCardFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.EventCardFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.EventCardFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.HelpEmailFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.HelpEmailFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.HelpEmailFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.LikesListFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.LikesListFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.LikesListFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.PostDetailsFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.PostDetailsFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.PostDetailsFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.RatingFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.RatingFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.RatingFragment ) target);
      return;
    }

    // The bookmarks subpackage starts here; the package is part of the compared name, so only
    // classes in that exact package match these two blocks.
    if ( com.brivivel.android.app.fragments.bookmarks.FavoritesFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.bookmarks.FavoritesFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.bookmarks.FavoritesFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.bookmarks.FavoritesNotesPagerFragment ) target);
      return;
    }

    // Names must match whole, not by prefix, so InteractiveMapFeatureFragment and
    // InteractiveMapFragment below each reach only their own builder.
    if ( com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.InteractiveMapFeatureFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.InteractiveMapFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.InteractiveMapFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.InteractiveMapFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.MapFiltersFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.MapFiltersFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.MapFiltersFragment ) target);
      return;
    }

    // This is the guide package's MapFragment; maps.MapFeatureFragment further down is a different
    // class with its own block and builder.
    if ( com.brivivel.android.app.fragments.guide.MapFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.MapFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.MapFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.MapListFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.MapListFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.MapListFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.PagerFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.PagerFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.PagerFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.PlaceFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.PlaceFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.PlaceFragment ) target);
      return;
    }

    // Fragments of the guide.filter subpackage do not match the guide blocks above, since their
    // full names carry the extra package part.
    if ( com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.filter.AttendeeFilterFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.filter.AttendeeFilteredListFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.filter.MapsFilteredListFragment ) target);
      return;
    }

    // ScheduleFilteredListFragment and ScheduleFiltersFragment below share a common prefix; full
    // equality keeps each bound to its own builder.
    if ( com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.filter.ScheduleFilteredListFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.guide.filter.ScheduleFiltersFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.maps.MapFeatureFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.maps.MapFeatureFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.maps.MapFeatureFragment ) target);
      return;
    }

    // The note package holds two fragments, each with its own builder; NotesFragment and
    // ViewNoteFragment share no injection code here.
    if ( com.brivivel.android.app.fragments.note.NotesFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.note.NotesFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.note.NotesFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.note.ViewNoteFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.note.ViewNoteFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.note.ViewNoteFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.profile.ProfileVerificationFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.profile.ProfileVerificationFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.profile.ProfileVerificationFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.profile.ResetPasswordStep2FragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.profile.ResetPasswordStep2Fragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.profile.SignupFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.profile.SignupFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.profile.SignupFragment ) target);
      return;
    }

    // The profiles package is not the profile package of the three blocks above; matching on the
    // full name keeps their fragments apart.
    if ( com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.profiles.AttendeeProfileFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.profiles.AttendeeProfileFragment ) target);
      return;
    }

    // DayFragment starts the schedule package's four blocks; each of them is reached only by its
    // exact fully qualified name.
    if ( com.brivivel.android.app.fragments.schedule.DayFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.schedule.DayFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.schedule.DayFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.schedule.MyScheduleFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.schedule.MyScheduleFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.schedule.MyScheduleFragment ) target);
      return;
    }

    // SchedulePagerFragment here and guide.PagerFragment above are separate classes and reach
    // separate builders.
    if ( com.brivivel.android.app.fragments.schedule.SchedulePagerFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.schedule.SchedulePagerFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.schedule.SchedulePagerFragment ) target);
      return;
    }

    if ( com.brivivel.android.app.fragments.schedule.SessionFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.schedule.SessionFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.schedule.SessionFragment ) target);
      return;
    }

    // After this last block the method ends without any action, so a fragment missing from the
    // list keeps its fields as they were and no error is raised.
    if ( com.brivivel.android.app.fragments.settings.GeneralSettingsFragment.class.getName().equals(targetName) ) {
      com.brivivel.android.app.fragments.settings.GeneralSettingsFragmentBuilder.injectArguments( ( com.brivivel.android.app.fragments.settings.GeneralSettingsFragment ) target);
      return;
    }
  }
}
