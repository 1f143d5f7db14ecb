/*
 * Binds a list of InvestList transfer projects to list rows, reusing each row's TransferViewHolder
 * through the view tag. getView fills the texts, attaches click listeners built with this adapter
 * and the project, then picks the button label and a red or gray color scheme from the numeric
 * status. The shared viewhode field holds the holder of the row being bound, and gray, red,
 * showshengyu and dissmissshengyu act on it, so they must run inside getView after it is set.
 * goInvest chooses a native detail screen or a web page from an online config parameter.
 */
package com.daltabex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltabex.NewsActivities.BaseWebViewActivity;
import com.daltabex.bean.licaimodle.InvestList;
import com.daltabex.register.R;
import com.daltabex.rqt.childactivity.DescriptionActivity;
import com.umeng.onlineconfig.OnlineConfigAgent;

import java.util.List;

public class TransferAdapter extends BaseAdapter {

    Context context;
    /**
     * Holder of the row currently being bound; it is overwritten on each getView call rather than
     * kept per row.
     */
    TransferViewHolder viewhode = null;
    List<InvestList> listList;

    public TransferAdapter(Context context, List<InvestList> listList) {
        this.context = context;
        this.listList = listList;
    }

    @Override
    public int getCount() {
        return listList.size();
    }

    @Override
    public Object getItem(int i) {
        return listList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater lay = LayoutInflater.from(context);
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            view = lay.inflate(R.layout.activity_finance_transfer, null);
            viewhode = new TransferViewHolder();

            viewhode.txt_home_title = (TextView) view.findViewById(R.id.text_home_title);
            viewhode.home_lv_txt1 = (TextView) view.findViewById(R.id.home_lv_rate);
            viewhode.home_lv_txt2 = (TextView) view.findViewById(R.id.home_lv_period);
            viewhode.home_lv_txt3 = (TextView) view.findViewById(R.id.home_lv_minnum);
            viewhode.home_lv_ok = (ProgressBar) view.findViewById(R.id.home_lv_progressBar1);
            viewhode.home_lv_btn1 = (Button) view.findViewById(R.id.home_lv_button1);
            viewhode.rl_listview = (RelativeLayout) view.findViewById(R.id.rl_listview);
            viewhode.txt_sheng = (TextView) view.findViewById(R.id.txt_sheng);
            viewhode.txt_timer = (TextView)view.findViewById(R.id.txt_timer);
            viewhode.textView8 = (TextView) view.findViewById(R.id.textView8);
            viewhode.home_lv_txt5 = (TextView)view.findViewById(R.id.home_lv_txt5);
            viewhode.txt_zhe = (TextView)view.findViewById(R.id.txt_zhe);
            viewhode.bhf = (TextView)view.findViewById(R.id.bfh);
            viewhode.img_a = (ImageView)view.findViewById(R.id.icon);
            viewhode.img_b = (ImageView)view.findViewById(R.id.img_a);

            // The holder is stored on the row so that a recycled view skips the findViewById
            // lookups.
            view.setTag(viewhode);
        } else {
            viewhode = (TransferViewHolder) view.getTag();
        }

