/*
 * Lets the user search shops by name and shows the matches in a list, with an empty-state view
 * when nothing matches. The query runs only when the keyboard's search action fires with non-empty
 * text; UserPresenter fetches the results and the callback replaces the adapter's contents. About
 * 300 ms after setup, the input takes focus and the soft keyboard opens. The screen closes on
 * cancel or when a SelectStoreEvent is delivered on the main thread.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.SelectStoreEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AllShopListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.HomeRspBean;
import com.garrovio.baogtuan.androidapp.presenter.UserPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.StoreListAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchShopActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.icon_search_clear)
    RelativeLayout clearBtn;
    @BindView(R.id.rv_store_list)
    RecyclerView rvStoreList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created in initData; searchShop calls it without a null check, so it must exist before any
     * search is submitted.
     */
    private UserPresenter userPresenter;
    private StoreListAdapter adapter;
    //搜索词
    private String shopName = "";
    /**
     * Replaced wholesale by each search response rather than added to.
     */
    private ArrayList<HomeRspBean.ShopBean> shopList = new ArrayList<>();

    @Override
    public int getContentView() {
        return R.layout.activity_search_shop_layout;
    }

    @Override
    public void initData() {
        if (userPresenter == null) {
            userPresenter = new UserPresenter();
        }
    }

    @Override
    public void initView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); any other editor action
                // returns false and falls through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    shopName = etSearch.getText().toString();
                    // An empty query still hides the keyboard but sends no request, so the
                    // previous results stay on screen.
                    if (!TextUtils.isEmpty(shopName)) {
                        searchShop();
                    }
                    return true;
                }
                return false;
            }
        });
        //监听输入框内容变化
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button tracks the text: it is hidden at length 0 and shown otherwise.
                clearBtn.setVisibility(s.length() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A Handler created here uses the main thread's looper, so the runnable runs on the UI
        // thread after the 300 ms delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //只有获取焦点后才可以调出软键盘，因此输入框获取焦点应该在控件加载后并延时调用
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.requestFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(etSearch, 1);
            }
        }, 300);

        // The adapter is created once and reused; each search clears and refills it.
        adapter = new StoreListAdapter(this, true);
        rvStoreList.setLayoutManager(new LinearLayoutManager(this));
        rvStoreList.setAdapter(adapter);
    }


    //获取所有门店列表
    private void searchShop() {
        userPresenter.getAllShopList(shopName, new UserPresenter.AllShopListCallback() {
            @Override
            public void getAllShopList(AllShopListRsp.AllShopListBean allShopListBean) {
                // A null response leaves the current list and visibility unchanged.
                if (allShopListBean != null) {
                    // Clearing first makes the new results replace the old ones. The current query
                    // is passed to the adapter together with them.
                    adapter.clear();
                    adapter.setSearchKey(shopName);
                    shopList = allShopListBean.getShopList();
                    adapter.addAll(shopList);
                    // Exactly one of the list and the empty view is visible: 0 shops shows the
                    // empty view, and 3 shops shows the list.
                    rvStoreList.setVisibility(shopList.size() > 0 ? View.VISIBLE : View.GONE);
                    llEmpty.setVisibility(shopList.size() == 0 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    @Override
    public void getData() {
    }

    /**
     * Runs on the main thread whenever a SelectStoreEvent is posted and simply closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(SelectStoreEvent event) {
        finish();
    }


    @OnClick({R.id.icon_search_clear, R.id.btn_cancel_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.icon_search_clear:
                // Clearing the text also fires onTextChanged, which hides the button too; the
                // explicit hide keeps the state correct either way.
                etSearch.setText("");
                clearBtn.setVisibility(View.GONE);
                break;
            case R.id.btn_cancel_search:
                finish();
                break;
        }
    }
}
