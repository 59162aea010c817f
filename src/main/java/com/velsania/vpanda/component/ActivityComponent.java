/*
 * Wires injection for activities and fragments. The builder collects an ActivityModule and an
 * AppComponent, build() creates the component, and initialize() assembles a fixed graph of
 * providers and members injectors in dependency order. Core values come through small factories
 * that ask the AppComponent on each get(), while the Context and Activity come from the module.
 * Repositories, presenters and adapters are built by their own factories from those providers.
 * Each inject(...) method then passes a screen to its matching injector, and no provider is
 * replaced after construction.
 */
package com.velsania.vpanda.component;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.wxapi.WxApiHelper;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.CartRepositoryFactory;
import com.velsania.vpanda.data.repository.ProductRepositoryFactory;
import com.velsania.vpanda.data.repository.HomeRepository;
import com.velsania.vpanda.data.repository.HomeRepositoryFactory;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.data.repository.OrderRepositoryFactory;
import com.velsania.vpanda.data.repository.ProductRepository;
import com.velsania.vpanda.data.repository.UpdateRepository;
import com.velsania.vpanda.data.repository.UpdateRepositoryFactory;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.data.repository.UserRepositoryFactory;
import com.velsania.vpanda.di.ActivityContextFactory;
import com.velsania.vpanda.di.ActivityFactory;
import com.velsania.vpanda.di.ActivityModule;
import com.velsania.vpanda.entity.CartItemEntity;
import com.velsania.vpanda.entity.HomePageEntity;
import com.velsania.vpanda.entity.LogisticsInfoEntity;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;
import com.velsania.vpanda.entity.StandardSkuEntity;
import com.velsania.vpanda.ui.GuideActivity;
import com.velsania.vpanda.ui.GuideActivity_MembersInjector;
import com.velsania.vpanda.ui.GuideViewPagerAdapter;
import com.velsania.vpanda.ui.GuideViewPagerAdapter_Factory;
import com.velsania.vpanda.ui.SplashActivity;
import com.velsania.vpanda.ui.SplashActivity_MembersInjector;
import com.velsania.vpanda.ui.cart.CartActivity;
import com.velsania.vpanda.ui.cart.CartActivityMembersInjector;
import com.velsania.vpanda.ui.cart.CartFragment;
import com.velsania.vpanda.ui.cart.CartFragmentMembersInjector;
import com.velsania.vpanda.ui.cart.CartItemAdapter;
import com.velsania.vpanda.ui.cart.CartItemAdapterFactory;
import com.velsania.vpanda.ui.deal.LogisticsInfoActivity;
import com.velsania.vpanda.ui.deal.LogisticsInfoActivityMembersInjector;
import com.velsania.vpanda.ui.deal.LogisticsTraceAdapter;
import com.velsania.vpanda.ui.deal.TraceAdapterFactory;
import com.velsania.vpanda.ui.deal.mydeal.DealDetailActivity;
import com.velsania.vpanda.ui.deal.mydeal.DealDetailActivityMembersInjector;
import com.velsania.vpanda.ui.deal.mydeal.MyDealActivity;
import com.velsania.vpanda.ui.deal.mydeal.MyDealActivityMembersInjector;
import com.velsania.vpanda.ui.deal.mydeal.MyDealFragment;
import com.velsania.vpanda.ui.deal.mydeal.MyDealFragmentMembersInjector;
import com.velsania.vpanda.ui.deal.mydeal.adapter.MyDealListAdaper;
import com.velsania.vpanda.ui.deal.mydeal.adapter.MyDealListAdaperFactory;
import com.velsania.vpanda.ui.deal.mydeal.adapter.SkuEntityAdapter;
import com.velsania.vpanda.ui.deal.mydeal.adapter.SkuEntityAdapterFactory;
import com.velsania.vpanda.ui.deal.pay.PayActivity;
import com.velsania.vpanda.ui.deal.pay.PayActivityInjector;
import com.velsania.vpanda.ui.deal.pay.PayResultActivity;
import com.velsania.vpanda.ui.deal.pay.PayResultActivityInjector;
import com.velsania.vpanda.ui.deal.submit.SkuListAdapter;
import com.velsania.vpanda.ui.deal.submit.SkuListAdapterFactory;
import com.velsania.vpanda.ui.deal.submit.SubmitOrderActivity;
import com.velsania.vpanda.ui.deal.submit.SubmitOrderActivityMembersInjector;
import com.velsania.vpanda.ui.demo.DemoLoginActivity;
import com.velsania.vpanda.ui.demo.DemoLoginActivityMembersInjector;
import com.velsania.vpanda.ui.demo.LoginPresenter;
import com.velsania.vpanda.ui.demo.LoginPresenterProvider;
import com.velsania.vpanda.ui.home.HomeAdapter;
import com.velsania.vpanda.ui.home.HomeAdapterProvider;
import com.velsania.vpanda.ui.home.HomeFragment;
import com.velsania.vpanda.ui.home.HomeFragmentMembersInjector;
import com.velsania.vpanda.ui.home.HomeIconAdapter;
import com.velsania.vpanda.ui.home.HomeIconAdapterProvider;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.main.MainActivity_MembersInjector;
import com.velsania.vpanda.ui.product.ClassifyFragment;
import com.velsania.vpanda.ui.product.ClassifyFragment_MembersInjector;
import com.velsania.vpanda.ui.product.ProductAdaper;
import com.velsania.vpanda.ui.product.ProductAdaper_Factory;
import com.velsania.vpanda.ui.product.ProductFragment;
import com.velsania.vpanda.ui.product.ProductFragment_MembersInjector;
import com.velsania.vpanda.ui.product.detail.ActivityCongineeAdaper;
import com.velsania.vpanda.ui.product.detail.ActivityCongineeAdapterFactory;
import com.velsania.vpanda.ui.product.detail.ExtAddInfoAdaper;
import com.velsania.vpanda.ui.product.detail.ExtAddInfoAdapterFactory;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.ui.product.detail.ProductDetailMembersInjector;
import com.velsania.vpanda.ui.product.detail.ProductImageAdapter;
import com.velsania.vpanda.ui.product.detail.ProductImageAdapterFactory;
import com.velsania.vpanda.ui.product.detail.SkuAdapter;
import com.velsania.vpanda.ui.product.detail.SkuAdapterFactory;
import com.velsania.vpanda.ui.user.SettingActivity;
import com.velsania.vpanda.ui.user.SettingActivityMembersInjector;
import com.velsania.vpanda.ui.user.UserFragment;
import com.velsania.vpanda.ui.user.UserFragmentMembersInjector;
import com.velsania.vpanda.ui.user.address.AddAddressActivity;
import com.velsania.vpanda.ui.user.address.AddAddressActivityMembersInjector;
import com.velsania.vpanda.ui.user.address.AddressListActivity;
import com.velsania.vpanda.ui.user.address.AddressListActivityMembersInjector;
import com.velsania.vpanda.ui.user.address.AddressListAdapter;
import com.velsania.vpanda.ui.user.address.AddressListAdapterFactory;
import com.velsania.vpanda.ui.user.address.EditAddressActivity;
import com.velsania.vpanda.ui.user.address.EditAddressActivityMembersInjector;
import com.velsania.vpanda.ui.user.coupon.MyCouponActivity;
import com.velsania.vpanda.ui.user.coupon.MyCouponActivityMembersInjector;
import com.velsania.vpanda.ui.user.coupon.MyCouponListAdaper;
import com.velsania.vpanda.ui.user.coupon.MyCouponListAdapterFactory;
import com.velsania.vpanda.ui.user.info.ModifyNameActivity;
import com.velsania.vpanda.ui.user.info.ModifyNameActivity_MembersInjector;
import com.velsania.vpanda.ui.user.info.ModifyPasswdActivity;
import com.velsania.vpanda.ui.user.info.ModifyPasswdActivity_MembersInjector;
import com.velsania.vpanda.ui.user.info.UserInfoActivity;
import com.velsania.vpanda.ui.user.info.UserInfoActivity_MembersInjector;
import com.velsania.vpanda.ui.user.login.LoginActivity;
import com.velsania.vpanda.ui.user.login.LoginActivityInjectorFactory;
import com.velsania.vpanda.ui.user.login.RegisteActivity;
import com.velsania.vpanda.ui.user.login.RegisteActivityInjectorFactory;
import com.velsania.vpanda.ui.user.login.ResetPasswordActivity;
import com.velsania.vpanda.ui.user.login.ResetPasswordInjectorFactory;
import com.velsania.vpanda.ui.webview.activity.ActivitiesWebViewActivity;
import com.velsania.vpanda.ui.webview.activity.ActivitiesWebViewActivityMembersInjector;
import com.velsania.vpanda.ui.webview.activity.TopicWebViewActivity;
import com.velsania.vpanda.ui.webview.activity.TopicWebViewActivityMembersInjector;
import com.velsania.vpanda.ui.webview.bridge.WebViewPresenter;
import com.velsania.vpanda.ui.webview.bridge.WebViewPresenterFactory;
import com.velsania.vpanda.wxapi.WXEntryActivity;
import com.velsania.vpanda.wxapi.WXEntryActivity_MembersInjector;
import com.velsania.vpanda.wxapi.WXPayEntryActivity;
import com.velsania.vpanda.wxapi.WXPayEntryActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/** Activity-level component; pulls shared objects from the application component. */
public final class ActivityComponent implements AppInjector {
  /**
   * Every Provider and MembersInjector field is assigned exactly once, in initialize(), and never
   * reassigned. The inject methods read them without checks, so all of them must be set before the
   * constructor returns.
   */
  private Provider<Activity> activityProvider;

