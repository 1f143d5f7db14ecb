/*
 * Red envelope picker that returns its choice as an activity result. It reads the project, period,
 * type, default selection and invest amount from the intent, then posts the user and project IDs
 * to fetch envelopes. Once envelopes is filled, bindAdapter hands it to RedEnvelopeAdapter
 * together with a SelectionListener. Choices are kept in selectedMap as list indexes. Back and
 * save share one handler. When the save tag is "1", the chosen envelopes are totalled and returned
 * with RESULT_OK, unless their required investment exceeds investMoney. Otherwise an empty
 * selection is returned, also with RESULT_OK.
 */
package com.daltabex.rqt.childactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.activity.BaseActivity;
import com.daltabex.adapter.RedEnvelopeAdapter;
import com.daltabex.bean.redenvelope.RedEnvelope;
import com.daltabex.bean.redenvelope.RedEnvelopeRecord;
import com.daltabex.common.util.AppConfig;
import com.daltabex.common.util.PreferenceStore;
import com.daltabex.register.R;
import com.daltabex.rqt.application.RQTApplication;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.umeng.fb.example.proguard.FormPost;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包（选择）界面
 */
public class RedEnvelopeActivity extends BaseActivity implements View.OnClickListener {

    // 标题控件
    TextView titleText;
    LinearLayout backLayout;
    // 右上角保存按钮
    TextView saveText;
    // 父相对布局
    RelativeLayout rootLayout;
    // 是否选中，已选中的数量及合计金额控件
    TextView chosenCountText;
    TextView totalValueText;
    TextView couponText;
    RedEnvelopeRecord envelopeRecord;
    int investMoney;
    /**
     * Set in initViews to "###,##0.00", so 1234.5 formats as "1,234.50" and 0.5 as "0.50".
     */
    DecimalFormat moneyFormat;
    // 红包列表总的项目
    ListView couponListView;

    RedEnvelopeAdapter envelopeAdapter;
    // 已选中项目的key值（int型）和value值（int型）（均代表 下标 的值）,方便后面拿数据，少了些繁琐工作
    Map<Integer, Integer> selectedMap;

    // 以下3个参数，用于初始化获取红包数据源所需（项目ID，标的期限，项目类型ID）
    private String projectId;
    private String period;
    private String projectType;

    /**
     * 数据源集合
     */
    List<RedEnvelope> envelopes = new ArrayList<RedEnvelope>();


    // 选中总金额
    Double selectedAmount = 0.0;

    // 选中总共需要使用的金额
    int selectedNeedUse = 0;


    // 已选记录(按顺序存储)
    String selectedIds = "";


    /**
     * Passed unchanged to the adapter; it stays null if the default extra is absent.
     */
    String defaultSelection = "";


    // 红包列表适配器回调的选择操作
    public interface SelectionListener {
        /**
         * The operations behind this interface are supplied by
         * RedEnvelopeSelectionAdapterListener, which is handed to the adapter in bindAdapter.
         */
        void selectAll();

        void unselect(int position);

        boolean isSelected(RedEnvelope card);

        void clearSelection();

        void select(int position);
    }

    /**
     * Built during field initialisation with this activity, so it exists before onCreate runs.
     */
    SelectionListener selectionListener = new RedEnvelopeSelectionAdapterListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RQTApplication.getInstance().registerActivity(this);
        setContentView(R.layout.coupon);


