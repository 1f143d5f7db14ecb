/*
 * Drives the sign-in, registration and password-reset screens end to end under Robolectric. Each
 * test launches a real activity, fills its fields through type, taps views through click, then
 * polls with waitFor until the server's reply shows up as a dialog, a toast, a started activity or
 * a stored user. dialogMessage and waitForToast read what the user would see from Robolectric's
 * shadows. PreferenceStore is checked for the saved account, and StandInServer.smsCode supplies
 * the code the server issued. logIn, register and resetStep build the multi-step flows that
 * several tests share.
 */
package com.daltabex.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;

import com.daltabex.common.util.PreferenceStore;
import com.daltabex.rqt.childactivity.ForgetActivity;
import com.daltabex.rqt.childactivity.ForgettActivity;
import com.daltabex.rqt.childactivity.UserLoginActivity;
import com.daltabex.rqt.childactivity.XieyiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** The sign-in jobs (A3, A5-A12) through the app's own screens, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthJobsTest extends AppHost {

    /**
     * A number the tests expect to be unregistered: a6 expects the green tick for it, and register
     * signs it up. The numbers 13800000001 and 13800000002 are the registered accounts.
     */
    private static final String NEW_PHONE = "13900000009";

    /**
     * The view is cast to EditText, so the id must name an edit field in that activity's layout;
     * any other view type throws ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // After idle, the refusals that need no server reply can be read from ShadowToast straight
        // after the click without waiting, as in a5_wrongPasswordOrEmptyFieldsRefused.
        idle();
    }

    /** Text of the last dialog shown (BaseHelper's message dialogs), or null. */
    private static String dialogMessage() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null both before any dialog exists and after the latest one is dismissed, so
        // waiting for non-null only passes while a dialog is on screen. After a dismiss, the next
        // check starts from null again.
        return d == null || !d.isShowing() ? null : shadowOf(d).getMessage().toString();
    }

    private static void waitForToast(String text) throws InterruptedException {
        // getTextOfLatestToast is null before any toast, and text.equals(null) is false, so the
        // wait keeps polling instead of throwing.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types the account on the login screen and taps 登录. */
    private static UserLoginActivity logIn(String user, String password) throws Exception {
        // Returns without waiting for the server's answer; each caller waits for the outcome it
        // expects, whether finishing, a dialog or a stored user.
        UserLoginActivity login = launch(new Intent(app(), UserLoginActivity.class));
        type(login, R.id.et_username_me, user);
        type(login, R.id.et_password_me, password);
        click(login, R.id.button_login);
        return login;
    }

    @Test
    public void a5_loginWithPasswordOpensMain() throws Exception {
        UserLoginActivity login = logIn("13800000001", "abc12345");
        // A successful login finishes the screen and starts MainActivity; the stored user carries
        // the id 10001 the server gives this number, and the password exactly as typed.
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass(login));
        assertEquals("10001", PreferenceStore.getUser().getUserId());
        assertEquals("abc12345", PreferenceStore.getUser().getPassword());
    }

    @Test
    public void a5_wrongPasswordOrEmptyFieldsRefused() throws Exception {
        UserLoginActivity login = logIn("13800000001", "wrong999");
        // The refusal comes back from the server as a dialog, with no user stored and no activity
        // started.
        waitFor(() -> dialogMessage() != null);
        assertEquals("用户名或密码错误", dialogMessage());
        assertNull(PreferenceStore.getUser());
        assertNull(started(login));
        // With the password emptied, the screen refuses before any request, so the toast is read
        // right after the click.
        type(login, R.id.et_password_me, "");
        click(login, R.id.button_login);
        assertEquals("用户名或密码不能为空！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a5_loginFromInvestReturnsToCallerAndSkipGoesHome() throws Exception {
        // With the from_invest extra, the screen finishes without starting anything, so control
        // returns to whichever activity opened it.
        UserLoginActivity login = launch(new Intent(app(), UserLoginActivity.class)
                .putExtra("from_invest", "from_invest"));
        type(login, R.id.et_username_me, "13800000002");
        type(login, R.id.et_password_me, "abc12345");
        click(login, R.id.button_login);
        waitFor(login::isFinishing);
        assertNull(started(login)); // back to the project it came from
        UserLoginActivity skipped = launch(new Intent(app(), UserLoginActivity.class));
        // On a screen opened without that extra, the back image starts MainActivity with
        // from=login instead of just closing.
        click(skipped, R.id.img_back_me);
        Intent main = started(skipped);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("login", main.getStringExtra("from"));
    }

    /** The phone field losing focus asks the server whether the number is free. */
    private static void leavePhone(RegistActivity reg, String phone) {
        reg.phoneEdit.setText(phone);
        // Calls the listener the activity installed on the field directly, with hasFocus false,
        // which is the branch that sends the check.
        reg.phoneEdit.getOnFocusChangeListener().onFocusChange(reg.phoneEdit, false);
    }

    @Test
    public void a6_registerChecksWhetherMobileIsFree() throws Exception {
        RegistActivity reg = launch(new Intent(app(), RegistActivity.class));
        leavePhone(reg, "13800000001");
        waitFor(() -> dialogMessage() != null);
        assertEquals("该手机号已注册", dialogMessage());
        // The dialog is dismissed so that dialogMessage returns null again; this makes the final
        // assertNull a real check that the free number brings no dialog.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        leavePhone(reg, NEW_PHONE);
        // Index 2 of getCompoundDrawables is the right-hand drawable (left, top, right, bottom
        // order).
        waitFor(() -> reg.phoneEdit.getCompoundDrawables()[2] != null); // the green tick
        assertNull(dialogMessage());
    }

    @Test
    public void a7_smsCodeSentAndCountdownRuns() throws Exception {
        RegistActivity reg = launch(new Intent(app(), RegistActivity.class));
        reg.phoneEdit.setText(NEW_PHONE);
        click(reg, R.id.txt_yanzhengma_regist);
        waitForToast("发送成功");
        assertNotNull(StandInServer.smsCode(NEW_PHONE));
        // One advanced second turns the label into a countdown such as 59s, and the click listener
        // is removed. Advancing 60 more seconds runs past the end and restores the label.
        advance(1000);
        assertTrue(reg.verifyCodeText.getText().toString().matches("5\\ds"));
        assertFalse(reg.verifyCodeText.hasOnClickListeners()); // no second code during the countdown
        advance(60000);
        assertEquals("获取验证码", reg.verifyCodeText.getText().toString());
    }

    @Test
    public void a8_voiceCodeAfterConfirm() throws Exception {
        RegistActivity reg = launch(new Intent(app(), RegistActivity.class));
        reg.phoneEdit.setText(NEW_PHONE);
        click(reg, R.id.txt_audio);
        // The voice code asks for confirmation first; the request only goes out after the positive
        // button is clicked and the looper idles.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("接收语音验证码？", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitForToast("正在发送语音验证码");
        assertNotNull(StandInServer.smsCode(NEW_PHONE));
    }

    /** Fills the form with the code the server sent and taps 注册. */
    private static RegistActivity register(String code) throws Exception {
        RegistActivity reg = launch(new Intent(app(), RegistActivity.class));
        reg.phoneEdit.setText(NEW_PHONE);
        click(reg, R.id.txt_yanzhengma_regist);
        // The toast wait guarantees the server has recorded a code before smsCode reads it. A null
        // argument uses that code, and any other value is typed as given, which is how
        // a9_wrongCodeOrMissingFieldsRefused sends a wrong code.
        waitForToast("发送成功");
        reg.verifyCodeEdit.setText(code == null ? StandInServer.smsCode(NEW_PHONE) : code);
        reg.passwordEdit.setText("pass1234");
        click(reg, R.id.button_regist_regist);
        return reg;
    }

    @Test
    public void a9_registerThenSetGestureA3() throws Exception {
        RegistActivity reg = register(null);
        waitFor(() -> dialogMessage() != null);
        assertEquals("注册成功，是否设置手势密码", dialogMessage());
        assertEquals(NEW_PHONE, PreferenceStore.getUser().getUsername());
        // The positive button of the success dialog starts SetPasswordActivity with from=regist
        // rather than going straight home.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent setGesture = started(reg);
        assertEquals(SetPasswordActivity.class.getName(), setGesture.getComponent().getClassName());
        assertEquals("regist", setGesture.getStringExtra("from"));
        // A3: draw the new gesture; it is saved and the lock screen takes the user on to the main screen
        SetPasswordActivity set = launch(setGesture);
        // The gesture goes through cells 0, 4, 8 and 5; verifyPassword takes the same cells as a
        // comma-separated string.
        draw(set.passwordView, 0, 4, 8, 5);
        assertEquals("密码设置成功,请记住密码.", ShadowToast.getTextOfLatestToast());
        assertTrue(set.passwordView.verifyPassword("0,4,8,5"));
        Intent lock = started(set);
        // The default of 0 in getIntExtra means that a reading of 1 proves the extra was put on
        // the lock-screen intent.
        assertEquals(1, lock.getIntExtra("i", 0));
        LoginActivity router = launch(lock);
        assertEquals(MainActivity.class.getName(), startedClass(router));
        assertTrue(PreferenceStore.isSigned());
        // the new account logs in with its password
        PreferenceStore.clearUser();
        logIn(NEW_PHONE, "pass1234");
        waitFor(() -> PreferenceStore.getUser() != null);
    }

    @Test
    public void a9_wrongCodeOrMissingFieldsRefused() throws Exception {
        RegistActivity reg = register("000000x");
        // The wrong code is refused by the server with a toast and nothing stored. The emptied
        // password is caught on the screen, so its toast is read without waiting.
        waitForToast("验证码错误");
        assertNull(PreferenceStore.getUser());
        reg.passwordEdit.setText("");
        click(reg, R.id.button_regist_regist);
        assertEquals("注册信息必须填完整!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void a10_agreementShowsBundledPage() throws Exception {
        RegistActivity reg = launch(new Intent(app(), RegistActivity.class));
        click(reg, R.id.txt_read2_regist);
        // The started intent is launched by hand to inspect the page. Opening the asset and
        // checking available() > 0 confirms the file is packaged and not empty.
        XieyiActivity agreement = launch(started(reg));
        WebView web = (WebView) agreement.findViewById(R.id.reflect_webview);
        assertEquals("file:///android_asset/web/proxy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(app().getAssets().open("web/proxy.html").available() > 0);
    }

    @Test
    public void a11_forgotPasswordSendsCodeToRegisteredMobileOnly() throws Exception {
        UserLoginActivity login = launch(new Intent(app(), UserLoginActivity.class));
        click(login, R.id.txt_forget);
        ForgetActivity forget = launch(started(login));
        type(forget, R.id.edt_phone_regist, "13900000008"); // not registered
        click(forget, R.id.btn_yanzheng_regist);
        waitFor(() -> dialogMessage() != null);
        assertEquals("您的手机号未注册", dialogMessage());
        // No code is recorded for the unregistered number, showing that the refusal happens before
        // any SMS goes out.
        assertNull(StandInServer.smsCode("13900000008"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        type(forget, R.id.edt_phone_regist, "13800000002");
        click(forget, R.id.btn_yanzheng_regist);
        waitForToast("发送成功");
        String code = StandInServer.smsCode("13800000002");
        assertNotNull(code);
        type(forget, R.id.edt_yanzhengma_regist, code);
        click(forget, R.id.button_regist_regist);
        // The entered code and phone travel on as the code and phone extras of the intent that
        // starts the second step.
        Intent next = started(forget);
        assertEquals(ForgettActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", next.getStringExtra("phone"));
        assertEquals(code, next.getStringExtra("code"));
    }

    /** The second step, as ForgetActivity starts it, after the server sent a code. */
    private static ForgettActivity resetStep(String code) throws Exception {
        // Puts on the same extras that ForgetActivity adds, so the second step can be launched
        // alone with any code.
        Intent i = new Intent(app(), ForgettActivity.class);
        i.putExtra("phone", "13800000002");
        i.putExtra("code", code);
        return launch(i);
    }

    @Test
    public void a12_newPasswordSetThenLogsIn() throws Exception {
        ForgetActivity forget = launch(new Intent(app(), ForgetActivity.class));
        type(forget, R.id.edt_phone_regist, "13800000002");
        click(forget, R.id.btn_yanzheng_regist);
        waitForToast("发送成功");
        // Uses the real code the server sent for this number. The later login then reaches account
        // 10002 with the new password.
        ForgettActivity reset = resetStep(StandInServer.smsCode("13800000002"));
        type(reset, R.id.edt_new, "newpass88");
        type(reset, R.id.edt_confirm, "newpass88");
        click(reset, R.id.btn_pwd);
        waitFor(reset::isFinishing);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), startedClass(reset));
        logIn("13800000002", "newpass88");
        waitFor(() -> PreferenceStore.getUser() != null);
        assertEquals("10002", PreferenceStore.getUser().getUserId());
    }

    @Test
    public void a12_mismatchOrWrongCodeRefused() throws Exception {
        // The server is expected to reject 123456 as a wrong code. The password mismatch is caught
        // on the screen first; once the passwords match, the server's refusal leaves the screen
        // open with nothing started.
        ForgettActivity reset = resetStep("123456");
        type(reset, R.id.edt_new, "newpass88");
        type(reset, R.id.edt_confirm, "newpass89");
        click(reset, R.id.btn_pwd);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.edt_confirm, "newpass88");
        click(reset, R.id.btn_pwd);
        waitForToast("验证码错误");
        assertNull(started(reset));
        assertFalse(reset.isFinishing());
    }
}
