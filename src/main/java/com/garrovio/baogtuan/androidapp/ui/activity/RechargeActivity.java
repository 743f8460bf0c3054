/*
 * Runs the recharge screen. It reads the cached user record from shared preferences, fills a
 * three-column grid of amounts and up to three payment rows from the presenter's callbacks, and
 * keeps the chosen amount and payment type in fields. The pay button either runs a two-step trade
 * password setup, when the cached record's trade-password flag is 0, or asks the presenter to
 * create an order. The order's payInfo goes to the Alipay SDK on a worker thread, whose result
 * returns through mHandler, or to the WeChat SDK, whose result arrives as a WXPayEvent. Every
 * success path refreshes the user record and opens RechargeSuccessActivity with request code 100,
 * and that screen's OK result closes this one.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.event.RefreshUserInfoEvent;
import com.garrovio.baogtuan.androidapp.event.UpdateUserInfoEvent;
import com.garrovio.baogtuan.androidapp.event.WXPayEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeOrderInfoRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeOrderStatusRsp;
import com.garrovio.baogtuan.androidapp.model.bean.RechargeTypeListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IRechargeView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.presenter.RechargePresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.RechargeAmountAdapter;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.SPUtils;
import com.garrovio.baogtuan.androidapp.util.StartPageDataUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.util.listener.PasswordInputListener;
import com.garrovio.baogtuan.androidapp.widget.RoundCornerImageView;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;
import com.garrovio.baogtuan.androidapp.widget.dialog.PasswordInputDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RechargeActivity extends BaseActivity implements IRechargeView {

    @BindView(R.id.activity_recharge_pay_top_img)
    ImageView bannerImg;
    @BindView(R.id.view_title_text)
    TextView titleText;

    @BindView(R.id.activity_recharge_pay_user_photo)
    RoundCornerImageView userPhoto;
    @BindView(R.id.activity_recharge_pay_user_name)
    TextView nickNameText;
    @BindView(R.id.activity_recharge_pay_user_balance)
    TextView btbBalanceText;

    @BindView(R.id.activity_recharge_pay_amount)
    RecyclerView recyclerView;

    /**
     * These lists are parallel: index i in payTypes, payIcons, payNames, paySelects and payGifts
     * is the same on-screen row, and that row also stands for payTypeList index i.
     */
    @BindViews({R.id.activity_recharge_pay_type_one,R.id.activity_recharge_pay_type_two,R.id.activity_recharge_pay_type_three})
    List<RelativeLayout> payTypes;
    @BindViews({R.id.activity_recharge_pay_type_one_icon,R.id.activity_recharge_pay_type_two_icon,R.id.activity_recharge_pay_type_three_icon})
    List<ImageView> payIcons;
    @BindViews({R.id.activity_recharge_pay_type_one_name,R.id.activity_recharge_pay_type_two_name,R.id.activity_recharge_pay_type_three_name})
    List<TextView> payNames;
    @BindViews({R.id.activity_recharge_pay_type_one_select,R.id.activity_recharge_pay_type_two_select,R.id.activity_recharge_pay_type_three_select})
    List<ImageView> paySelects;
    @BindViews({R.id.activity_recharge_pay_type_one_gift,R.id.activity_recharge_pay_type_two_gift,R.id.activity_recharge_pay_type_three_gift})
    List<TextView> payGifts;

    @BindView(R.id.activity_recharge_agree_btn)
    ImageView checkAgreeImg;

    @BindView(R.id.activity_recharge_pay_btn)
    TextView rechargeBtn;

    private RechargePresenter mPresenter;
    private RechargeAmountAdapter mAdapter;
    /**
     * Starts true, so paying needs no tap on the checkbox. Each tap on the checkbox flips it, and
     * the pay branch refuses to create an order while it is false.
     */
    private boolean isAgree = true;
    /**
     * Index of the item flagged isDefault 1 in the last amount list. If no item is flagged it
     * stays 0, so no tap triggers the activity warning.
     */
    private int minIndex;
    private List<RechargeTypeListRsp.RechargeTypeItemBean> payTypeList;//支付方式列表
    private RechargeTypeListRsp.RechargeTypeItemBean selectPayType;//选中支付方式
    private RechargeListRsp.RechargeItemBean selectAmount;//选中金额
    /**
     * Set by createOrderSuccess and passed to checkOrderInfo when the Alipay result is neither of
     * the two handled statuses.
     */
    private String orderId;//充值订单号
    /**
     * Only the Alipay branch in mHandler writes this, and checkPayStatus shows it when the server
     * says the order is not paid.
     */
    private String payMemo;//支付宝未确认支付时的说明

    /**
     * Parsed from the "user_info" preference in initView, and the listener and blockRechargeInfo
     * read it. setPassword sets its trade-password flag to 1 in place. updateUserInfo writes its
     * fresh record to preferences through a local variable of the same name, so this field keeps
     * its values.
     */
    private AuthCodeLoginRsp.UserInfo userInfo;
    /**
     * Holds the first entry of the setup dialog. It is reset to "" each time the dialog opens, so
     * each opening starts at the first stage.
     */
    private  String firstPassword;

    /**
     * Keeps one selection: the tapped item is marked and stored in selectAmount, and every other
     * item is cleared. The button shows the price only when a trade password exists, because
     * otherwise it carries the setup prompt.
     */
    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Ignores positions past the end of the adapter's data, so a stale tap changes
            // nothing.
            if (mAdapter != null && mAdapter.getCount() > position) {
                for (int i = 0; i < mAdapter.getAllData().size(); i++) {
                    if (i == position) {
                        mAdapter.getAllData().get(i).setSelected(true);
                        selectAmount = mAdapter.getAllData().get(i);
                        if(userInfo.getIsTradePassword()==1){
                            rechargeBtn.setText("立即支付￥"+mAdapter.getAllData().get(i).getRealPrice());
                        }
                    } else {
                        mAdapter.getAllData().get(i).setSelected(false);
                    }
                }
                // Redraws every cell, because the selected flag may have moved away from any of
                // them.
                mAdapter.notifyDataSetChanged();
                // The selection still takes effect. With minIndex 2, taps on positions 0 and 1
                // select the amount and also show the warning toast.
                if(position<minIndex){
                    ToastUtils.showShortSafe("该充值金额无法参加充值活动");
                }
            }
        }
    };

    @Override
    public int getContentView() {
        return R.layout.activity_recharge_layout;
    }

    @Override
    public void initData() {
        // Creates and attaches the presenter only once, even if initData runs again. onDestroy
        // detaches it before the activity is torn down.
        if (mPresenter == null) {
            mPresenter = new RechargePresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if(mPresenter!=null){
            mPresenter.disTachView();
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Loads the banner only when the start-page data has a URL for key "0". Otherwise the
        // ImageView keeps its layout content.
        if(!TextUtils.isEmpty(StartPageDataUtil.getImglUrl("0"))) {
            Glide.with(BaseApplication.getInstance().getApplicationContext())
                    .load(StartPageDataUtil.getImglUrl("0"))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(bannerImg);
        }
        titleText.setText("充值团币");
        // A three-column grid with vertical scrolling turned off, so the RecyclerView does not
        // scroll on its own and moves with the rest of the page.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new RechargeAmountAdapter(this);
        mAdapter.setOnItemClickListener(onItemClickListener);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        Gson gson = new Gson();
        // Reads the user record saved under "user_info". The fields below and the pay flow all
        // read from this object.
        userInfo = gson.fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>() {}.getType());
        nickNameText.setText(userInfo.getNickname());
        btbBalanceText.setText("团币 "+userInfo.getbCoin());
        Glide.with(BaseApplication.getInstance().getApplicationContext()).load(userInfo.getAvatarUrl())
                .circleCrop().error(R.mipmap.bgt_mine_photo_default)
                .placeholder(R.mipmap.bgt_mine_photo_default)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(userPhoto);
        // A flag of 0 replaces the button text with the setup prompt. Otherwise the price text is
        // set later, once an amount is selected.
        if(userInfo.getIsTradePassword()==0){
            rechargeBtn.setText("为确保安全，请先设置交易密码");
        }
    }

    /**
     * 设置交易密码
     * @param password
     */
    private void setPassword(String password, MultipurposeDialog passwordDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("tradePassword",password);
        HttpUtil.getInstance().postHandler("intf/user/trade/password/set", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                EventBus.getDefault().post(new UpdateUserInfoEvent());//更新我的页面数据
                if(object==null){
                    return;
                }
                passwordDialog.dismiss();
                userInfo.setIsTradePassword(1);
                rechargeBtn.setText("立即支付￥"+selectAmount.getRealPrice());
                ToastUtils.showShortSafe("设置成功");

            }
            @Override
            public void connectFail(String error) {
                ToastUtils.showShortSafe(error);
            }

            @Override
            public void fail(String error, String code) {
                ToastUtils.showShortSafe(error);
            }
        });
    }

    @Override
    public void getData() {
        // The two requests are independent. Their results come back through blockRechargeInfo and
        // blockRechargeTypeInfo, in whatever order they finish.
        mPresenter.getRechargeAmountList();
        mPresenter.getRechargeTypeList();
    }

    @OnClick({R.id.back_rl, R.id.activity_recharge_pay_type_one, R.id.activity_recharge_pay_type_two, R.id.activity_recharge_pay_type_three,
            R.id.activity_recharge_agree_btn,R.id.activity_recharge_agree_info,R.id.activity_recharge_pay_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            // Each payment row shows its own select icon, dims the other two, and takes the type
            // at the same index of payTypeList.
            case R.id.activity_recharge_pay_type_one:
                paySelects.get(0).setImageResource(R.mipmap.bgt_recharge_pay_type_select);
                paySelects.get(1).setImageResource(R.mipmap.bgt_recharge_pay_type_unselect);
                paySelects.get(2).setImageResource(R.mipmap.bgt_recharge_pay_type_unselect);
                selectPayType = payTypeList.get(0);
                break;
            case R.id.activity_recharge_pay_type_two:
                paySelects.get(1).setImageResource(R.mipmap.bgt_recharge_pay_type_select);
                paySelects.get(0).setImageResource(R.mipmap.bgt_recharge_pay_type_unselect);
                paySelects.get(2).setImageResource(R.mipmap.bgt_recharge_pay_type_unselect);
                selectPayType = payTypeList.get(1);
                break;
            case R.id.activity_recharge_pay_type_three:
                paySelects.get(2).setImageResource(R.mipmap.bgt_recharge_pay_type_select);
                paySelects.get(1).setImageResource(R.mipmap.bgt_recharge_pay_type_unselect);
                paySelects.get(0).setImageResource(R.mipmap.bgt_recharge_pay_type_unselect);
                selectPayType = payTypeList.get(2);
                break;
            // Toggles the agreement flag and its checkbox image together, so the image always
            // matches isAgree.
            case R.id.activity_recharge_agree_btn:
                if(isAgree){
                    checkAgreeImg.setImageResource(R.mipmap.icon_check_box_uncheck);
                    isAgree = false;
                }else {
                    checkAgreeImg.setImageResource(R.mipmap.icon_check_box_checked);
                    isAgree = true;
                }
                break;
            case R.id.activity_recharge_agree_info:
                // Opens the recharge agreement page in WebViewActivity, passing the fixed address
                // as the WEB_URL extra.
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("WEB_URL","https://static.example/resource/%E5%8D%8F%E8%AE%AE/xieyi/czxy.html");
                startActivity(intent);
                break;
            case R.id.activity_recharge_pay_btn:
                // With no trade password set, the tap opens the setup dialog instead of paying.
                // The compare logic lives in inputFinish below.
                if(userInfo.getIsTradePassword()==0){
                    firstPassword = "";
                    PasswordInputDialog.showDialog(this, "设置支付密码",
                            "为了账户安全，请先设置支付密码",
                            new PasswordInputListener() {
                        @Override
                        public void inputFinish(String inputPassword, MultipurposeDialog dialog, TextView showText, TextView hintText) {
                            // Password setup has two stages. The first input is stored; later
                            // inputs must match it. On a mismatch the field is cleared and
                            // firstPassword is kept, so the next input is compared with the first
                            // one again. Each opening of the dialog starts again.
                            if (TextUtils.isEmpty(firstPassword)) {
                                firstPassword = inputPassword;
                                showText.setText("确认支付密码");
                                hintText.setText("请再次输入密码");
                                EditText edit = dialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                                edit.setText("");
                            } else {
                                if (!firstPassword.equals(inputPassword)) {
                                    EditText edit = dialog.findViewById(R.id.bgt_mime_app_set_dialog_pass_edit);
                                    edit.setText("");
                                    hintText.setTextColor(Color.parseColor("#FF0019"));
                                    hintText.setText("两次输入不一致 请重新输入");
                                    hintText.startAnimation(AnimationUtils.loadAnimation(RechargeActivity.this, R.anim.shake));
                                } else {
                                    // The two entries match, so the password is sent. setPassword
                                    // closes the dialog only after the server accepts it.
                                    setPassword(firstPassword,dialog);
                                }
                            }
                        }
                    });
                }else{
                    // Returns without a message when either choice is missing, for example before
                    // the presenter's lists have arrived.
                    if(selectPayType==null||selectAmount==null){
                        return;
                    }
                    if(!isAgree){
                        ToastUtils.toastCustomText("请先同意《充值支付协议》");
                        return;
                    }
                    // The result of order creation comes back through createOrderSuccess, which
                    // reads the payment string from the returned bean.
                    mPresenter.createOrderInfo(selectPayType.getPayCode(),selectAmount.getRealPrice(),"0",selectAmount.getRecordId());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code used for every RechargeSuccessActivity launch here. When that
        // screen returns RESULT_OK, this screen closes as well.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void blockRechargeInfo(RechargeListRsp.RechargeListBean item) {
        // A null response or a null list leaves the grid and selection as they are.
        if (item == null || item.getList() == null) return;
        if(item.getList().size()>0){
            for(int i = 0;i<item.getList().size();i++){
                // Every item flagged isDefault 1 is marked selected, and the last one wins
                // selectAmount and minIndex. For a list of six with index 2 flagged, minIndex
                // becomes 2 and the button shows that item's price.
                if(item.getList().get(i).getIsDefault()==1){
                    if(userInfo.getIsTradePassword()==1){
                        rechargeBtn.setText("立即支付￥"+item.getList().get(i).getRealPrice());
                    }
                    item.getList().get(i).setSelected(true);
                    selectAmount = item.getList().get(i);
                    minIndex = i;
                }
            }
        }
        if (mAdapter != null) {
            // Clears before adding, so a second response replaces the amounts instead of appending
            // to them.
            mAdapter.clear();
            mAdapter.addAll(item.getList());
        }
    }

    @Override
    public void blockRechargeTypeInfo(List<RechargeTypeListRsp.RechargeTypeItemBean> items) {
        // Stored even when null. The tap cases then read payTypeList by index.
        payTypeList = items;
        if(items!=null){
            for(int i=0;i<items.size();i++){
                // The first type becomes the default choice before any tap. The select icons are
                // not changed here.
                if(i==0){
                    selectPayType = items.get(0);
                }
                // Only three rows exist, so types from index 3 on stay in payTypeList but get no
                // row.
                if(i<3) {
                    payTypes.get(i).setVisibility(View.VISIBLE);
                    Glide.with(BaseApplication.getInstance().getApplicationContext())
                            .load(items.get(i).getIcon())
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .into(payIcons.get(i));
                    payNames.get(i).setText(items.get(i).getPayName());
                }
            }
        }

    }

    @Override
    public void createOrderSuccess(RechargeOrderInfoRsp.RechargeOrderInfoBean infoBean) {
        // Routes by substring of payInfo. A string containing "alipay" goes to the Alipay SDK.
        // Otherwise one containing "WXPay" is parsed as JSON for the WeChat SDK. Any other string
        // starts no payment.
        orderId = infoBean.getOrderId();
        if(infoBean.getPayInfo().contains("alipay")){
            String orderInfo = infoBean.getPayInfo();
            // payV2 blocks until the user finishes, so it runs on its own thread. The result map
            // is posted to mHandler with what 1, which handles it on the main thread.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else if(infoBean.getPayInfo().contains("WXPay")){
            try{
                // Copies the server's JSON fields into a PayReq and sends it. The outcome arrives
                // later as a WXPayEvent, and a missing field only prints the exception.
                JSONObject object = new JSONObject(infoBean.getPayInfo());
                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, object.getString("appid"));
                PayReq request = new PayReq();
                request.appId = object.getString("appid");
                request.partnerId = object.getString("partnerid");
                request.prepayId= object.getString("prepayid");
                request.packageValue = object.getString("package");
                request.nonceStr= object.getString("noncestr");
                request.timeStamp= object.getString("timestamp");
                request.sign= object.getString("sign");
                wxapi.sendReq(request);
            }catch (JSONException e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public void checkPayStatus(RechargeOrderStatusRsp.RechargeOrderStatusBean item) {
        if (item.getStatus() == 1) {
            updateUserInfo();
            Intent intent1 = new Intent(RechargeActivity.this, RechargeSuccessActivity.class);
            intent1.putExtra("amount",selectAmount.getTitle());
            startActivityForResult(intent1, 100);
        } else {
            ToastUtils.toastCustomError(payMemo);
        }
    }

    /**
     * Built during construction on the main thread, so it uses that thread's Looper and can touch
     * views and start activities in handleMessage.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) msg.obj;
                    String resultStatus = result.get("resultStatus");
                    // "9000" leads to the success screen. "6001" ends quietly with no toast.
                    // Any other status asks the server (intf/pay/verify): a paid order leads to
                    // the success screen too, otherwise the SDK's "memo" text is shown.
                    if (resultStatus.equals("9000")) {
                        updateUserInfo();
                        Intent intent1 = new Intent(RechargeActivity.this, RechargeSuccessActivity.class);
                        intent1.putExtra("amount",selectAmount.getTitle());
                        startActivityForResult(intent1, 100);
                    } else if(resultStatus.equals("6001")){

                    } else {
                        payMemo = result.get("memo");
                        mPresenter.checkOrderInfo(orderId);
                    }
                }
                default:
                    break;
            }
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(WXPayEvent event) {
        if (event.getErrorCode() == 0) {
            updateUserInfo();
            Intent intent1 = new Intent(RechargeActivity.this, RechargeSuccessActivity.class);
            intent1.putExtra("amount",selectAmount.getTitle());
            startActivityForResult(intent1, 100);
        }
    }

    /**
     * Fetches the current user record with an empty body. On success it saves the record to
     * "user_info", refreshes the token when one is present, and posts RefreshUserInfoEvent. A
     * connection failure shows a toast, and a server failure is ignored.
     */
    private void updateUserInfo(){
        Map<String, String> map = new HashMap<>();
        HttpUtil.getInstance().postHandler("intf/user/my", map, AuthCodeLoginRsp.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                LoadingUtil.getInstance().hideLoading();
                if(object==null){
                    return;
                }
                AuthCodeLoginRsp rsp = (AuthCodeLoginRsp) object;
                AuthCodeLoginRsp.UserInfo userInfo = rsp.getData();
                if(userInfo!=null){
                    Gson gson = new Gson();
                    //获取个人信息成功后Token有效值刷新
                    SPUtils.putShareValue("user_info",gson.toJson(userInfo));
                    if(userInfo.getToken()!=null){
                        AppUtils.refreshToken(userInfo.getToken());
                    }
                    EventBus.getDefault().post(new RefreshUserInfoEvent(userInfo));
                }
            }
            @Override
            public void connectFail(String error) {
                ToastUtils.showShortSafe(error);

            }

            @Override
            public void fail(String error, String code) {

            }
        });

    }
}
