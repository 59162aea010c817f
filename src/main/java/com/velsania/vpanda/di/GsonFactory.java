package com.velsania.vpanda.di;

/**
 * Every get() builds a new gson instance with the same settings.
 */
public final class GsonFactory implements a.a.b_2 {
  private final NetworkModule module;

  @Override
  public Object b() {
    return get();
  }

  public GsonFactory(NetworkModule module) {
    assert module != null;
    this.module = module;
  }

  public com.b.a.f get() {
    return a.a.d_2.a(
        module.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<com.b.a.f> create(NetworkModule module) {
    return new GsonFactory(module);
  }
}
