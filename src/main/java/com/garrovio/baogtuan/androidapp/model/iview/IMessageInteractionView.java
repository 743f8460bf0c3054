/*
 * View callbacks that deliver the interaction message list and signal that the request is
 * complete.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.InteractionListRsp;

public interface IMessageInteractionView {
    void getInteractionListInfo(InteractionListRsp.InteractionInfoBean interactionInfo);

    void complete();
}
