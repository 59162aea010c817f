/*
 * Shows the shopping cart and runs checkout and deletion. Logged-in users' rows come from the
 * server, and guests' rows come from a Realm query. bindLayout sets up the load/empty/retry
 * container, the top-bar edit toggle, the select-all box and the adapter. onResume registers on
 * EventBus and reloads through refreshCart, and onPause unregisters and closes the Realm. Adapter
 * rows post quantity, selection and delete events, which the @Subscribe handlers turn into server
 * calls or Realm writes. Each handler then recomputes totals through updateTotal. editMode
 * switches the pay button between checkout and deleting the selected rows.
 */
package com.velsania.vpanda.ui.cart;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.EmptyPagerCartBinding;
import com.velsania.vpanda.binding.FragmentCartBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.data.store.CartStore;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.CartItemEntity;
import com.velsania.vpanda.entity.CartNumChangeEvent;
import com.velsania.vpanda.entity.DelCartEntity;
import com.velsania.vpanda.entity.PreCreateDealEntity;
import com.velsania.vpanda.entity.SaveCartNumEntity;
import com.velsania.vpanda.entity.UserCartEntity;
import com.velsania.vpanda.event.CartItemDelEvent;
import com.velsania.vpanda.event.CartItemOnClickEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.BaseFragment;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.util.DialogUtils;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.widget.MyCheckView;
import com.velsania.vpanda.widget.MyNumEditer;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;

import com.trello.rxlifecycle.FragmentEvent;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * Cart screen with two data sources. Logged-in users load and change the cart through cartService;
 * guests read and write the local Realm through cartDao. Most handlers branch on
 * getUserStatusHelper().isLoggedIn() for this reason.
 */
public class CartFragment extends BaseFragment {

  @Inject CartRepository cartService;
  @Inject OrderRepository dealService;
  /**
   * The same adapter is fed through setData after every reload or change, and the rows it draws
   * post the events handled below.
   */
  @Inject CartItemAdapter<CartItemEntity> cartAdapter;

  /**
   * Only used on the guest path. It is created together with realm in refreshCart and cleared in
   * onPause.
   */
  private CartStore cartDao;
  /**
   * Guest-only Realm, opened lazily by refreshCart. The guest branches assume it is open, which
   * holds between resume and pause.
   */
  private Realm realm;
  private FragmentCartBinding binding4;

  /**
   * Sum of num over selected rows, not a row count. For example, two selected rows with num 2 and
   * 3 give 5. Checkout is refused while it is 0.
   */
  private int selectedCount = 0;
  /**
   * Rebuilt from zero by updateTotal on each call.
   */
  private float totalPrice;

  /**
   * Rows currently shown. For guests it is the list queryAll returns. For logged-in users it is
   * the server's valid list with invalid rows (type 1) appended.
   */
  private List<CartItemEntity> cartItems = new ArrayList<>();

  /**
   * Holds the last confirm dialog so its cancel listener can dismiss it.
   */
  private AlertDialog dialog;

  private LoadAndRetryManager loadAndRetryManager;

  private TextView rightText;

  /**
   * 0 is checkout mode and 1 is delete mode. The top-bar right text flips it.
   */
  private int editMode = 0;

  @Override protected int getLayoutId() {
    return R.layout.fragment_cart;
  }

  @Override protected void injectComponent(AppInjector appInjector) {
    appInjector.inject(this);
  }

  /**
   * Order matters: loadAndRetryManager and rightText are assigned before updateEditMode and the
   * listeners use them, and refreshCart later relies on both.
   */
  @Override protected void bindLayout(ViewDataBinding binding) {
    binding4 = (FragmentCartBinding) binding;

    // Wraps rlContainer so the loading, empty, retry and content states replace the cart list in
    // place.
    loadAndRetryManager =
        LoadAndRetryManager.create(binding4.rlContainer, new LoadAndRetryCallback() {

          @Override public void bindRetryButton(View rootView) {
            RxView.clicks(rootView.findViewById(R.id.error_btn_retry))
                .subscribe(retry());
          }

          @Override public View createEmptyView() {
            /* inflate empty view */
            EmptyPagerCartBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(
                    getContext()),
                    R.layout.empty_pager_cart, null, false);

            /* bind listener */
            RxView.clicks(binding.tvBn).subscribe(navigateHome());

            return binding.getRoot();
          }

          private Action1<Void> retry() {
            // Retry reruns refreshCart, which again picks the server or Realm path by login state.
            return aVoid -> refreshCart();
          }

          private Action1<Void> navigateHome() {
            return aVoid ->
                ActivityNavigator.startMainActivity(getContext(), 2000);
          }
        });