  /**
   * Supplies com.velsania.vpanda.data.UserRepository from provideAppDataManager(). The full name
   * is needed because userRepositoryProvider holds the different UserRepository from
   * data.repository. Every members injector takes this provider as its first argument, and both
   * presenters take it right after the Context.
   */
  private Provider<com.velsania.vpanda.data.UserRepository> repositoryProvider;

  /**
   * The module's Context. Both presenters and every adapter factory take it, except the cart item
   * and home icon adapters.
   */
  private Provider<Context> contextProvider;

  /**
   * Supplies StoreConfig from provideStoreConfig(). Each repository factory takes it first, and
   * the product detail injector also takes it directly.
   */
  private Provider<StoreConfig> cacheProvider;

  /**
   * Supplies UserCache from provideUserCache(). Each repository factory takes it second, and the
   * guide and splash injectors also take it directly.
   */
  private Provider<UserCache> serviceProvider;

  /**
   * The Retrofit from provideRetrofit(); every repository factory takes it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Consumed by the main activity, cart fragment and product detail injectors.
   */
  private Provider<CartRepository> cartRepositoryProvider;

  /**
   * Consumed only by the main activity injector.
   */
  private Provider<UpdateRepository> updateRepositoryProvider;

  /**
   * Consumed by the user repository and by the main activity and topic web view injectors.
   */
  private Provider<PersistentCookieJar> cookieJarProvider;

