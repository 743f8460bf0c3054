/*
 * View callback that receives a loaded question list bean for display.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.QuestionListRsp;

public interface IAllQuestionView {
    void blockQuestionList(QuestionListRsp.QuestionListBean questionListInfo);
}
