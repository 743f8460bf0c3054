/*
 * Shows question groups as rows, each with a title and a nested vertical list of that group's
 * questions. Every bind builds a fresh AllQuestionItemAdapter for the row's inner RecyclerView,
 * sizes that list to a fixed height per entry and fills it from the group's helper list. A tap on
 * an inner entry comes back through this holder's listener, which looks up the entry's helperId
 * and opens QuestionDetailActivity with it.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.QuestionListRsp;
import com.garrovio.baogtuan.androidapp.ui.activity.QuestionDetailActivity;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;

public class AllQuestionAdapter  extends BaseRecyclerViewAdapter<QuestionListRsp.QuestionTypeBean> {

    private Context mContext;

    public AllQuestionAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<QuestionListRsp.QuestionTypeBean>(parent, R.layout.item_view_help_all_question_layout) {

            private AllQuestionItemAdapter mAdapter;

            @Override
            public void setData(QuestionListRsp.QuestionTypeBean item, int position) {
                super.setData(item, position);
                holder.setText(R.id.item_view_help_all_question_title, item.getTypeName());
                RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.item_view_help_all_question_RecyclerView);
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                recyclerView.setLayoutManager(layoutManager);
                // mAdapter is replaced on each bind, so the click listener below reads the adapter
                // that matches the group this row currently shows.
                mAdapter = new AllQuestionItemAdapter(mContext);
                recyclerView.setAdapter(mAdapter);
                mAdapter.setOnItemClickListener(onItemClickListener);
                recyclerView.setHasFixedSize(true);
                // The inner list gets an explicit height of 35dp per entry instead of measuring
                // itself: a group with 4 entries gets dp2px(140), and an empty group gets a height
                // of 0.
                recyclerView.getLayoutParams().height = ScreenUtils.dp2px((float) (item.getHelperList().size()*35));
                mAdapter.clear();
                mAdapter.addAll(item.getHelperList());
            }

            // The listener is a field of the holder, so it is created once per holder and reused
            // across binds; it reads mAdapter only when a tap happens.
            private OnItemClickListener onItemClickListener = new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    Intent intent = new Intent(mContext, QuestionDetailActivity.class);
                    // position is the index within the inner adapter's data, not within this outer
                    // list of groups.
                    intent.putExtra("helperId", mAdapter.getAllData().get(position).getHelperId());
                    mContext.startActivity(intent);
                }
            };

        };
    }
}
