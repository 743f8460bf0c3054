/*
 * Lists interest categories, each with a flow of selectable labels and a count of how many are
 * chosen out of three. labelList holds one list of selected label ids per category, at the same
 * index as the category. Each row's InterestWordAdapter edits that list in place, and its callback
 * rebinds this whole adapter so the count refreshes.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.InterestItemBean;
import com.garrovio.baogtuan.androidapp.model.bean.InterestListRsp;
import com.garrovio.baogtuan.androidapp.widget.FlowLayout;

import java.util.List;

public class InterestPointAdapter extends BaseRecyclerViewAdapter<InterestItemBean> {
    private Context context;
    /**
     * Must have at least as many entries as there are categories, since it is read by row
     * position.
     */
    private List<List<String>> labelList;

    public InterestPointAdapter(Context context, List<List<String>> labelList) {
        super(context);
        this.context = context;
        this.labelList = labelList;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<InterestItemBean>(parent, R.layout.item_interest_kind_layout) {
            @Override
            public void setData(InterestItemBean item, int position) {
                super.setData(item, position);
                holder.setText(R.id.tv_kind_name, item.getTitleName());
                // The count is the size of this category's list of selected ids, shown against the
                // cap of 3 that InterestWordAdapter keeps; two chosen reads "(2/3)".
                holder.setText(R.id.tv_num, "(" + labelList.get(position).size() + "/3)");
                FlowLayout fl_points = holder.getView(R.id.fl_points);
                // A new word adapter is made on each bind but wraps the same inner list, so
                // selections survive rebinding.
                InterestWordAdapter adapter = new InterestWordAdapter(labelList.get(position), new InterestWordAdapter.SelectPointListener() {
                    @Override
                    public void selectLabel(List<String> labels) {
                        InterestPointAdapter.this.notifyDataSetChanged();
                    }
                });
                fl_points.setAdapter(adapter);
                adapter.setNewData(item.getList());
            }

            // Counts the entries whose user id is non-empty.
            private int clickCount(List<InterestListRsp.InterestInfoSubBean> list) {
                int count = 0;
                for (InterestListRsp.InterestInfoSubBean b : list) {
                    if (!TextUtils.isEmpty(b.getUserId())) {
                        count++;
                    }
                }
                return count;
            }
        };
    }
}
