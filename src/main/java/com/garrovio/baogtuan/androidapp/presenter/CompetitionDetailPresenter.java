/*
 * Wraps the match endpoints: result, detail, sign-up info, order creation, team info, fight
 * records and share parameters. Each method sends a string map through the HttpUtil singleton and
 * reports through its own callback interface. A server failure (fail) calls the callback with null
 * before the toast, so the caller can leave a waiting state. A connection failure (connectFail)
 * and a null parsed response never call back. Every handler clears LoadingUtil, and the class
 * keeps no state between calls.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import com.garrovio.baogtuan.androidapp.model.bean.CompetitionDetailRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.CreateMatchOrderRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.MatchFightRecordRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.MatchShareRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.MatchSignInfoBean;
import com.garrovio.baogtuan.androidapp.model.bean.MatchTeamInfoRspBean;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CompetitionDetailPresenter {
    // 获取比赛结果
    public interface MatchResultCallback{
        /**
         * Receives null both when the server fails and when the response carries no data.
         */
        void getResult(CompetitionResultRspBean resultData);
    }
    public void getResult(String matchId, final MatchResultCallback cb){
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        HttpUtil.getInstance().postHandler("intf/match/result", map, CompetitionResultRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        LoadingUtil.getInstance().hideLoading();
                        if(obj == null){
                            return;
                        }
                        CompetitionResultRspBean rsp = (CompetitionResultRspBean) obj;
                        CompetitionResultRspBean data = rsp.getData();
                        // Both branches pass exactly what getData returned. The split only makes
                        // the null case explicit.
                        if(data != null) {
                            cb.getResult(data);
                        }else {
                            cb.getResult(null);
                        }
                    }

                    @Override
                    public void connectFail(String desc) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(desc);
                    }

                    @Override
                    public void fail(String msg, String code) {
                        // The callback runs before hideLoading and the toast, so anything it does
                        // with the loading state is followed by hideLoading.
                        cb.getResult(null);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    // 获取比赛详情
    public interface MatchDetailCallback{
        /**
         * isRefresh is never sent to the server. It is echoed back so that one callback can tell a
         * refresh from a first load.
         */
        void getMatchDetail(CompetitionDetailRspBean detailRspBean, boolean isRefresh);
    }
    /**
     * leaderId is sent under teamLeaderId. The isRefresh given here is the value every later
     * getMatchDetail call receives.
     */
    public void getDetail(String matchId, String leaderId, final MatchDetailCallback cb, final boolean isRefresh){
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("teamLeaderId", leaderId);
        HttpUtil.getInstance().postHandler("intf/match/detail",  map, CompetitionDetailRspBean.class,
                new HttpCallBack() {
                    @Override
                    public void success(Object obj) {
                        LoadingUtil.getInstance().hideLoading();
                        if(obj == null){
                            return;
                        }
                        CompetitionDetailRspBean rspBean = (CompetitionDetailRspBean) obj;
                        CompetitionDetailRspBean data = rspBean.getData();
                        if(data != null){
                            cb.getMatchDetail(data, isRefresh);
                        }else {
                            cb.getMatchDetail(null, isRefresh);
                        }

                    }

                    @Override
                    public void connectFail(String desc) {
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(desc);
                    }

                    @Override
                    public void fail(String msg, String code) {
                        // On a server failure the caller still gets the same isRefresh flag,
                        // paired with null detail.
                        cb.getMatchDetail(null, isRefresh);
                        LoadingUtil.getInstance().hideLoading();
                        ToastUtils.showShortSafe(msg);
                    }
                });
    }

    // 报名信息获取
    public interface MatchSignCallback{
        void getMatchSignInfo(MatchSignInfoBean signInfo);
    }
    /**
     * The three ids are sent as matchId, roleId and teamLeaderId.
     */
    public void getSignInfo(String matchId, String roleId, String leaderId, final MatchSignCallback cb){
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("roleId", roleId);
        map.put("teamLeaderId", leaderId);
        HttpUtil.getInstance().postHandler("intf/match/entry", map, MatchSignInfoBean.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                MatchSignInfoBean signInfo = (MatchSignInfoBean) obj;
                MatchSignInfoBean data = signInfo.getData();
                if(data != null){
                    cb.getMatchSignInfo(data);
                }else {
                    cb.getMatchSignInfo(null);
                }

            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                // A null signInfo may mean either missing data or a server failure. Only the
                // second case also shows a toast.
                cb.getMatchSignInfo(null);
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 创建比赛订单
    public interface CreateMatchOrderCallback{
        /**
         * msg is "" on success, where orderInfo may still be null, and the server's message on
         * fail. connectFail never calls this.
         */
        void getMatchOrder(CreateMatchOrderRspBean orderInfo, String msg);
    }
    /**
     * The argument names differ from the keys: shareKey is sent as shareUserId and leaderId as
     * teamLeaderId. The password is sent as given.
     */
    public void createMatchOrder(String matchId, String roleId, String password, String shareKey, String leaderId, String teamName, final CreateMatchOrderCallback cb){
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("roleId", roleId);
        map.put("password", password);
        map.put("teamLeaderId", leaderId);
        map.put("teamName", teamName);
        map.put("shareUserId", shareKey);

        HttpUtil.getInstance().postHandler("intf/match/createOrder", map, CreateMatchOrderRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                // A null parse result ends here without a callback, a case the msg convention on
                // the interface does not cover.
                if(obj == null)return;
                CreateMatchOrderRspBean orderData = (CreateMatchOrderRspBean) obj;
                CreateMatchOrderRspBean data = orderData.getData();
                // For example, this path calls getMatchOrder(null, "") while fail calls
                // getMatchOrder(null, msg). The caller can tell them apart only by msg.
                if(data == null){
                    cb.getMatchOrder(null, "");
                }else {
                    cb.getMatchOrder(data, "");
                }
            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                // msg is passed both to the callback and to the toast, so the caller should
                // not show it a second time.
                cb.getMatchOrder(null, msg);
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 获取小队详情
    public interface TeamInfoCallback{
        void getTeamInfo(MatchTeamInfoRspBean teamInfo);
    }
    /**
     * Looks up one team by match and leader. Null reaches the callback when data is empty or the
     * server fails.
     */
    public void getTeamInfo(String matchId,  String leaderId, final TeamInfoCallback cb){
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        map.put("teamLeaderId", leaderId);
        HttpUtil.getInstance().postHandler("intf/match/teamInfo", map, MatchTeamInfoRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                MatchTeamInfoRspBean teamInfo = (MatchTeamInfoRspBean) obj;
                MatchTeamInfoRspBean data = teamInfo.getData();
                if(data != null){
                    cb.getTeamInfo(data);
                }else {
                    cb.getTeamInfo(null);
                }

            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                cb.getTeamInfo(null);
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 获取组队记录列表
    public interface MatchRecordCallback{
        void getMatchRecord(MatchFightRecordRspBean record);
    }
    /**
     * pageNo is sent as text, so 3 becomes "3". No page size is sent, and type goes out under the
     * key award.
     */
    public void getMatchRecord(int pageNo,  String type, final MatchRecordCallback cb){
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNo);
        map.put("award", type);
        HttpUtil.getInstance().postHandler("intf/match/matchOrderList", map, MatchFightRecordRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                MatchFightRecordRspBean teamInfo = (MatchFightRecordRspBean) obj;
                MatchFightRecordRspBean data = teamInfo.getData();
                if(data != null){
                    cb.getMatchRecord(data);
                }else {
                    cb.getMatchRecord(null);
                }

            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                // A failed page yields null, the same value as an empty one, so a pager cannot
                // tell the two apart from the callback alone.
                cb.getMatchRecord(null);
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }

    // 获取比赛分享参数
    public interface MatchShareCallback{
        void getMatchShareParam(MatchShareRspBean shareParam);
    }
    /**
     * Fetches the share parameters for one match. As with the other methods, a connection failure
     * leaves the callback uncalled.
     */
    public void getMatchShareParam(String matchId, final MatchShareCallback cb){
        Map<String, String> map = new HashMap<>();
        map.put("matchId", matchId);
        HttpUtil.getInstance().postHandler("intf/match/share", map, MatchShareRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object obj) {
                LoadingUtil.getInstance().hideLoading();
                if(obj == null){
                    return;
                }
                MatchShareRspBean shareInfo = (MatchShareRspBean) obj;
                MatchShareRspBean data = shareInfo.getData();
                if(data != null){
                    cb.getMatchShareParam(data);
                }else {
                    cb.getMatchShareParam(null);
                }

            }

            @Override
            public void connectFail(String desc) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(desc);
            }

            @Override
            public void fail(String msg, String code) {
                // Null here lets the caller drop a pending share action after the server rejects
                // the request.
                cb.getMatchShareParam(null);
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(msg);
            }
        });
    }
}
