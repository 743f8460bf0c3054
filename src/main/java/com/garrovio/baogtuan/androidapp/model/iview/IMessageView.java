/*
 * View callbacks for the unread message count, clearing all unread, and request completion.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.MessageCountRsp;

public interface IMessageView {
    void getUnReadCount(MessageCountRsp.UnReadCountBean unReadCount);

    void clearAllUnRead();

    void complete();
}