        // Any exception during setup, such as a missing or non-numeric investmoney extra, closes
        // the screen without setting a result.
        try {

            initViews();

            // Envelopes are requested only when LoadStateUtil.checkNetwork returns true for the
            // root layout.
            if (com.way.util.LoadStateUtil.checkNetwork(this, rootLayout)) {
                loadEnvelopes();
            }
        } catch (Exception e) {
            finish();
        }

    }

    /**
     * 初始化View
     */
    public void initViews() {
        // 初始化两个位小数点 数字格式化格式参数
        moneyFormat = new DecimalFormat("###,##0.00");

        projectId = getIntent().getStringExtra("projectID");

        period = getIntent().getStringExtra("period");

        projectType = getIntent().getStringExtra("project_type");


        // investMoney, read next, must be a whole-number string: "5000" parses, but "5000.00"
        // throws NumberFormatException, which onCreate turns into finish().
        defaultSelection = getIntent().getStringExtra("default");


        // 初始化 已选中的优惠券的下标值
        selectedMap = new HashMap<Integer, Integer>();
        //获取用户的投资金额
        investMoney = Integer.valueOf(getIntent().getStringExtra("investmoney"));

        couponText = (TextView) findViewById(R.id.txt_zhangdjq);

        backLayout = (LinearLayout) findViewById(R.id.back_invest);
        // 父相对布局
        rootLayout = (RelativeLayout) findViewById(R.id.layout);
        titleText = (TextView) findViewById(R.id.title);
        titleText.setText("红包");
        // 右上角的保存按钮
        saveText = (TextView) findViewById(R.id.text_save);
        // The tag starts as "0", so back and save both return an empty selection until something
        // sets it to "1".
        saveText.setOnClickListener(this);
        //新增 自定义 一个标记为 save 的tag  来判断 是否 进行 保存事件操作
        saveText.setTag("0");

        // 已选中的优惠券数量
        chosenCountText = (TextView) findViewById(R.id.txt_coupon_num_choosed);
        // 已选中优惠券的合计面值
        totalValueText = (TextView) findViewById(R.id.txt_coupon_total_value);

        // 红包列表View
        couponListView = (ListView) findViewById(R.id.lv_coupon);

        // 去除ListView 的分割线
        couponListView.setDivider(null);

        // 点击返回 取消已选按钮
        backLayout.setOnClickListener(this);


    }


    public void onClick(View v) {
        switch (v.getId()) {

            // Back shares the save case, so pressing back with the tag at "1" confirms the
            // selection instead of discarding it.
            case R.id.back_invest:
            case R.id.text_save:
                if ("1".equals(saveText.getTag()))
                    confirmSelection();
                else {
                    cancelSelection();
                }
                break;
        }
    }

    /**
     * 加载红包数据源
     */
    public void loadEnvelopes() {

        String userId = PreferenceStore.getUser().getUserId();

        Map<String, String> map = new HashMap<String, String>();
        map.put("userId", userId);
        map.put("projectId", projectId);
        // Sends the stored user ID and projectId; RedEnvelopeListCallback receives the reply
        // later.
        FormPost.post(AppConfig.redEnvelopeRecordUrl, map, new RedEnvelopeListCallback(this));


    }

    /**
     * 绑定 数据源后 红包列表数据适配器
     */
    public void bindAdapter() {

        // 条件判断 保证数据源生成和判断的正确 避免 空指针 异常
        if (envelopes != null && envelopes.size() != 0) {
            // 用新的数据源 创建数据适配器
            envelopeAdapter = new RedEnvelopeAdapter(RedEnvelopeActivity.this, envelopes, defaultSelection, selectionListener);
            // 绑定给ListView
            couponListView.setAdapter(envelopeAdapter);
        }

    }

    /**
     * 计算已选红包的总金额
     */
    public Double getSelectedTotal() {
        Double total = 0.0;
        // Each map value is an index into envelopes, and amount strings are parsed with
        // Double.valueOf. For example, selections of 10 and 20.5 total 30.5.
        for (int i : selectedMap.keySet()) {
            // 可用
            double red = Double.valueOf(envelopes.get(selectedMap.get(i)).getAmount());

            total += red;
        }

        return total;
    }

    /**
     * 通过选中的内容 获取页面 使用的优惠券的总额
     * 把已经选择的优惠券的信息进行处理
     */
    public void confirmSelection() {
        // The totals are reset first because confirmSelection may run again after a rejected
        // attempt.
        selectedNeedUse = 0;
        selectedAmount = 0.0;
        selectedIds = "";
        for (int i : selectedMap.keySet()) {
            selectedNeedUse += envelopes.get(selectedMap.get(i)).getNeedUseMoney();
            selectedAmount += Double.valueOf(envelopes.get(selectedMap.get(i)).getAmount());
            // Prepending builds the list backwards with a leading comma: visiting IDs 11 then 22
            // gives ",11" then ",22,11", and substring(1) below yields "22,11".
            selectedIds = "," + envelopes.get(selectedMap.get(i)).getCouponId() + selectedIds;
        }
        selectedIds = selectedIds.substring(1);
        // Required investments of 3000 and 2500 sum to 5500, which exceeds an investment of 5000.
        // The dialog is then shown and the screen stays open.
        if (selectedNeedUse > investMoney) {
            // 提示超出红包累计使用金额
            com.yintong.pay.utils.BaseHelper.showDialog(RedEnvelopeActivity.this, "", "超出红包累计使用金额", 0);

        } else {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            // The caller receives the total under couponMoney, the ID list under c and the marker
            // redenvelope under cou.
            bundle.putDouble("couponMoney", selectedAmount);
            bundle.putString("c", selectedIds);
            bundle.putString("cou", "redenvelope");

            data.putExtras(bundle);
            setResult(RESULT_OK, data);

            RedEnvelopeActivity.this.finish();
        }


    }

    /**
     * 毫无选择的状态下返回数据
     */
    public void cancelSelection() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        // Uses the same keys as confirmSelection, with zero and an empty ID list, so the result
        // has the same shape either way.
        bundle.putDouble("couponMoney", 0);
        bundle.putString("c", "");
        bundle.putString("cou", "redenvelope");

        data.putExtras(bundle);
        setResult(RESULT_OK, data);

        RedEnvelopeActivity.this.finish();
    }

    ;

    /**
     * 解析请求后返回的 红包优惠券 的数据
     *
     * @param param 返回来的JSON 数据源
     * @return 返回的是JSON数据实现的包装类对象
     */
    public RedEnvelopeRecord parseRecord(String param) {
        // Moshi's class adapter fills RedEnvelopeRecord; on IOException the trace is printed and
        // null is returned, so callers must handle null.
        RedEnvelopeRecord record = null;
        Moshi moshi = new Moshi.Builder().build();
        JsonAdapter<RedEnvelopeRecord> jsonAdapter = moshi.adapter(RedEnvelopeRecord.class);
        try {
            record = jsonAdapter.fromJson(param);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return record;
    }

}
