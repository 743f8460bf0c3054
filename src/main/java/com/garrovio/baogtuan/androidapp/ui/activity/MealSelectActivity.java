/*
 * Shows a two-pane menu for the home shop held in the Flags singleton: categories on the left and
 * their products, grouped by category, on the right. Tapping a category scrolls the right list to
 * it, and scrolling the right list moves the left highlight. On API 23 and above, if location
 * permission is missing, an error layout with a refresh button replaces the lists. The refresh
 * button only asks for the permission; a later LocalSuccessEvent re-reads the shop and reloads.
 * The presenter delivers the menu through getMealList, and tapping a product loads its base info
 * and opens CreateOrderActivity.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.event.LocalSuccessEvent;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.model.bean.MealListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.MealRepository;
import com.garrovio.baogtuan.androidapp.model.bean.ProductBean;
import com.garrovio.baogtuan.androidapp.model.iview.IMealListView;
import com.garrovio.baogtuan.androidapp.model.listener.ProductAddCartListener;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.presenter.MealSelectPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.MealSortLeftAdapter;
import com.garrovio.baogtuan.androidapp.ui.adapter.MealSortRightAdapter;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.PermissionPageUtils;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.widget.dialog.MultipurposeDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MealSelectActivity extends BaseActivity implements IMealListView {
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.rv_sort_left)
    RecyclerView leftRecyclerView;
    @BindView(R.id.rv_sort_right)
    RecyclerView rightRecyclerView;
    @BindView(R.id.ll_location_error)
    LinearLayout locationError;
    @BindView(R.id.refresh_rl)
    RelativeLayout refreshBtn;
    /**
     * Both adapters are created in initView, so anything touching them must run after it.
     */
    private MealSortLeftAdapter leftAdapter;
    private MealSortRightAdapter rightAdapter;
    /**
     * Maps between left positions and right rows; scroll syncing reads it, and getMealList refills
     * it.
     */
    private final MealRepository repository = new MealRepository();
    private MealSelectPresenter presenter;
    private CommodityInfoPresenter commodityInfoPresenter;
    /**
     * Copied from Flags; while null or empty, requestData sends nothing.
     */
    private String shopId;
    private String shopName;

    /**
     * Runs on the main thread because it changes views. It re-reads the shop from Flags, since the
     * home shop may have changed, then restores the normal layout and reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(LocalSuccessEvent event) {
        shopId = Flags.getInstance().homeShopId;
        shopName = Flags.getInstance().homeShopName;
        tvStoreName.setText(shopName);
        refreshBtn.setVisibility(View.GONE);
        locationError.setVisibility(View.GONE);
        leftRecyclerView.setVisibility(View.VISIBLE);
        rightRecyclerView.setVisibility(View.VISIBLE);
        requestData();
    }

    /**
     * Request code 1000 matches the refresh button's request, and only the first entry (fine
     * location) is checked. MainActivity's static reference may be null, in which case the grant
     * has no effect here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request was cancelled
        if (requestCode == 1000 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (MainActivity.mMainActivity != null) {
                MainActivity.mMainActivity.getLocation();
            }
        }
    }

    /**
     * requestData dereferences presenter, so this must run before any load. The null check keeps
     * repeated calls from creating and attaching a second presenter.
     */
    @Override
    public void initData() {
        shopId = Flags.getInstance().homeShopId;
        shopName = Flags.getInstance().homeShopName;
        if (presenter == null) {
            presenter = new MealSelectPresenter();
            presenter.addTachView(this);
        }
    }

    @Override
    public void initView() {
        initLeftRecyclerView();
        initRightRecyclerView();
        // Only requests permissions. When they are already granted, or on API below 23, a tap does
        // nothing, and the layout is not changed until a LocalSuccessEvent arrives.
        refreshBtn.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= 23) {
                int checkLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                int checkCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
                if (checkLocationPermission != PackageManager.PERMISSION_GRANTED || checkCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1000);
                }
            }
        });
        // API 23 is where runtime permissions begin. Below it, permissions are granted at install,
        // so the else branch loads straight away.
        if(Build.VERSION.SDK_INT >= 23){
            int checkLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
            int checkCoarseLocationPermission = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
            if (checkLocationPermission != PackageManager.PERMISSION_GRANTED || checkCoarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
                // The store-name slot shows the location prompt while the lists stay hidden.
                tvStoreName.setText("定位失败，请开启定位");
                locationError.setVisibility(View.VISIBLE);
                refreshBtn.setVisibility(View.VISIBLE);
                leftRecyclerView.setVisibility(View.GONE);
                rightRecyclerView.setVisibility(View.GONE);
            } else {
                tvStoreName.setText(shopName);
                refreshBtn.setVisibility(View.GONE);
                locationError.setVisibility(View.GONE);
                leftRecyclerView.setVisibility(View.VISIBLE);
                rightRecyclerView.setVisibility(View.VISIBLE);
                requestData();
            }
        } else {
            tvStoreName.setText(shopName);
            refreshBtn.setVisibility(View.GONE);
            locationError.setVisibility(View.GONE);
            leftRecyclerView.setVisibility(View.VISIBLE);
            rightRecyclerView.setVisibility(View.VISIBLE);
            requestData();
        }
    }

    /**
     * Non-cancelable, so the user must choose. Button 2 opens the permission page, and either
     * button dismisses.
     */
    private void showSettingsDialog() {
        MultipurposeDialog multipurposeDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_goto_settings_layout)
                .setButton1Id(R.id.dialog_button1_id, "取消")
                .setButton2Id(R.id.dialog_button2_id, "去开启")
                .setCloseDialogId(R.id.dialog_close)
                .setActivity(this).build();
        multipurposeDialog.setCancelable(false);
        multipurposeDialog.setCanceledOnTouchOutside(false);

        multipurposeDialog.setmClickListener(which -> {
            if (which == 2) {
                PermissionPageUtils pageUtils = new PermissionPageUtils(this);
                pageUtils.jumpPermissionPage();
            }
            multipurposeDialog.dismiss();
        });

        multipurposeDialog.show();
    }

    /**
     * An empty shop id skips the request. Otherwise the result arrives later through getMealList.
     */
    private void requestData() {
        if (!TextUtils.isEmpty(shopId)) {
            presenter.getMealList(shopId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter exists only if initData ran.
        if (presenter != null) {
            presenter.disTachView();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Left empty because loading is started from initView and the event handler.
     */
    @Override
    public void getData() {

    }

    @OnClick(R.id.back_rl)
    public void onViewClicked() {
        finish();
    }

    private void initLeftRecyclerView() {
        leftRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        ((SimpleItemAnimator) leftRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        leftAdapter = new MealSortLeftAdapter(this);
        leftRecyclerView.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(this::onClickLeftItem);
    }

    private void initRightRecyclerView() {
        rightRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // productAddCartListener is a field initializer, so it is already set when this runs
        // during initView.
        rightAdapter = new MealSortRightAdapter(this, productAddCartListener);
        rightRecyclerView.setAdapter(rightAdapter);
        // Every scroll step re-syncs the left highlight from the first visible right row.
        rightRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                onScrollRightListScrolled();
            }
        });
    }

    /**
     * 当左侧列表项被点击时调用
     */
    private void onClickLeftItem(int position) {
        // Highlights the tapped category and centres it. The index map then gives the right-list
        // row where that category starts, and an offset of 0 pins that row to the top.
        leftAdapter.setSelectedPosition(position);
        ScreenUtils.moveToMiddle(leftRecyclerView, position);
        LinearLayoutManager manager = (LinearLayoutManager) rightRecyclerView.getLayoutManager();
        manager.scrollToPositionWithOffset(repository.getIndexMap().get(position), 0);
    }

    /**
     * 当右列表滑动时调用
     */
    private void onScrollRightListScrolled() {
        LinearLayoutManager manager = (LinearLayoutManager) rightRecyclerView.getLayoutManager();
        // The left list from the repository is indexed by right-list row, so the first visible row
        // identifies which category to highlight.
        int index = manager.findFirstVisibleItemPosition();
        int position = repository.getLeftList().get(index).position;
        // A position of -1 leaves the current highlight unchanged.
        if (position != -1) {
            ScreenUtils.moveToMiddle(leftRecyclerView, position);
            leftAdapter.setSelectedPosition(position);
        }
    }


    @Override
    public void getMealList(MealListRsp.MealListBean bean) {
        // Null or empty data returns early and keeps whatever is already shown.
        if (bean == null || bean.listType == null || bean.listType.isEmpty()) {
            return;
        }
        leftAdapter.clear();
        leftAdapter.addAll(bean.listType);
        // Builds the product list for each category. With no products at all, each category gets
        // five null slots. Otherwise it collects the products whose typeId matches and pads the
        // list to at least five with nulls. For example, a category with 2 products ends with 2
        // products plus 3 nulls, and one with 7 keeps 7.
        for (int i = 0; i < bean.listType.size(); i++) {
            List<ProductBean> productBeans = new ArrayList<>();
            if (bean.list == null || bean.list.isEmpty()) {
                for (int j = 0; j < 5; j++) {
                    productBeans.add(null);
                }
            } else {
                for (int j = 0; j < bean.list.size(); j++) {
                    if (TextUtils.equals(bean.listType.get(i).typeId, bean.list.get(j).typeId)) {
                        productBeans.add(bean.list.get(j));
                    }
                }
                if (productBeans.size() < 5) {
                    // The size is captured before the loop because each add grows the list.
                    // Reading it inside the loop would stop padding early.
                    int size = productBeans.size();
                    for (int j = 0; j < 5 - size; j++) {
                        productBeans.add(null);
                    }
                }
            }
            // Stores the category's own index so later lookups can map a row back to its left
            // position.
            bean.listType.get(i).position = i;
            bean.listType.get(i).list = productBeans;
        }
        rightAdapter.clear();
        rightAdapter.addAll(bean.listType);
        // The repository is filled from the same category list that the right adapter shows, which
        // keeps the index mapping in step with the rows.
        repository.initData(bean.listType);
    }

    /**
     * 下单商品
     */
    private ProductAddCartListener productAddCartListener = new ProductAddCartListener() {
        // Creates the commodity presenter on first use and shows a loading indicator. A non-null
        // result opens CreateOrderActivity with the base info in the "orderInfo" extra; a null
        // result starts nothing.
        @Override
        public void addCart(ProductBean productBean) {
            if (commodityInfoPresenter == null) {
                commodityInfoPresenter = new CommodityInfoPresenter();
            }
            LoadingUtil.getInstance().showLoading("加载中...");
            commodityInfoPresenter.getCommodityBaseInfo(productBean.commodityId, new CommodityInfoPresenter.CommodityBaseInfoCallback() {
                @Override
                public void getCommodityBaseInfo(CommodityBaseRsp commodityBaseInfo) {
                    if (commodityBaseInfo != null) {
                        Intent intent = new Intent(MealSelectActivity.this, CreateOrderActivity.class);
                        intent.putExtra("orderInfo", commodityBaseInfo);
                        startActivity(intent);
                    }
                }
            });
        }
    };


    /**
     * Button 1 opens this app's system details settings page, built from the package name as a
     * "package:" URI. Both buttons dismiss the dialog.
     */
    private void showNotifyDialog() {
        MultipurposeDialog multipurposeDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_push_notice_layout)
                .setButton1Id(R.id.dialog_button1_id, "立即开启")
                .setButton2Id(R.id.dialog_close, "下次再说")
                .setActivity(this).build();
        multipurposeDialog.setCancelable(false);
        multipurposeDialog.setCanceledOnTouchOutside(false);

        multipurposeDialog.setmClickListener(which -> {
            if (which == 1) {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", BaseApplication.getInstance().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
            multipurposeDialog.dismiss();

        });

        multipurposeDialog.show();
    }

    /**
     * Layout inflated for this screen; it must contain every view id bound above.
     */
    @Override
    public int getContentView() {
        return R.layout.activity_meal_select_layout;
    }
}
