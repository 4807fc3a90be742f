/*
 * Fetches one page of answers, sending the page number as the p parameter, and hands the response
 * data straight to the view. Nothing is accumulated here, so the view decides whether to append or
 * replace.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.AnswerBean;
import com.quavonex.chazhijia.ui.mineModule.contract.AnswersContract;
import com.quavonex.chazhijia.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class AnswersPresenter extends AnswersContract.Presenter {
    @Override
    public void getDate(int page) {
        HashMap<String, String> map = new HashMap<>();
        map.put("p",page+"");
        addDisposable(apiServer.answers(map), new BaseObserver<AnswerBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<AnswerBean> response) {
                getView().getDateSuccess(response.getData());
            }

            // Errors are only toasted; the view gets no failure callback.
            @Override
            public void onError(String msg) {
                ToastUtil.showShort(msg);
            }
        });
    }




}
