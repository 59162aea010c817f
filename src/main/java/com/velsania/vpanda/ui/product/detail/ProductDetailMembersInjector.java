/*
 * Fills the dependency fields of a ProductDetailActivity from eleven providers. The constructor,
 * or create, which forwards its arguments in the same order, stores the providers once. Each
 * injectMembers call then pulls one value from every provider and writes it into the activity
 * field of the matching type. The pairing follows types rather than provider names: for example
 * the UserRepository provider fills mUserStatusHelper, the StoreConfig provider fills localStore
 * and the WxApiHelper provider fills shareManager.
 */
package com.velsania.vpanda.ui.product.detail;

import com.velsania.vpanda.wxapi.WxApiHelper;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;
import com.velsania.vpanda.entity.StandardSkuEntity;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Holds nothing but the provider references, so one injector can be applied to any number of
 * activities.
 */
public final class ProductDetailMembersInjector implements MembersInjector<ProductDetailActivity> {
    /**
     * Final fields set only by the constructor; each one feeds exactly one activity field in
     * injectMembers.
     */
    private final Provider<UserRepository> dataSourceProvider;
    private final Provider<com.velsania.vpanda.data.repository.ProductRepository> skuDataProvider;
    private final Provider<ProductImageAdapter<String>> productImageAdapterProvider;
    private final Provider<SkuAdapter<StandardSkuEntity.Taste>> tasteAdapterProvider;
    private final Provider<com.google.gson.Gson> eventBusProvider;
    private final Provider<StoreConfig> skuRepositoryProvider;
    private final Provider<CartRepository> helperProvider;
    private final Provider<ExtAddInfoAdaper<SkuSpuInfoEntity.SkuInfo.ExtAddInfo>> extAddInfoAdapterProvider;
    private final Provider<ActivityCongineeAdaper<SkuSpuInfoEntity.SkuInfo.ActivityConginee>> activityCongineeAdapterProvider;
    private final Provider<WxApiHelper> cartProvider;
    private final Provider<OrderRepository> priceProvider;

    /**
     * Every parameter has a distinct Provider type, so passing two arguments in the wrong order
     * fails to compile.
     */
    public ProductDetailMembersInjector(Provider<UserRepository> dataSourceProvider,
                                        Provider<com.velsania.vpanda.data.repository.ProductRepository> skuDataProvider,
                                        Provider<ProductImageAdapter<String>> productImageAdapterProvider,
                                        Provider<SkuAdapter<StandardSkuEntity.Taste>> tasteAdapterProvider,
                                        Provider<com.google.gson.Gson> eventBusProvider,
                                        Provider<StoreConfig> skuRepositoryProvider,
                                        Provider<com.velsania.vpanda.data.repository.CartRepository> helperProvider,
                                        Provider<com.velsania.vpanda.ui.product.detail.ExtAddInfoAdaper<SkuSpuInfoEntity.SkuInfo.ExtAddInfo>> extAddInfoAdapterProvider,
                                        Provider<ActivityCongineeAdaper<SkuSpuInfoEntity.SkuInfo.ActivityConginee>> activityCongineeAdapterProvider,
                                        Provider<WxApiHelper> cartProvider,
                                        Provider<com.velsania.vpanda.data.repository.OrderRepository> priceProvider) {
        // These asserts run only with Java assertions enabled. Otherwise a null provider is
        // stored, and the failure appears later as a NullPointerException when injectMembers calls
        // its get().
        assert dataSourceProvider != null;
        this.dataSourceProvider = dataSourceProvider;
        assert skuDataProvider != null;
        this.skuDataProvider = skuDataProvider;
        assert productImageAdapterProvider != null;
        this.productImageAdapterProvider = productImageAdapterProvider;
        assert tasteAdapterProvider != null;
        this.tasteAdapterProvider = tasteAdapterProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert skuRepositoryProvider != null;
        this.skuRepositoryProvider = skuRepositoryProvider;
        assert helperProvider != null;
        this.helperProvider = helperProvider;
        assert extAddInfoAdapterProvider != null;
        this.extAddInfoAdapterProvider = extAddInfoAdapterProvider;
        assert activityCongineeAdapterProvider != null;
        this.activityCongineeAdapterProvider = activityCongineeAdapterProvider;
        assert cartProvider != null;
        this.cartProvider = cartProvider;
        assert priceProvider != null;
        this.priceProvider = priceProvider;
    }

    @Override
    public void injectMembers(ProductDetailActivity instance) {
        // A null activity is rejected before any provider is asked for a value, so no get() runs
        // for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each provider's get() is called exactly once per injection, top to bottom; whether it
        // returns a new or a shared object is up to that provider. Calling injectMembers again on
        // the same activity overwrites every field.
        instance.mUserStatusHelper = dataSourceProvider.get();
        instance.detailRepository = skuDataProvider.get();
        // These adapter types carry String and StandardSkuEntity.Taste, matching the list element
        // types of ProductImageAdapter and SkuAdapter.
        instance.productImageAdapter = productImageAdapterProvider.get();
        instance.tasteAdapter = tasteAdapterProvider.get();
        // Takes whatever the com.google.gson.Gson provider yields and stores it in jsonParser.
        instance.jsonParser = eventBusProvider.get();
        instance.localStore = skuRepositoryProvider.get();
        instance.cartRepository = helperProvider.get();
        // A dagger Factory is itself a Provider, so an ExtAddInfoAdapterFactory can serve here;
        // its get() returns a new adapter on each call.
        instance.extAddInfoAdapter = extAddInfoAdapterProvider.get();
        instance.activityCongineeAdapter = activityCongineeAdapterProvider.get();
        instance.shareManager = cartProvider.get();
        // The OrderRepository from priceProvider ends up in preOrderRepository, and cartProvider
        // supplies the WxApiHelper stored in shareManager above.
        instance.preOrderRepository = priceProvider.get();
    }


    /**
     * Returns a new injector on every call, passing the providers straight to the constructor.
     */
    public static MembersInjector<ProductDetailActivity> create(Provider<UserRepository> dataSourceProvider,
                                                           Provider<com.velsania.vpanda.data.repository.ProductRepository> skuDataProvider,
                                                           Provider<ProductImageAdapter<String>> productImageAdapterProvider,
                                                           Provider<SkuAdapter<StandardSkuEntity.Taste>> tasteAdapterProvider,
                                                           Provider<com.google.gson.Gson> eventBusProvider,
                                                           Provider<StoreConfig> skuRepositoryProvider,
                                                           Provider<com.velsania.vpanda.data.repository.CartRepository> helperProvider,
                                                           Provider<com.velsania.vpanda.ui.product.detail.ExtAddInfoAdaper<SkuSpuInfoEntity.SkuInfo.ExtAddInfo>> extAddInfoAdapterProvider,
                                                           Provider<ActivityCongineeAdaper<SkuSpuInfoEntity.SkuInfo.ActivityConginee>> activityCongineeAdapterProvider,
                                                           Provider<WxApiHelper> cartProvider,
                                                           Provider<com.velsania.vpanda.data.repository.OrderRepository> priceProvider) {
        return new com.velsania.vpanda.ui.product.detail.ProductDetailMembersInjector(dataSourceProvider, skuDataProvider, productImageAdapterProvider, tasteAdapterProvider,
                eventBusProvider, skuRepositoryProvider, helperProvider, extAddInfoAdapterProvider, activityCongineeAdapterProvider, cartProvider, priceProvider);
    }
}
