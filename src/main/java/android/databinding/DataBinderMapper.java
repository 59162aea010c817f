/*
 * Resolves layouts to binding objects for the data binding runtime. getLayoutId() turns the tag on
 * a layout's root view into a layout resource id, and getDataBinder() turns that id into a binding
 * by calling the matching class's static bind(view, component). convertBrIdToString() maps a
 * bindable variable id to its name. The two switch tables must list the same layouts: one present
 * in getLayoutId() but absent from getDataBinder() resolves to an id and then to a null binding.
 * Apart from constants the class keeps no state, so one instance can serve every lookup.
 */
package android.databinding;

import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.*;

// Stands in for the class the data binding compiler generates: maps layouts and root tags to the hand-written bindings.
class DataBinderMapper {
    /**
     * Not read anywhere in this file; it is left package-private so other classes in
     * android.databinding can see it.
     */
    static final int TARGET_MIN_SDK = 16;

    /**
     * Takes and sets nothing, because every lookup works only from its arguments and the constants
     * below.
     */
    public DataBinderMapper() {
    }

    /**
     * Given an inflated root view and its layout id, returns a new binding, or null for any id not
     * listed. Example: R.layout.activity_login leads to LoginBinding.bind(view, bindingComponent).
     * The component is passed through untouched, and the interface it implements declares no
     * members.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // A switch on R.layout fields compiles only while those fields are compile-time constants,
        // as they are in an application module. Two layouts sharing one id would be rejected as a
        // duplicate case.
        switch (layoutId) {
            case R.layout.activity_add_address: return ActivityAddAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_address_list: return ActivityAddressListBinding.bind(view, bindingComponent);
            // Binding class names do not always follow the layout name: activity_cart gives
            // CartBinding, while activity_my_deal gives ActivityMyDealBinding. Check this table,
            // not the naming, when adding or renaming a layout.
            case R.layout.activity_cart: return CartBinding.bind(view, bindingComponent);
            case R.layout.activity_deal_detail: return DealDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_edit_address: return EditAddressBinding.bind(view, bindingComponent);
            case R.layout.activity_guide: return GuideBinding.bind(view, bindingComponent);
            case R.layout.activity_login: return LoginBinding.bind(view, bindingComponent);
            case R.layout.activity_logistics_info: return LogisticsInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_logistics_info_header: return LogisticsInfoHeaderBinding.bind(view, bindingComponent);
            case R.layout.activity_main: return MainBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_name: return ModifyNameBinding.bind(view, bindingComponent);
            case R.layout.activity_modify_passwd: return ModifyPasswdBinding.bind(view, bindingComponent);
            case R.layout.activity_my_coupon: return MyCouponBinding.bind(view, bindingComponent);
            case R.layout.activity_my_deal: return ActivityMyDealBinding.bind(view, bindingComponent);
            case R.layout.activity_order_info_footer: return ActivityOrderInfoFooterBinding.bind(view, bindingComponent);
            case R.layout.activity_order_info_header: return ActivityOrderInfoHeaderBinding.bind(view, bindingComponent);
            case R.layout.activity_order_info_list_item: return ActivityOrderInfoListItemBinding.bind(view, bindingComponent);
            case R.layout.activity_pay: return ActivityPayBinding.bind(view, bindingComponent);
            case R.layout.activity_pay_result: return ActivityPayResultBinding.bind(view, bindingComponent);
            case R.layout.activity_product_detail: return ActivityProductDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_product_detail_sku_item: return ActivityProductDetailSkuItemBinding.bind(view, bindingComponent);
            case R.layout.activity_regist: return ActivityRegistBinding.bind(view, bindingComponent);
            case R.layout.activity_reset_password: return ResetPasswordBinding.bind(view, bindingComponent);
            case R.layout.activity_setting: return SettingBinding.bind(view, bindingComponent);
            case R.layout.activity_splash: return SplashBinding.bind(view, bindingComponent);
            case R.layout.activity_submit_order: return SubmitOrderBinding.bind(view, bindingComponent);
            case R.layout.activity_submit_order_footer: return ActivitySubmitOrderFooterBinding.bind(view, bindingComponent);
            case R.layout.activity_submit_order_header: return ActivitySubmitOrderHeaderBinding.bind(view, bindingComponent);
            case R.layout.activity_submit_order_list_item: return ActivitySubmitOrderListItemBinding.bind(view, bindingComponent);
            case R.layout.activity_title_bar: return ActivityTitleBarBinding.bind(view, bindingComponent);
            case R.layout.activity_topic_web_view: return ActivityTopicWebViewBinding.bind(view, bindingComponent);
            case R.layout.activity_user_info: return ActivityUserInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_web_view: return ActivityWebViewBinding.bind(view, bindingComponent);
            case R.layout.avatar_picker: return AvatarPickerBinding.bind(view, bindingComponent);
            case R.layout.empty_pager_base: return EmptyPagerBaseBinding.bind(view, bindingComponent);
            case R.layout.empty_pager_cart: return EmptyPagerCartBinding.bind(view, bindingComponent);
            case R.layout.error_pager_base: return ErrorPagerBaseBinding.bind(view, bindingComponent);
            case R.layout.fragment_cart: return FragmentCartBinding.bind(view, bindingComponent);
            case R.layout.fragment_cart_item: return FragmentCartItemBinding.bind(view, bindingComponent);
            case R.layout.fragment_cart_item_gone: return FragmentCartItemGoneBinding.bind(view, bindingComponent);
            case R.layout.fragment_fresh_loading: return FragmentFreshLoadingBinding.bind(view, bindingComponent);
            case R.layout.fragment_home: return FragmentHomeBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_topic: return FragmentHomeTopicBinding.bind(view, bindingComponent);
            case R.layout.fragment_home_topic_header_view: return FragmentHomeTopicHeaderViewBinding.bind(view, bindingComponent);
            case R.layout.fragment_user: return FragmentUserBinding.bind(view, bindingComponent);
            case R.layout.home_classify_fragment: return HomeClassifyFragmentBinding.bind(view, bindingComponent);
            case R.layout.home_product_fragment: return HomeProductFragmentBinding.bind(view, bindingComponent);
            case R.layout.home_topic_icon_adapter_item: return HomeTopicIconAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.item_address_list: return ItemAddressListBinding.bind(view, bindingComponent);
            case R.layout.item_home_product_list: return ItemHomeProductListBinding.bind(view, bindingComponent);
            case R.layout.item_logistics_info: return ItemLogisticsInfoBinding.bind(view, bindingComponent);
            case R.layout.item_main_tab_view: return ItemMainTabViewBinding.bind(view, bindingComponent);
            case R.layout.item_product_detail_activity_conginee: return ActivityCongineeItemBinding.bind(view, bindingComponent);
            // Another name that differs from its layout: item_product_detail_extadd_info binds
            // through ExtAddInfoItemBinding, and the line above binds the conginee item through
            // ActivityCongineeItemBinding.
            case R.layout.item_product_detail_extadd_info: return ExtAddInfoItemBinding.bind(view, bindingComponent);
            case R.layout.layout_detail_bottom: return LayoutDetailBottomBinding.bind(view, bindingComponent);
            case R.layout.layout_detail_top: return LayoutDetailTopBinding.bind(view, bindingComponent);
            case R.layout.main_tab_linerlayout: return MainTabLinerLayoutBinding.bind(view, bindingComponent);
            case R.layout.my_deal_fragment: return MyDealFragmentBinding.bind(view, bindingComponent);
            case R.layout.my_deal_fragment_adapter_item: return MyDealFragmentAdapterItemBinding.bind(view, bindingComponent);
            case R.layout.my_deal_list_image_item: return MyDealListImageItemBinding.bind(view, bindingComponent);
            case R.layout.title_bar: return TitleBarBinding.bind(view, bindingComponent);
            case R.layout.topic_list_item: return TopicListItemBinding.bind(view, bindingComponent);
        }
        // Reached for any unlisted id, including the 0 that getLayoutId() returns for an unknown
        // tag.
        return null;
    }

    /**
     * Entry point for layouts bound from several root views. Every call returns null, whatever
     * views or id are passed.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    /**
     * Maps the tag stored on a layout's root view to that layout's id. The tag is "layout/", the
     * layout name and "_0", matched exactly and case-sensitively. Example:
     * "layout/activity_cart_0" gives R.layout.activity_cart, while "layout/activity_cart_1" or
     * "Layout/activity_cart_0" gives 0.
     */
    int getLayoutId(String tag) {
        // Needed because a Java switch on a null String throws NullPointerException; a view
        // without a tag yields 0 instead.
        if (tag == null) {
            return 0;
        }
        // A String switch matches by hashCode and then equals, so the cost of a lookup stays flat
        // as cases are added. Every tag listed ends in "_0", the only suffix recognised here.
        switch (tag) {
            case "layout/activity_add_address_0": return R.layout.activity_add_address;
            case "layout/activity_address_list_0": return R.layout.activity_address_list;
            case "layout/activity_cart_0": return R.layout.activity_cart;
            case "layout/activity_deal_detail_0": return R.layout.activity_deal_detail;
            case "layout/activity_edit_address_0": return R.layout.activity_edit_address;
            case "layout/activity_guide_0": return R.layout.activity_guide;
            case "layout/activity_login_0": return R.layout.activity_login;
            case "layout/activity_logistics_info_0": return R.layout.activity_logistics_info;
            case "layout/activity_logistics_info_header_0": return R.layout.activity_logistics_info_header;
            case "layout/activity_main_0": return R.layout.activity_main;
            case "layout/activity_modify_name_0": return R.layout.activity_modify_name;
            case "layout/activity_modify_passwd_0": return R.layout.activity_modify_passwd;
            case "layout/activity_my_coupon_0": return R.layout.activity_my_coupon;
            case "layout/activity_my_deal_0": return R.layout.activity_my_deal;
            case "layout/activity_order_info_footer_0": return R.layout.activity_order_info_footer;
            case "layout/activity_order_info_header_0": return R.layout.activity_order_info_header;
            case "layout/activity_order_info_list_item_0": return R.layout.activity_order_info_list_item;
            case "layout/activity_pay_0": return R.layout.activity_pay;
            case "layout/activity_pay_result_0": return R.layout.activity_pay_result;
            case "layout/activity_product_detail_0": return R.layout.activity_product_detail;
            case "layout/activity_product_detail_sku_item_0": return R.layout.activity_product_detail_sku_item;
            case "layout/activity_regist_0": return R.layout.activity_regist;
            case "layout/activity_reset_password_0": return R.layout.activity_reset_password;
            case "layout/activity_setting_0": return R.layout.activity_setting;
            case "layout/activity_splash_0": return R.layout.activity_splash;
            case "layout/activity_submit_order_0": return R.layout.activity_submit_order;
            case "layout/activity_submit_order_footer_0": return R.layout.activity_submit_order_footer;
            case "layout/activity_submit_order_header_0": return R.layout.activity_submit_order_header;
            case "layout/activity_submit_order_list_item_0": return R.layout.activity_submit_order_list_item;
            case "layout/activity_title_bar_0": return R.layout.activity_title_bar;
            case "layout/activity_topic_web_view_0": return R.layout.activity_topic_web_view;
            case "layout/activity_user_info_0": return R.layout.activity_user_info;
            case "layout/activity_web_view_0": return R.layout.activity_web_view;
            case "layout/avatar_picker_0": return R.layout.avatar_picker;
            case "layout/empty_pager_base_0": return R.layout.empty_pager_base;
            case "layout/empty_pager_cart_0": return R.layout.empty_pager_cart;
            case "layout/error_pager_base_0": return R.layout.error_pager_base;
            case "layout/fragment_cart_0": return R.layout.fragment_cart;
            case "layout/fragment_cart_item_0": return R.layout.fragment_cart_item;
            case "layout/fragment_cart_item_gone_0": return R.layout.fragment_cart_item_gone;
            case "layout/fragment_fresh_loading_0": return R.layout.fragment_fresh_loading;
            case "layout/fragment_home_0": return R.layout.fragment_home;
            case "layout/fragment_home_topic_0": return R.layout.fragment_home_topic;
            case "layout/fragment_home_topic_header_view_0": return R.layout.fragment_home_topic_header_view;
            case "layout/fragment_user_0": return R.layout.fragment_user;
            case "layout/home_classify_fragment_0": return R.layout.home_classify_fragment;
            case "layout/home_product_fragment_0": return R.layout.home_product_fragment;
            case "layout/home_topic_icon_adapter_item_0": return R.layout.home_topic_icon_adapter_item;
            case "layout/item_address_list_0": return R.layout.item_address_list;
            case "layout/item_home_product_list_0": return R.layout.item_home_product_list;
            case "layout/item_logistics_info_0": return R.layout.item_logistics_info;
            case "layout/item_main_tab_view_0": return R.layout.item_main_tab_view;
            case "layout/item_product_detail_activity_conginee_0": return R.layout.item_product_detail_activity_conginee;
            case "layout/item_product_detail_extadd_info_0": return R.layout.item_product_detail_extadd_info;
            case "layout/layout_detail_bottom_0": return R.layout.layout_detail_bottom;
            case "layout/layout_detail_top_0": return R.layout.layout_detail_top;
            case "layout/main_tab_linerlayout_0": return R.layout.main_tab_linerlayout;
            case "layout/my_deal_fragment_0": return R.layout.my_deal_fragment;
            case "layout/my_deal_fragment_adapter_item_0": return R.layout.my_deal_fragment_adapter_item;
            case "layout/my_deal_list_image_item_0": return R.layout.my_deal_list_image_item;
            case "layout/title_bar_0": return R.layout.title_bar;
            case "layout/topic_list_item_0": return R.layout.topic_list_item;
        }
        // Android never assigns 0 as a resource id, so callers can read 0 as "not found". Passed
        // on to getDataBinder(), it falls through to the null return.
        return 0;
    }

    /**
     * Returns the variable name for a BR id by array position. Example: 3 gives "activity", 6
     * gives "topic", and 7 or -1 give null.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked, so an out-of-range id yields null instead of throwing.
        return id >= 0 && id < BR_KEYS.length ? BR_KEYS[id] : null;
    }

    /**
     * Index i must hold the name for BR id i, with "_all" at index 0. Inserting a name in the
     * middle shifts every later id onto the wrong name.
     */
    private static final String[] BR_KEYS = {"_all", "activityConginee", "extAddInfo", "activity", "activities", "sku", "topic"};
}
