/*
 * Tells the server that the user has turned push on by posting flag 1, and reports success through
 * a callback. The method is static and keeps no state. Both kinds of failure are ignored: no
 * toast, no callback, and the loading indicator is left alone.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.BaseModel;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;

import java.util.HashMap;
import java.util.Map;

public class UserOpenPushPresenter {

    public static void setUserOpenPush(UserOpenPushCallback callback){
        Map map = new HashMap();
        // flag is always the string 1, so this call only ever switches push on.
        map.put("flag", "1");
        HttpUtil.getInstance().postHandler("intf/user/push/open", map, BaseModel.class, new HttpCallBack() {
            @Override
            public void success(Object object) {
                callback.blockOpenPush();
            }

            @Override
            public void connectFail(String msg) {

            }

            @Override
            public void fail(String msg, String code) {

            }
        });
    }

    public interface UserOpenPushCallback{
        void blockOpenPush();
    }
}
