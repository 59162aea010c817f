package com.velsania.vpanda.user;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.velsania.vpanda.AppTestBase;
import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.component.AppComponent;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.PreCreateDealEntity;
import com.velsania.vpanda.ui.deal.submit.SubmitOrderActivity;
import com.velsania.vpanda.R;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Fresh users registered through the app, and small ways to reach what a person taps. */
public abstract class UserJobBase extends AppTestBase {
    /** The first view in the tree that passes the test, or null. */
    protected static View first(View root, Predicate<View> test) {
        if (test.test(root)) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = first(((ViewGroup) root).getChildAt(i), test);
                if (v != null) return v;
            }
        return null;
    }

    /** Taps the rows with these texts in the open picker's wheels, in wheel order, then its submit button. */
    protected static void pick(String submit, String... rows) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> wheels = new ArrayList<>();
        wheels(root, wheels);
        for (int w = 0; w < rows.length; w++) {
            ListView wheel = wheels.get(w);
            for (int i = 0; i < wheel.getCount(); i++)
                if (rows[w].equals(wheel.getItemAtPosition(i))) wheel.performItemClick(null, i, i);
        }
        first(root, v -> v instanceof TextView && submit.equals(((TextView) v).getText().toString())).performClick();
    }

    private static void wheels(View root, List<ListView> out) {
        if (root instanceof ListView) out.add((ListView) root);
        else if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) wheels(((ViewGroup) root).getChildAt(i), out);
    }

    /** Row i of the screen's list, laid out as on a phone. */
    protected static View row(android.app.Activity a, int i) {
        RecyclerView list = (RecyclerView) first(a.getWindow().getDecorView(), RecyclerView.class::isInstance);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    protected static int rows(android.app.Activity a) {
        RecyclerView list = (RecyclerView) first(a.getWindow().getDecorView(), RecyclerView.class::isInstance);
        return list == null || !list.isShown() ? -1 : list.getAdapter().getItemCount();
    }

    /** The order screen for these skus ("sku,num,activity|..."), as the app starts it after Deal/PreCreateDeal. */
    protected static SubmitOrderActivity orderScreen(String skuList) {
        AppComponent c = MyApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent();
        PreCreateDealEntity[] deal = new PreCreateDealEntity[1];
        new OrderRepository(c.provideStoreConfig(), c.provideUserCache(), c.provideRetrofit())
                .preCreateDeal(skuList, "common").subscribe(d -> deal[0] = d);
        waitUntil(() -> deal[0] != null);
        SubmitOrderActivity s = start(SubmitOrderActivity.class, new Intent().putExtra("model", deal[0]).putExtra("from", "common"));
        waitUntil(() -> shown(s, R.id.bn_address) && s.findViewById(R.id.bn_address).isEnabled());
        return s;
    }

    /** Whether the view is on screen (a view behind the loading view is not). */
    protected static boolean shown(android.app.Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    protected static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
