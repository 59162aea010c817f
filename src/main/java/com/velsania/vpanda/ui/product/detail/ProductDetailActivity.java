/*
 * Shows a product detail screen. It loads the product's SKU/SPU info for the "sku_id" intent
 * extra, then loads the standard spec data for its spu_id. Together these fill a top page (image
 * pager, prices, brand, info grids) and a bottom page (spec text plus HTML detail in a WebView). A
 * slide-up panel lets the user pick taste, specification and a quantity limited by stock, then
 * either adds to the cart (server when logged in, local Realm store otherwise) or pre-creates an
 * order. The shared cartItem collects the chosen SKU's fields for both paths. Scrolling fades
 * between two top bars, and share data set by the web page overrides the product's own share data.
 */
package com.velsania.vpanda.ui.product.detail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityProductDetailBinding;
import com.velsania.vpanda.binding.LayoutDetailBottomBinding;
import com.velsania.vpanda.binding.LayoutDetailTopBinding;
import com.velsania.vpanda.data.callback.JsonCallback;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.data.exception.ApiException;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.data.repository.ProductRepository;
import com.velsania.vpanda.data.store.CartStore;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.AddCartEntity;
import com.velsania.vpanda.entity.CartItemEntity;
import com.velsania.vpanda.entity.PreCreateDealEntity;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;
import com.velsania.vpanda.entity.StandardSkuEntity;
import com.velsania.vpanda.entity.UserCartEntity;
import com.velsania.vpanda.event.CallBackEvent;
import com.velsania.vpanda.event.TagFlowLayoutOnSelecteEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.ui.webview.ProgressWebView;
import com.velsania.vpanda.ui.webview.UrlSchemeHandler;
import com.velsania.vpanda.ui.webview.bridge.WebViewContract;
import com.velsania.vpanda.ui.webview.bridge.WebViewPresenter;
import com.velsania.vpanda.util.DensityUtils;
import com.velsania.vpanda.util.DeviceUtils;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.util.ResourceUtils;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.wxapi.WxApiHelper;
import com.velsania.vpanda.widget.GradationScrollView;
import com.velsania.vpanda.widget.MyNumEditer;
import com.velsania.vpanda.widget.ProductDetailViewPager;
import com.velsania.vpanda.widget.ShareDialog;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.velsania.vpanda.widget.recyclerview.FullyGridLayoutManager;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import javax.inject.Inject;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the scroll listener that fades the top bars. It also implements the web-bridge contract,
 * so page scripts can store a callback, set share data and open the share dialog.
 */
