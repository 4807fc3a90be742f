/*
 * Loads one page of disclosure items and passes non-empty results to the view. With the hot flag
 * set, it queries the hotspot list filtered by catid; otherwise it queries the user's own list. An
 * empty result is reported the same way as a failure, but without a toast.
 */
package com.quavonex.chazhijia.ui.mineModule.presenter;

import com.quavonex.chazhijia.base.BaseObserver;
import com.quavonex.chazhijia.base.BaseResponse;
import com.quavonex.chazhijia.bean.NewInfoBean;
import com.quavonex.chazhijia.ui.mineModule.contract.MyExplosiveContract;
import com.quavonex.chazhijia.util.ToastUtil;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyExplosivePresenter extends MyExplosiveContract.Presenter {
    @Override
    public void getInfo(int p, String type, boolean... isHot) {
        // Only the first vararg is read; a missing or null array means false. For example,
        // getInfo(2, "5") calls indexdisclose with p=2 and no catid.
        boolean isHotspot = isHot!=null&&isHot.length>0?isHot[0]:false;
        HashMap<String, String> map = new HashMap<>();
        map.put("p", String.valueOf(p));
        Observable<BaseResponse<NewInfoBean>> newsInfoObservable;
        if(isHotspot){
            map.put("catid",type);
            newsInfoObservable = apiServer.hotspotlist(map);//爆料
        }else{
            newsInfoObservable = apiServer.indexdisclose(map);//我的爆料
        }

        addDisposable(newsInfoObservable, new BaseObserver<NewInfoBean>(getView(),true) {
            @Override
            public void onSuccess(BaseResponse<NewInfoBean> baseResponse) {
                // Null or empty data calls getInfoFail without a toast; network errors call
                // getInfoFail and also toast.
                if(baseResponse.getData()!=null && baseResponse.getData().size()>0) {
                    getView().getInfoSuccess(baseResponse.getData());
                }else{
                    getView().getInfoFail();
                }
            }

            @Override
            public void onError(String msg) {
                getView().getInfoFail();
                ToastUtil.showShort(msg);
            }
        });

    }
}