    // The host activity must be a TopBarActivity, or this cast throws.
    rightText = ((TopBarActivity) getActivity()).getRightText();
    rightText.setVisibility(View.VISIBLE);

    // Sets the labels for the starting editMode before any click can toggle it.
    updateEditMode();

    bindListeners();

    setupAdapter();
  }

  @Override public void onResume() {
    super.onResume();

    // Registering here and unregistering in onPause means row events only reach the fragment while
    // it is resumed.
    EventBus.getDefault().register(this);

    // Reloads on every resume. For guests this also reopens the Realm that onPause closed.
    refreshCart();
    // Logs an analytics event through MobclickAgent each time the cart is shown.
    com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "11001002");
  }

  /**
   * Mode 0 shows 编辑 (edit) in the top bar, keeps the sum bar visible and labels the button 结算
   * (checkout). Mode 1 shows 完成 (done), hides the sum and labels the button 删除 (delete).
   */
  private void updateEditMode() {
    if (editMode == 0) {
      rightText.setText("编辑");

      binding4.llSum.setVisibility(View.VISIBLE);
      binding4.bnPay.setText("结算");
    } else {
      rightText.setText("完成");

      binding4.llSum.setVisibility(View.GONE);
      binding4.bnPay.setText("删除");
    }
  }

  @Override public void onPause() {
    super.onPause();

    EventBus.getDefault().unregister(this);

    // Closes the guest Realm on pause. refreshCart reopens it on the next resume, and the guest
    // branches that use realm or cartDao depend on that order. The closed Realm's rows are dropped,
    // so a logged-in reload on resume does not read them.
    cartDao = null;

    if (realm != null) {
      realm.close();
      realm = null;
      cartItems = new ArrayList<>();
    }
  }

  private void bindListeners() {
    RxView.clicks(binding4.bnPay).subscribe(onCheckoutClick());
    RxView.clicks(rightText).subscribe(toggleEditMode());

    binding4.select.setOnMyCheckListener(new MyCheckView.OnCheckListener() {
      @Override public void onChecked() {
        // Logged-in rows are plain objects changed in place, and invalid rows (type 0 is valid)
        // are skipped. Guest rows are Realm objects, so the write needs a transaction, and every
        // row is set.
        if (getUserStatusHelper().isLoggedIn()) {
          for (CartItemEntity e : cartItems) {
            if (e.type == 0) {
              e.isSelect = true;
            }
          }
        } else {
          realm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm) {
              for (CartItemEntity cartItemEntity : cartItems) {
                cartItemEntity.isSelect = true;
              }
            }
          });
        }

        // Rows redraw with the new flags, then updateTotal recomputes the count, price and pay
        // button.
        cartAdapter.setData(cartItems);
        updateTotal();
      }

      @Override public void onUnchecked() {
        if (getUserStatusHelper().isLoggedIn()) {
          for (CartItemEntity e : cartItems) {
            if (e.type == 0) {
              e.isSelect = false;
            }
          }
        } else {
          realm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm) {
              for (CartItemEntity cartItemEntity : cartItems) {
                cartItemEntity.isSelect = false;
              }
            }
          });
        }

        cartAdapter.setData(cartItems);
        updateTotal();
      }
    });
  }

  /**
   * In checkout mode, an empty selection shows a toast (请选择商品, "please choose items"), a guest is
   * sent to login, and a logged-in user starts preCreateDeal. In delete mode the button asks
   * before deleting the selected rows.
   */
  Action1<Void> onCheckoutClick() {
    return aVoid -> {
      if (editMode == 0) {
        if (selectedCount == 0) {
          showToast("请选择商品！");
        } else if (getUserStatusHelper().isLoggedIn()) {
          preCreateDeal(getSelectedCartIds(), "cart");
        } else {
          ActivityNavigator.startLoginActivity(getContext());
        }
      } else {
        showDeleteDialog();
      }
    };
  }

  Action1<Void> toggleEditMode() {
    return aVoid -> {
      if (editMode == 0) {
        editMode = 1;
      } else {
        editMode = 0;
      }

      updateEditMode();
    };
  }

  //下单
  private void preCreateDeal(String goodsIdsStr, final String type) {
    // The pay button stays disabled until the request succeeds or fails, so a second tap cannot
    // send another deal request meanwhile.
    binding4.bnPay.setEnabled(false);
    loadAndRetryManager.showLoading();

    // bindUntilEvent drops callbacks once the view is destroyed so they never touch binding4
    // afterwards. doOnError restores the button and content before the subscriber sees the error.
    dealService.preCreateDeal(goodsIdsStr, type)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .doOnError(onPreCreateDealError())
        .subscribe(new ProgressSubscriber<PreCreateDealEntity>(getContext()) {
          @Override protected void onSuccess(PreCreateDealEntity item) {
            // Hands the server's pre-created deal and the "cart" type to the order submission
            // screen.
            ActivityNavigator.startSubmitOrderActivity(getContext(), item, type);

            loadAndRetryManager.showContent();

            binding4.bnPay.setEnabled(true);
          }
        });
  }

  Action1<Throwable> onPreCreateDealError() {
    return throwable -> {
      binding4.bnPay.setEnabled(true);

      loadAndRetryManager.showContent();
    };
  }

  private void showDeleteDialog() {
    // Confirm deletes every selected row. Cancel only dismisses.
    dialog = DialogUtils.createConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            deleteSelectedItems();
          }
        }, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            CartFragment.this.dialog.dismiss();
          }
        },
        R.string.dialog_del_that_cart_message, R.string.ok_message, R.string.cancel_message);
    dialog.show();
  }

  private String getSelectedCartIds() {
    // Writes "sku_id,num,activity_id|" for each selected row. For example, A ×2 in activity 7 and
    // B ×1 with no activity give "A,2,7|B,1,0".
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < cartItems.size(); i++) {
      CartItemEntity item = cartItems.get(i);
      if (item.isSelect) {
        sb.append(item.sku_id);         //商品id
        sb.append(",");
        sb.append(item.num);            //数量
        sb.append(",");

        if (item.activity_id != 0) {      //活动id
          sb.append(item.activity_id);
        } else {
          sb.append("0");
        }
        sb.append("|");
      }
    }
    // Drops the trailing "|". This needs at least one selected row, since deleting from an empty
    // builder throws.
    sb.deleteCharAt(sb.length() - 1);
    return sb.toString();
  }

  /**
   * Shows loading and disables pay first. Logged-in users finish asynchronously in loadUserCart,
   * while guests are handled synchronously below.
   */
  final void refreshCart() {
    loadAndRetryManager.showLoading();
    binding4.bnPay.setEnabled(false);

    if (getUserStatusHelper().isLoggedIn()) {
      loadUserCart();
    } else {
      // Opens the Realm only when none is open, so repeated refreshes between resume and pause
      // reuse one instance.
      if (realm == null) {
        realm = Realm.getDefaultInstance();
        cartDao = new CartStore(realm);
      }
      // Guest deletion casts cartItems to RealmResults, so cartItems has to stay the list that
      // queryAll returns.
      cartItems = cartDao.queryAll(CartItemEntity.class);

      if (cartItems.size() == 0) {
        loadAndRetryManager.showEmpty();
        // With nothing in the cart, the edit toggle is hidden.
        rightText.setVisibility(View.GONE);
      } else {
        rightText.setVisibility(View.VISIBLE);

        binding4.bnPay.setEnabled(true);
        // setAlpha exists only from API 11, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
          binding4.bnPay.setAlpha(1f);
        }

        loadAndRetryManager.showContent();
      }

      cartAdapter.setData(cartItems);
      updateTotal();
    }
  }

  private void setupAdapter() {
    binding4.listView.setAdapter(cartAdapter);
  }

  //获取购物车列表
  public void loadUserCart() {
    // Any load error switches to the retry view through onLoadCartError.
    cartService.getCart()
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .doOnError(onLoadCartError())
        .subscribe(new ProgressSubscriber<UserCartEntity>(getContext(), false) {
          @Override protected void onSuccess(UserCartEntity data) {
            // Both lists being null counts as an empty cart. cartItems is reset so updateTotal
            // reports 0 items and price 0.
            if (data.list == null && data.invalid_list == null) {
              loadAndRetryManager.showEmpty();
              rightText.setVisibility(View.GONE);

              cartItems = new ArrayList<>();
              updateTotal();
            } else {
              // Keeps the user's ticks across reloads before the adapter gets the merged list.
              mergeCartItems(data.list, data.invalid_list);
              cartAdapter.setData(cartItems);
              updateTotal();

              rightText.setVisibility(View.VISIBLE);

              loadAndRetryManager.showContent();
            }
          }
        });
  }

  Action1<Throwable> onLoadCartError() {
    return throwable -> loadAndRetryManager.showRetry();
  }

  /**
   * For each old row, copies isSelect onto any new valid row with equal sku_id and special. For
   * example, a selected old row (sku "5", special "") makes the new ("5", "") row selected. Both
   * fields must be non-null on old rows for equals to work.
   */
  private void mergeCartItems(List<CartItemEntity> validItemList,
      List<CartItemEntity> invalidItemList) {
    if (validItemList != null) {
      for (CartItemEntity oldItem : cartItems) {
        for (CartItemEntity newItem : validItemList) {
          if (oldItem.sku_id.equals(newItem.sku_id)
              && oldItem.special
              .equals(newItem.special)) {
            newItem.isSelect = oldItem.isSelect;
          }
        }
      }
      // The server's list object itself becomes cartItems, so invalid rows are appended to it and
      // sit after all valid rows.
      this.cartItems = validItemList;
    } else {
      this.cartItems = new ArrayList<>();
    }

    if (invalidItemList != null) {
      for (CartItemEntity item : invalidItemList) {
        // type 1 marks a row invalid: the adapter hides its checkbox, and select-all skips it for
        // logged-in users.
        item.type = 1;
      }
      this.cartItems.addAll(invalidItemList);
    }
  }

  /**
   * 更新总价和选择数量
   */
  private void updateTotal() {
    // Selected rows add num to the count and num × price to the total, using activity_price when
    // activity_id is non-zero and sale_price otherwise. For example, 2 × 9.5 (activity) plus 1 ×
    // 20 (sale) gives count 3 and price 39.
    selectedCount = 0;
    totalPrice = 0;
    for (CartItemEntity item : cartItems) {
      if (item.isSelect) {
        selectedCount += item.num;
        if (item.activity_id != 0) {
          totalPrice += item.num * item.activity_price;
        } else {
          totalPrice += item.num * item.sale_price;
        }
      } else if (item.type == 0) {
        // Any unselected valid row unchecks select-all. Nothing here checks it, so it only turns
        // on through its own tap.
        binding4.select.setChecked(false);
      }
    }
    binding4.tvSumPrice.setText(PriceFormatter.format(totalPrice));
    binding4.tvProductNum.setText(selectedCount + "");
    // This also re-enables the button that refreshCart disabled, but only when something is
    // selected.
    if (selectedCount == 0) {
      binding4.bnPay.setEnabled(false);
    } else {
      binding4.bnPay.setEnabled(true);
    }
  }

  /**
   * 处理数量变化
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final CartNumChangeEvent event) {
    // When afterTextchange is true the user typed the value, so the editor already shows it and is
    // not rewritten. The logged-in path updates the editor and num only after the server succeeds.
    // Guests write through cartDao, and the editor and totals change only when updateNum returns
    // true.
    loadAndRetryManager.showLoading();
    if (getUserStatusHelper().isLoggedIn()) {

      saveCartNum(cartItems.get(event.position), event.num, event.numEditer,
          event.afterTextchange);
    } else {
      if (cartDao.updateNum(cartItems.get(event.position), event.num)) {
        if (event.afterTextchange == false) {
          event.numEditer.setTextNum(event.num);
        }
        updateTotal();
      }
      // The guest path hides loading whether or not updateNum succeeded.
      loadAndRetryManager.showContent();
    }
  }

  private void saveCartNum(final CartItemEntity item, final int num,
      final MyNumEditer numEditer, final Boolean afterTextChange) {
    // The key is "sku_id,num", for example "A,3" to set sku A to 3.
    String cartKey = item.sku_id + "," + num;
    cartService.updateCartNum(cartKey)
        .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
        .doOnError(onSaveCartNumError())
        .subscribe(new ProgressSubscriber<SaveCartNumEntity>(getContext()) {
          @Override protected void onSuccess(SaveCartNumEntity data) {
            if (afterTextChange == false) {
              numEditer.setTextNum(num);
            }
            // num changes only after the server confirms, so totals follow the saved state.
            item.num = num;
            updateTotal();
            loadAndRetryManager.showContent();
          }
        });
  }

  Action1<Throwable> onSaveCartNumError() {
    // On failure the row keeps its old num, and only the loading view is removed.
    return throwable -> loadAndRetryManager.showContent();
  }

  /**
   * 处理选择变化/删除操作
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(CartItemOnClickEvent event) {
    // The row has already written isSelect, so only the totals need recomputing.
    updateTotal();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final CartItemDelEvent event) {
    // Per-row delete asks for confirmation first and passes the row's position on to deleteItem.
    dialog = DialogUtils.createConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            deleteItem(event.position);
          }
        }, new DialogInterface.OnClickListener() {
          @Override public void onClick(DialogInterface dialog, int which) {
            CartFragment.this.dialog.dismiss();
          }
        },
        R.string.dialog_del_cart_message, R.string.ok_message, R.string.cancel_message);
    dialog.show();
  }

  private void deleteSelectedItems() {
    loadAndRetryManager.showLoading();
    if (getUserStatusHelper().isLoggedIn()) {
      // Builds "sku_id[_special]," for each selected row and drops the last comma. For example, A
      // and B with special x give "A,B_x". At least one row must be selected.
      StringBuffer sb = new StringBuffer();
      for (CartItemEntity e : cartItems) {
        if (e.isSelect) {
          sb.append(e.sku_id);
          if (!TextUtils.isEmpty(e.special)) {
            sb.append("_");
            sb.append(e.special);
          }
          sb.append(",");
        }
      }
      sb.deleteCharAt(sb.length() - 1);

      cartService.deleteCart(sb.toString())
          .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
          .doOnError(onDeleteCartError())
          .subscribe(new ProgressSubscriber<DelCartEntity>(getContext()) {
            @Override protected void onSuccess(DelCartEntity data) {
              // A reload from the server replaces the list rather than editing cartItems locally.
              refreshCart();
              showToast("商品删除成功！");
            }
          });
    } else {
      final int size = cartItems.size();
      final List<Integer> indexes = new ArrayList<>();
      // 从后往前收集下标，删除时前面的下标不会错位
      for (int i = size - 1; i >= 0; i--) {
        if (cartItems.get(i).isSelect) {
          indexes.add(i);
        }
      }

      try {
        // All deletes run in one transaction. Because cartItems is the RealmResults from queryAll,
        // it no longer holds the removed rows after commit, which is why setData and updateTotal
        // reuse it directly.
        realm.executeTransaction(new Realm.Transaction() {
          @Override public void execute(Realm realm) {
            for (Integer pos : indexes) {
              ((RealmResults) cartItems).deleteFromRealm(pos.intValue());
            }
          }
        });

        cartAdapter.setData(cartItems);
        updateTotal();

        if (cartItems.size() == 0) {
          loadAndRetryManager.showEmpty();
          rightText.setVisibility(View.GONE);
        } else {
          rightText.setVisibility(View.VISIBLE);
        }

        showToast("商品删除成功！");
        // With an empty cart, the showEmpty state above is left in place.
        if (cartItems.size() > 0) loadAndRetryManager.showContent();
      } catch (Throwable e) {
        // Any failure here only removes the loading view.
        loadAndRetryManager.showContent();
      }
    }
  }

  Action1<Throwable> onDeleteCartError() {
    return throwable -> loadAndRetryManager.showContent();
  }

  private void deleteItem(final int position) {
    loadAndRetryManager.showLoading();
    if (getUserStatusHelper().isLoggedIn()) {
      CartItemEntity item = cartItems.get(position);
      // The key is sku_id alone, or sku_id_special when special is set. For example, "A" or "A_x".
      String cartKey = TextUtils.isEmpty(item.special) ? item.sku_id
          : (item.sku_id + "_" + item.special);
      cartService.deleteCart(cartKey)
          .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
          .doOnError(onDeleteCartError())
          .subscribe(new ProgressSubscriber<DelCartEntity>(getContext()) {
            @Override protected void onSuccess(DelCartEntity data) {
              refreshCart();
              showToast("商品删除成功！");
            }
          });
    } else {
      try {
        realm.executeTransaction(new Realm.Transaction() {
          @Override public void execute(Realm realm) {
            ((RealmResults) cartItems).deleteFromRealm(position);
          }
        });

        cartAdapter.setData(cartItems);
        updateTotal();

        if (cartItems.size() == 0) {
          loadAndRetryManager.showEmpty();
          rightText.setVisibility(View.GONE);
        } else {
          rightText.setVisibility(View.VISIBLE);
        }

        showToast("商品删除成功！");
        if (cartItems.size() > 0) loadAndRetryManager.showContent();
      } catch (Throwable e) {
        loadAndRetryManager.showContent();
      }
    }
  }
}
