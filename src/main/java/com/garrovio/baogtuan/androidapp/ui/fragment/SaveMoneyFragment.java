/*
 * Shows the coupon packs for one coin type, taken from the "index" argument, and opens a pack's
 * detail page on tap. requestData posts that type to intf/coupon/packList and refills the adapter
 * from the reply. It runs on each onResume and on every EmptyEvent; initData and getData do
 * nothing. The same index also sets the adapter's display type and is passed to the detail page.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.event.EmptyEvent;
import com.garrovio.baogtuan.androidapp.model.bean.SaveMoneyListRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.ui.activity.SaveMoneyDetailActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.SaveMoneyAdapter;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SaveMoneyFragment extends BaseFragment {
    @BindView(R.id.rv_save_money_lists)
    RecyclerView saveMoneyListRecycler;
    @BindView(R.id.view_save_moeny_empty_view)
    View emptyView;


    private SaveMoneyAdapter moneyAdapter;

    /**
     * Coin type from the arguments, 0 when absent. It is used as the request's coinType, the
     * adapter type and the detail page's type extra.
     */
    private int index = 0;
    @Override
    public int getContentView() {
        return R.layout.fragment_save_money_list_layout;
    }

    @Override
    public void initData() {

    }

    /**
     * Any EmptyEvent reloads the list; the event's contents are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EmptyEvent event){
        requestData();
    }

    @Override
    public void getData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    public void initView(View view) {
        // The empty view's button only shows a success toast and sends no request.
        TextView btn = emptyView.findViewById(R.id.fragment_save_money_empty_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.toastCustomSuccess("已反馈给\n运营主管");
            }
        });
        // index must be read before the adapter is built, because setType below uses it.
        if(getArguments() != null){
            index = getArguments().getInt("index",0);
        }
        final LinearLayoutManager manager = new LinearLayoutManager(view.getContext());
        saveMoneyListRecycler.setLayoutManager(manager);
        moneyAdapter = new SaveMoneyAdapter(view.getContext());
        moneyAdapter.setType(index);
        moneyAdapter.setOnItemClickListener(onItemClickListener);
        saveMoneyListRecycler.setAdapter(moneyAdapter);
        saveMoneyListRecycler.setHasFixedSize(true);

    }

    private BaseRecyclerViewAdapter.OnItemClickListener onItemClickListener = new BaseRecyclerViewAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Only an in-range pack whose timeLeft is 0 or less opens; a pack with timeLeft 120
            // ignores the tap.
            if(moneyAdapter != null && moneyAdapter.getCount() > position && moneyAdapter.getAllData().get(position).getTimeLeft() <= 0){
                final Intent intent = new Intent(mContext, SaveMoneyDetailActivity.class);
                intent.putExtra("couponId", moneyAdapter.getAllData().get(position).getCouponPackId());
                intent.putExtra("type", index);
                mContext.startActivity(intent);
            }
        }
    };

    private void requestData() {
        Map<String, String> params = new HashMap<>();
        // coinType is sent as text, so index 2 becomes "2".
        params.put("coinType", index+"");
        HttpUtil.getInstance().postHandler("intf/coupon/packList", params, SaveMoneyListRsp.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                // The adapter is cleared before the reply is read, so each successful reply
                // replaces the list. A null reply leaves it empty with the empty view shown.
                moneyAdapter.clear();
                if(obj != null){
                    SaveMoneyListRsp rsp = (SaveMoneyListRsp) obj;
                    SaveMoneyListRsp.SaveMoneyListInfoBean bean = rsp.getData();
                    // A missing data object or an empty list shows the empty view.
                    if(bean == null || bean.getList().size() <= 0){
                        emptyView.setVisibility(View.VISIBLE);
                    }else{
                        emptyView.setVisibility(View.GONE);
                        moneyAdapter.addAll(bean.getList());
                    }
                }else{
                    emptyView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String message, String code) {
                ToastUtils.showShortSafe(message);
            }

            @Override
            public void connectFail(String message) {
                ToastUtils.showShortSafe(message);
            }
        });
    }
}
