package com.velsania.vpanda.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

/**
 * Each get() makes a new PersistentCookieJar with a fresh in-memory cache over the application's
 * shared preferences.
 */
public final class CookieJarFactory implements a.a.b_2 {
  private final NetworkModule module;

  private final b.a.a_2<Application> applicationProvider;

  @Override
  public Object b() {
    return get();
  }

  public CookieJarFactory(
      NetworkModule module, b.a.a_2<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  /**
   * The providers are read only here, so the application must be available by the first get().
   */
  public PersistentCookieJar get() {
    return a.a.d_2.a(
        module.provideCookieJar(applicationProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<PersistentCookieJar> create(
      NetworkModule module, b.a.a_2<Application> applicationProvider) {
    return new CookieJarFactory(module, applicationProvider);
  }
}
