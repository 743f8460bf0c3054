/*
 * Lists help questions grouped by category in a RecyclerView. initData creates and attaches
 * AllQuestionPresenter, getData shows a loading indicator and requests the list with an empty
 * shopId, and blockQuestionList receives the response. It attaches each helper entry to the type
 * whose helperTypeId matches before filling AllQuestionAdapter. onDestroy detaches the presenter
 * before the activity is torn down.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.model.bean.QuestionListRsp;
import com.garrovio.baogtuan.androidapp.model.iview.IAllQuestionView;
import com.garrovio.baogtuan.androidapp.presenter.AllQuestionPresenter;
import com.garrovio.baogtuan.androidapp.ui.adapter.AllQuestionAdapter;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AllQuestionActivity extends BaseActivity implements IAllQuestionView{
    @BindView(R.id.view_title_text)
    TextView pageTitle;

    @BindView(R.id.activity_all_question_RecyclerView)
    RecyclerView recyclerView;

    private AllQuestionAdapter mAdapter;
    private AllQuestionPresenter mPresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_all_question_layout;
    }

    @Override
    public void initData() {
        // The presenter is built and attached once. getData uses it without a check, so initData
        // must run first.
        if (mPresenter==null) {
            mPresenter=new AllQuestionPresenter();
            mPresenter.addTachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy keeps later presenter callbacks from reaching a
        // destroyed view.
        if (mPresenter!=null)
            mPresenter.disTachView();
        super.onDestroy();
    }

    @Override
    public void initView() {
        pageTitle.setText("问题分类");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        mAdapter = new AllQuestionAdapter(this);
        recyclerView.setAdapter(mAdapter);

        // setHasFixedSize lets RecyclerView skip a relayout of the list itself when adapter
        // contents change.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void getData() {
        LoadingUtil.getInstance().showLoading("加载中...");
        Map<String, String> map = new HashMap<>();
        // The request always sends shopId as an empty string.
        map.put("shopId", "");
        mPresenter.getQuestionList(map);
    }

    @OnClick(R.id.back_rl)
    public void OnClick(View view)  {
        if (view.getId()==R.id.back_rl)
            finish();
    }

    /**
     * 问题集合加载完成
     */
    @Override
    public void blockQuestionList(QuestionListRsp.QuestionListBean data) {
        // Nothing is shown or cleared when data or its type list is null, so the adapter keeps its
        // previous contents.
        if (data != null && data.getHelperTypeList() != null) {
            for (int i = 0; i < data.getHelperTypeList().size(); i++) {
                // Each type's helper list is replaced with a fresh empty list before matching, so
                // calling this twice on the same data does not duplicate entries.
                data.getHelperTypeList().get(i).setHelperList(new ArrayList<>());
                if(data.getHelperList()!=null){
                    for (int j = 0; j < data.getHelperList().size(); j++) {
                        // Every helper is compared with every type, so types × helpers comparisons
                        // run. Helpers keep their original order within a type; for example,
                        // h1(T1), h2(T2), h3(T1) give T1 [h1, h3] and T2 [h2]. Helpers whose type
                        // id matches no type appear nowhere. Each helper's getHelperTypeId must be
                        // non-null, because equals is called on it.
                        if (data.getHelperList().get(j).getHelperTypeId().equals(data
                                .getHelperTypeList().get(i).getHelperTypeId())) {
                            data.getHelperTypeList().get(i).getHelperList().add(data
                                    .getHelperList().get(j));
                        }
                    }
                }
            }
            // The adapter is cleared and then refilled with the type list, so the screen shows
            // only the latest response.
            if (mAdapter != null) {
                mAdapter.clear();
                mAdapter.addAll(data.getHelperTypeList());
            }
        }
    }
}
