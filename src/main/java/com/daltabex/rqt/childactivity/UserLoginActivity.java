/*
 * Lets a member log in with a username and password, and links to registration and password
 * recovery. onCreate must call initViews before attaching listeners, because the listeners go onto
 * the views it finds. Submit, register, back and forgot-password clicks go to separate listener
 * classes given this activity, while the clear buttons are handled by onClick here. login posts
 * the credentials with UserLoginCallback taking the reply, which parseLogin can read with Gson.
 * The back key is intercepted to open MainActivity instead of closing normally.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltabex.activity.BaseActivity;
import com.daltabex.bean.memodle.Login;
import com.daltabex.common.util.AppConfig;
import com.daltabex.register.MainActivity;
import com.daltabex.register.R;
import com.daltabex.register.RegistActivity;
import com.daltabex.rqt.application.RQTApplication;
import com.daltabex.widget.ClearButtonWatcher;
import com.google.gson.Gson;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserLoginActivity extends BaseActivity implements View.OnClickListener{

    EditText usernameInput;
    EditText passwordInput;
    Button loginButton;
    Button clearPasswordButton;
    Button clearNameButton;
    LinearLayout backLayout; // 返回按钮
    LinearLayout clearPasswordLayout;
    LinearLayout clearNameLayout;
    TextView forgetView; // 忘记密码
    TextView registView; // 注册按钮
    String  loginName;
    String fromInvest;
    /**
     * Overwritten by initViews with the vipSpec extra.
     */
    String vipSpec="";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frg_me);
        RQTApplication.getInstance().registerActivity(this);
        initViews();
        loginButton.setOnClickListener(new UserLoginSubmitListener(this));
        registView.setOnClickListener(new UserLoginActionListener(this));
        backLayout.setOnClickListener(new LoginSkipListener(this));
        forgetView.setOnClickListener(new ForgetPasswordClickListener(this));
        // Each watcher is given the layout and the button that clear its own field.
        usernameInput.addTextChangedListener(new ClearButtonWatcher(clearNameLayout, clearNameButton));
        passwordInput.addTextChangedListener(new ClearButtonWatcher(clearPasswordLayout, clearPasswordButton));

    }

    private void initViews() {
        // Concatenation turns a missing extra into the text "null", so these fields are never null
        // references.
        vipSpec = ""+getIntent().getStringExtra("vipSpec");
        fromInvest = ""+getIntent().getStringExtra("from_invest");
        usernameInput = (EditText)findViewById(R.id.et_username_me);
        passwordInput = (EditText)findViewById(R.id.et_password_me);
        passwordInput.setInputType(129);
        loginButton = (Button)findViewById(R.id.button_login);
        registView = (TextView)findViewById(R.id.txt_regist);
        backLayout = (LinearLayout)findViewById(R.id.img_back_me);
        forgetView = (TextView)findViewById(R.id.txt_forget);
        clearPasswordLayout = (LinearLayout)findViewById(R.id.clearbtn);
        clearNameLayout = (LinearLayout)findViewById(R.id.clearnamebtn);
        clearNameLayout.setOnClickListener(this);
        clearNameButton = (Button)findViewById(R.id.clearname);
        clearNameButton.setOnClickListener(this);
        clearPasswordLayout.setOnClickListener(this);
        clearPasswordButton = (Button)findViewById(R.id.btn_x);
        clearPasswordButton.setOnClickListener(this);

    }

    // 登录
    final void login(){
        // The username keeps its spaces while the password has all spaces removed, so "a b" as a
        // password is sent as "ab".
        String username = ""+usernameInput.getText().toString();
        String password = ""+passwordInput.getText().toString().replace(" ", "");

        // Both must be non-empty after that step, so a password made only of spaces fails here.
        if (!username.isEmpty() && !password.isEmpty()) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("u", username);
            params.put("p", password);
            // Only u and p are sent; the reply goes to UserLoginCallback with this activity.
            FormPost.post(AppConfig.memberLoginUrl, params, new UserLoginCallback(this));
        }else {
            Toast.makeText(getApplicationContext(), "用户名或密码不能为空！", Toast.LENGTH_SHORT).show();
        }


    }

    // 占位
    final void buildUserJson(String username, String phone){
        JSONObject user = new JSONObject();
        try {
            user.put("username", username);
            user.put("phone", phone);
        } catch (JSONException e1) {
        }
    }

    // 跳转到注册页面
    final void goToRegister() {
        Intent intent = new Intent(getApplicationContext(), RegistActivity.class);
        // Calling finish after starting registration removes the login screen from the back stack,
        // so back from registration does not return here.
        startActivity(intent);
        finish();
    }

    // 解析json
    final Login parseLogin(String jsonStr) {
        return new Gson().fromJson(jsonStr,Login.class);
    }

    @Override  // 键盘事件
    public boolean dispatchKeyEvent(KeyEvent event) {
        boolean dispatch = true; // 按键事件是否已处理
        // Trace: back key down starts MainActivity with from=login, finishes, and returns true.
        // Back key up falls through both branches and also returns true, so the system's own back
        // handling never runs. A back event that is neither down nor up, and any other key, goes
        // to super, and its result is returned.
        if (event.getAction() != KeyEvent.ACTION_UP) {
            int code = event.getKeyCode();
            if (code == KeyEvent.KEYCODE_BACK && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                Intent intent = new Intent(UserLoginActivity.this,MainActivity.class);
                intent.putExtra("from","login");
                startActivity(intent);
                finish();
            } else {
                dispatch = super.dispatchKeyEvent(event);
            }
        } else if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            dispatch = super.dispatchKeyEvent(event);
        }
        return dispatch;
    }

    @Override
    public void onClick(View v) {
        // Each clear action is bound to both a layout and a button, so tapping either one empties
        // the same field; other ids are ignored.
        switch (v.getId()){
            case R.id.clearname:
            case R.id.clearnamebtn:
                usernameInput.setText("");
                break;
            case R.id.clearbtn:
            case R.id.btn_x:
                passwordInput.setText("");
                break;
        }
    }
}
