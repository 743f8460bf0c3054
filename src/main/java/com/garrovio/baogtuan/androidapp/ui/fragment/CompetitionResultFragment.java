/*
 * Shows a competition's results as a vertical list. initView creates a MatchResultAdapter and
 * attaches it with a linear layout manager. setResult later replaces the adapter's rows with the
 * list from a CompetitionResultRspBean. Because setResult relies on the adapter built in initView,
 * it must be called only after the view has been set up.
 */
package com.garrovio.baogtuan.androidapp.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseFragment;
import com.garrovio.baogtuan.androidapp.model.bean.CompetitionDetailRspBean;
import com.garrovio.baogtuan.androidapp.presenter.CompetitionResultRspBean;
import com.garrovio.baogtuan.androidapp.ui.adapter.MatchResultAdapter;

public class CompetitionResultFragment extends BaseFragment {

    /**
     * The matching view binding class fills this field from the fragment's layout before initView
     * uses it.
     */
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    private MatchResultAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.fragment_competition_result_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        adapter = new MatchResultAdapter(getBaseActivity());
        rvResult.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        rvResult.setAdapter(adapter);
    }

    @Override
    public void getData() {

    }


    public void setResult(CompetitionResultRspBean result) {
        // A null result, a null list or an empty list returns at once and leaves the rows already
        // shown in place.
        if (result == null || result.getList() == null || result.getList().isEmpty()) return;
        // Earlier rows are cleared first, so a reload does not repeat them.
        adapter.clear();
        adapter.addAll(result.getList());
    }

    public void setDetail(CompetitionDetailRspBean detailRspBean) {

    }
}
