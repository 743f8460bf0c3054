/*
 * Fills a flow layout with interest labels and toggles each one's selection by adding or removing
 * its id in a list shared with the caller. At most three ids can be selected. Each change calls
 * the listener and then redraws, and every click also posts an InterestEvent on the default
 * EventBus.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.InterestEvent;
import com.garrovio.baogtuan.androidapp.model.bean.InterestListRsp;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InterestWordAdapter extends FlowAdapter<InterestListRsp.InterestInfoSubBean> {
    private SelectPointListener listener;
    private List<String> labels;

    public InterestWordAdapter(List<String> labels, SelectPointListener listener) {
        this.listener = listener;
        this.labels = labels;
    }

    @Override
    protected void getView(final InterestListRsp.InterestInfoSubBean obj, View view, int position) {
        // Skips the null item that getFirst adds to the end of the list.
        if (obj == null) return;
        TextView te = view.findViewById(R.id.item_word);
        te.setText(obj.getLabel());
        // With no ids selected, the background is left unchanged.
        if (!labels.isEmpty()) {
            if (labels.contains(obj.getLabelId())) {
                te.setBackgroundResource(R.drawable.bg_e0faf6_corner_20dp);
            } else {
                te.setBackgroundResource(R.drawable.bg_f1f1f1_corner_20dp);
            }
        }
        te.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // A selected label is always removed. An unselected one is added only while fewer
                // than three are selected, so a fourth tap with three already chosen changes
                // nothing.
                if (labels.contains(obj.getLabelId())) {
                    labels.remove(obj.getLabelId());
                    // listener is called without a null check, so the constructor must receive a
                    // non-null one.
                    listener.selectLabel(labels);
                    notifyDataChanged();
                } else {
                    if (labels.size() < 3) {
                        labels.add(obj.getLabelId());
                        listener.selectLabel(labels);
                        notifyDataChanged();
                    }
                }
                // Posted after every click, including one rejected by the cap.
                EventBus.getDefault().post(new InterestEvent());

            }
        });
    }

    @Override
    public int generateLayout(int type) {
        // Every type uses the same layout.
        return R.layout.item_interest_words_layout;
    }

    @Override
    protected InterestListRsp.InterestInfoSubBean getFirst() {
        // Returning null makes the list end with a null item, which getView ignores.
        return null;
    }

    public interface SelectPointListener {
        public void selectLabel(List<String> labels);
    }
}
