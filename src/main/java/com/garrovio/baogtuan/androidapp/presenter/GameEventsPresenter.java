/*
 * Loads the game events page for the current home shop, turns it into an ordered list of display
 * modules, and separately fetches match lists per game. getGameEvents acts only on page 1, where
 * it reports the apply status and the modules built by transformGameEventsData to the attached
 * IGameEventsView. transformGameEventsData also writes the selected game id and the qq value into
 * the shared Flags singleton, where other code can read them afterwards. getGameMatchList answers
 * through a caller-supplied MatchListCallback rather than the view, so it works with no view
 * attached.
 */
package com.garrovio.baogtuan.androidapp.presenter;

import android.text.TextUtils;

import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.GameEventsModuleType;
import com.garrovio.baogtuan.androidapp.model.bean.GameEventRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.GameEventsModule;
import com.garrovio.baogtuan.androidapp.model.bean.GameMatchListRspBean;
import com.garrovio.baogtuan.androidapp.model.iview.IGameEventsView;
import com.garrovio.baogtuan.androidapp.net.HttpCallBack;
import com.garrovio.baogtuan.androidapp.net.HttpUtil;
import com.garrovio.baogtuan.androidapp.util.LoadingUtil;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameEventsPresenter {
    private IGameEventsView iGameEventsView;

    public void addTachView(IGameEventsView iGameEventsView){
        if (this.iGameEventsView == null){
            this.iGameEventsView = iGameEventsView;
        }
    }

    public void disTachView(){
        if (iGameEventsView != null){
            iGameEventsView = null;
        }
    }

    /**
     * The game list is always requested as one page of up to 100 entries (gPageNumber 1, gPageSize
     * 100), while events use the caller's pageNumber with a fixed pageSize of 20.
     */
    public void getGameEvents(int pageNumber){
        Map<String, String> map = new HashMap<>();
        map.put("shopId", Flags.getInstance().homeShopId);
        map.put("gPageNumber", "1");
        map.put("gPageSize", "100");
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");

        HttpUtil.getInstance().postHandler("intf/match/index", map, GameEventRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null || iGameEventsView == null){
                    return;
                }
                GameEventRspBean data = ((GameEventRspBean) response).getData();
                if (data != null){
                    // For any pageNumber other than 1, a successful reply is not passed to the
                    // view.
                    if (pageNumber == 1){
                        iGameEventsView.getApplyStatus(data.getEntry(), data.entryMatchId);
                        iGameEventsView.getGameEventsModules(transformGameEventsData(data));
                    }
                } else {
                    if (pageNumber == 1){
                        // With no data, the view is reset to apply status 0 with an empty match id
                        // and a null module list.
                        iGameEventsView.getApplyStatus(0, "");
                        iGameEventsView.getGameEventsModules(null);
                    }
                }
            }

            @Override
            public void connectFail(String message) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }

            @Override
            public void fail(String message, String code) {
                // A server failure on page 1 resets the view the same way empty data does; a
                // connection failure does not reset it.
                if (pageNumber == 1 && iGameEventsView != null){
                    iGameEventsView.getApplyStatus(0, "");
                    iGameEventsView.getGameEventsModules(null);
                }
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }
        });
    }

    /**
     * Builds up to three modules in fixed order: the banner if it is non-empty, the game list if
     * it has entries, and the fight list, which is always added. For example, an empty banner,
     * three games and a null matchList yield two modules: the game list, then a fight list holding
     * a new empty list.
     */
    private List<GameEventsModule> transformGameEventsData(GameEventRspBean data){
        List<GameEventsModule> list = new ArrayList<>();

        //banner
        if (data.getBanner() != null && !data.getBanner().isEmpty()){
            GameEventsModule layoutModel = new GameEventsModule();
            layoutModel.moduleType = GameEventsModuleType.GAME_EVENTS_BANNER;
            layoutModel.banner = data.getBanner();
            list.add(layoutModel);
        }
        //gameTap
        if (data.getGame() != null && !data.getGame().getList().isEmpty()) {
            GameEventsModule layoutModel = new GameEventsModule();
            layoutModel.moduleType = GameEventsModuleType.GAME_EVENTS_GAME_LIST;
            layoutModel.game = data.getGame();
            // A non-empty selected game overrides the module's current game id and is stored in
            // Flags.gameEventsCurrentId; otherwise both keep their previous values.
            if (!TextUtils.isEmpty(data.getSelectGame())){
                layoutModel.game.currentGameId = data.getSelectGame();
                Flags.getInstance().gameEventsCurrentId = data.getSelectGame();
            }
            if (data.helper != null){
                layoutModel.game.helper = data.helper;
            }
            list.add(layoutModel);
        }
        //gameContent
        GameEventsModule gameEventsModule = new GameEventsModule();
        gameEventsModule.moduleType = GameEventsModuleType.GAME_EVENTS_FIGHT_LIST;
        if (data.getMatchList() != null) {
            gameEventsModule.fightEvents = data.getMatchList();
            // The reply's own match list bean is reused, but its entries are cleared, so the fight
            // module always starts with an empty list.
            gameEventsModule.fightEvents.getList().clear();
        } else {
            gameEventsModule.fightEvents = new GameEventRspBean.MatchListBean();
            gameEventsModule.fightEvents.setList(new ArrayList<>());
        }
        //qq
        gameEventsModule.qq = data.qq;
        // qq is copied even when it is null, overwriting any value already held in Flags.
        Flags.getInstance().kefuQQ = data.qq;
        list.add(gameEventsModule);

        return list;
    }

    /**
     * callback must be non-null. It receives the list on success, null on empty data or a server
     * failure, and is not called on a connection failure or a null response.
     */
    public void getGameMatchList(String gameId, int pageNumber, MatchListCallback callback){
        Map<String, String> map = new HashMap<>();
        map.put("gameId", gameId);
        map.put("pageNumber", pageNumber + "");
        map.put("pageSize", "20");

        HttpUtil.getInstance().postHandler("intf/match/list", map, GameMatchListRspBean.class, new HttpCallBack() {
            @Override
            public void success(Object response) {
                LoadingUtil.getInstance().hideLoading();
                if (response == null){
                    return;
                }
                GameMatchListRspBean gameMatchListRspBean = ((GameMatchListRspBean) response).getData();
                if (gameMatchListRspBean != null){
                    callback.getMatchList(gameMatchListRspBean.list);
                } else {
                    callback.getMatchList(null);
                }
            }

            @Override
            public void connectFail(String message) {
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }

            @Override
            public void fail(String message, String code) {
                callback.getMatchList(null);
                LoadingUtil.getInstance().hideLoading();
                ToastUtils.showShortSafe(message);
            }
        });
    }

    public interface MatchListCallback {
        void getMatchList(GameEventRspBean.MatchListBean matchList);
    }

}
