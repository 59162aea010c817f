/*
 * Shows a bottom-aligned dialog with four buttons: two share targets, copy link and close. show()
 * stores the share fields, builds the dialog and wires the buttons. A share first asynchronously
 * loads the image URL as a bitmap with Glide, then passes everything to WxApiHelper.shareWebpage
 * with a platform code. The context must be a BaseActivity, because the share callback casts it.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.velsania.vpanda.R;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.util.ToastUtils;
import com.velsania.vpanda.wxapi.WxApiHelper;
import com.velsania.vpanda.ui.base.BaseActivity;

public class ShareDialog {

    private Context context;
    private String shareLink;
    private String shareTitle;
    private String shareDesc;
    private String shareImageUrl;
    private final WxApiHelper wxApiHelper;
    /**
     * Replaced on every show(). The button listeners dismiss the current dialog.
     */
    private AlertDialog dialog;


    public ShareDialog(Context context, WxApiHelper wxApiHelper) {
        this.context = context;
        this.wxApiHelper = wxApiHelper;
    }

    public void show(String shareTitle, String shareDesc, String shareLink, String shareImageUrl) {
        this.shareTitle = shareTitle;
        this.shareDesc = shareDesc;
        this.shareLink = shareLink;
        this.shareImageUrl = shareImageUrl;
        dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(false); // 点击Dialog以外区域不关闭
        dialog.show();
        // The content is set on the window after show(), so the custom layout replaces the
        // dialog's default content. The findViewById calls below rely on that order.
        Window window = dialog.getWindow();
        window.setContentView(R.layout.show_share_dialog);
        // A fully transparent background leaves only the layout's own drawing visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));

        View wxfBn = window.findViewById(R.id.bn_wx_f);
        View wxzBn = window.findViewById(R.id.bn_wx_z);
        View copyBn = window.findViewById(R.id.bn_copy);
        View closeBn = window.findViewById(R.id.bn_close);

        wxfBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Platform codes 1 and 2 are passed unchanged to WxApiHelper.shareWebpage.
                shareTo(1);
            }
        });

        wxzBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareTo(2);
            }
        });
        copyBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyLink();
            }
        });
        closeBn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // Layout size and gravity are applied after the content, so the window wraps the layout
        // and sits at the bottom of the screen.
        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    private void copyLink(){
        // Copies the stored link. The dialog stays open.
        PriceFormatter.copyToClipboard(this.shareLink, context);
        ToastUtils.show(context, "链接已复制到粘贴板");
    }

    private void shareTo(final int platform) {
        // For every platform other than 1, the suffix is added to the title field. The contains
        // check stops repeated shares from adding it again. The title must be non-null here.
        if (platform != 1 && !this.shareTitle.contains("悦选商城")) {
            this.shareTitle = this.shareTitle + " | 悦选商城";
        }

        // Nothing in this target handles a failed load, so no share happens if the image cannot be
        // loaded.
        Glide.with(context).load(shareImageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // The cast throws if the dialog was created with a context that is not a
                // BaseActivity.
                wxApiHelper.shareWebpage((BaseActivity) context, shareLink, shareTitle, shareDesc, resource, platform);
            }
        });

        // Dismisses immediately, before the bitmap arrives. The pending callback still reads this
        // object's fields.
        dialog.dismiss();
    }

}
