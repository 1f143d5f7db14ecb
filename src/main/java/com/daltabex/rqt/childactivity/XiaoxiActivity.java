/*
 * Lists the stored user's messages in a swipe list and sends message requests for that user: load,
 * delete one, clear all, mark one read and mark all read. Each request is a form post whose
 * callback object is given this activity. Item clicks and swipe-menu clicks go to separate
 * listener classes. A bottom dialog opened by the edit button offers mark all read, clear all and
 * cancel. Replies are parsed with Gson through parseXiaoxi.
 */
package com.daltabex.rqt.childactivity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.SwipeAdapter;
import com.daltabex.bean.xiaoxi.Information;
import com.daltabex.bean.xiaoxi.Xiaoxi;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.umeng.fb.example.proguard.FormPost;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XiaoxiActivity extends BaseActivity implements View.OnClickListener {
    SwipeMenuListView menuListView;
    SwipeAdapter adapter;
    List<Information> informationList;

    TextView editButton;
    AlertDialog menuDialog;
    View dialogView;
    TextView allMarkText, allClearText, cancelText;
    RelativeLayout headerLayout;
    RelativeLayout backButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_xiaoxi);
        initViews();
        loadInformation();
    }

    public void initViews() {
        backButton = (RelativeLayout) findViewById(R.id.back);
        backButton.setOnClickListener(this);
        editButton = (TextView) findViewById(R.id.bianji);
        headerLayout = (RelativeLayout) findViewById(R.id.relativeLayout);

        editButton.setOnClickListener(this);
        menuListView = (SwipeMenuListView) findViewById(R.id.listView);

        // The menu creator builds the swipe buttons, and only a left swipe reveals them.
        XiaoxiMenuCreator creator = new XiaoxiMenuCreator(this);
        menuListView.setMenuCreator(creator);
        menuListView.setOnItemClickListener(new XiaoxiItemClickListener(this));
        menuListView.setOnMenuItemClickListener(new XiaoxiMenuItemListener(this));
        menuListView.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        // The dialog view is inflated once and reused each time the edit button is pressed.
        dialogView = View.inflate(this, R.layout.activity_xiaoxi_menudialog, null);
        menuDialog = new AlertDialog.Builder(this).create();
        menuDialog.setView(dialogView);

        allMarkText = (TextView) dialogView.findViewById(R.id.all_mark);
        allClearText = (TextView) dialogView.findViewById(R.id.allclear);
        cancelText = (TextView) dialogView.findViewById(R.id.cancle);

        allMarkText.setOnClickListener(this);
        allClearText.setOnClickListener(this);
        cancelText.setOnClickListener(this);

        // Bottom gravity and a MATCH_PARENT width make the dialog a full-width sheet at the bottom
        // of the screen; the attributes are set before it is first shown.
        Window dialogWindow = menuDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.BOTTOM);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back and edit buttons and the three dialog rows, told apart by
        // view id.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bianji:
                menuDialog.show();
                break;
            case R.id.cancle:
                menuDialog.dismiss();
                break;
            case R.id.allclear:
                clearAll();
                menuDialog.dismiss();
                break;
            // Dismisses first, then requests read-all; the list reloads once the server has answered.
            case R.id.all_mark:
                menuDialog.dismiss();
                markAllRead();
                break;
            default:
                break;
        }
    }

    /**
     * This request, clear-all and mark-all-read check for a stored user; the single-item requests
     * below assume one is logged in.
     */
    public void loadInformation() {
        if (PreferenceStore.getUser() != null) {
            String loginName = PreferenceStore.getUser().getUsername();
            Map<String, String> params = new HashMap<>();
            // The load, delete and clear requests send the user name under the key u, while the
            // read-state requests send it under loginName.
            params.put("u", loginName);

            FormPost.post(AppConfig.messageCenterUrl, params, new XiaoxiLoadCallback(this));
        }
    }

    public void deleteInformation(String id) {
        String loginName = PreferenceStore.getUser().getUsername();
        Map<String, String> params = new HashMap<>();
        params.put("u", loginName);
        // The message to delete goes under the key id, beside the user name.
        params.put("id", id);

        FormPost.post(AppConfig.deleteSingleMessageUrl, params, new XiaoxiDeleteCallback(this));
    }

    public void clearAll() {
        if (PreferenceStore.getUser() == null) {
            return;
        }
        String loginName = PreferenceStore.getUser().getUsername();
        Map<String, String> params = new HashMap<String, String>();
        params.put("u", loginName);

        FormPost.post(AppConfig.deleteMessageUrl, params, new XiaoxiClearCallback(this));
    }

    public void markRead(String id) {
        String loginName = PreferenceStore.getUser().getUsername();
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);
        // The read-state request takes the message id under the key ids.
        params.put("ids", id);

        FormPost.post(AppConfig.changeSingleMessageStateUrl, params, new XiaoxiReadCallback(this));
    }

    public void markAllRead() {
        if (PreferenceStore.getUser() == null) {
            return;
        }
        String loginName = PreferenceStore.getUser().getUsername();
        Map<String, String> params = new HashMap<>();
        params.put("loginName", loginName);

        FormPost.post(AppConfig.changeMessageStateUrl, params, new XiaoxiMarkCallback(this));
    }

    public Xiaoxi parseXiaoxi(String response) {
        // A new Gson is built for each call, and the whole reply is mapped to Xiaoxi; malformed
        // JSON makes fromJson throw JsonSyntaxException to the caller.
        com.google.gson.Gson gson = new com.google.gson.Gson();
        Xiaoxi xiaoxi = gson.fromJson(response, Xiaoxi.class);
        return xiaoxi;
    }
}
