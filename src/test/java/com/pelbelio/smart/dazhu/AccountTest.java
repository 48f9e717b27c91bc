/*
 * Runs the account screens under Robolectric against the test backend: password and code login,
 * registration, password reset, personal data, real-name status and changing the bound phone. Each
 * flow types into fields and clicks, then polls with waitFor until a toast, a finishing activity
 * or a backend record shows the outcome. Flows that span two screens capture the launched intent,
 * start the second screen with it, and hand its result code back to the first so the first can
 * finish. Saved data is checked by reading the backend's users rows directly.
 */
package com.pelbelio.smart.dazhu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.pelbelio.smart.dazhu.app.SDZApp;
import com.pelbelio.smart.dazhu.event.LoginEvent;
import com.pelbelio.smart.dazhu.network.LoginService;
import com.pelbelio.smart.dazhu.ui.mine.BindNewPhoneActivity;
import com.pelbelio.smart.dazhu.ui.mine.ChangeBindPhoneActivity;
import com.pelbelio.smart.dazhu.ui.mine.ForgetPasswordActivity;
import com.pelbelio.smart.dazhu.ui.mine.LoginActivity;
import com.pelbelio.smart.dazhu.ui.mine.PersonalDataActivity;
import com.pelbelio.smart.dazhu.ui.mine.RealNameAuthActivity;
import com.pelbelio.smart.dazhu.ui.mine.RegisterActivity;
import com.pelbelio.smart.dazhu.ui.mine.ResetPasswordActivity;
import com.pelbelio.smart.dazhu.ui.mine.SetPasswordActivity;
import com.pelbelio.smart.dazhu.widget.TitleBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class AccountTest extends AppTest {
    /**
     * Mobile of the demo account, the one login() signs in with and the one held in users row 0.
     */
    private static final String DEMO = "13800000000";
    /**
     * Counts LoginEvent posts while this test is registered on the default EventBus.
     */
    private int loginEvents;

    @Subscribe
    public void onLogin(LoginEvent event) {
        loginEvents++;
    }

    /**
     * Reads the right-hand text of the title bar, where the real-name screen shows its review
     * state.
     */
    private static String status(Activity a) {
        return ((TitleBar) a.findViewById(R.id.title_bar)).getRightTextView().getText().toString();
    }

    /** 点获取验证码，等后台记下这条短信 */
    private static String sms(Activity a, String mobile, String type) {
        click(a, R.id.tv_captcha);
        waitFor(() -> backend.lastSms(mobile, type) != null);
        // Returns the code the backend recorded for this mobile and type, so the test types the
        // same code the server will check.
        return backend.lastSms(mobile, type);
    }

    private static Intent forResult(Activity a, Class<?> c) {
        // Peeking while polling leaves the queued start in place; it is consumed only once it
        // exists, so each call removes exactly one started-for-result intent.
        waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(c.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void loginByPasswordRefusesAWrongOne() {
        // Registered before the screen starts so that the login event is counted; unregistered
        // before the asserts.
        EventBus.getDefault().register(this);
        LoginActivity a = start(LoginActivity.class, null);
        type(a, R.id.et_username, DEMO);
        type(a, R.id.et_password, "654321");
        // One tap on the eye icon switches the password field to plain text.
        click(a, R.id.iv_show_hide_password);
        assertEquals(HideReturnsTransformationMethod.getInstance(), ((EditText) a.findViewById(R.id.et_password)).getTransformationMethod());
        click(a, R.id.btn_login);
        // The wrong password must leave the screen open and nobody logged in.
        toast("密码错误");
        assertFalse(a.isFinishing() || LoginService.getInstance().isLogin());

        type(a, R.id.et_password, "123456");
        click(a, R.id.btn_login);
        waitFor(a::isFinishing);
        EventBus.getDefault().unregister(this);
        assertTrue(LoginService.getInstance().isLogin());
        // The nickname comes from the demo user that the login cached in SDZApp.data.
        assertEquals("竹乡游客", SDZApp.data.getNickname());
        // Exactly one event: the refused attempt posts none.
        assertEquals(1, loginEvents);
    }

    @Test
    public void loginByCodeWithTheResendCountdown() {
        LoginActivity a = start(LoginActivity.class, null);
        // Switches to code login; the password block hides and the code block shows.
        click(a, R.id.tv_change_login_type);
        assertEquals(View.GONE, a.findViewById(R.id.ll_login_by_password).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_login_by_validate_code).getVisibility());
        type(a, R.id.et_mobile, DEMO);
        String code = sms(a, DEMO, "login");
        // Once the code is sent the button counts down; after 60 seconds of main-looper time the
        // original label must be back.
        waitFor(() -> text(a, R.id.tv_captcha).startsWith("重新获取"));
        idle(60);
        assertEquals("获取验证码", text(a, R.id.tv_captcha));
        type(a, R.id.et_captcha, code);
        click(a, R.id.btn_login);
        waitFor(a::isFinishing);
        assertTrue(LoginService.getInstance().isLogin());
    }

    @Test
    public void registerThroughSetPassword() {
        String mobile = "13900000001";
        RegisterActivity r = start(RegisterActivity.class, null);
        type(r, R.id.et_mobile, mobile);
        String code = sms(r, mobile, "register");
        click(r, R.id.ll_agreement);
        // A one-digit code is tried first so the server refuses it before the real code is typed.
        type(r, R.id.et_captcha, "1");
        click(r, R.id.btn_register);
        toast("验证码错误");
        type(r, R.id.et_captcha, code);
        click(r, R.id.btn_register);
        // The correct code opens SetPasswordActivity for a result; its intent is passed on
        // unchanged to start that screen.
        Intent intent = forResult(r, SetPasswordActivity.class);

        SetPasswordActivity s = start(SetPasswordActivity.class, intent);
        // Submitting with no password must be refused.
        click(s, R.id.btn_complete_register);
        toast("请输入登录密码");
        type(s, R.id.et_password, "abc123");
        type(s, R.id.et_again_password, "abc123");
        click(s, R.id.btn_complete_register);
        waitFor(s::isFinishing);
        // The new account is stored as users row 1, after the demo user.
        assertEquals("abc123", user(1).get("password").getAsString());
        // The set-password screen's result code is handed back to the register screen by hand, and
        // the register screen must finish on it.
        shadowOf(r).receiveResult(intent, shadowOf(s).getResultCode(), null);
        assertTrue(r.isFinishing());
    }

    @Test
    public void forgetPasswordThroughResetPassword() {
        ForgetPasswordActivity f = start(ForgetPasswordActivity.class, null);
        type(f, R.id.et_mobile, DEMO);
        type(f, R.id.et_captcha, sms(f, DEMO, "forget"));
        click(f, R.id.btn_next);
        Intent intent = forResult(f, ResetPasswordActivity.class);

        ResetPasswordActivity rp = start(ResetPasswordActivity.class, intent);
        type(rp, R.id.et_password, "abcdef");
        type(rp, R.id.et_again_password, "abcdef");
        click(rp, R.id.btn_reset_password);
        waitFor(rp::isFinishing);
        // The reset changes the stored password of the demo user in row 0.
        assertEquals("abcdef", user(0).get("password").getAsString());
        shadowOf(f).receiveResult(intent, shadowOf(rp).getResultCode(), null);
        assertTrue(f.isFinishing());
    }

    @Test
    public void personalDataLoadsAndSavesNicknameGenderAndRegion() {
        login();
        // Blanks the stored region, so the value checked at the end can only come from the region
        // picker.
        user(0).addProperty("region", "");
        // Built through a controller rather than start() so the same activity can be paused and
        // resumed later.
        ActivityController<PersonalDataActivity> c = Robolectric.buildActivity(PersonalDataActivity.class).setup();
        PersonalDataActivity p = c.get();
        waitFor(() -> text(p, R.id.tv_nickname).equals("竹乡游客"));
        assertEquals(DEMO, text(p, R.id.tv_mobile));
        assertTrue(((CheckedTextView) p.findViewById(R.id.ct_male)).isChecked());

        // Opens the nickname popup and confirms a new name, which stays on screen until saved.
        View dialog = pop(p, R.id.ll_nickname);
        ((TextView) dialog.findViewById(R.id.et_nickname)).setText("竹林客");
        click(dialog, R.id.tv_confirm);
        click(p, R.id.ct_female);
        click(p, R.id.ll_choose_region);
        // Accepts the region picker dialog with its positive button, which gives the region
        // asserted at the end.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        // 换绑手机后回来：重新读资料，尚未保存的修改不被覆盖
        user(0).addProperty("mobile", "13900000001");
        // Pause and resume make the screen read the profile again; the new mobile must show while
        // the unsaved female choice stays checked.
        c.pause().resume();
        waitFor(() -> text(p, R.id.tv_mobile).equals("13900000001"));
        assertTrue(((CheckedTextView) p.findViewById(R.id.ct_female)).isChecked());
        // 在系统的权限请求里允许，同一次点击就打开相册
        click(p, R.id.ll_avatar);
        grantRequested(p);
        // The album picker must be the next started screen; the test does not return from it.
        next(p, PictureSelectorActivity.class);
        click(p, R.id.btn_save);
        waitFor(p::isFinishing);
        assertEquals("竹林客", user(0).get("nickname").getAsString());
        // Female is saved as gender 2.
        assertEquals(2, user(0).get("gender").getAsInt());
        assertEquals("四川省 达州市 大竹县", user(0).get("region").getAsString());
    }

    @Test
    public void realNameStatusAfterSubmitting() {
        login();
        RealNameAuthActivity a = start(RealNameAuthActivity.class, null);
        type(a, R.id.et_name, "张竹");
        type(a, R.id.et_id_card, "51172419900101123X");
        click(a, R.id.btn_submit);
        waitFor(a::isFinishing);

        // A new screen opened after submitting reads the pending state from the backend.
        RealNameAuthActivity reviewing = start(RealNameAuthActivity.class, null);
        waitFor(() -> status(reviewing).equals("审核中"));
        // Setting status 2 on the stored real-name record makes the next screen show the refused
        // state.
        backend.db.getAsJsonArray("real_names").get(0).getAsJsonObject().addProperty("status", 2);
        RealNameAuthActivity refused = start(RealNameAuthActivity.class, null);
        waitFor(() -> status(refused).equals("未通过"));
    }

    @Test
    public void changeTheBoundPhone() {
        login();
        ChangeBindPhoneActivity c = start(ChangeBindPhoneActivity.class, null);
        // 点图片换一张：只有新图上的字有效
        click(c, R.id.iv_graphical_captcha);
        // Reads the activity's graphicalKey after the refresh, so the captcha text looked up
        // belongs to the new image.
        String key = ReflectionHelpers.getField(c, "graphicalKey");
        waitFor(() -> backend.lastCaptcha(key) != null);
        type(c, R.id.et_mobile, DEMO);
        type(c, R.id.et_graphical_captcha, backend.lastCaptcha(key));
        type(c, R.id.et_captcha, sms(c, DEMO, "change"));
        click(c, R.id.btn_next);
        waitFor(c::isFinishing);
        // After the old phone is verified the screen finishes and starts BindNewPhoneActivity,
        // which is opened with that intent.
        BindNewPhoneActivity b = go(c, BindNewPhoneActivity.class);
        String mobile = "13900000002";
        type(b, R.id.et_mobile, mobile);
        type(b, R.id.et_captcha, sms(b, mobile, "bind"));
        click(b, R.id.btn_next);
        waitFor(b::isFinishing);
        // The demo user's stored mobile is replaced by the new one.
        assertEquals(mobile, user(0).get("mobile").getAsString());
    }
}
