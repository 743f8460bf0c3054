/*
 * Shows a coupon pack's order confirmation screen and takes the user from loading the pack,
 * through trade-password entry, to placing the order. getData fetches the pack by the id passed in
 * the Intent. It then fills the header, promotion badge, countdown or stock ring, rule text and
 * coupon rows, and sets the bottom button label from the logged-in user's balance. EventBus events
 * drive the countdown cells and recompute the button label when user info is refreshed. A tap on
 * the button is routed by its label: to earn points, to recharge, or to a password dialog that
 * either sets a new trade password or verifies the existing one and then calls pay.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.CountDownEvent;
import com.garrovio.baogtuan.androidapp.event.RefreshUserInfoEvent;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.OrderIdRsp;
import com.garrovio.baogtuan.androidapp.model.bean.SaveMoneyDetailRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.CountDownTimerUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.LoginUtil;
import com.garrovio.baogtuan.androidapp.util.PermissionPageUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;
import com.garrovio.baogtuan.androidapp.util.listener.PasswordInputListener;
import com.garrovio.baogtuan.androidapp.widget.CirclePercentView;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.PasswordInputDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveMoneyDetailActivity extends BaseActivity {
    @BindView(R.id.view_title_text)
    TextView titleText;

    /**
     * Hour, minute and second cells of the countdown, in that order; event writes to indices 0, 1
     * and 2.
     */
    @BindViews({R.id.item_view_save_money_time_h,R.id.item_view_save_money_time_m,R.id.item_view_save_money_time_s})
    List<TextView> limitOneTimes;

    @BindView(R.id.item_view_save_money_detail_title)
    TextView detailTitle;
    @BindView(R.id.item_view_save_money_detail_amount)
    TextView detailAmount;
    @BindView(R.id.item_view_save_money_detail_unit)
    TextView detailUnit;
    @BindView(R.id.activity_save_money_detail_flag)
    ImageView detailFlag;
    @BindView(R.id.activity_save_money_detail_contant_layout)
    LinearLayout infoLinearLayout;
    @BindView(R.id.activity_save_money_detail_rule)
    TextView detailRule;
    @BindView(R.id.activity_save_money_detail_user_btn)
    TextView confirmBtn;
    @BindView(R.id.activity_save_money_detail_over_time)
    TextView overTime;
    @BindView(R.id.item_view_save_money_detail_timing_layout)
    LinearLayout timingLayout;
    @BindView(R.id.item_view_save_money_detail_balance_layout)
    RelativeLayout balanceLayout;
    @BindView(R.id.item_view_save_money_detail_balance_view)
    CirclePercentView circlePercentView;
    @BindView(R.id.item_view_save_money_detail_balance)
    TextView tvBalance;
    @BindView(R.id.tv_integral_h5)
    TextView tvProtocol;
    @BindView(R.id.btn_checkbox)
    ImageView agreeImg;

    /**
     * Starts true, so the checkbox begins checked; onClick stops the payment path while it is
     * false.
     */
    private boolean agreeProtocol = true;
    /**
     * Intent extra "type", default 0. 0 selects the recharge protocol title and the 团币 unit. 3
     * makes updateBottomView compare points and makes the consent toast name the points protocol.
     * Other nonzero values show points wording but are compared with the coin balance.
     */
    private int type=0;
    private String couponId;
    /**
     * Null until getData succeeds; updateBottomView shows its default label while it is null.
     */
    private SaveMoneyDetailRsp.SaveMoneyDetailBean detailBean;
    /**
     * Value of CountDownTimerUtil.curTime captured when a channel 3 pack loads; event adds it to
     * balanceTime and subtracts the event count.
     */
    private long difTime;
    /**
     * Remaining sale time in seconds for a channel 3 pack; it stays 0 for other packs, which makes
     * event skip every update.
     */
    private int balanceTime;

    /**
     * Holds the first entry during two-step password setup; it is cleared before the dialog opens
     * so the first inputFinish call stores rather than compares.
     */
    private String firstPassword;

    @Override
    public int getContentView() {
        return R.layout.activity_save_money_detail_layout;
    }

    /**
     * Reads the Intent extras that getData, updateBottomView and onClick depend on; type 0 picks
     * the recharge protocol title, any other value the points protocol title.
     */
    @Override
    public void initView() {
        titleText.setText("确认订单");
        type=getIntent().getIntExtra("type",0);
        couponId=getIntent().getStringExtra("couponId");
        if(type==0){
            tvProtocol.setText("《乐享购充值支付协议》");
        }else{
            tvProtocol.setText("《乐享购用户积分协议》");
        }
    }

    /**
     * Rebuilds one row per coupon in listDetail, clearing old rows first so a repeated load does
     * not duplicate them. Inside the loop, the local TextView named type hides the type field.
     */
    private void initInfoView(){
        infoLinearLayout.removeAllViews();

        LayoutInflater inflater= LayoutInflater.from(Utils.getContext());

        for(int i=0;i<detailBean.getListDetail().size();i++){
            SaveMoneyDetailRsp.ListDetailBean info=detailBean.getListDetail().get(i);
            View view=inflater.inflate(R.layout.view_save_money_detail_contant_info,null);

            TextView title=view.findViewById(R.id.view_save_money_detail_contant_info_title);
            TextView type=view.findViewById(R.id.view_save_money_detail_contant_info_type);
            TextView num=view.findViewById(R.id.view_save_money_detail_contant_info_amount);

            title.setText(info.getCouponName());
            // Coupon type codes "0" and "1" get their own labels; every other code falls to the
            // third label.
            if(info.getCouponType().equals("0")){
                type.setText("增益券");
            }else if(info.getCouponType().equals("1")){
                type.setText("满减券");
            }else{
                type.setText("折扣券");
            }

            num.setText(info.getNumber()+" 张");

            View line=view.findViewById(R.id.view_save_money_detail_contant_info_line);
            // The divider sits at the top of each row, so it is hidden on the first row and shown
            // on the rest; three coupons give two dividers.
            if(i==0){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }

            infoLinearLayout.addView(view);
        }
    }

    /**
     * Picks the bottom button text, which onClick later inspects to decide where a tap goes, so
     * these strings and the substrings checked there must stay in step.
     */
    private void updateBottomView(){
        // With no user or no loaded detail, the label is the rush-buy label; a tap then reaches
        // the payment branch, which asks a missing user to log in.
        if(AppUtils.getCurrentUser()==null||detailBean==null){
            confirmBtn.setText("立即抢购");
        }else{
            // Uses the pack price unless the recommend entry has a positive price; e.g. pack 50
            // and recommend 30 compares 30, while recommend 0 keeps 50.
            double price=detailBean.getCouponPack().getPrice();
            if(detailBean.getRecommend()!=null&&detailBean.getRecommend().getPrice()>0){
                price=detailBean.getRecommend().getPrice();
            }
            AuthCodeLoginRsp.UserInfo currentUser = AppUtils.getCurrentUser();
            // Type 3 compares the user's points; every other type compares the coin balance. When
            // funds suffice, channel 3 or 4 shows the rush-buy label, otherwise exchange or pay.
            // When short, the label contains 积分 or 余额, which onClick routes to the task centre or
            // the recharge screen.
            if (type == 3) {//积分的提示
                if (currentUser.getIntegral() >= price) {
                    if (detailBean!=null&&detailBean.getRecommend()!=null
                            &&(detailBean.getRecommend().getChannel()==3
                            ||detailBean.getRecommend().getChannel()==4)) {
                        confirmBtn.setText("立即抢购");
                    } else {
                        confirmBtn.setText("立即兑换");
                    }
                } else {
                    confirmBtn.setText("积分不足，赚积分");
                }
            } else {
                if (currentUser.getbCoin() >= price) {
                    if (detailBean!=null&&detailBean.getRecommend()!=null
                            &&(detailBean.getRecommend().getChannel()==3
                            ||detailBean.getRecommend().getChannel()==4)) {
                        confirmBtn.setText("立即抢购");
                    } else {
                        confirmBtn.setText("立即支付");
                    }
                } else {
                    confirmBtn.setText("余额不足，去充值");
                }
            }
        }
    }

    /**
     * Posts the pack id and renders the result; the loading indicator is hidden on every callback
     * path. A null response only hides the loader and leaves detailBean unchanged.
     */
    @Override
    public void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("couponPackId",couponId);
        LoadingUtil.getInstance().showLoading("加载中...");
        HttpUtil.getInstance().postHandler("intf/coupon/packDetail", params, SaveMoneyDetailRsp.class, new HttpCallBack() {
            @Override
            public void success(Object responde) {
                LoadingUtil.getInstance().hideLoading();
                if(responde!=null){
                    detailBean=((SaveMoneyDetailRsp) responde).getData();

                    detailTitle.setText(detailBean.getCouponPack().getCouponPackName());
                    detailAmount.setText(Utils.normalizePrice(detailBean.getCouponPack().getPrice()));

                    detailUnit.setText(type==0?"团币":"积分");
                    // Runs after detailBean is assigned, so the label reflects the loaded price
                    // instead of the default.
                    updateBottomView();

                    // The recommend price replaces the amount set above; pay later sends this
                    // displayed text as the price.
                    if(detailBean.getRecommend()!=null&&detailBean.getRecommend().getPrice()>0){
                        detailAmount.setText(Utils.normalizePrice(detailBean.getRecommend().getPrice()));
                    }

                    // Channel 3 is a timed sale: badge plus countdown, with difTime and
                    // balanceTime armed for event. Channel 4 is a limited-stock sale: badge plus
                    // remaining-count ring. Any other case hides badge, countdown and ring.
                    if(detailBean.getRecommend()!=null&&detailBean.getRecommend().getChannel()==3){
                        detailFlag.setVisibility(View.VISIBLE);

                        if(type==0){
                            detailFlag.setImageResource(R.mipmap.bgt_save_money_detail_flag_buy);
                        }else{
                            detailFlag.setImageResource(R.mipmap.bgt_save_money_detail_flag_buy_jifen);
                        }

                        timingLayout.setVisibility(View.VISIBLE);
                        balanceLayout.setVisibility(View.GONE);

                        difTime = CountDownTimerUtil.curTime;
                        balanceTime = detailBean.getRecommend().getBalanceTime();
                    }else if(detailBean.getRecommend()!=null&&detailBean.getRecommend().getChannel()==4){
                        detailFlag.setVisibility(View.VISIBLE);

                        if(type==0){
                            detailFlag.setImageResource(R.mipmap.bgt_save_money_detail_flag_limit);
                        }else{
                            detailFlag.setImageResource(R.mipmap.bgt_save_money_detail_flag_limit_jifen);
                        }

                        timingLayout.setVisibility(View.GONE);
                        balanceLayout.setVisibility(View.VISIBLE);

                        // Remaining is number minus sold; e.g. number 200 and sold 50 gives 150
                        // left and a 25 percent ring. When nothing remains, 0 and a full ring are
                        // shown instead of a negative count.
                        if(detailBean.getCouponPack().getNumber()-detailBean.getCouponPack().getSellNumber()>0){
                            tvBalance.setText("剩余\n"+(detailBean.getCouponPack().getNumber()-detailBean.getCouponPack().getSellNumber())+"份");
                            circlePercentView.setPercent(detailBean.getCouponPack().getSellNumber()*100/detailBean.getCouponPack().getNumber());
                        }else{
                            tvBalance.setText("剩余\n0份");
                            circlePercentView.setPercent(100);
                        }
                    }else{
                        detailFlag.setVisibility(View.GONE);

                        timingLayout.setVisibility(View.GONE);
                        balanceLayout.setVisibility(View.GONE);
                    }

                    detailRule.setText(detailBean.getCouponPack().getCouponPackRule());

                    // Defaults to 30 days and is replaced by the first coupon's expiryDay when the
                    // list is not empty.
                    overTime.setText("· 购买立即生效，生效后30天内有效");
                    if(detailBean.getListDetail().size()>0){
                        overTime.setText("· 购买立即生效，生效后"+detailBean.getListDetail().get(0).getExpiryDay()+"天内有效");
                    }

                    initInfoView();
                }
            }

            @Override
            public void connectFail(String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(code);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    /**
     * On each CountDownEvent, remaining = balanceTime - count + difTime. Example: balanceTime
     * 7200, difTime 100 and count 150 give 7150 seconds, split into 1 hour, 59 minutes and 10
     * seconds, shown as 01, 59, 10 with a leading zero below 10. At or below zero, all cells read
     * 00.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CountDownEvent event) {
        if(balanceTime>0){
            long free = balanceTime - event.count + difTime;//剩余时间

            if(free>0){
                int limitH= (int) (free/3600);
                free=free%3600;
                int limitM= (int) (free/60);
                int limitS= (int) (free%60);

                limitOneTimes.get(0).setText((limitH<10?"0":"")+limitH);
                limitOneTimes.get(1).setText((limitM<10?"0":"")+limitM);
                limitOneTimes.get(2).setText((limitS<10?"0":"")+limitS);
            }else {
                limitOneTimes.get(0).setText("00");
                limitOneTimes.get(1).setText("00");
                limitOneTimes.get(2).setText("00");
            }
        }
    }

    /**
     * EventBus delivers RefreshUserInfoEvent to this method and to the overload below, and each
     * recomputes the button label from the current user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userInfoEvent(RefreshUserInfoEvent event) {
        updateBottomView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(RefreshUserInfoEvent event) {
        updateBottomView();
    }

    @Override
    public void initData() {

    }

    @OnClick({R.id.activity_save_money_detail_user_btn, R.id.back_rl,R.id.btn_checkbox, R.id.tv_integral_h5})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_save_money_detail_user_btn:
                // The toast names the points protocol only for type 3; other types name the
                // recharge protocol.
                if (!agreeProtocol) {
                    if(type==3){
                        ToastUtils.toastCustomText("请先同意《乐享购用户积分协议》");
                    }else{
                        ToastUtils.toastCustomText("请先同意《乐享购充值支付协议》");
                    }
                    return;
                }
                // Routing depends on the label set by updateBottomView. A label containing 积分
                // (points short) opens the task centre, and one containing 余额 opens recharge.
                // Everything else goes to payment, including the exchange label, which contains
                // neither.
                if (confirmBtn.getText().toString().contains("积分")) {
                    startActivity(new Intent(this, TaskCenterActivity.class));
                } else if (confirmBtn.getText().toString().contains("余额")) {
                    startActivity(new Intent(this, RechargeActivity.class));
                } else {
                    //进行支付
                    if (AppUtils.getCurrentUser() == null) {
                        // No logged-in user: show login, and break leaves the switch without
                        // opening any dialog.
                        LoginUtil.showLoginView(this);
                        break;
                    }
                    // Cleared so the setup dialog's first entry is stored rather than compared
                    // with an earlier value.
                    firstPassword = "";
                    // IsTradePassword 0 means no trade password is set, so the user sets one by
                    // entering it twice; this path ends after setup and does not call pay.
                    if (AppUtils.getCurrentUser().getIsTradePassword() == 0) {//进行密码设置
                        PasswordInputDialog.showDialog(SaveMoneyDetailActivity.this, "设置支付密码", "为了账户安全，请先设置支付密码", new PasswordInputListener() {
                            @Override
                            public void inputFinish(String password, MultipurposeDialog passwordDialog, TextView passwordHint, TextView passwordHintTwo) {
                                // The first call stores the entry and clears the field for
                                // confirmation; later calls compare. On mismatch, the field is
                                // cleared and the second hint turns red and shakes. firstPassword
                                // is kept, so the next entry is again compared with it.
                                if (TextUtils.isEmpty(firstPassword)) {
                                    firstPassword = password;
                                    passwordHint.setText("确认支付密码");
                                    passwordHintTwo.setText("请再次输入密码");
                                    EditText viewById = passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                                    viewById.setText("");
                                } else {
                                    if (!firstPassword.equals(password)) {
                                        EditText viewById = passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                                        viewById.setText("");
                                        passwordHintTwo.setTextColor(Color.parseColor("#FF0019"));
                                        passwordHintTwo.setText("两次输入不一致 请重新输入");
                                        Animation loadAnimation = AnimationUtils.loadAnimation(SaveMoneyDetailActivity.this, R.anim.shake);
                                        passwordHintTwo.startAnimation(loadAnimation);
                                    } else {
                                        // An empty old password makes setPassword leave out
                                        // oldTradePassword.
                                        setPassword("", password, passwordDialog, "设置");
                                    }
                                }
                            }
                        });
                    } else {
                        // The hint shows the displayed amount, which is the same text pay sends as
                        // the price.
                        PasswordInputDialog.showCheckDialog(SaveMoneyDetailActivity.this, "输入支付密码", "实付" + detailAmount.getText().toString(), new PasswordInputListener() {
                            @Override
                            public void inputFinish(String password, MultipurposeDialog passwordDialog, TextView passwordHint, TextView passwordHintTwo) {
                                checkPayPassword(password, passwordDialog, passwordHint, passwordHintTwo);
                            }
                        });
                    }
                }
                break;
            case R.id.back_rl:
                finish();
                break;
            case R.id.btn_checkbox:
                // Toggles consent and swaps the checkbox image to match.
                if(agreeProtocol){
                    agreeProtocol=false;

                    agreeImg.setImageResource(R.mipmap.icon_check_box_uncheck);
                }else{
                    agreeProtocol=true;

                    agreeImg.setImageResource(R.mipmap.icon_check_box_checked);
                }
                break;
            case R.id.tv_integral_h5:
                // Type 0 opens the recharge protocol page; any other type opens the points
                // protocol page.
                if(type==0){
                    AppUtils.jump2WebActivity(this, "https://oss.shop.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/czxy.html");
                }else{
                    AppUtils.jump2WebActivity(this, "https://oss.shop.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/jfxy.html");
                }
                break;
        }
    }

    /**
     * Posts the new trade password and adds oldTradePassword only when it is non-empty. tips forms
     * the loading and success texts, e.g. 设置 gives 设置中... and 设置成功. On success it posts
     * UpdateUserInfoEvent and closes the dialog. A null model or a failure leaves the dialog open,
     * and failures also show a toast.
     */
    private void setPassword(String oldPassword, String tradePassword, MultipurposeDialog passwordDialog, String tips) {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(oldPassword)) {
            params.put("oldTradePassword", oldPassword);
        }
        params.put("tradePassword", tradePassword);
        LoadingUtil.getInstance().showLoading(tips + "中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/set", params, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object model) {
                LoadingUtil.getInstance().hideLoading();
                if (model == null) {
                    return;
                }
                EventBus.getDefault().post(new UpdateUserInfoEvent());
                passwordDialog.dismiss();
                ToastUtils.toastCustomSuccess(tips + "成功");
            }

            @Override
            public void connectFail(String msg) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    /**
     * Verifies the trade password and calls pay only after the server accepts it and the dialog is
     * dismissed. On either failure, the field is cleared and the error text shakes in the second
     * hint line, with the dialog left open for another try. A null model changes nothing beyond
     * hiding the loader.
     */
    private void checkPayPassword(String tradePassword, MultipurposeDialog passwordDialog, TextView passwordHint, TextView passwordHintTwo) {
        Map<String, String> params = new HashMap<>();
        params.put("tradePassword", tradePassword);
        LoadingUtil.getInstance().showLoading("验证中...");
        HttpUtil.getInstance().postHandler("intf/user/trade/password/check", params, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object model) {
                LoadingUtil.getInstance().hideLoading();
                if (model == null) {
                    return;
                }
                passwordDialog.dismiss();
                //关闭弹框，进行支付
                pay();
            }

            @Override
            public void connectFail(String code) {
                LoadingUtil.getInstance().hideLoading();
                EditText viewById = passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                viewById.setText("");
                passwordHintTwo.setText(code);
                Animation loadAnimation = AnimationUtils.loadAnimation(SaveMoneyDetailActivity.this, R.anim.shake);
                passwordHintTwo.startAnimation(loadAnimation);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                EditText viewById = passwordDialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                viewById.setText("");
                passwordHintTwo.setText(msg);
                Animation loadAnimation = AnimationUtils.loadAnimation(SaveMoneyDetailActivity.this, R.anim.shake);
                passwordHintTwo.startAnimation(loadAnimation);
            }
        });
    }

    /**
     * Creates the order from the home shop id, the pack id and the displayed amount text. On
     * success it posts UpdateUserInfoEvent, picks a toast text by channel and type, and hands it
     * to handler for display.
     */
    private void pay() {
        LoadingUtil.getInstance().showLoading("交易中...");
        Map map = new HashMap<>();
        map.put("shopId", Flags.getInstance().homeShopId);
        map.put("couponPackId", couponId);
        map.put("price", detailAmount.getText().toString());
        HttpUtil.getInstance().postHandler("intf/coupon/createPackOrder", map, OrderIdRsp.class, new HttpCallBack() {
            @Override
            public void success(Object model) {
                LoadingUtil.getInstance().hideLoading();
                if (model == null) {
                    return;
                }
                EventBus.getDefault().post(new UpdateUserInfoEvent());

                Message message=new Message();
                // Channels 3 and 4 share the rush-buy success text; otherwise type 0 reads as a
                // purchase and other types as an exchange.
                if(detailBean.getRecommend()!=null
                        &&detailBean.getRecommend().getChannel()==3){
                    message.obj="抢购成功\n已放入您的券包";
                }else if(detailBean.getRecommend()!=null
                        &&detailBean.getRecommend().getChannel()==4){
                    message.obj="抢购成功\n已放入您的券包";
                }else{
                    if(type==0){
                        message.obj="购买成功\n已放入您的券包";
                    }else{
                        message.obj="兑换成功\n已放入您的券包";
                    }
                }
                handler.sendMessage(message);

                // Closes the screen only when the promotion sets a positive purchase limit;
                // otherwise the screen stays open after the toast.
                if(detailBean.getRecommend()!=null
                        &&detailBean.getRecommend().getLimitNumber()>0){
                    finish();
                }
            }

            @Override
            public void connectFail(String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(code);
            }

            @Override
            public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    /**
     * Builds a dialog that cannot be cancelled by back press or an outside touch. Position 2 opens
     * the permission page through PermissionPageUtils, and the listener dismisses the dialog for
     * every position.
     */
    private void showSettingsDialog() {
        MultipurposeDialog dialog = new MultipurposeDialog.Builder().setLayoutView(R.layout.dialog_goto_settings_layout)
                .setButton1Id(R.id.dialog_button1_id, "取消").setButton2Id(R.id.dialog_button2_id, "去开启")
                .setCloseDialogId(R.id.dialog_close).setActivity(SaveMoneyDetailActivity.this).build();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setmClickListener(position -> {
            if (position == 2) {
                PermissionPageUtils permissionPageUtils = new PermissionPageUtils(SaveMoneyDetailActivity.this);
                permissionPageUtils.jumpPermissionPage();
            }
            dialog.dismiss();
        });
        dialog.show();
    }

    /**
     * Shows the text carried in msg.obj as a custom success toast; pay always sets obj to a
     * String, which the cast requires.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            ToastUtils.toastCustomSuccess((String) msg.obj);
        }
    };
}
