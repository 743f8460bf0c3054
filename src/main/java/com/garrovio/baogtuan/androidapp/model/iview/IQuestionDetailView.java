/*
 * View callbacks for a question's usefulness status and a successful helpful marking.
 */
package com.garrovio.baogtuan.androidapp.model.iview;

import com.garrovio.baogtuan.androidapp.model.bean.QuestionDetailRsp;

public interface IQuestionDetailView {
    void blockUsefulStatus(QuestionDetailRsp.QuestionUsefulBean questionUsefulInfo);

    void helpfulSuccess();
}
