package com.velsania.vpanda.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.velsania.vpanda.R;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.user.info.ModifyPasswdActivity;
import com.velsania.vpanda.ui.user.info.UserInfoActivity;
import com.velsania.vpanda.ui.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PasswordTest extends UserJobBase {

    private static ModifyPasswdActivity passwordScreen() {
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        info.findViewById(R.id.sb_rest_password).performClick();
        return start(ModifyPasswdActivity.class, nextStarted(info));
    }

    private static void submit(ModifyPasswdActivity a, String old, String now, String sure) {
        ShadowToast.reset();
        ((EditText) a.findViewById(R.id.et_old_password)).setText(old);
        ((EditText) a.findViewById(R.id.et_new_password)).setText(now);
        ((EditText) a.findViewById(R.id.et_sure_password)).setText(sure);
        a.findViewById(R.id.bn_modify).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
    }

    private static String tryLogin(String tel, String password) {
        ShadowToast.reset();
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_mobile)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bn_login).performClick();
        waitUntil(() -> ShadowToast.shownToastCount() > 0);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void thePasswordChangesAndTheOldOneNoLongerLogsIn() {
        String tel = register("abc123");
        ModifyPasswdActivity a = passwordScreen();
        submit(a, "abc123", "xyz789", "xyz789");
        waitUntil(a::isFinishing);
        assertFalse(server.lastQuery("User/ModifyPasswd").contains("password"));
        assertEquals("修改密码成功！", ShadowToast.getTextOfLatestToast());
        assertFalse(session().isLoggedIn());
        Intent next = nextStarted(a);
        assertEquals(2003, next.getIntExtra("type", 0));
        MainActivity m = start(MainActivity.class, next);
        assertEquals(View.VISIBLE, m.findViewById(R.id.tv_login_regist).getVisibility());

        assertEquals("手机号或密码错误", tryLogin(tel, "abc123"));
        assertFalse(session().isLoggedIn());
        login(tel, "xyz789");
    }

    @Test
    public void emptyMismatchedOrWrongPasswordsAreRefused() {
        String tel = register("abc123");
        ModifyPasswdActivity a = passwordScreen();
        submit(a, " ", "xyz789", "xyz789");
        assertEquals("原密码不能为空", ShadowToast.getTextOfLatestToast());
        submit(a, "abc123", "", "");
        assertEquals("新密码不能为空", ShadowToast.getTextOfLatestToast());
        submit(a, "abc123", "xyz789", "xyz788");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        submit(a, "wrong1", "xyz789", "xyz789");
        waitUntil(() -> ShadowToast.showedToast("原密码错误"));
        assertTrue(ShadowToast.showedToast("修改密码失败！"));
        assertFalse(a.isFinishing());
        assertTrue(session().isLoggedIn());
        session().logout();
        login(tel, "abc123");
    }
}