  /**
   * The data.repository UserRepository. The account, address, order submission and user screens
   * use it, and so do both presenters.
   */
  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Each MembersInjector field serves exactly one inject(...) method, whose parameter type matches
   * the field's type argument.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private Provider<WxApiHelper> wxApiHelperProvider;

  private MembersInjector<RegisteActivity> registeActivityMembersInjector;

  /**
   * Feeds only the guide activity injector.
   */
  private Provider<GuideViewPagerAdapter> guideViewPagerAdapterProvider;

  private MembersInjector<GuideActivity> guideActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<UserInfoActivity> userInfoActivityMembersInjector;

  private MembersInjector<ModifyNameActivity> modifyNameActivityMembersInjector;

  private MembersInjector<ModifyPasswdActivity> modifyPasswdActivityMembersInjector;

  /**
   * LoginPresenter provider, used only by the DemoLoginActivity injector.
   */
  private Provider<LoginPresenter> demoPresenterProvider;

  private MembersInjector<DemoLoginActivity> demoLoginActivityMembersInjector;

  /**
   * Shared by the activities web view and topic web view injectors.
   */
  private Provider<WebViewPresenter> webViewPresenterProvider;

  private MembersInjector<ActivitiesWebViewActivity> activitiesWebViewActivityMembersInjector;

  private Provider<Gson> gsonProvider;

  private MembersInjector<AddAddressActivity> addAddressActivityMembersInjector;

  private Provider<AddressListAdapter> addressListAdapterProvider;

  private MembersInjector<AddressListActivity> addressListActivityMembersInjector;

  /**
   * Only the home fragment injector takes the home repository.
   */
  private Provider<HomeRepository> homeRepositoryProvider;

  private Provider<HomeAdapter> homeAdapterProvider;

  private Provider<HomeIconAdapter<HomePageEntity.Activity>> homeIconAdapterProvider;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private Provider<CartItemAdapter<CartItemEntity>> cartItemAdapterProvider;

  /**
   * Order repository. It feeds the cart, product detail, order submission, deal, payment and
   * logistics screens.
   */
  private Provider<OrderRepository> orderRepositoryProvider;

  private MembersInjector<CartFragment> cartFragmentMembersInjector;

  private Provider<Retrofit> scalarsRetrofitProvider;

  private Provider<ProductRepository> productRepositoryProvider;

  private Provider<ProductImageAdapter<String>> productImageAdapterProvider;

  /**
   * An SkuAdapter over StandardSkuEntity.Taste, consumed only by the product detail injector.
   */
  private Provider<SkuAdapter<StandardSkuEntity.Taste>> tasteSelectorProvider;

  private Provider<ExtAddInfoAdaper<SkuSpuInfoEntity.SkuInfo.ExtAddInfo>> extAddInfoAdapterProvider;

  private Provider<ActivityCongineeAdaper<SkuSpuInfoEntity.SkuInfo.ActivityConginee>> activityCongineeAdapterProvider;

  private MembersInjector<ProductDetailActivity> productDetailActivityMembersInjector;

  /**
   * A SkuListAdapter over SkuEntity, for the order submission screen.
   */
  private Provider<SkuListAdapter<SkuEntity>> submitSkuProvider;

