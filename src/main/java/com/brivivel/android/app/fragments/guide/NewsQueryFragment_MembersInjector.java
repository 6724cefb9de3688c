/*
 * Injects a NewsQueryFragment: the supertype injector fills inherited fields, then rssClient is
 * read from its Provider on every injectMembers call.
 */
package com.brivivel.android.app.fragments.guide;

import com.brivivel.android.app.rest.RssClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsQueryFragment_MembersInjector implements MembersInjector<NewsQueryFragment> {
  private final MembersInjector<? super NewsQueryFragment> supertypeInjector;
  private final Provider<RssClient> rssClientProvider;

  public NewsQueryFragment_MembersInjector(
      MembersInjector<? super NewsQueryFragment> supertypeInjector,
      Provider<RssClient> rssClientProvider) {
    assert supertypeInjector != null;
    this.supertypeInjector = supertypeInjector;
    assert rssClientProvider != null;
    this.rssClientProvider = rssClientProvider;
  }

  @Override
  public void injectMembers(NewsQueryFragment instance) {
    // Fails with a named message before any provider is asked, so a null instance never touches
    // the supertype injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields go first, then the RSS client, keeping the hierarchy top-down.
    supertypeInjector.injectMembers(instance);
    instance.rssClient = rssClientProvider.get();
  }

  public static MembersInjector<NewsQueryFragment> create(
      MembersInjector<? super NewsQueryFragment> supertypeInjector,
      Provider<RssClient> rssClientProvider) {
    return new NewsQueryFragment_MembersInjector(supertypeInjector, rssClientProvider);
  }
}