public class ProductDetailActivity extends TopBarActivity
        implements GradationScrollView.ScrollListener, WebViewContract {

    @Inject ProductRepository detailRepository;
    /**
     * Gson instance used to turn pieces of the spec JSON into entities in parseStandardSku and
     * buildTasteOptions.
     */
    @Inject com.google.gson.Gson jsonParser;
    @Inject StoreConfig localStore;
    @Inject CartRepository cartRepository;
    @Inject ExtAddInfoAdaper<SkuSpuInfoEntity.SkuInfo.ExtAddInfo> extAddInfoAdapter;
    @Inject ActivityCongineeAdaper<SkuSpuInfoEntity.SkuInfo.ActivityConginee> activityCongineeAdapter;
    @Inject WxApiHelper shareManager;
    @Inject OrderRepository preOrderRepository;

    private ActivityProductDetailBinding binding;
    private LayoutDetailTopBinding contentBinding;
    private LayoutDetailBottomBinding webBinding;

    private ProductDetailViewPager imagePager;
    private CartStore cartStore;
    /**
     * Cart badge total. fetchCartCount resets it, the logged-out path replaces it with the local
     * sum, and refreshCartBadge adds cartItem.num to it before displaying.
     */
    private int cartCount;
    private Realm realm;
    /**
     * Fade distance in pixels, converted from 360dp in setupScrollListener; onScrolled divides
     * scrollY by it.
     */
    private float scrollHeight;
    private ShareDialog shareDialog;
    private JsonCallback webCallback;
    /**
     * Holds title, describe, url and picUrl in that order, as set by the page through
     * setShareData. When non-null, share() uses it instead of the product fields.
     */
    private String[] webShareData;
    private WebViewPresenter webPresenter;
    /**
     * A single options object is reused for every image load (SKU image, brand logo, pager pages).
     * Each caller sets url and target immediately before calling load.
     */
    private ImageLoadOptions imageOptions = new ImageLoadOptions.Builder().build();
    /**
     * Rows of the spec panel: the taste row first, then the specification row (taste1). Appended
     * in buildTasteOptions and handed to tasteAdapter.
     */
    private List<StandardSkuEntity.Taste> tasteList = new ArrayList<>();
    private ProgressWebView webView;
    private LoadAndRetryManager loadingHelper;
    /**
     * Stays null until setupImagePager has run once; that null check keeps the pager from being
     * rebuilt.
     */
    private List<String> skuPicList;
    /** 标准化的规格model */
    private StandardSkuEntity standardSku = new StandardSkuEntity();
    /**
     * SKU matching the current panel selection. When a chosen pair has no SKU, its picture and
     * price are used for the placeholder.
     */
    private SkuEntity selectedSku;
    /**
     * 1 means add to cart and 2 means buy. It is set when the panel opens and read by
     * onConfirmClicked.
     */
    private int pendingAction;
    /**
     * Assigned in the map step of loadSkuSpuInfo, so it is already set when that request's
     * onSuccess runs. Null until the first successful load.
     */
    public SkuSpuInfoEntity skuSpuInfo;
    @Inject public SkuAdapter<StandardSkuEntity.Taste> tasteAdapter;
    /**
     * Stock of the SKU last bound, parsed from its string. It caps the quantity editor, and a
     * value of 0 blocks confirm.
     */
    private int stockLeft;
    /**
     * Collects name, SKU id, taste, specification, picture, price, activity fields and quantity.
     * It is then passed to the local store or its fields are sent to the server.
     */
    private CartItemEntity cartItem = new CartItemEntity();

    @Inject public ProductImageAdapter<String> productImageAdapter;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_product_detail;
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        // Receives login and spec-selection events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        this.binding = (ActivityProductDetailBinding) binding;
        this.contentBinding = this.binding.detailTop;
        this.webBinding = this.binding.detailBottom;

        showTitleBar("", false);

        // Wraps the container with loading, retry and content states. The retry button reruns the
        // full loadData.
        loadingHelper =
                LoadAndRetryManager.create(this.binding.container, new LoadAndRetryCallback() {
                    @Override
                    public void bindRetryButton(View errorView) {
                        RxView.clicks(errorView.findViewById(R.id.error_btn_retry))
                                .subscribe(this::onRetryClicked);
                    }

                    private void onRetryClicked(Void v) {
                        loadData();
                    }
                });

        // Views, adapters, listeners and the WebView are all set up before init and loadData,
        // because the responses write into them; bindSkuInfo, for example, needs webView.
        setupScrollListener();
        setupRecyclerViews();
        setupListeners();
        setupWebView();
        bindClickEvents();

        loadingHelper.init();
        loadData();
    }

    /**
     * The extra-info grid uses four columns and the activity grid uses three; both are filled in
     * loadSkuSpuInfo.
     */
    private void setupRecyclerViews() {
        contentBinding.rvExtAddInfo
                .setLayoutManager(new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false));
        contentBinding.rvExtAddInfo.setAdapter(extAddInfoAdapter);
        contentBinding.rvActivityConginee
                .setLayoutManager(new FullyGridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        contentBinding.rvActivityConginee.setAdapter(activityCongineeAdapter);
    }

    private void bindClickEvents() {
        RxView.clicks(binding.ivBackGray).subscribe(this::onCloseClicked);
        RxView.clicks(binding.ivBackWhite).subscribe(this::onBackClicked);
        RxView.clicks(binding.ivShareGray).subscribe(this::onShareIconClicked);
        RxView.clicks(binding.ivShareWhite).subscribe(this::onShareButtonClicked);
    }

    /**
     * Both back icons, gray and white, simply finish; the two share icons likewise both call
     * share().
     */
    final void onCloseClicked(Void v1) {
        finish();
    }

    final void onBackClicked(Void v1) {
        finish();
    }

    final void onShareIconClicked(Void v1) {
        share();
    }

    final void onShareButtonClicked(Void v1) {
        share();
    }

    /**
     * Page-provided share data takes priority. Otherwise the dialog is built from the product
     * name, a fixed description, a product link carrying sku_id and the first picture. Nothing
     * happens before either source exists. The dialog is created lazily and reused.
     */
    private void share() {
        if (webShareData != null) {
            showShareDialog(webShareData[0], webShareData[1], webShareData[2], webShareData[3]);
            return;
        }
        if (skuSpuInfo != null) {
            if (shareDialog == null) {
                shareDialog = new ShareDialog(context, shareManager);
            }
            shareDialog.show(skuSpuInfo.sku_info.sku_name, "微小胖，飘洋过海来喂你",
                    "http://m.shop.example/m/commodity/commodityInfo?tag=m_app_and_share&sku_id=" + skuSpuInfo.sku_info.sku_id,
                    skuSpuInfo.sku_info.sku_pic_list.get(0));
        }
    }

    /**
     * Built lazily once, with this activity attached as its view; later calls return the same
     * presenter.
     */
    public WebViewPresenter getWebPresenter() {
        if (webPresenter == null) {
            webPresenter = new WebViewPresenter(null, this, getUserStatusHelper(), shareManager);
            webPresenter.attachView(this);
        }
        return webPresenter;
    }

    @Override
    public void saveCallBack(JsonCallback callback) {
        // The stored callback is answered when a login-success event arrives.
        webCallback = callback;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CallBackEvent event) {
        if (event.type == CallBackEvent.LOGIN_SUCCESS && webCallback != null) {
            webCallback.onResult(true, "", new JSONObject());
        }
    }

    @Override
    public void showShareDialog(String title, String describe, String url, String picUrl) {
        if (shareDialog == null) {
            shareDialog = new ShareDialog(context, shareManager);
        }
        shareDialog.show(title, describe, url, picUrl);
    }

    @Override
    public void setShareData(String title, String describe, String url, String picUrl) {
        // Only stored here; the next share() call reads it.
        webShareData = new String[]{title, describe, url, picUrl};
    }

    private void setupScrollListener() {
        scrollHeight = DensityUtils.dp2px(context, 360.0F);
        contentBinding.root.setScrollViewListener(this);
        // Position 1 shows both top bars. Position 0 hides the normal bar and makes the alternate
        // bar fully opaque. The first arrival at position 0 also calls bindSkuInfo, which needs
        // skuSpuInfo to be loaded already.
        binding.scrollContainer.setOnScrollCompletedListener(position -> {
            if (position == 1) {
                // 切换到上一页
                LogUtils.log("切換到上一頁");
                binding.topBar.setVisibility(View.VISIBLE);
                binding.changeTopBar.setVisibility(View.VISIBLE);
            } else if (position == 0) {
                // 切换到下一页
                LogUtils.log("切換到下一頁");
                binding.topBar.setAlpha(0);
                binding.changeTopBar.setAlpha(1);
                binding.topBar.setVisibility(View.GONE);
                binding.changeTopBar.setVisibility(View.VISIBLE);
                if (firstLoad) {
                    bindSkuInfo();
                    firstLoad = false;
                }

            }
        });
    }

    /**
     * Cleared after the scroll callback binds the bottom page once; loadSkuSpuInfo binds it
     * independently of this flag.
     */
    private boolean firstLoad = true;

    /**
     * Requires skuSpuInfo to be non-null. The describe text gets a prefix, and the HTML detail is
     * loaded as UTF-8 with no base URL.
     */
    private void bindSkuInfo() {
        webBinding.tvSkuName.setText(skuSpuInfo.sku_info.sku_name);
        webBinding.tvMadeIn.setText(skuSpuInfo.sku_info.made_in);
        webBinding.tvStorageMethod.setText(skuSpuInfo.sku_info.storage_method);
        webBinding.tvTastes.setText(skuSpuInfo.sku_info.tastes);
        webBinding.tvSpecifications.setText(skuSpuInfo.sku_info.specifications);
        webBinding.tvGuaranteePeriod.setText(skuSpuInfo.sku_info.guarantee_period);
        webBinding.tvDescribe.setText(String.format("概述：%s", skuSpuInfo.sku_info.describe));
        webView.loadDataWithBaseURL(null, skuSpuInfo.sku_info.spu_detail_info, "text/html; charset=utf-8", "utf-8", null);
    }

    /**
     * Fades the bars linearly across scrollHeight. Example: at density 3, scrollHeight is 1080px;
     * scrollY 540 gives alpha 0.5, so both bars are at half opacity. At scrollY 0 or below, only
     * the top bar shows; beyond 1080px, only the alternate bar shows.
     */
    @Override
    public void onScrolled(GradationScrollView view, int scrollX, int scrollY, int oldScrollX,
            int oldScrollY) {
        LogUtils.log("mHeight:" + scrollHeight + ",y:" + scrollY);
        if (scrollY <= 0) {
            binding.topBar.setAlpha(1);
            binding.changeTopBar.setAlpha(0);
        } else if (scrollY > 0 && scrollY <= scrollHeight) {
            float alpha = (float) scrollY / scrollHeight;
            LogUtils.log("alpha:" + alpha);
            binding.topBar.setAlpha(1 - alpha);
            binding.changeTopBar.setAlpha(alpha);
        } else {
            binding.topBar.setAlpha(0);
            binding.changeTopBar.setAlpha(1);
        }
    }

    /**
     * Both action buttons stay disabled until data arrives. fetchCartCount re-enables add-to-cart,
     * and the spec request re-enables both.
     */
    final void loadData() {
        // Disable button
        binding.bnAddCart.setEnabled(false);
        binding.bnBuy.setEnabled(false);
        loadingHelper.showLoading();
        loadSkuSpuInfo(getIntent().getStringExtra("sku_id"));

        loadCartCount();
    }

    /**
     * In the logged-out path, Realm and the CartStore are opened on first use and reused;
     * onDestroy closes Realm. cartStore exists only after this branch has run.
     */
    private void loadCartCount() {
        if (getUserStatusHelper().isLoggedIn()) {
            // User logged in
            fetchCartCount();
        } else {
            // User not logged
            if (realm == null) {
                realm = Realm.getDefaultInstance();
                cartStore = new CartStore(realm);
            }
            cartCount = cartStore.sumNum(CartItemEntity.class);
            refreshCartBadge();
        }
    }

    public void fetchCartCount() {
        cartRepository.getCart().compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<UserCartEntity>(getContext(), false) {
                    @Override protected void onSuccess(UserCartEntity entity) {
                        // cartCount is summed afresh on each fetch. A null list sets it to 0 without
                        // touching the badge. Only the add-to-cart button is enabled here; buy
                        // waits for the spec data.
                        cartCount = 0;
                        if (entity.list == null) {
                            cartCount = 0;
                        } else {
                            for (CartItemEntity item : entity.list) {
                                cartCount += item.num;
                            }
                            refreshCartBadge();
                        }
                        // Enable
                        binding.bnAddCart.setEnabled(true);
                    }
                });
    }

    /**
     * cartItem.num is added to cartCount before display. Zero hides the badge but keeps its space,
     * and anything above 99 shows "99+". Example: cartCount 98 and num 3 give 101, which displays
     * "99+".
     */
    private void refreshCartBadge() {
        cartCount += cartItem.num;
        if (cartCount == 0) {
            binding.cartNum.setVisibility(View.INVISIBLE);
        } else {
            if (cartCount > 99) {
                binding.cartNum.setText("99+");
            } else {
                binding.cartNum.setText(cartCount + "");
            }
            binding.cartNum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called with the product's spu_id. The response is parsed by hand: head.retCode 0 means
     * success, any other code shows retMsg and the retry view, and malformed JSON also shows
     * retry.
     */
    private void loadStandardSku(String skuId) {
        detailRepository.getStandard(skuId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(this::onStandardSkuError)
                .subscribe(new ProgressSubscriber<String>(context) {
                    @Override protected void onSuccess(String json) {
                        try {
                            JSONObject json1 = new JSONObject(json);
                            JSONObject head = json1.getJSONObject("head");
                            if (head.getInt("retCode") == 0) {
                                JSONObject body = json1.getJSONObject("body");
                                // Parsing must come first, because buildTasteOptions reads taste,
                                // specification and sku_list from standardSku.
                                parseStandardSku(body);
                                buildTasteOptions(standardSku);
                                binding.bnAddCart.setEnabled(true);
                                binding.bnBuy.setEnabled(true);
                                loadingHelper.showContent();
                            } else {
                                showToast(head.getString("retMsg"));
                                loadingHelper.showRetry();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loadingHelper.showRetry();
                        }
                    }
                });
    }

    /**
     * Any stream error from the spec request leaves the screen on the retry view.
     */
    void onStandardSkuError(Throwable e) {
        loadingHelper.showRetry();
    }

    /**
     * The three sections are parsed independently. A missing or malformed section only logs a
     * trace and leaves that field as it was; the other sections still load.
     */
    private void parseStandardSku(JSONObject body) {
        // 规格1
        try {
            JSONObject tasteJson = body.getJSONObject("taste");
            standardSku.taste = jsonParser.fromJson(tasteJson.toString(), StandardSkuEntity.Taste.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // 规格2
        try {
            // Name and key are copied as strings. content stays a JSONObject that maps each taste
            // to its array of specifications.
            JSONObject specificationJson = body.getJSONObject("specification");
            standardSku.specification.name = specificationJson.getString("name");
            standardSku.specification.key = specificationJson.getString("key");
            standardSku.specification.content = specificationJson.getJSONObject("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // sku list
        try {
            JSONArray skuListJson = body.getJSONArray("sku_list");
            standardSku.sku_list = jsonParser.fromJson(skuListJson.toString(),
                    new com.google.gson.reflect.TypeToken<List<SkuEntity>>() {
                    }.getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks for the SKU whose sku_id equals the loaded product's. If there is none, nothing is
     * bound and the panel gets no rows. A taste missing from content gives position -1.
     */
    private void buildTasteOptions(StandardSkuEntity standardSku) {
        SkuEntity selectedSku = null;
        // 查找当前的sku
        for (SkuEntity sku : standardSku.sku_list) {
            if (sku.sku_id.equals(skuSpuInfo.sku_info.sku_id)) {
                selectedSku = sku;
                break;
            }
        }

        if (selectedSku != null) {
            // 当前sku作为初始选中项
            this.selectedSku = selectedSku;
            bindSku(selectedSku);
            try {
                // 规格1
                standardSku.taste.position = standardSku.taste.content.indexOf(selectedSku.taste);
                // 规格2
                LinkedHashSet<String> standardSpecifications = new LinkedHashSet<>();
                // Builds the specification row as the union over all tastes, in first-seen order,
                // with no duplicates. Example: A→[S,M] and B→[M,L] give S,M,L. A taste with no key
                // in content throws JSONException, which skips setData.
                for (String taste : standardSku.taste.content) {
                    JSONArray jsonArray = standardSku.specification.content.getJSONArray(taste);
                    List<String> specifications = jsonParser.fromJson(jsonArray.toString(),
                            new com.google.gson.reflect.TypeToken<List<String>>() {
                            }.getType());
                    standardSpecifications.addAll(specifications);
                }
                standardSku.taste1.content = new ArrayList<>();
                standardSku.taste1.content.addAll(standardSpecifications);
                standardSku.taste1.name = standardSku.specification.name;
                standardSku.taste1.position =
                        standardSku.taste1.content.indexOf(selectedSku.specification);

                // Rows are appended only when standards is empty; the adapter always receives
                // tasteList as it now stands.
                if (standardSku.standards.size() == 0) {
                    tasteList.add(standardSku.taste);
                    tasteList.add(standardSku.taste1);
                }
                tasteAdapter.setData(tasteList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies a SKU's picture, stock, price, ids and activity into the panel and into cartItem.
     * stock_left must be an integer string, since Integer.parseInt throws otherwise. "0" changes
     * the confirm label, and confirm then does nothing.
     */
    private void bindSku(SkuEntity sku) {
        // 规格图片
        cartItem.sku_pic_url = sku.sku_pic;
        imageOptions.setUrl(ImageUtils.toImageUrl(sku.sku_pic));
        imageOptions.setTarget(binding.ivSku);
        ImageLoaderManager.getInstance().load(getContext(), imageOptions);
        // 库存
        Log.d("stock_left", sku.stock_left);
        binding.tvStockLeft.setText(sku.stock_left);
        stockLeft = Integer.parseInt(sku.stock_left);
        // Re-applies the editor's current number and re-enables plus; onNumChanged then checks
        // later increments against the new stockLeft.
        binding.myEdNum.getEdt().setText(binding.myEdNum.getTextNum());
        binding.myEdNum.setPlusEnable(true);
        if (sku.stock_left.equals("0")) {
            // 售罄
            binding.bnSure.setText("售罄");
        } else {
            binding.bnSure.setText("确定");
        }
        // 自营价
        cartItem.sale_price = sku.sale_price;
        binding.tvSkuPrice.setText(String.format("￥%s", PriceFormatter.format(sku.sale_price)));
        // 规格属性
        cartItem.sku_id = sku.sku_id;
        cartItem.taste = sku.taste;
        cartItem.specification = sku.specification;
        // 活动
        cartItem.activity_id = sku.activity_id;
        cartItem.activity_price = sku.activity_price;
        cartItem.activity_title = sku.activity_title;
    }

    /**
     * 载入商品详情
     */
    private void loadSkuSpuInfo(String skuId) {
        // The map step stores the entity and starts the spec request before onSuccess binds views,
        // so the two requests run one after the other.
        detailRepository.getSkuSpuInfo(skuId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(this::onSkuSpuInfoError)
                .map(this::onSkuSpuInfoLoaded)
                .subscribe(new ProgressSubscriber<SkuSpuInfoEntity>(context, false) {
                    @Override protected void onSuccess(SkuSpuInfoEntity skuSpuInfo) {
                        // Load images first
                        setupImagePager();
                        // Bind data
                        contentBinding.tvTitle.setText(skuSpuInfo.sku_info.sku_name);
                        binding.tvTitle.setText(skuSpuInfo.sku_info.sku_name);
                        cartItem.sku_name = skuSpuInfo.sku_info.sku_name;
                        // A non-zero activity_id shows the activity price, with the sale price
                        // struck through beside it; otherwise the sale price alone is shown in the
                        // main slot.
                        if (skuSpuInfo.sku_info.activity_id != 0) {
                            // 活动价
                            contentBinding.tvActivityPrice.setText(
                                    String.format("￥%s", PriceFormatter.format(skuSpuInfo.sku_info.activity_price)));
                            // 自营价
                            contentBinding.tvSalePrice
                                    .setText(String.format("￥%s", PriceFormatter.format(skuSpuInfo.sku_info.sale_price)));
                            contentBinding.tvSalePrice.getPaint()
                                    .setFlags(contentBinding.tvSalePrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            contentBinding.tvSalePrice.setVisibility(View.VISIBLE);
                        } else {
                            // 活动价
                            contentBinding.tvActivityPrice.setText(
                                    String.format("￥%s", PriceFormatter.format(skuSpuInfo.sku_info.sale_price)));
                            // 自营价
                            contentBinding.tvSalePrice.setVisibility(View.GONE);
                        }
                        extAddInfoAdapter.setData(skuSpuInfo.sku_info.ext_add_info);
                        activityCongineeAdapter.setData(skuSpuInfo.sku_info.activity_conginee);
                        // Bind brand info
                        imageOptions.setUrl(skuSpuInfo.sku_info.trademark);
                        imageOptions.setTarget(contentBinding.ivBrand);
                        ImageLoaderManager.getInstance().load(getContext(), imageOptions);
                        contentBinding.tvBrandName.setText(skuSpuInfo.sku_info.chinese_name);
                        contentBinding.tvBrandDescribe.setText(skuSpuInfo.sku_info.describe);
                        // Only sku_state 3 shows the bnOffline view; any other value hides it.
                        if (skuSpuInfo.sku_info.sku_state == 3) {
                            binding.bnOffline.setVisibility(View.VISIBLE);
                        } else {
                            binding.bnOffline.setVisibility(View.GONE);
                        }
                        bindSkuInfo();
                    }
                });
    }

    /**
     * ApiException is left to the subscriber. For other errors, the retry view is shown only if
     * nothing has loaded yet; otherwise the existing content stays.
     */
    void onSkuSpuInfoError(Throwable e) {
        if (!(e instanceof ApiException)) {
            if (skuSpuInfo == null) {
                loadingHelper.showRetry();
            } else {
                loadingHelper.showContent();
            }
        }
    }

    SkuSpuInfoEntity onSkuSpuInfoLoaded(SkuSpuInfoEntity skuSpuInfo) {
        this.skuSpuInfo = skuSpuInfo;
        loadStandardSku(skuSpuInfo.sku_info.spu_id);
        return skuSpuInfo;
    }

    private void setupListeners() {
        binding.skuListView.setAdapter(tasteAdapter);

        RxView.clicks(binding.svBg).subscribe(this::onMaskClicked);
        RxView.clicks(binding.ivClose).subscribe(this::onPanelCloseClicked);
        RxView.clicks(binding.bnGoCart).subscribe(this::onGoCartClicked);
        RxView.clicks(binding.bnAddCart).subscribe(this::onAddToCartClicked);
        RxView.clicks(binding.bnBuy).subscribe(this::onBuyClicked);
        RxView.clicks(binding.bnSure).subscribe(this::onConfirmClicked);

        // The plus button increments only while below stockLeft and disables itself on reaching
        // it. Example: stockLeft 5 and value 4 give 5, and plus turns off. Minus decrements and
        // re-enables plus.
        binding.myEdNum.setOnNumChangeListener(new MyNumEditer.NumChangeListener() {
            @Override public void onNumChanged(Boolean isAdd, int beforeText) {
                if (isAdd) {
                    if (beforeText < stockLeft) {
                        binding.myEdNum.setTextNum(beforeText + 1);
                        if ((beforeText + 1) == stockLeft) {
                            binding.myEdNum.setPlusEnable(false);
                        } else {
                            binding.myEdNum.setPlusEnable(true);
                        }
                    } else {
                        binding.myEdNum.setPlusEnable(false);
                    }
                } else {
                    binding.myEdNum.setTextNum(beforeText - 1);
                    binding.myEdNum.setPlusEnable(true);
                }
            }
        });
        // A typed value above max(stockLeft, 1) is reset to stockLeft, with a toast. Example:
        // stockLeft 3 and typed 7 reset to 3; with stockLeft 0, a typed 1 is kept.
        binding.myEdNum.setOnAfterTextChangedListener(new MyNumEditer.AfterTextChangedListener() {
            @Override public void onValueChanged(int num) {
                if (num > Math.max(stockLeft, 1)) {
                    binding.myEdNum.setTextNum(stockLeft);
                    showToast("最大库存量为" + stockLeft);
                }
            }
        });
    }

    final void onPanelCloseClicked(Void v1) {
        hidePanel();
    }

    final void onMaskClicked(Void v1) {
        hidePanel();
    }

    void onGoCartClicked(Void v) {
        ActivityNavigator.startCartActivity(getContext());
    }

    /** Step 1 */
    void onAddToCartClicked(Void v) {
        // Both actions open the same panel; only this flag tells onConfirmClicked which path to
        // run.
        pendingAction = 1;
        showPanel();
    }

    /** Step 1 */
    void onBuyClicked(Void v) {
        pendingAction = 2;
        showPanel();
    }

    /** Step 2 */
    void onConfirmClicked(Void v) {
        // With zero stock, confirm does nothing and the panel stays open. Any pendingAction other
        // than 1 takes the buy path, which requires login and otherwise opens the login screen.
        if (stockLeft != 0) {
            if (pendingAction == 1) {
                addToCart();
            } else {
                // 确认购买
                if (getUserStatusHelper().isLoggedIn()) {
                    createPreOrder(buildOrderParams(), "common");
                } else {
                    ActivityNavigator.startLoginActivity(context);
                }
            }
            hidePanel();
        }
    }

    /**
     * Buy stays disabled while the pre-order request runs. On success, the submit-order screen
     * opens with the same dealType; on error, onPreOrderError restores the button and content.
     */
    private void createPreOrder(String skuInfo, String dealType) {
        binding.bnBuy.setEnabled(false);
        loadingHelper.showLoading();
        preOrderRepository.preCreateDeal(skuInfo, dealType)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(this::onPreOrderError)
                .subscribe(new ProgressSubscriber<PreCreateDealEntity>(getContext()) {
                    @Override protected void onSuccess(PreCreateDealEntity preCreateDeal) {
                        ActivityNavigator.startSubmitOrderActivity(getContext(), preCreateDeal, dealType);
                        // Loading finished
                        loadingHelper.showContent();
                        binding.bnBuy.setEnabled(true);
                    }
                });
    }

    void onPreOrderError(Throwable e) {
        binding.bnBuy.setEnabled(true);
        loadingHelper.showContent();
    }

    /**
     * Builds "sku_id,quantity,activity_id" from cartItem and the editor, for example "123,2,0".
     */
    private String buildOrderParams() {
        return cartItem.sku_id + "," + binding.myEdNum.getTextNum() + ","
                + cartItem.activity_id;
    }

    /**
     * The quantity is read from the editor into cartItem.num. Logged-in users send the SKU id and
     * quantity to the server, with failures going to onAddToCartError; others write cartItem to
     * the local store. Every outcome re-enables the button and shows content.
     */
    private void addToCart() {
        loadingHelper.showLoading();
        binding.bnAddCart.setEnabled(false);

        cartItem.num = Integer.parseInt(binding.myEdNum.getTextNum());
        if (getUserStatusHelper().isLoggedIn()) {
            // User logged in
            cartRepository.addToCart(cartItem.sku_id, cartItem.num + "")
                    .compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnError(this::onAddToCartError)
                    .subscribe(new ProgressSubscriber<AddCartEntity>(context, false) {
                        @Override protected void onSuccess(AddCartEntity result) {
                            showToast("添加购物车成功！");
                            // Recount cart
                            refreshCartBadge();
                            // End loading
                            binding.bnAddCart.setEnabled(true);
                            loadingHelper.showContent();
                        }
                    });
        } else {
            // User not logged
            if (cartStore.addToCart(cartItem)) {
                showToast("添加购物车成功！");
                refreshCartBadge();
            } else {
                showToast("添加购物车失败！");
            }

            binding.bnAddCart.setEnabled(true);
            loadingHelper.showContent();
        }
    }

    void onAddToCartError(Throwable e) {
        showToast("添加购物车失败！");
        binding.bnAddCart.setEnabled(true);
        loadingHelper.showContent();
    }

    /**
     * Hides the soft keyboard first, if a view has focus, so it does not stay over the screen
     * after the panel closes.
     */
    private void hidePanel() {
        if (getCurrentFocus() != null) {
            ResourceUtils.hideSoftInput(getCurrentFocus());
        }
        binding.rlPanel.setVisibility(View.GONE);
    }

    private void showPanel() {
        binding.rlPanel.setVisibility(View.VISIBLE);
    }

    /**
     * The picture list and pager are built and added only on the first call. The binder reads skuPicList by
     * position, so each page loads its own URL into the shared imageOptions.
     */
    private void setupImagePager() {
        if (skuPicList == null) {
            if (imagePager == null) {
                // The pager is created once and added to focusView below.
                imagePager = new ProductDetailViewPager(getContext());
            } else {
                contentBinding.focusView.removeView(imagePager);
            }
            skuPicList = skuSpuInfo.sku_info.sku_pic_list;
            imagePager.setData(skuPicList, new ProductDetailViewPager.ItemImageBinder() {
                @Override public void bindImage(ImageView imageView, int position) {
                    imageOptions.setUrl(skuPicList.get(position));
                    imageOptions.setTarget(imageView);
                    ImageLoaderManager.getInstance().load(MyApplication.getContext(), imageOptions);
                }
            });
            contentBinding.focusView.addView(imagePager);
        }
    }

    @SuppressLint("JavascriptInterface") private void setupWebView() {
        // Built on the application context and inserted first in the bottom container; onDestroy
        // removes and destroys it.
        webView = new ProgressWebView(getApplication());
        ViewGroup.LayoutParams levelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(levelParams);
        webView.setVerticalScrollBarEnabled(false);
        webBinding.webViewContainer.addView(webView, 0);
        final WebSettings settings = webView.getSettings();
        // Before KitKat, image auto-loading starts off and onPageFinished turns it on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        // 支持javascript
        settings.setJavaScriptEnabled(true);
        // 设置User-Agent
        settings.setUserAgentString(settings.getUserAgentString() + " shopclient");
        // 关闭webview加载的缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(DeviceUtils.isDebuggable(this));
        }
        // Network images are blocked until onPageFinished unblocks them, so text shows before
        // pictures load.
        settings.setBlockNetworkImage(true);
        webView.setWebViewClient(new WebViewClient() {
            // Each navigation goes to UrlSchemeHandler first; only URLs it does not handle fall
            // back to the default WebViewClient behavior.
            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.logValues("warning", url);
                boolean overrode = UrlSchemeHandler.handle(view, url, ProductDetailActivity.this);

                if (!overrode) {
                    return super.shouldOverrideUrlLoading(view, url);
                }

                return overrode;
            }

            @Override public void onPageFinished(WebView view, String url) {
                settings.setBlockNetworkImage(false);
                if (!settings.getLoadsImagesAutomatically()) {
                    settings.setLoadsImagesAutomatically(true);
                }
            }

            @Override public void onReceivedError(WebView view, WebResourceRequest request,
                    WebResourceError error) {
                super.onReceivedError(view, request, error);
                showToast("网页加载失败，请重新进入");
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                    String mimetype, long contentLength) {
                // Download links are handed to whatever app handles ACTION_VIEW for that URL.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        webView.hideProgressView();
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    /**
     * Unregisters from the event bus, closes Realm if it was opened, and removes and destroys the
     * WebView so it does not outlive the activity.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cartStore = null;
        if (realm != null) {
            realm.close();
        }
        if (webView != null) {
            webBinding.webViewContainer.removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventMainThread(TagFlowLayoutOnSelecteEvent event) {
        // Reads the current position of each row, which the selection widget is expected to
        // update, then searches sku_list for the SKU matching that taste and specification pair. A
        // position of -1 makes get throw.
        String taste = standardSku.taste.content.get(standardSku.taste.position);
        String specification = standardSku.taste1.content.get(standardSku.taste1.position);
        Log.d("taste+specification", taste + specification);
        Boolean has = false;
        for (SkuEntity sku : standardSku.sku_list) {
            if (sku.taste.equals(taste) && sku.specification.equals(specification)) {
                selectedSku = sku;
                has = true;
                break;
            }
        }
        Log.d("has", has + "");
        if (has) {
            bindSku(selectedSku);
        } else {
            // When no SKU matches, a placeholder with stock "0" keeps the previous picture and
            // price. Binding it leaves the SKU id, taste and specification in cartItem null.
            SkuEntity sku = new SkuEntity();
            sku.stock_left = "0";
            sku.sku_pic = selectedSku.sku_pic;
            sku.sale_price = selectedSku.sale_price;
            bindSku(sku);
        }
    }

    /**
     * A back key press closes the open spec panel first, otherwise it finishes the screen. Both
     * cases consume the event.
     */
    @Override public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Showing SKU panel or back
            if (binding.rlPanel.getVisibility() == View.VISIBLE) {
                hidePanel();
            } else {
                finish();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