  private MembersInjector<SubmitOrderActivity> submitOrderActivityMembersInjector;

  private MembersInjector<WXEntryActivity> wXEntryActivityMembersInjector;

  private MembersInjector<MyDealActivity> myDealActivityMembersInjector;

  private Provider<MyDealListAdaper> myDealListAdapterProvider;

  private MembersInjector<MyDealFragment> myDealFragmentMembersInjector;

  private MembersInjector<UserFragment> userFragmentMembersInjector;

  /**
   * A SkuEntityAdapter over SkuEntity for the deal detail screen. It is a different adapter type
   * from submitSkuProvider's, although both hold SkuEntity items.
   */
  private Provider<SkuEntityAdapter<SkuEntity>> dealDetailAdapterProvider;

  private MembersInjector<DealDetailActivity> dealDetailActivityMembersInjector;

  private MembersInjector<EditAddressActivity> editAddressActivityMembersInjector;

  private MembersInjector<CartActivity> cartActivityMembersInjector;

  private Provider<MyCouponListAdaper> myCouponListAdapterProvider;

  private MembersInjector<MyCouponActivity> myCouponActivityMembersInjector;

  private MembersInjector<WXPayEntryActivity> wXPayEntryActivityMembersInjector;

  private MembersInjector<PayActivity> payActivityMembersInjector;

  /**
   * A single provider shared by the classify and product fragment injectors.
   */
  private Provider<ProductAdaper> productAdapterProvider;

  private MembersInjector<ClassifyFragment> classifyFragmentMembersInjector;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityMembersInjector;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private MembersInjector<ProductFragment> productFragmentMembersInjector;

  private MembersInjector<PayResultActivity> payResultActivityMembersInjector;

  /**
   * Adapter over LogisticsInfoEntity.Trace, used only by the logistics info injector.
   */
  private Provider<LogisticsTraceAdapter<LogisticsInfoEntity.Trace>> logisticsTraceAdapterProvider;

  private MembersInjector<LogisticsInfoActivity> logisticsInfoActivityMembersInjector;

