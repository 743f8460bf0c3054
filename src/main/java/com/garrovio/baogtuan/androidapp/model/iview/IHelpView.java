/*
 * View callbacks for the help screen, each delivering one part separately: a feedback list, a
 * question list, and a praise result with no data.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.FeedbackListRsp;
import com.garrovio.baogtuan.androidapp.model.bean.QuestionListRsp;

public interface IHelpView {
    void blockFeedbackList(FeedbackListRsp.FeedbackListBean feedbackListInfo);

    void blockQuestionList(QuestionListRsp.QuestionListBean questionListInfo);

    void blockPraise();
}
