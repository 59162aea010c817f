/*
 * Hands out the Gson instance that NetworkModule configures, and refuses a null result.
 */
package com.velsania.vpanda.di;

public final class GsonFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  public GsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public com.google.gson.Gson get() {
    // Every call builds a new Gson with the Realm field exclusion and the date pattern.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<com.google.gson.Gson> create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