  private MembersInjector<TopicWebViewActivity> topicWebViewActivityMembersInjector;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Reached only through ActivityComponentBuilder.build(), which has already rejected a missing
   * module or core component. The assert runs only when the JVM has assertions enabled, so build() is the
   * real null guard.
   */
  private ActivityComponent(ActivityComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  /**
   * A builder may be reused. Each build() call yields a separate component, but all of them sit on
   * the same core component object.
   */
  public static ActivityComponentBuilder builder() {
    // Each call returns a new builder with both values unset.
    return new ActivityComponentBuilder();
  }

  /**
   * Runs once, from the constructor. Order matters here: a provider field is handed to a factory
   * or injector by its current value. If an assignment moved below a line that passes that field,
   * the consumer would receive null instead of the provider. Nothing is looked up from the core
   * component during this method; get() calls happen only later, when an injector asks for a
   * value.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityComponentBuilder builder) {
    // Each of these anonymous factories copies builder.coreComponent into its own field when it is
    // created, binding it to the core component the builder held at build time. get() asks the
    // core component again on every call and caches nothing in this class. Whether callers share
    // one instance is up to the core component; CoreComponent keeps one cached object per
    // provider.
    this.repositoryProvider =
        new Factory<com.velsania.vpanda.data.UserRepository>() {
          private final AppComponent component = builder.coreComponent;

          @Override
          public com.velsania.vpanda.data.UserRepository get() {
            // A null from the core component becomes a NullPointerException with this message when
            // get() runs. It does not surface later as a null field inside the injected object.
            return Preconditions.checkNotNull(
                component.provideAppDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Must exist before the first repository factory, since all six repositories take it as their
    // first dependency.
    this.cacheProvider =
        new Factory<StoreConfig>() {
          private final AppComponent component = builder.coreComponent;

          @Override
          public StoreConfig get() {
            return Preconditions.checkNotNull(
                component.provideStoreConfig(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The second dependency of all six repositories.
    this.serviceProvider =
        new Factory<UserCache>() {
          private final AppComponent component = builder.coreComponent;

          @Override
          public UserCache get() {
            return Preconditions.checkNotNull(
                component.provideUserCache(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // This field takes provideRetrofit(), and scalarsRetrofitProvider further down takes
    // provideScalarsRetrofit(). In CoreComponent the first is built by RetrofitGsonFactory and the
    // second by RetrofitScalarsFactory. They are distinct objects, so swapping the two changes
    // which one a repository is given.
    this.retrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent component = builder.coreComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                component.provideRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Repositories are created with no-op members injectors, so they receive only their
    // constructor arguments and no field injection. Cart, Update, Home and Order repositories all
    // take the same three providers in the same order: cacheProvider, serviceProvider,
    // retrofitProvider.
    this.cartRepositoryProvider =
        CartRepositoryFactory.create(
            MembersInjectors.<CartRepository>noOp(),
            cacheProvider,
            serviceProvider,
            retrofitProvider);

    // Its only consumer is the main activity injector further down.
    this.updateRepositoryProvider =
        UpdateRepositoryFactory.create(
            MembersInjectors.<UpdateRepository>noOp(),
            cacheProvider,
            serviceProvider,
            retrofitProvider);

    // Must be assigned before userRepositoryProvider, the first consumer of the cookie jar.
    this.cookieJarProvider =
        new Factory<PersistentCookieJar>() {
          private final AppComponent component = builder.coreComponent;

          @Override
          public PersistentCookieJar get() {
            return Preconditions.checkNotNull(
                component.provideCookieJar(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // UserRepository is the only repository that also takes the cookie jar. It therefore cannot be
    // created before cookieJarProvider is assigned.
    this.userRepositoryProvider =
        UserRepositoryFactory.create(
            MembersInjectors.<UserRepository>noOp(),
            cacheProvider,
            serviceProvider,
            cookieJarProvider,
            retrofitProvider);

    // MainActivity draws on three repositories and the cookie jar. This entry has to sit after all
    // of them, which is why it follows userRepositoryProvider.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            repositoryProvider,
            cartRepositoryProvider,
            updateRepositoryProvider,
            userRepositoryProvider,
            cookieJarProvider);

    // Backed by provideWxApiHelper(). It must be assigned before the registration, login, web
    // view, product detail, WXEntry, WXPayEntry, payment and topic injectors that take it.
    this.wxApiHelperProvider =
        new Factory<WxApiHelper>() {
          private final AppComponent component = builder.coreComponent;

          @Override
          public WxApiHelper get() {
            return Preconditions.checkNotNull(
                component.provideWxApiHelper(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Registration takes both UserRepository types and the helper, so it has to follow
    // wxApiHelperProvider.
    this.registeActivityMembersInjector =
        RegisteActivityInjectorFactory.create(
            repositoryProvider, userRepositoryProvider, wxApiHelperProvider);

    // The context comes from builder.activityModule, not from the core component.
    // The adapter factories below take only this provider besides their no-op injector, so it must
    // be set before the first of them.
    this.contextProvider = ActivityContextFactory.create(builder.activityModule);

    // Created from a no-op injector and the Context alone; it must exist before the guide activity
    // injector just below.
    this.guideViewPagerAdapterProvider =
        GuideViewPagerAdapter_Factory.create(
            MembersInjectors.<GuideViewPagerAdapter>noOp(), contextProvider);

    // The guide screen also receives a UserCache directly, alongside its adapter.
    this.guideActivityMembersInjector =
        GuideActivity_MembersInjector.create(
            repositoryProvider, guideViewPagerAdapterProvider, serviceProvider);

    // Same three providers, in the same order, as the registration injector.
    this.loginActivityMembersInjector =
        LoginActivityInjectorFactory.create(
            repositoryProvider, userRepositoryProvider, wxApiHelperProvider);

    // The user info, modify-name and modify-password injectors each take just the two
    // UserRepository providers: data first, then data.repository.
    this.userInfoActivityMembersInjector =
        UserInfoActivity_MembersInjector.create(repositoryProvider, userRepositoryProvider);

    this.modifyNameActivityMembersInjector =
        ModifyNameActivity_MembersInjector.create(repositoryProvider, userRepositoryProvider);

    this.modifyPasswdActivityMembersInjector =
        ModifyPasswdActivity_MembersInjector.create(repositoryProvider, userRepositoryProvider);

    // LoginPresenter and WebViewPresenter both take userRepositoryProvider, contextProvider and
    // repositoryProvider in that order. WebViewPresenter also needs wxApiHelperProvider, so it
    // can only follow that assignment.
    this.demoPresenterProvider =
        LoginPresenterProvider.create(
            MembersInjectors.<LoginPresenter>noOp(),
            userRepositoryProvider,
            contextProvider,
            repositoryProvider);

    // Depends on demoPresenterProvider, so it must stay after that assignment.
    this.demoLoginActivityMembersInjector =
        DemoLoginActivityMembersInjector.create(
            repositoryProvider, userRepositoryProvider, demoPresenterProvider);

    this.webViewPresenterProvider =
        WebViewPresenterFactory.create(
            MembersInjectors.<WebViewPresenter>noOp(),
            userRepositoryProvider,
            contextProvider,
            repositoryProvider,
            wxApiHelperProvider);

    // This screen gets wxApiHelperProvider directly, as well as through the presenter's own
    // dependency on it.
    this.activitiesWebViewActivityMembersInjector =
        ActivitiesWebViewActivityMembersInjector.create(
            repositoryProvider, webViewPresenterProvider, wxApiHelperProvider);

    // The value comes from provideGson(); CoreComponent backs that
    // method with its own gsonProvider. It must precede the add-address, edit-address and product
    // detail injectors that take it.
    this.gsonProvider =
        new Factory<Gson>() {
          private final AppComponent component = builder.coreComponent;

          @Override
          public Gson get() {
            return Preconditions.checkNotNull(
                component.provideGson(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Gson arrives as a provider next to both UserRepository providers; the edit-address injector
    // uses the same argument list.
    this.addAddressActivityMembersInjector =
        AddAddressActivityMembersInjector.create(repositoryProvider, userRepositoryProvider, gsonProvider);

    // Created only for the address list injector just below.
    this.addressListAdapterProvider =
        AddressListAdapterFactory.create(
            MembersInjectors.<AddressListAdapter>noOp(), contextProvider);

    this.addressListActivityMembersInjector =
        AddressListActivityMembersInjector.create(
            repositoryProvider, userRepositoryProvider, addressListAdapterProvider);

    // Only the home fragment consumes it, so it sits immediately before the home adapters and that
    // injector.
    this.homeRepositoryProvider =
        HomeRepositoryFactory.create(
            MembersInjectors.<HomeRepository>noOp(),
            cacheProvider,
            serviceProvider,
            retrofitProvider);

    this.homeAdapterProvider =
        HomeAdapterProvider.create(MembersInjectors.<HomeAdapter>noOp(), contextProvider);

    // Unlike the other adapter factories, HomeIconAdapter's takes no context at all, only the
    // no-op injector.
    this.homeIconAdapterProvider =
        HomeIconAdapterProvider.create(
            MembersInjectors.<HomeIconAdapter<HomePageEntity.Activity>>noOp());

    // Three of its four providers are assigned in the lines just above, so moving this injector
    // higher would hand it nulls.
    this.homeFragmentMembersInjector =
        HomeFragmentMembersInjector.create(
            repositoryProvider, homeRepositoryProvider, homeAdapterProvider, homeIconAdapterProvider);

    // Assigned here rather than beside contextProvider because its only consumer is the cart item
    // adapter just below. That adapter is the only one given the Activity instead of the Context.
    this.activityProvider = ActivityFactory.create(builder.activityModule);

    this.cartItemAdapterProvider =
        CartItemAdapterFactory.create(
            MembersInjectors.<CartItemAdapter<CartItemEntity>>noOp(), activityProvider);

    // Its first consumer is the cart fragment injector just below, and eight more injectors
    // further down reuse it.
    this.orderRepositoryProvider =
        OrderRepositoryFactory.create(
            MembersInjectors.<OrderRepository>noOp(),
            cacheProvider,
            serviceProvider,
            retrofitProvider);

    // The cart repository was assigned near the top; the cart adapter and order repository were
    // assigned just above.
    this.cartFragmentMembersInjector =
        CartFragmentMembersInjector.create(
            repositoryProvider,
            cartItemAdapterProvider,
            cartRepositoryProvider,
            orderRepositoryProvider);

    // The second Retrofit, from provideScalarsRetrofit(). Only productRepositoryProvider receives both
    // Retrofit providers, in the order retrofitProvider then scalarsRetrofitProvider.
    this.scalarsRetrofitProvider =
        new Factory<Retrofit>() {
          private final AppComponent component = builder.coreComponent;

          @Override
          public Retrofit get() {
            return Preconditions.checkNotNull(
                component.provideScalarsRetrofit(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // ProductRepository is built by ProductRepositoryFactory. It feeds the product detail, coupon,
    // classify and product fragment injectors, so it must stay above all of them.
    this.productRepositoryProvider =
        ProductRepositoryFactory.create(
            MembersInjectors.<ProductRepository>noOp(),
            cacheProvider,
            serviceProvider,
            retrofitProvider,
            scalarsRetrofitProvider);

    // This adapter and the three below each take only a no-op injector and the Context, and all
    // four must precede the product detail injector.
    this.productImageAdapterProvider =
        ProductImageAdapterFactory.create(
            MembersInjectors.<ProductImageAdapter<String>>noOp(), contextProvider);

    this.tasteSelectorProvider =
        SkuAdapterFactory.create(
            MembersInjectors.<SkuAdapter<StandardSkuEntity.Taste>>noOp(), contextProvider);

    this.extAddInfoAdapterProvider =
        ExtAddInfoAdapterFactory.create(
            MembersInjectors.<ExtAddInfoAdaper<SkuSpuInfoEntity.SkuInfo.ExtAddInfo>>noOp(),
            contextProvider);

    this.activityCongineeAdapterProvider =
        ActivityCongineeAdapterFactory.create(
            MembersInjectors.<ActivityCongineeAdaper<SkuSpuInfoEntity.SkuInfo.ActivityConginee>>noOp(),
            contextProvider);

    // This is the widest consumer. It draws on two core-backed values, the cart, order and product
    // repositories, wxApiHelperProvider and four adapter providers, so every one of those fields
    // must be assigned above this point.
    this.productDetailActivityMembersInjector =
        ProductDetailMembersInjector.create(
            repositoryProvider,
            productRepositoryProvider,
            productImageAdapterProvider,
            tasteSelectorProvider,
            gsonProvider,
            cacheProvider,
            cartRepositoryProvider,
            extAddInfoAdapterProvider,
            activityCongineeAdapterProvider,
            wxApiHelperProvider,
            orderRepositoryProvider);

    // Serves only the order submission injector right after it.
    this.submitSkuProvider =
        SkuListAdapterFactory.create(
            MembersInjectors.<SkuListAdapter<SkuEntity>>noOp(), contextProvider);

    // Combines the submit adapter with the data.repository UserRepository and the order
    // repository.
    this.submitOrderActivityMembersInjector =
        SubmitOrderActivityMembersInjector.create(
            repositoryProvider, submitSkuProvider, userRepositoryProvider, orderRepositoryProvider);

    // Takes only the data manager and the helper.
    this.wXEntryActivityMembersInjector =
        WXEntryActivity_MembersInjector.create(repositoryProvider, wxApiHelperProvider);

    // The deal activity gets the order repository; the deal fragment below also gets the deal list
    // adapter.
    this.myDealActivityMembersInjector =
        MyDealActivityMembersInjector.create(repositoryProvider, orderRepositoryProvider);

    this.myDealListAdapterProvider =
        MyDealListAdaperFactory.create(MembersInjectors.<MyDealListAdaper>noOp(), contextProvider);

    this.myDealFragmentMembersInjector =
        MyDealFragmentMembersInjector.create(
            repositoryProvider, orderRepositoryProvider, myDealListAdapterProvider);

    this.userFragmentMembersInjector =
        UserFragmentMembersInjector.create(repositoryProvider, userRepositoryProvider);

    // Assigned right before its only consumer, the deal detail injector.
    this.dealDetailAdapterProvider =
        SkuEntityAdapterFactory.create(
            MembersInjectors.<SkuEntityAdapter<SkuEntity>>noOp(), contextProvider);

    this.dealDetailActivityMembersInjector =
        DealDetailActivityMembersInjector.create(
            repositoryProvider, orderRepositoryProvider, dealDetailAdapterProvider);

    this.editAddressActivityMembersInjector =
        EditAddressActivityMembersInjector.create(repositoryProvider, userRepositoryProvider, gsonProvider);

    // The cart activity, settings and pay result injectors take nothing but repositoryProvider.
    this.cartActivityMembersInjector =
        CartActivityMembersInjector.create(repositoryProvider);

    this.myCouponListAdapterProvider =
        MyCouponListAdapterFactory.create(
            MembersInjectors.<MyCouponListAdaper>noOp(), contextProvider);

    // The coupon screen is wired to productRepositoryProvider here, together with its own list
    // adapter.
    this.myCouponActivityMembersInjector =
        MyCouponActivityMembersInjector.create(repositoryProvider, productRepositoryProvider, myCouponListAdapterProvider);

    // The WXPayEntry and payment injectors share one argument list: data manager, order
    // repository, helper.
    this.wXPayEntryActivityMembersInjector =
        WXPayEntryActivity_MembersInjector.create(
            repositoryProvider, orderRepositoryProvider, wxApiHelperProvider);

    this.payActivityMembersInjector =
        PayActivityInjector.create(
            repositoryProvider, orderRepositoryProvider, wxApiHelperProvider);

    // One ProductAdaper provider, passed to both the classify and the product fragment injectors.
    this.productAdapterProvider =
        ProductAdaper_Factory.create(MembersInjectors.<ProductAdaper>noOp(), contextProvider);

    this.classifyFragmentMembersInjector =
        ClassifyFragment_MembersInjector.create(
            repositoryProvider, productRepositoryProvider, productAdapterProvider);

    this.resetPasswordActivityMembersInjector =
        ResetPasswordInjectorFactory.create(repositoryProvider, userRepositoryProvider);

    this.settingActivityMembersInjector =
        SettingActivityMembersInjector.create(repositoryProvider);

    // Receives exactly the same three providers as the classify fragment injector.
    this.productFragmentMembersInjector =
        ProductFragment_MembersInjector.create(
            repositoryProvider, productRepositoryProvider, productAdapterProvider);

    this.payResultActivityMembersInjector =
        PayResultActivityInjector.create(repositoryProvider);

    this.logisticsTraceAdapterProvider =
        TraceAdapterFactory.create(
            MembersInjectors.<LogisticsTraceAdapter<LogisticsInfoEntity.Trace>>noOp(),
            contextProvider);

    // The trace adapter it needs is assigned just above.
    this.logisticsInfoActivityMembersInjector =
        LogisticsInfoActivityMembersInjector.create(
            repositoryProvider, orderRepositoryProvider, logisticsTraceAdapterProvider);

    // Besides the main activity injector, this is the only injector that takes cookieJarProvider
    // directly.
    this.topicWebViewActivityMembersInjector =
        TopicWebViewActivityMembersInjector.create(
            repositoryProvider,
            webViewPresenterProvider,
            wxApiHelperProvider,
            cookieJarProvider);

    // Like the guide injector, splash takes the UserCache provider directly; this is the last
    // assignment initialize() makes.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(repositoryProvider, serviceProvider);
  }

  /**
   * Each inject method hands the object to its prebuilt members injector. Any core-component
   * lookup or adapter construction therefore happens at injection time, not when the component is
   * built.
   */
  @Override
  public void inject(MainActivity object) {
    // Main activity injection draws on the most repositories of any screen: data manager, cart,
    // update and user, plus the cookie jar.
    mainActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(RegisteActivity object) {
    registeActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(GuideActivity object) {
    guideActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(LoginActivity object) {
    loginActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(UserInfoActivity object) {
    userInfoActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(ModifyNameActivity object) {
    modifyNameActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(ModifyPasswdActivity object) {
    modifyPasswdActivityMembersInjector.injectMembers(object);
  }

  /**
   * The only inject method whose parameter is not named object; the behaviour is the same.
   */
  @Override
  public void inject(DemoLoginActivity demoLoginActivity) {
    demoLoginActivityMembersInjector.injectMembers(demoLoginActivity);
  }

  @Override
  public void inject(ActivitiesWebViewActivity object) {
    activitiesWebViewActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(AddAddressActivity object) {
    addAddressActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(AddressListActivity object) {
    addressListActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(HomeFragment object) {
    // The home fragment receives the home repository, the home adapter and the home icon adapter.
    homeFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(CartFragment object) {
    cartFragmentMembersInjector.injectMembers(object);
  }

  /**
   * The product detail screen receives eleven providers, the most of any injection here.
   */
  @Override
  public void inject(ProductDetailActivity object) {
    productDetailActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(SubmitOrderActivity object) {
    submitOrderActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(WXEntryActivity object) {
    wXEntryActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(MyDealActivity object) {
    myDealActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(MyDealFragment object) {
    myDealFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(UserFragment object) {
    userFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(DealDetailActivity object) {
    dealDetailActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(EditAddressActivity object) {
    editAddressActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(CartActivity object) {
    cartActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(MyCouponActivity object) {
    myCouponActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(WXPayEntryActivity object) {
    wXPayEntryActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(PayActivity object) {
    payActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(ClassifyFragment object) {
    classifyFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(ResetPasswordActivity object) {
    resetPasswordActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(SettingActivity object) {
    settingActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(ProductFragment object) {
    productFragmentMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(PayResultActivity object) {
    payResultActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(LogisticsInfoActivity object) {
    logisticsInfoActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(TopicWebViewActivity object) {
    topicWebViewActivityMembersInjector.injectMembers(object);
  }

  @Override
  public void inject(SplashActivity object) {
    splashActivityMembersInjector.injectMembers(object);
  }

  /**
   * Both the ActivityModule and the core component are required, and there are no defaults. A
   * setter rejects null immediately with NullPointerException. Calling it again replaces the
   * earlier value.
   */
  public static final class ActivityComponentBuilder {
    /**
     * Set only through activityModule(); it supplies both contextProvider and activityProvider.
     */
    private ActivityModule activityModule;

    /**
     * Set only through appComponent(); every core-backed factory copies it during initialize().
     */
    private AppComponent coreComponent;

    /**
     * Private, so builder() is the only way to get a builder.
     */
    private ActivityComponentBuilder() {}

    /**
     * The checks run in this order, so when both values are missing, the exception names
     * ActivityModule.
     */
    public AppInjector build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (coreComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passing the builder lets initialize read activityModule and coreComponent directly. The
      // factories copy coreComponent at this moment, so setting a different one afterwards affects
      // only later builds.
      return new ActivityComponent(this);
    }

    /**
     * Returns this, so calls can be chained before build().
     */
    public ActivityComponentBuilder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * The setter is named appComponent while the field is coreComponent; build()'s error message
     * names AppComponent.
     */
    public ActivityComponentBuilder appComponent(AppComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }
  }
}
