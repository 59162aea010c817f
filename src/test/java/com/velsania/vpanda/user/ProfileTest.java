package com.velsania.vpanda.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.user.info.ModifyNameActivity;
import com.velsania.vpanda.ui.user.info.UserInfoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

public class ProfileTest extends UserJobBase {

    private static UserInfoActivity profile() {
        MainActivity m = start(MainActivity.class, new Intent().putExtra("type", 2003));
        waitUntil(() -> shown(m, R.id.tv_nickname));
        m.findViewById(R.id.avatar).performClick();
        return start(UserInfoActivity.class, nextStarted(m));
    }

    private static String bar(Activity a, int id) {
        return texts(a.findViewById(id)).replace('\n', ' ').trim();
    }

    /** Whether Glide has put a loaded picture (not the placeholder) into the image view. */
    private static boolean loaded(Activity a, int id) {
        Drawable d = ((ImageView) a.findViewById(id)).getDrawable();
        return d instanceof GlideDrawable || d instanceof TransitionDrawable;
    }

    private static void waitForToast(String text) {
        waitUntil(() -> ShadowToast.showedToast(text));
    }

    /** Takes a photo in the gallery or with the camera and crops it, as the system's screens answer. */
    private static void pickAvatar(UserInfoActivity info, boolean camera) throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        info.findViewById(R.id.rl_avatar).performClick();
        ShadowDialog.getLatestDialog().findViewById(camera ? R.id.take_picture : R.id.select).performClick();
        ShadowActivity.IntentForResult source = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_GET_CONTENT, source.intent.getAction());
        File photo = camera ? new File(((Uri) source.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(info).receiveResult(source.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadowOf(info).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo.getPath(), crop.intent.getData().getPath());
        shadowOf(info).receiveResult(crop.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void avatarGenderBirthdayAndNicknameAreStoredAndShown() throws Exception {
        String tel = register("abc123");
        UserInfoActivity info = profile();
        assertEquals("昵称 熊猫" + tel.substring(7), bar(info, R.id.sb_user_name));
        assertEquals("手机号 " + tel, bar(info, R.id.sb_mobile));
        assertEquals(View.VISIBLE, info.findViewById(R.id.sb_rest_password).getVisibility());

        info.findViewById(R.id.sb_gender).performClick();
        pick("确定", "女");
        waitForToast("修改性别成功！");
        assertEquals("性别 女", bar(info, R.id.sb_gender));

        info.findViewById(R.id.sb_birthday).performClick();
        pick("确定", "1995", "07", "15");
        waitForToast("修改生日成功！");
        assertEquals("生日 1995-07-15", bar(info, R.id.sb_birthday));

        info.findViewById(R.id.sb_user_name).performClick();
        ModifyNameActivity name = start(ModifyNameActivity.class, nextStarted(info));
        assertEquals("熊猫" + tel.substring(7), ((EditText) name.findViewById(R.id.et_name)).getText().toString());
        ((EditText) name.findViewById(R.id.et_name)).setText(" 小熊猫 ");
        name.getRightText().performClick();
        waitUntil(name::isFinishing);
        assertEquals("昵称 小熊猫", bar(info, R.id.sb_user_name));

        assertFalse(loaded(info, R.id.iv_avatar));
        pickAvatar(info, false);
        waitForToast("上传头像成功！");
        waitUntil(() -> loaded(info, R.id.iv_avatar));

        MainActivity m = start(MainActivity.class, new Intent().putExtra("type", 2003));
        waitUntil(() -> shown(m, R.id.tv_nickname));
        assertEquals("小熊猫", text(m, R.id.tv_nickname));
        waitUntil(() -> loaded(m, R.id.avatar));
        UserEntity u = session().getUser();
        assertEquals(2, u.gender);
        assertEquals("1995-07-15", u.birthday);
        assertTrue(u.head_pic_url, u.head_pic_url.matches(".*/img/u\\d+\\.jpg"));
        UserInfoActivity again = start(UserInfoActivity.class, new Intent());
        assertEquals("性别 女", bar(again, R.id.sb_gender));
        assertEquals("生日 1995-07-15", bar(again, R.id.sb_birthday));
        assertEquals("昵称 小熊猫", bar(again, R.id.sb_user_name));
    }

    @Test
    public void eachFailingUpdateReportsItsOwnError() throws Exception {
        register("abc123");
        UserInfoActivity info = profile();
        info.findViewById(R.id.sb_user_name).performClick();
        ModifyNameActivity name = start(ModifyNameActivity.class, nextStarted(info));
        ((EditText) name.findViewById(R.id.et_name)).setText("   ");
        name.getRightText().performClick();
        waitForToast("修改昵称失败！");
        assertTrue(ShadowToast.showedToast("昵称须为1到20个字"));
        assertFalse(name.isFinishing());

        UserEntity user = session().getUser();
        session().logout();
        session().setUser(user);
        String[] own = {"修改性别失败！", "修改生日失败！", "上传头像失败！"};
        for (int i = 0; i < 3; i++) {
            ShadowToast.reset();
            if (i == 0) {
                info.findViewById(R.id.sb_gender).performClick();
                pick("确定", "男");
            } else if (i == 1) {
                info.findViewById(R.id.sb_birthday).performClick();
                pick("确定", "1990");
            } else pickAvatar(info, true);
            waitForToast("登录已失效，请重新登录");
            for (int j = 0; j < 3; j++) assertEquals(own[j], i == j, ShadowToast.showedToast(own[j]));
            assertTrue(info.findViewById(R.id.sb_gender).isShown());
        }
    }
}
