/*
 * Wires the app's shared objects and hands them out through the AppComponent methods. A caller
 * must set an AppModule on the builder, may supply network and data modules, and then calls
 * build(), which runs the constructor and initialize(). initialize() wraps each module factory in
 * DoubleCheck and passes earlier providers into later factories. As a result, the context, Gson,
 * cookie jar and HTTP client are each built once on first use and shared by everything that
 * depends on them. Each provide method simply calls get() on one of these cached providers.
 */
package com.velsania.vpanda.component;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.wxapi.WxApiHelper;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.di.AppContextFactory;
import com.velsania.vpanda.di.AppModule;
import com.velsania.vpanda.di.ApplicationFactory;
import com.velsania.vpanda.di.CookieJarFactory;
import com.velsania.vpanda.di.DataModule;
import com.velsania.vpanda.di.GsonFactory;
import com.velsania.vpanda.di.ImageLoaderFactory;
import com.velsania.vpanda.di.LocalDataSourceFactory;
import com.velsania.vpanda.di.NetworkModule;
import com.velsania.vpanda.di.OkHttpClientFactory;
import com.velsania.vpanda.di.RemoteDataSourceFactory;
import com.velsania.vpanda.di.RepositoryFactory;
import com.velsania.vpanda.di.RetrofitGsonFactory;
import com.velsania.vpanda.di.RetrofitScalarsFactory;
import com.velsania.vpanda.di.WxApiFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/** Application-level component; every provider is cached as a singleton. */
public final class CoreComponent implements AppComponent {
  private Provider<Context> contextProvider;

  private Provider<Application> applicationProvider;

  private Provider<Gson> gsonProvider;

  private Provider<PersistentCookieJar> cookieJarProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<Retrofit> scalarsRetrofitProvider;

  /**
   * Backs provideStoreConfig() and is built from the data module alone.
   */
  private Provider<StoreConfig> cacheProvider;

  /**
   * Holds the UserCache source, built from the context and the shared Gson. Both
   * provideUserCache() and the repository draw from this one provider.
   */
  private Provider<UserCache> serviceProvider;

  private Provider<ImageLoaderManager> imageLoaderProvider;

  private Provider<UserRepository> dataRepositoryProvider;

  /**
   * Both Retrofit providers share this client, and no provide method returns it.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<WxApiHelper> wxApiHelperProvider;

  private CoreComponent(CoreComponentBuilder builder) {
    // This assert runs only when assertions are enabled, and build() always passes a builder here.
    assert builder != null;
    initialize(builder);
  }

  public static CoreComponentBuilder builder() {
    return new CoreComponentBuilder();
  }

  /**
   * Order matters here: each factory keeps the provider fields it is given at the moment of the
   * call, so a provider must be assigned before any line that passes it on. Moving the cookie jar
   * line below the OkHttp line, for example, would hand OkHttpClientFactory a null provider.
   */
  private void initialize(final CoreComponentBuilder builder) {
    this.contextProvider = DoubleCheck.provider(AppContextFactory.create(builder.appModule));

    this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(builder.appModule));

    this.gsonProvider = DoubleCheck.provider(GsonFactory.create(builder.networkModule));

    this.cookieJarProvider = DoubleCheck.provider(CookieJarFactory.create(
        builder.networkModule, applicationProvider));

    this.okHttpClientProvider =
        DoubleCheck.provider(
            OkHttpClientFactory.create(
                builder.networkModule, applicationProvider, cookieJarProvider));

    // Both Retrofit providers receive the same cached okHttpClientProvider and gsonProvider and
    // differ only in their factory. provideRetrofit() returns this one, and
    // provideScalarsRetrofit() returns the next.
    this.retrofitProvider =
        DoubleCheck.provider(
            RetrofitGsonFactory.create(
                builder.networkModule, applicationProvider, okHttpClientProvider, gsonProvider));

    this.scalarsRetrofitProvider =
        DoubleCheck.provider(
            RetrofitScalarsFactory.create(
                builder.networkModule, applicationProvider, okHttpClientProvider, gsonProvider));

    this.cacheProvider = DoubleCheck.provider(LocalDataSourceFactory.create(builder.dataModule));

    this.serviceProvider = DoubleCheck.provider(RemoteDataSourceFactory.create(builder.dataModule, contextProvider, gsonProvider));

    this.imageLoaderProvider = DoubleCheck.provider(ImageLoaderFactory.create(builder.dataModule));

    // The repository gets the same cached UserCache and cookie jar providers that
    // provideUserCache() and provideCookieJar() return, so all of them see one instance of each.
    this.dataRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(builder.dataModule, serviceProvider, cookieJarProvider));

    this.wxApiHelperProvider = DoubleCheck.provider(WxApiFactory.create(builder.dataModule, contextProvider));
  }

  @Override
  public Gson provideGson() {
    // The first call builds the Gson instance through the network module. Later calls, here or in
    // any factory holding gsonProvider, return that same object.
    return gsonProvider.get();
  }

  @Override
  public Retrofit provideRetrofit() {
    return retrofitProvider.get();
  }

  @Override
  public Retrofit provideScalarsRetrofit() {
    return scalarsRetrofitProvider.get();
  }

  @Override
  public StoreConfig provideStoreConfig() {
    return cacheProvider.get();
  }

  @Override
  public UserCache provideUserCache() {
    return serviceProvider.get();
  }

  @Override
  public PersistentCookieJar provideCookieJar() {
    return cookieJarProvider.get();
  }

  @Override
  public UserRepository provideAppDataManager() {
    return dataRepositoryProvider.get();
  }

  @Override
  public WxApiHelper provideWxApiHelper() {
    return wxApiHelperProvider.get();
  }

  public static final class CoreComponentBuilder {
    private AppModule appModule;

    private NetworkModule networkModule;

    private DataModule dataModule;

    private CoreComponentBuilder() {}

    /**
     * Only the AppModule has no default, because the context and application providers come from
     * it. Missing network or data modules are replaced by new default instances.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      return new CoreComponent(this);
    }

    /**
     * Each setter throws NullPointerException on null right away, and a later call replaces an
     * earlier module. build() uses whatever is set when it runs.
     */
    public CoreComponentBuilder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public CoreComponentBuilder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public CoreComponentBuilder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }
}
