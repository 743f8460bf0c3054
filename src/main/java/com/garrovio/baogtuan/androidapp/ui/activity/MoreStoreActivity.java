/*
 * Lists shops for selection. getData asks for all shops and shows the first one in the header; the
 * rest fill the list. The filter button switches between that full list and only the shops whose
 * isActivity flag is "1". A SelectStoreEvent closes the screen, and the search entry opens
 * SearchShopActivity.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.SelectStoreEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AllShopListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;
import com.garrovio.baogtuan.androidapp.presenter.UserPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.StoreListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreStoreActivity extends BaseActivity {
    @BindView(R.id.back_rl)
    RelativeLayout backRl;
    @BindView(R.id.tv_net_bar)
    TextView tvNetBar;
    @BindView(R.id.tv_shop_tips)
    TextView tvShopTips;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.title_filter_btn)
    TextView filterBtn;
    @BindView(R.id.tv_fit_title)
    TextView fitTitle;
    @BindView(R.id.tv_empty_title)
    TextView emptyText;
    private StoreListAdapter adapter;
    /**
     * The full list, without the header shop. The filter builds its subset from this list and
     * restores it.
     */
    private ArrayList<HomeRspBean.ShopBean> shopList = new ArrayList<>();
    private UserPresenter userPresenter;
    /**
     * True while the full list is shown. Each filter tap flips it.
     */
    private boolean isAll = true;

    /**
     * Closes the screen once a store is selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SelectStoreEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        adapter = new StoreListAdapter(this);
        fitTitle.setText("距离我最近的门店<5km");
        rvStoreList.setLayoutManager(new LinearLayoutManager(this));
        rvStoreList.setAdapter(adapter);
        // For example, if shopList has 4 shops and 2 have isActivity "1", one tap shows those 2
        // and the next tap shows all 4. Visibility is decided from the size of shopList, not of
        // the shown subset.
        filterBtn.setOnClickListener(v -> {
            if (isAll) {
                isAll = false;
                ArrayList<HomeRspBean.ShopBean> shopList1 = new ArrayList<>();
                for (int i = 0; i < shopList.size(); i++) {
                    if (shopList.get(i).getIsActivity().equals("1")) {
                        shopList1.add(shopList.get(i));
                    }
                }
                adapter.clear();
                adapter.addAll(shopList1);
            } else {
                isAll = true;
                adapter.clear();
                adapter.addAll(shopList);
            }
            rvStoreList.setVisibility(shopList.size() > 0 ? View.VISIBLE : View.GONE);
            emptyText.setVisibility(shopList.size() == 0 ? View.VISIBLE : View.GONE);
        });
    }

    @Override
    public void initData() {
        // getData calls userPresenter, so this must run first.
        if (userPresenter == null) {
            userPresenter = new UserPresenter();
        }
    }

    @Override
    public void getData() {
        // Coordinates are sent only when a home shop name is set; otherwise both are empty
        // strings.
        String longitude = TextUtils.isEmpty(Flags.getInstance().homeShopName) ? "" : Flags.getInstance().longitude;
        String latitude = TextUtils.isEmpty(Flags.getInstance().homeShopName) ? "" : Flags.getInstance().latitude;
        userPresenter.getAllShopList(longitude, latitude, new UserPresenter.AllShopListCallback() {
            @Override
            public void getAllShopList(AllShopListRsp.AllShopListBean allShopList) {
                // A null response leaves the current list untouched.
                if (allShopList != null) {
                    adapter.clear();
                    shopList.clear();
                    // Example: a response of [S0, S1, S2] puts S0 in the header and makes shopList
                    // [S1, S2]. A response of just [S0] sets the header, but shopList stays
                    // cleared, so the empty text shows.
                    if (allShopList.getShopList().size() > 0) {
                        tvNetBar.setText(allShopList.getShopList().get(0).getShopName());
                        tvShopTips.setText(allShopList.getShopList().get(0).getTag());
                    }
                    if (allShopList.getShopList().size() > 1) {
                        // Removes the header shop from the response's own list. shopList then
                        // refers to that same list.
                        allShopList.getShopList().remove(0);
                        shopList = allShopList.getShopList();
                    }
                    adapter.addAll(shopList);
                    rvStoreList.setVisibility(shopList.size() > 0 ? View.VISIBLE : View.GONE);
                    emptyText.setVisibility(shopList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.back_rl, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.rl_search:
                // There is no break here, so control falls through to default, which only breaks.
                startActivity(new Intent(this, SearchShopActivity.class));
            default:
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_more_store_layout;
    }
}
