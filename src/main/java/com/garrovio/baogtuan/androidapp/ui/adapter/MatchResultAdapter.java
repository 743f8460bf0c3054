/*
 * Competition teams are listed with a placement label, and the label's text and colour come from
 * each entry's integer result code.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.presenter.CompetitionResultRspBean;

public class MatchResultAdapter extends BaseRecyclerViewAdapter<CompetitionResultRspBean.ListBean> {
    private Context context;

    public MatchResultAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CompetitionResultRspBean.ListBean>(parent, R.layout.item_competition_result_layout) {
            @Override
            public void setData(CompetitionResultRspBean.ListBean item, int position) {
                super.setData(item, position);
                holder.setText(R.id.tv_team_name, item.getName());
                // setResult sets both the text and the colour on every bind, so a recycled row is
                // always fully overwritten.
                setResult(holder.getView(R.id.tv_team_result), item.getResultX());
            }
        };
    }

    /**
     * Result codes map to labels as follows: 0 is "to be announced" in grey, 1 is champion in the
     * accent colour, and 2, 3 and 4 are runner-up, third and fourth place in dark text. Any other
     * value, including negatives or codes above 4, falls to the last branch and shows "eliminated"
     * in grey.
     */
    private void setResult(TextView textView, int result) {
        if (result == 0) {
            textView.setText("待公布");
            textView.setTextColor(Color.parseColor("#919191"));
        } else if (result == 1) {
            textView.setText("冠军");
            textView.setTextColor(Color.parseColor("#FF0019"));
        } else if (result == 2) {
            textView.setText("亚军");
            textView.setTextColor(Color.parseColor("#303030"));
        } else if (result == 3) {
            textView.setText("季军");
            textView.setTextColor(Color.parseColor("#303030"));
        } else if (result == 4) {
            textView.setText("殿军");
            textView.setTextColor(Color.parseColor("#303030"));
        } else {
            textView.setText("已淘汰");
            textView.setTextColor(Color.parseColor("#919191"));
        }
    }
}
