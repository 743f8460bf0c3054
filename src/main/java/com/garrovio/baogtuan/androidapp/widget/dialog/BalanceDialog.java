/*
 * Shows a full-screen dialog that cannot be cancelled by the user. It displays the selected
 * store's name and, for a certified user, its balance; an uncertified user sees the verification
 * panel instead. It listens on the default EventBus for identity-verification and store-selection
 * events. Each event fetches the balance data again through UserPresenter and calls initView to
 * redraw. EventBus registration starts in onCreate and is kept in step by onStart and onStop, and
 * the buttons open the store list, verification, fee purchase and help screens.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.AuthRelNameEvent;
import com.garrovio.baogtuan.androidapp.event.SelectStoreEvent;
import com.garrovio.baogtuan.androidapp.model.bean.BalanceDialogRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.presenter.UserPresenter;
import com.garrovio.baogtuan.androidapp.ui.activity.BuyInternetFeeActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IdentityAuthActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MoreStoreActivity;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.util.Utils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Kept so the button handlers can start activities.
     */
    private Context context;
    /**
     * Created by the first event that needs a fetch, then reused by later events.
     */
    private UserPresenter userPresenter;
    /**
     * The current store. A SelectStoreEvent replaces it, and its shop id keys every balance fetch.
     */
    private HomeRspBean.ShopBean shopBean;
    /**
     * The latest balance response. While it is null, initView leaves the store name and both
     * panels as the layout defines them.
     */
    private BalanceDialogRspBean balanceRspBean;

    public BalanceDialog(Context context, HomeRspBean.ShopBean shopBean, BalanceDialogRspBean balanceRspBean) {
        super(context);
        this.context = context;
        this.shopBean = shopBean;
        this.balanceRspBean = balanceRspBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Registered here so events reach the dialog from its first show; onStart registers again
        // only after onStop has unregistered it.
        EventBus.getDefault().register(this);
        setContentView(R.layout.dialog_balance_layout);
        // Dims the screen behind the dialog and stretches the window to the whole screen, centred,
        // so the layout alone decides where content sits.
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //去掉Dialog的边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        // The back button and outside taps do nothing; within this class, only the close and fee
        // buttons dismiss the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AuthRelNameEvent event) {
        // Fired after identity verification: the shop stays the same, its balance is fetched
        // again, and initView rereads the user's certification flag once the callback returns.
        if (event != null) {
            if (userPresenter == null)
                userPresenter = new UserPresenter();
            userPresenter.getBanlanceDialogBean(shopBean.getShopId(), new UserPresenter.BalanceDialogCallback() {
                @Override
                public void getBalance(BalanceDialogRspBean data) {
                    balanceRspBean = data;
                    initView();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SelectStoreEvent event) {
        // Events without a store are ignored. Otherwise shopBean is swapped before the fetch, so
        // both the request and the redrawn name use the new store.
        if (event != null && event.store != null) {
            if (userPresenter == null)
                userPresenter = new UserPresenter();
            shopBean = event.store;
            userPresenter.getBanlanceDialogBean(shopBean.getShopId(), new UserPresenter.BalanceDialogCallback() {
                @Override
                public void getBalance(BalanceDialogRspBean data) {
                    balanceRspBean = data;
                    initView();
                }
            });
        }
    }


    /**
     * Runs on create and after every refetch. Each call reattaches the click listeners, replacing
     * earlier ones, and rewrites the visible fields from balanceRspBean and shopBean.
     */
    private void initView() {
        findViewById(R.id.dialog_close).setOnClickListener(this);
        findViewById(R.id.switch_shop).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                context.startActivity(new Intent(context, MoreStoreActivity.class));
            }
        });
        findViewById(R.id.btn_store_balance_qa).setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                AppUtils.jump2WebActivity(context, "http://m.app.example/zzgn");
            }
        });
        TextView tv_store_name = findViewById(R.id.tv_store_name);
        ConstraintLayout ll_official = findViewById(R.id.ll_official);
        LinearLayout ll_unofficial = findViewById(R.id.ll_unofficial);
        TextView tv_store_balance = findViewById(R.id.tv_store_balance);
        TextView btn_goto_auth = findViewById(R.id.btn_goto_auth);
        TextView btn_goto_fee = findViewById(R.id.btn_goto_fee);
        if(balanceRspBean != null) {
            // A certification flag of 0 shows the uncertified panel with its verify button; any
            // other value shows the balance panel.
            if (AppUtils.getCurrentUser().getIsCertification() == 0) {
                ll_unofficial.setVisibility(View.VISIBLE);
                ll_official.setVisibility(View.GONE);
            } else {
                ll_unofficial.setVisibility(View.GONE);
                ll_official.setVisibility(View.VISIBLE);
                // The displayed amount is getBalance() + getAwardAmount(), formatted by
                // Utils.normalizePrice. Without a shop balance object, a not-found message is
                // shown instead.
                if (balanceRspBean.getShopBalance() != null)
                    tv_store_balance.setText(Utils.normalizePrice(balanceRspBean.getShopBalance().getBalance() + balanceRspBean.getShopBalance().getAwardAmount()));
                else
                    tv_store_balance.setText("未查到余额信息");
            }
            tv_store_name.setText(shopBean.getShopName());
        }
        btn_goto_auth.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                context.startActivity(new Intent(context, IdentityAuthActivity.class));
            }
        });
        btn_goto_fee.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The dialog closes before the fee purchase screen opens. The verify button leaves
                // it open, so the verification event can refresh it.
                dismiss();
                context.startActivity(new Intent(context, BuyInternetFeeActivity.class));
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the close button goes through this listener; the other buttons use the
        // NoDoubleClickListener instances set in initView.
        switch (v.getId()) {
            case R.id.dialog_close:
                dismiss();
                break;
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Unregisters from EventBus whenever a dismiss listener is set, not when the dialog is
        // dismissed; onStart registers again the next time the dialog starts.
        EventBus.getDefault().unregister(this);
        super.setOnDismissListener(listener);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The guard is needed because onCreate already registered before the first onStart, and
        // EventBus throws on a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stopping ends event delivery. The guard covers the case where setOnDismissListener has
        // already unregistered the dialog.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

}
