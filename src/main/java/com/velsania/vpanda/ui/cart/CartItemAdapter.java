/*
 * Draws cart rows and turns row interactions into EventBus events for the cart screen. Each holder
 * binds one CartItemEntity and shows its activity or sale price. Valid rows (type 0) get a
 * checkbox and quantity editor, and other rows get a disabled label and their tips. Checkbox taps
 * set isSelect directly, while quantity, typed-value and delete actions only post events with the
 * row position and leave saving to the subscriber. Tapping a row opens product detail.
 */
package com.velsania.vpanda.ui.cart;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.FragmentCartItemBinding;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.entity.CartItemEntity;
import com.velsania.vpanda.entity.CartNumChangeEvent;
import com.velsania.vpanda.event.CartItemDelEvent;
import com.velsania.vpanda.event.CartItemOnClickEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.widget.MyCheckView;
import com.velsania.vpanda.widget.MyNumEditer;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.adapter.BaseListAdapter;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CartItemAdapter<A> extends BaseListAdapter<CartItemEntity> {
  public Map<String, Integer> skuPositionMap = new HashMap<>();

  private final Activity activity;
  /**
   * One options object is shared by every holder. bind sets its target and URL right before each
   * load call, and that order keeps them paired.
   */
  private final ImageLoadOptions imageOptions;

  public CartItemAdapter(Activity activity) {
    this.activity = activity;
    this.imageOptions = new ImageLoadOptions.Builder().build();
  }

  @Override
  public AdapterItemHolder<CartItemEntity> createViewHolder(Object itemTag) {
    return new CartItemViewHolder();
  }

  /* ----- View holder inner class ----- */

  class CartItemViewHolder implements AdapterItemHolder<CartItemEntity> {
    private boolean initialized = false;
    /**
     * Gives the Realm transaction callbacks a handle on this holder's current item.
     */
    private CartItemViewHolder self = this;

    private CartItemEntity item;
    /**
     * Replaced on each bind, so posted events always carry the row's current index.
     */
    private int position;
    private FragmentCartItemBinding binding;

    private CartItemViewHolder() {}

    @Override public int getLayoutId() {
      return R.layout.fragment_cart_item;
    }

    @Override public void initViews(View rootView) {
      binding = DataBindingUtil.bind(rootView);
    }

    @Override public void bindListeners() {
      binding.select.setOnMyCheckListener(new MyCheckView.OnCheckListener() {

        @Override public void onChecked() {
          // The write is wrapped in a transaction so it also works when the item is a managed
          // Realm object. The instance is closed right after the event is posted.
          Realm realm = Realm.getDefaultInstance();
          realm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm) {
              self.item.isSelect = true;
            }
          });
          // The fragment answers this by recomputing totals.
          EventBus.getDefault().post(new CartItemOnClickEvent(position));
          realm.close();
        }

        @Override public void onUnchecked() {
          Realm realm = Realm.getDefaultInstance();
          realm.executeTransaction(new Realm.Transaction() {
            @Override public void execute(Realm realm) {
              self.item.isSelect = false;
            }
          });
          EventBus.getDefault().post(new CartItemOnClickEvent(position));
          realm.close();
        }
      });

      binding.numEditer.setOnNumChangeListener(new MyNumEditer.NumChangeListener() {
        @Override
        public void onNumChanged(Boolean isAdd, int num) {
          // num is the editor's current value, and the event carries the target. For example, 3
          // with add posts 4. The editor text itself is updated by the fragment after the save.
          if (isAdd) {
            EventBus.getDefault().post(new CartNumChangeEvent(binding.numEditer,
                position, (num + 1)));
          } else {
            EventBus.getDefault().post(new CartNumChangeEvent(binding.numEditer,
                position, (num - 1)));
          }
        }
      });

      //监听文本变化
      binding.numEditer.setOnAfterTextChangedListener
          (new MyNumEditer.AfterTextChangedListener() {
            @Override
            public void onValueChanged(int num) {
              // Only posts while the edit box has focus, so values set in code while it is
              // unfocused do not trigger a save. The trailing true marks the event as coming from
              // typing.
              if (binding.numEditer.getEdt() == activity.getCurrentFocus()) {
                LogUtils.debug(num + "");
                EventBus.getDefault()
                    .post(new CartNumChangeEvent(binding.numEditer, position,
                    num, true));
              }
            }
          });

      binding.bnDel.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          EventBus.getDefault().post(new CartItemDelEvent(position));
        }
      });

      RxView.clicks(binding.getRoot())
          .subscribe(this::openSkuDetail);
    }

    /* ----- Private methods ----- */

    private void openSkuDetail(Void aVoid) {
      ActivityNavigator.startProductDetailActivity(activity, item.sku_id);
    }

    @Override public void bind(CartItemEntity data, int position) {
      item = data;
      this.position = position;

      imageOptions.setTarget(binding.ivSkuPicUrl);
      imageOptions.setUrl(ImageUtils.toImageUrl(data.sku_pic_url));
      ImageLoaderManager.getInstance().load(activity, imageOptions);

      binding.tvSkuName.setText(data.sku_name);

      // With an activity, the activity price is the main price and the sale price is shown struck
      // through beside the activity title.
      if (data.activity_id != 0) {
        binding.tvPrice.setText("￥" + PriceFormatter.format(data.activity_price));
        binding.tvActivityPrice.setText(
            "￥" + PriceFormatter.format(data.sale_price));

        //给原价加删除线效果
        binding.tvActivityPrice.getPaint().setFlags(binding.tvActivityPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        binding.tvActivityTitle.setText(data.activity_title);
        binding.tvActivityPrice.setVisibility(View.VISIBLE);
        binding.tvActivityTitle.setVisibility(View.VISIBLE);
      } else {
        binding.tvPrice.setText("￥" + PriceFormatter.format(data.sale_price));
        binding.tvActivityPrice.setVisibility(View.GONE);
        binding.tvActivityTitle.setVisibility(View.GONE);
      }

      if (position == getCount()-1) {
      }

      if (data.type == 0) {
        binding.select.setVisibility(View.VISIBLE);
        binding.select.setChecked(data.isSelect);
        binding.tvDisable.setVisibility(View.GONE);

        binding.tvTaste.setText(
            String.format("%s %s", data.taste, data.specification));

        // Rows with a special value have a fixed quantity, so their editor is disabled.
        if (TextUtils.isEmpty(data.special)) {
          binding.numEditer.setEnabled(true);
        } else {
          binding.numEditer.setEnabled(false);
        }
      } else {
        binding.select.setVisibility(View.GONE);
        binding.tvDisable.setVisibility(View.VISIBLE);
        // Invalid rows show their tips instead of taste and specification.
        binding.tvTaste.setText(data.tips);
        binding.numEditer.setEnabled(false);
      }

      // Every row gets its num last, whichever branch ran.
      binding.numEditer.setTextNum(data.num);
    }
  }
}
