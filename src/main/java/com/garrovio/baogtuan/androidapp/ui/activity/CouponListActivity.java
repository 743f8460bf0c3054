/*
 * Shows the user's coupons filtered by one of three status tabs, loaded from the
 * intf/coupon/myCouponList endpoint. The selected status lives in the type field. A tab click in
 * onClick changes the tab backgrounds, stores the new type and calls requestData, which also runs
 * on every onResume so the list reloads each time the screen comes back to the front. The response
 * callback clears the adapter, then either fills it and shows the list with its bottom bar or
 * hides both and shows one of two empty views. The bottom bar and the empty-state button both open
 * SaveMoneyActivity.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.model.bean.CouponListRsp;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.ui.adapter.CouponAdapter;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CouponListActivity extends BaseActivity {

  @BindView(R.id.view_title_text) TextView titleText;
  @BindView(R.id.activity_coupon_list_recyclerView) RecyclerView recyclerView;
  @BindView(R.id.activity_coupon_list_empty) RelativeLayout listEmpty;
  @BindView(R.id.activity_coupon_list_invalidation_empty) LinearLayout invalidationEmpty;
  @BindView(R.id.activity_coupon_list_bottom) RelativeLayout bottomView;
  /**
   * The three tab views in index order 0, 1, 2, matching the values of type; onClick uses these
   * fixed indexes to highlight one tab and reset the other two.
   */
  @BindViews({R.id.activity_coupon_list_all, R.id.activity_coupon_list_expiring,
          R.id.activity_coupon_list_invalidation}) List<TextView> selectBtns;
  /**
   * Created in initView, while requestData and all three callbacks use it, so initView has to run
   * before the first onResume.
   */
  private CouponAdapter mAdapter;
  // 0 -> 全部 1 -> 即将过期 2 -> 已经失效
  private int type = 0;

  @Override
  protected void onResume() {
    super.onResume();
    requestData();
  }

  @Override
  public int getContentView() {
    return R.layout.activity_coupon_list;
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    titleText.setText("券包");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    mAdapter = new CouponAdapter(this);
    recyclerView.setAdapter(mAdapter);
    recyclerView.setHasFixedSize(true);
  }

  @Override
  public void getData() {
  }

  /**
   * Shows a loading indicator and posts the current type as the status; each of the three
   * callbacks hides the indicator again before doing anything else.
   */
  private void requestData() {
    LoadingUtil.getInstance().showLoading("加载中...");
    Map<String,String> params = new HashMap<>();
    // The int is turned into a string value, e.g. type 2 becomes "2".
    params.put("status",type + "");
    HttpUtil.getInstance().postHandler("intf/coupon/myCouponList", params,
            CouponListRsp.class, new HttpCallBack() {
              @Override
              public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                // Clearing first means coupons from a previously selected tab never stay beside
                // the new result, even when the new result is empty or null.
                mAdapter.clear();
                if (response != null){
                  CouponListRsp.CouponListInfoBean bean = ((CouponListRsp)response).getData();
                  // Only a non-null bean with at least one entry counts as data; a bean whose list
                  // is empty takes the same path as a missing bean.
                  if (bean != null && bean.getList().size() > 0){
                    invalidationEmpty.setVisibility(View.GONE);
                    listEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    bottomView.setVisibility(View.VISIBLE);
                    // The adapter gets the current type before the items are added to it.
                    mAdapter.setType(type);
                    mAdapter.addAll(bean.getList());
                  }else{
                    // Type 2 has its own empty layout, invalidationEmpty, while types 0 and 1
                    // share listEmpty; the list and bottom bar are hidden in both cases.
                    if (type == 2){
                      invalidationEmpty.setVisibility(View.VISIBLE);
                      listEmpty.setVisibility(View.GONE);
                    }else{
                      invalidationEmpty.setVisibility(View.GONE);
                      listEmpty.setVisibility(View.VISIBLE);
                    }
                    recyclerView.setVisibility(View.GONE);
                    bottomView.setVisibility(View.GONE);
                  }
                }else{
                  // A null response is shown exactly like an empty list.
                  if (type == 2){
                    invalidationEmpty.setVisibility(View.VISIBLE);
                    listEmpty.setVisibility(View.GONE);
                  }else{
                    invalidationEmpty.setVisibility(View.GONE);
                    listEmpty.setVisibility(View.VISIBLE);
                  }
                  recyclerView.setVisibility(View.GONE);
                  bottomView.setVisibility(View.GONE);
                }
              }

              @Override
              public void connectFail(String msg) {
                // On a connection failure the message is toasted and the adapter cleared, but the
                // visibility of the list and empty views stays as the last success left it.
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
                mAdapter.clear();
              }

              @Override
              public void fail(String msg, String code) {
                LoadingUtil.getInstance().hideLoading();
                // Same handling as connectFail; the error code is not used.
                ToastUtils.showShortSafe(msg);
                mAdapter.clear();
              }
            });
  }

  @OnClick({R.id.back_rl, R.id.activity_coupon_list_all, R.id.activity_coupon_list_expiring,
          R.id.activity_coupon_list_invalidation, R.id.activity_coupon_list_bottom,
          R.id.activity_coupon_list_empty_btn})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_rl:
        finish();
        break;
      // The bottom bar and the empty-state button share one branch that opens SaveMoneyActivity.
      case R.id.activity_coupon_list_bottom:
      case R.id.activity_coupon_list_empty_btn:
        Intent intent = new Intent(this, SaveMoneyActivity.class);
        startActivity(intent);
        break;
      case R.id.activity_coupon_list_all:
        // Tapping the tab that is already selected does nothing, so it neither reloads nor resets
        // backgrounds; only a change of tab triggers a new request.
        if (type != 0) {
          selectBtns.get(0).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_select);
          selectBtns.get(1).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
          selectBtns.get(2).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
          type = 0;
          requestData();
        }
        break;
      case R.id.activity_coupon_list_expiring:
        if (type != 1) {
          selectBtns.get(1).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_select);
          selectBtns.get(0).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
          selectBtns.get(2).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
          type = 1;
          requestData();
        }
        break;
      case R.id.activity_coupon_list_invalidation:
        if (type != 2) {
          selectBtns.get(2).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_select);
          selectBtns.get(1).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
          selectBtns.get(0).setBackgroundResource(R.drawable.bg_view_radius_integral_btn_unselect);
          type = 2;
          requestData();
        }
        break;
      default:
        break;
    }

  }

}
