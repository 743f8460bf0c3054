/*
 * Binds one question entry of a group by writing its title into the sub-item layout;
 * AllQuestionAdapter creates one of these per group row and sets its click listener.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.QuestionListRsp;

public class AllQuestionItemAdapter extends BaseRecyclerViewAdapter<QuestionListRsp.QuestionItemBean> {

    private Context mContext;

    public AllQuestionItemAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<QuestionListRsp.QuestionItemBean>(parent, R.layout.item_view_help_all_question_sub_layout) {

            @Override
            public void setData(QuestionListRsp.QuestionItemBean item, int position) {
                super.setData(item, position);
                // Only the title is shown here; the entry's helperId is read by the outer adapter
                // when the row is tapped.
                holder.setText(R.id.item_view_help_all_question_sub_name, item.getTitle());
            }
        };
    }
}