        InvestList investList = listList.get(i);
        viewhode.txt_home_title.setText(investList.getProjectName());
        // With a null project type, only the title is updated; every other view keeps what was
        // last written to it.
        if (investList.getProjectType() != null) {
            String temp = "";
            String strrate = "";
            // Type "131" shows the lockup-period rate; any other type shows the loan rate.
            if (investList.getProjectType().equals("131")) {
                strrate = "" + investList.getLockupPeriodRate();
                // Trailing zeros are removed by text replacement: "8.00" becomes "8", "8.0"
                // becomes "8", and "8.50" stays "8.50".
                strrate = strrate.replace(".00", "").replace(".0", "");
                temp += strrate;
                viewhode.home_lv_txt1.setText("" + temp);
            } else {
                strrate = "" + investList.getLoanRate();
                strrate = strrate.replace(".00", "").replace(".0", "");
                temp += strrate;
                viewhode.home_lv_txt1.setText("" + temp);
            }
            viewhode.home_lv_txt2.setText(investList.getLoanPeriod() + "");
            viewhode.txt_timer.setText(investList.getFormatProjectBalance()+"元");
            viewhode.txt_zhe.setText(investList.getDiscountAmount()+"元折让金");
            viewhode.home_lv_txt5.setText(investList.getUnit());
            viewhode.home_lv_txt3.setText(investList.getProjectMinNum()+"元起投");
            //点击进入详情
            viewhode.rl_listview.setOnClickListener(new TransferInvestListener(this, investList));
            // The button gets its own listener, separate from the row body's, and it is also built
            // with the project.
            viewhode.home_lv_btn1.setOnClickListener(new TransferInvestAltListener(this, investList));
            // A null status leaves the button label and the colors from the row's previous use.
            if (investList.getStatus() != null) {
                // Integer.valueOf throws NumberFormatException on a non-numeric status; codes not
                // listed here leave the button as it was.
                switch (Integer.valueOf(investList.getStatus())) {
                    // Status 2 is the only case that shows the remaining-balance texts, uses the
                    // red scheme and has the 认购 label.
                    case 2:
                        showshengyu();
                        viewhode.home_lv_btn1.setText("认购");
                        viewhode.home_lv_btn1.setTextSize(16);
                        red(investList);
                        break;
                    // Statuses 3 and 6 share the 流标 label, the hidden balance and the gray scheme.
                    case 3:
                    case 6:
                        dissmissshengyu();
                        viewhode.home_lv_btn1.setText("流标");
                        viewhode.home_lv_btn1.setTextSize(13);
                        gray(investList);
                        break;

                    case 9:
                        dissmissshengyu();
                        viewhode.home_lv_btn1.setText("敬请期待");
                        viewhode.home_lv_btn1.setTextSize(10);
                        gray(investList);
                        break;
                    case 7:
                        dissmissshengyu();
                        viewhode.home_lv_btn1.setText("已结清");
                        viewhode.home_lv_btn1.setTextSize(10);
                        gray(investList);
                        break;

                    // Statuses 4, 5 and 12 all show 回款中 in gray.
                    case 4:
                    case 5:
                    case 12:
                        dissmissshengyu();
                        viewhode.home_lv_btn1.setText("回款中");
                        viewhode.home_lv_btn1.setTextSize(13);
                        gray(investList);
                        break;

                }
            }
        }
        return view;
    }
    /**
     * Grays the button, the rate, period and minimum texts, the title and the percent sign, and
     * swaps in the gray progress drawable and icons.
     */
    public void gray(InvestList investList){
        viewhode.home_lv_btn1.setBackgroundResource(R.drawable.shape_gray_circle);
        viewhode.home_lv_btn1.setTextColor(Color.GRAY);
        viewhode.home_lv_txt3.setTextColor(Color.GRAY);
        viewhode.home_lv_txt1.setTextColor(Color.GRAY);
        viewhode.home_lv_txt2.setTextColor(Color.GRAY);
        viewhode.txt_home_title.setTextColor(Color.GRAY);
        viewhode.bhf.setTextColor(Color.GRAY);
        Drawable drawable= context.getResources().getDrawable(R.drawable.progressbar_drawable_gray);
        viewhode.home_lv_ok.setProgressDrawable(drawable);
        viewhode.img_b.setImageResource(R.drawable.gray_a);
        viewhode.img_a.setImageResource(R.drawable.zhuan_gray);
    }

    /**
     * Red scheme for status 2. Unlike gray, it does not set home_lv_txt3's color, and the title
     * takes the gray_back color resource instead of red.
     */
    public void red(InvestList investList){
        viewhode.home_lv_btn1.setBackgroundResource(R.drawable.shape_circle);
        viewhode.home_lv_btn1.setTextColor(Color.RED);
        viewhode.home_lv_txt1.setTextColor(Color.RED);
        viewhode.bhf.setTextColor(Color.RED);
        viewhode.txt_home_title.setTextColor(context.getResources().getColor(R.color.gray_back));
        viewhode.home_lv_txt2.setTextColor(Color.RED);
        Drawable drawable= context.getResources().getDrawable(R.drawable.progressbar_drawable);
        viewhode.home_lv_ok.setProgressDrawable(drawable);
        viewhode.img_b.setImageResource(R.drawable.orange);
        viewhode.img_a.setImageResource(R.drawable.zhuan);
    }
    /**
     * Shows the remaining-amount label and value; dissmissshengyu hides them with GONE, so they
     * take no space.
     */
    public void showshengyu(){
        viewhode.txt_sheng.setVisibility(View.VISIBLE);
        viewhode.txt_timer.setVisibility(View.VISIBLE);
    }
    public void dissmissshengyu(){
        viewhode.txt_sheng.setVisibility(View.GONE);
        viewhode.txt_timer.setVisibility(View.GONE);
    }
    // 跳转投资页面
    public void goInvest(InvestList investList) {
        // The online parameter webinvest picks the target: "false" opens DescriptionActivity with
        // the project ID, and "true" opens BaseWebViewActivity on the project page. Any other
        // value starts nothing.
        String str = OnlineConfigAgent.getInstance().getConfigParams(context, "webinvest");
        if (str.equals("false")) {
            Intent intent = new Intent(context, DescriptionActivity.class);
            Bundle bundle = new Bundle();
            bundle.putCharSequence("projectID", investList.getProjectID());
            bundle.putCharSequence("from", "transfer");
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (str.equals("true")) {
            Intent intent = new Intent(context, BaseWebViewActivity.class);
            // A relative page path is passed, with the project ID as a separate extra.
            intent.putExtra("url", "/project_other_content.jsp");
            intent.putExtra("id", investList.getProjectID());
            intent.putExtra("from_mark", "projectList");
            intent.putExtra("isTransfer", true);
            context.startActivity(intent);
        }
    }
    /**
     * Per-row cache of the views looked up in getView, stored as the row's tag.
     */
    class TransferViewHolder {
        /**
         * 页面头部
         */
        TextView txt_home_title;
        /**
         * 页面利率
         */
        TextView home_lv_txt1;
        /**
         * 期限
         */
        TextView home_lv_txt2;
        /**
         * 最小金额
         */
        TextView home_lv_txt3;
        /**
         * Action button whose label, text size and background follow the project status.
         */
        Button home_lv_btn1;
        /**
         * Progress bar whose drawable is swapped between the red and gray versions.
         */
        ProgressBar home_lv_ok;
        ImageView img_b;
        ImageView img_a;

        RelativeLayout rl_listview;
        /**
         * 剩余
         */
        TextView txt_sheng;
        /**
         * Remaining balance value, shown with a 元 suffix and hidden together with txt_sheng.
         */
        TextView txt_timer;
        TextView textView8;
        TextView home_lv_txt5;
        TextView txt_zhe;
        TextView bhf;

    }

}
