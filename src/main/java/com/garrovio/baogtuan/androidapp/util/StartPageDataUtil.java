/*
 * Reads the launch configuration, cached as JSON under "start_page_info" in the default
 * preferences file, and looks up protocol URLs, banner image URLs, coin type names and a reward
 * value; it also routes a jump code string to a screen. Each lookup fetches and parses the whole
 * JSON with Gson on every call, then scans one list in order and returns the first entry whose key
 * matches. It returns "" or 0 when nothing is cached, the parse gives null, or no key matches.
 * jumpToPage works through BaseApplication's activity store and current activity, checks login
 * through AppUtils for most codes, and switches main tabs by posting SwitchFragmentEvent on the
 * default EventBus.
 */
package com.garrovio.baogtuan.androidapp.util;

import android.content.Intent;
import android.text.TextUtils;

import com.garrovio.baogtuan.androidapp.base.BaseApplication;
import com.garrovio.baogtuan.androidapp.event.SwitchFragmentEvent;
import com.garrovio.baogtuan.androidapp.model.bean.AppLaunchBean;
import com.garrovio.baogtuan.androidapp.model.bean.AuthCodeLoginRsp;
import com.garrovio.baogtuan.androidapp.ui.activity.AppSetActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.BtbDetailDetailedActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.CouponListActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.EditUserInfoActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.HelpFeedbackActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IdentityAuthActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.IntegralDetailedActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.InterestPointActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MealSelectActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.TaskCenterActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class StartPageDataUtil {

    public static String getProtoclUrl(String key){
        String protoclUrl = "";
        // getShareString returns "" for a missing key, so this one check covers both a missing and
        // an empty cache.
        if (!TextUtils.isEmpty(SPUtils.getShareString("start_page_info"))){
            // The JsonSyntaxException Gson throws on malformed JSON is not caught here, so it
            // reaches the caller.
            AppLaunchBean appLaunchBean = new Gson().fromJson(SPUtils.getShareString("start_page_info"), new TypeToken<AppLaunchBean>(){}.getType());
            if (appLaunchBean != null && appLaunchBean.getKeyList() != null && appLaunchBean.getKeyList().getPROTOCOL_URL() != null){
                List<AppLaunchBean.KeyListBean.PROTOCOLURLBean> list = appLaunchBean.getKeyList().getPROTOCOL_URL();
                for (int i = 0; i < list.size(); i++){
                    // The entry's key is the receiver of equals, so a null key argument never
                    // matches; with duplicate keys, the earlier entry wins.
                    if (list.get(i).getKey().equals(key)){
                        return list.get(i).getUrl();
                    }
                }
            }
        }

        // protoclUrl is never reassigned, so every path that finds no match returns "".
        return protoclUrl;
    }

    public static int getRewardInfo(){
        if (!TextUtils.isEmpty(SPUtils.getShareString("start_page_info"))){
            AppLaunchBean appLaunchBean = new Gson().fromJson(SPUtils.getShareString("start_page_info"), new TypeToken<AppLaunchBean>(){}.getType());
            if (appLaunchBean != null){
                // Used only when a configuration parsed; with no cache, or a null parse, the
                // method returns 0 below.
                return appLaunchBean.getInfoReward();
            }
        }

        return 0;
    }

    public static String getImglUrl(String key){
        String imglUrl = "";
        if (!TextUtils.isEmpty(SPUtils.getShareString("start_page_info"))){
            AppLaunchBean appLaunchBean = new Gson().fromJson(SPUtils.getShareString("start_page_info"), new TypeToken<AppLaunchBean>(){}.getType());
            // Same lookup as getProtoclUrl, but over the BANNER_IMAGE list, returning the matching
            // entry's image value.
            if (appLaunchBean != null && appLaunchBean.getKeyList() != null && appLaunchBean.getKeyList().getBANNER_IMAGE() != null){
                List<AppLaunchBean.KeyListBean.BANNERBean> list = appLaunchBean.getKeyList().getBANNER_IMAGE();
                for (int i = 0; i < list.size(); i++){
                    if (list.get(i).getKey().equals(key)){
                        return list.get(i).getImg();
                    }
                }
            }
        }

        return imglUrl;
    }


    /**
     * 获取积分或者秤颗的名称
     * @param key 类型的key
     */
    public static String getTypeName(String key){
        // Same lookup over the COIN_RELATION_TYPE list, returning the matching entry's value; the
        // fallback is "".
        String typeName = "";
        if (!TextUtils.isEmpty(SPUtils.getShareString("start_page_info"))){
            AppLaunchBean appLaunchBean = new Gson().fromJson(SPUtils.getShareString("start_page_info"), new TypeToken<AppLaunchBean>(){}.getType());
            if (appLaunchBean != null && appLaunchBean.getKeyList() != null && appLaunchBean.getKeyList().getCOIN_RELATION_TYPE() != null){
                List<AppLaunchBean.KeyListBean.COINRELATIONTYPEBean> list = appLaunchBean.getKeyList().getCOIN_RELATION_TYPE();
                for (int i = 0; i < list.size(); i++){
                    if (list.get(i).getKey().equals(key)){
                        return list.get(i).getValue();
                    }
                }
            }
        }

        return typeName;
    }

    // 0、2~5 回到主页并切换底部标签 1套餐选择
    // 6任务中心 7完善个人信息 8兴趣点 9个人设置 10去认证中心去做认证（手机号） 12 客服中心 13包逛币详情 15 金币详情 18 优惠券详情
    public static void jumpToPage(String jumpWay){
        // jumpWay must not be null, since equals is called on it. Codes with no branch, such as
        // "11" or "14", do nothing.
        if (jumpWay.equals("0")){
            // Finishes every stored activity whose package-relative class name is not
            // "ui.activity.MainActivity", so only the main screen remains before the tab event is
            // posted.
            for (int i = 0 ; i < BaseApplication.getInstance().store.size() ; i ++){
                if (!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")){
                    BaseApplication.getInstance().store.get(i).finish();
                }
            }
            // Code "0" posts tab index 0. Codes "2" to "5" post the code minus one; for example,
            // "3" posts SwitchFragmentEvent(2).
            EventBus.getDefault().post(new SwitchFragmentEvent(0));
        }else if (jumpWay.equals("1")){
            // Code "1" opens MealSelectActivity from the current activity without a login check.
            BaseApplication.getInstance().
                    getCurActivity().startActivity(new Intent(BaseApplication.getInstance().getCurActivity(), MealSelectActivity.class));
        }else if (jumpWay.equals("2")){
            for (int i = 0 ; i < BaseApplication.getInstance().store.size() ; i ++){
                if (!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")){
                    BaseApplication.getInstance().store.get(i).finish();
                }
            }
            EventBus.getDefault().post(new SwitchFragmentEvent(1));
        }else if (jumpWay.equals("3")){
            for (int i = 0 ; i < BaseApplication.getInstance().store.size() ; i ++){
                if (!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")){
                    BaseApplication.getInstance().store.get(i).finish();
                }
            }
            EventBus.getDefault().post(new SwitchFragmentEvent(2));
        }else if (jumpWay.equals("4")){
            for (int i = 0 ; i < BaseApplication.getInstance().store.size() ; i ++){
                if (!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")){
                    BaseApplication.getInstance().store.get(i).finish();
                }
            }
            EventBus.getDefault().post(new SwitchFragmentEvent(3));
        }else if (jumpWay.equals("5")){
            for (int i = 0 ; i < BaseApplication.getInstance().store.size() ; i ++){
                if (!BaseApplication.getInstance().store.get(i).getLocalClassName().equals("ui.activity.MainActivity")){
                    BaseApplication.getInstance().store.get(i).finish();
                }
            }
            EventBus.getDefault().post(new SwitchFragmentEvent(4));
        }else if (jumpWay.equals("6")){
            // Codes 6 to 10, 13, 15 and 18 need a logged-in user; otherwise the login view is
            // shown on the current activity and nothing else happens.
            if (!AppUtils.isLogin()){
                LoginUtil.showLoginView(BaseApplication.getInstance().getCurActivity());
                return;
            }
            BaseApplication.getInstance().
                    getCurActivity().startActivity(new Intent(BaseApplication.getInstance().getCurActivity(), TaskCenterActivity.class));
        }else if (jumpWay.equals("7")){
            if (!AppUtils.isLogin()){
                LoginUtil.showLoginView(BaseApplication.getInstance().getCurActivity());
                return;
            }
            BaseApplication.getInstance().
                    getCurActivity().startActivity(new Intent(BaseApplication.getInstance().getCurActivity(), EditUserInfoActivity.class));
        }else if (jumpWay.equals("8")){
            if (!AppUtils.isLogin()){
                LoginUtil.showLoginView(BaseApplication.getInstance().getCurActivity());
                return;
            }
            BaseApplication.getInstance().
                    getCurActivity().startActivity(new Intent(BaseApplication.getInstance().getCurActivity(), InterestPointActivity.class));
        }else if (jumpWay.equals("9")){
            if (!AppUtils.isLogin()){
                LoginUtil.showLoginView(BaseApplication.getInstance().getCurActivity());
                return;
            }
            BaseApplication.getInstance().
                    getCurActivity().startActivity(new Intent(BaseApplication.getInstance().getCurActivity(), AppSetActivity.class));
        }else if (jumpWay.equals("10")){
            if (!AppUtils.isLogin()){
                LoginUtil.showLoginView(BaseApplication.getInstance().getCurActivity());
                return;
            }
            BaseApplication.getInstance().
                    getCurActivity().startActivity(new Intent(BaseApplication.getInstance().getCurActivity(), IdentityAuthActivity.class));
        }else if (jumpWay.equals("12")){
            // Code "12" opens HelpFeedbackActivity with no login check.
            BaseApplication.getInstance().
                    getCurActivity().startActivity(new Intent(BaseApplication.getInstance().getCurActivity(), HelpFeedbackActivity.class));
        }else if (jumpWay.equals("13")){
            if (!AppUtils.isLogin()){
                LoginUtil.showLoginView(BaseApplication.getInstance().getCurActivity());
                return;
            }
            // The balance comes from the user JSON cached under "user_info" and is passed as the
            // "amount" extra to the detail screen.
            AuthCodeLoginRsp.UserInfo userInfo = new Gson().
                    fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>(){}.getType());
            Intent intent = new Intent(BaseApplication.getInstance().getCurActivity(), BtbDetailDetailedActivity.class);
            intent.putExtra("amount", userInfo.getbCoin());
            BaseApplication.getInstance().
                    getCurActivity().startActivity(intent);
        }else if (jumpWay.equals("15")){
            if (!AppUtils.isLogin()){
                LoginUtil.showLoginView(BaseApplication.getInstance().getCurActivity());
                return;
            }
            AuthCodeLoginRsp.UserInfo userInfo = new Gson().
                    fromJson(SPUtils.getShareString("user_info"), new TypeToken<AuthCodeLoginRsp.UserInfo>(){}.getType());
            Intent intent = new Intent(BaseApplication.getInstance().getCurActivity(), IntegralDetailedActivity.class);
            // The same flow as code 13, but it passes the integral value to
            // IntegralDetailedActivity.
            intent.putExtra("amount", userInfo.getIntegral());
            BaseApplication.getInstance().
                    getCurActivity().startActivity(intent);
        }else if (jumpWay.equals("18")){
            if (!AppUtils.isLogin()){
                LoginUtil.showLoginView(BaseApplication.getInstance().getCurActivity());
                return;
            }
            // Code "18" opens the coupon list after the login check.
            BaseApplication.getInstance().
                    getCurActivity().startActivity(new Intent(BaseApplication.getInstance().getCurActivity(), CouponListActivity.class));
        }
    }
}
