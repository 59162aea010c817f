package com.velsania.vpanda.ui.home;

import com.velsania.vpanda.data.UserStatusHelper;
import com.velsania.vpanda.data.repository.HomeRepository;
import com.velsania.vpanda.entity.HomePageEntity;

/**
 * Fills the four injected fields of a HomeFragment, each from its own provider.
 */
public final class HomeFragmentMembersInjector implements a.a_2 {
  private final b.a.a_2<UserStatusHelper> dataManagerProvider;
  private final b.a.a_2<HomeRepository> homeRepositoryProvider;
  private final b.a.a_2<HomeAdapter> topicAdapterProvider;
  private final b.a.a_2<HomeIconAdapter<HomePageEntity.Activity>> iconAdapterProvider;

  public HomeFragmentMembersInjector(b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<HomeRepository> homeRepositoryProvider,
      b.a.a_2<HomeAdapter> topicAdapterProvider,
      b.a.a_2<HomeIconAdapter<HomePageEntity.Activity>> iconAdapterProvider) {
    // Java assertions are off unless enabled, so a null provider otherwise passes this check and
    // fails only during injection.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
    assert topicAdapterProvider != null;
    this.topicAdapterProvider = topicAdapterProvider;
    assert iconAdapterProvider != null;
    this.iconAdapterProvider = iconAdapterProvider;
  }

  public static a.a_2<HomeFragment> create(b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<HomeRepository> homeRepositoryProvider,
      b.a.a_2<HomeAdapter> topicAdapterProvider,
      b.a.a_2<HomeIconAdapter<HomePageEntity.Activity>> iconAdapterProvider) {
    return new HomeFragmentMembersInjector(dataManagerProvider, homeRepositoryProvider, topicAdapterProvider, iconAdapterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // Any argument that is not a HomeFragment fails here with ClassCastException.
    injectFragment((HomeFragment) instance);
  }

  public void injectFragment(HomeFragment instance) {
    // A null fragment fails at once with a clear message, before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userStatusHelper = dataManagerProvider.b();
    instance.homeRepository = homeRepositoryProvider.b();
    // topicAdapter must be set before bindLayout runs, because setupRecyclerView uses it right
    // away.
    instance.topicAdapter = topicAdapterProvider.b();
    instance.iconAdapter = iconAdapterProvider.b();
  }
}
