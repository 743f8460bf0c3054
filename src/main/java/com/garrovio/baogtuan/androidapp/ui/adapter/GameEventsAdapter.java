/*
 * Builds a multi-type list for a game events screen made of three parts: a banner, a horizontal
 * strip of games, and a list of fight rooms or an empty view. init maps each module type to its
 * layout, and convert dispatches on the holder's view type to a render method. Every render builds
 * fresh loaders, listeners and child adapters on each bind. The listeners passed to the
 * constructor go straight to those child adapters, so game and fight selections reach the caller
 * directly.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.config.Flags;
import com.garrovio.baogtuan.androidapp.model.GameEventsModuleType;
import com.garrovio.baogtuan.androidapp.model.bean.GameEventRspBean;
import com.garrovio.baogtuan.androidapp.model.bean.GameEventsModule;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.util.AppUtils;
import com.garrovio.baogtuan.androidapp.widget.banner.Banner;
import com.garrovio.baogtuan.androidapp.widget.banner.ImageLoader;
import com.garrovio.baogtuan.androidapp.widget.dialog.HelperDialog;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GameEventsAdapter extends BaseMultiItemQuickAdapter<GameEventsModule, BaseViewHolder> {
    /**
     * Used as the Glide context, and as the context for the child layout managers, adapters and
     * dialogs.
     */
    BaseActivity baseActivity;
    private GameTabListAdapter.SelectGameListener listener;
    private GameFightListAdapter.SelectFightListener selectFightListener;
    private NoDataListener noDataListener;
    /**
     * Replaced by a new adapter each time a game-list row is bound, so it refers to the most
     * recently bound one.
     */
    private GameTabListAdapter gameTabListAdapter;

    public GameEventsAdapter(BaseActivity baseActivity, GameTabListAdapter.SelectGameListener listener, GameFightListAdapter.SelectFightListener selectFightListener, NoDataListener noDataListener) {
        super(null);
        this.baseActivity = baseActivity;
        this.listener = listener;
        this.selectFightListener = selectFightListener;
        this.noDataListener = noDataListener;
        // Item types must be registered before any row is bound, which is why init runs in the
        // constructor.
        init();
    }

    private void init() {
        addItemType(GameEventsModuleType.GAME_EVENTS_BANNER, R.layout.item_game_events_banner_layout);
        addItemType(GameEventsModuleType.GAME_EVENTS_GAME_LIST, R.layout.item_game_events_game_list_layout);
        addItemType(GameEventsModuleType.GAME_EVENTS_FIGHT_LIST, R.layout.item_game_events_fight_room_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, GameEventsModule item) {
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case GameEventsModuleType.GAME_EVENTS_BANNER: {
                renderBanner(helper, item);
                break;
            }
            case GameEventsModuleType.GAME_EVENTS_GAME_LIST: {
                renderGameList(helper, item);
                break;
            }
            case GameEventsModuleType.GAME_EVENTS_FIGHT_LIST: {
                renderFightList(helper, item);
                break;
            }
            // A view type not registered in init is left unbound.
            default: {
                break;
            }
        }
    }

    private void renderBanner(BaseViewHolder helper, GameEventsModule item) {
        Banner banner = helper.getView(R.id.banner_img);
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // The path object is turned into a string and trimmed before loading, so
                // whitespace around an image address is dropped.
                Glide.with(baseActivity).load(path.toString().trim()).into(imageView);
            }

            @Override
            public ImageView createImageView(Context context) {
                ImageView imageView = new ImageView(context);
                return imageView;
            }
        });
        banner.setOnBannerListener(position -> {
            // A banner whose link type is -1 has no target, so a click on it does nothing; any
            // other value opens its link in the web activity.
            if (item.banner.get(position).getLinkType() == -1) return;
            AppUtils.jump2WebActivity(baseActivity, item.banner.get(position).getLink());
        });
        // Image addresses are collected in banner order, so the position a click reports is the
        // same index into item.banner.
        List<String> bannerStr = new ArrayList<>();
        for (GameEventRspBean.BannerBean bannerBean : item.banner) {
            bannerStr.add(bannerBean.getImg());
        }
        banner.update(bannerStr);
    }

    private void renderGameList(BaseViewHolder helper, GameEventsModule item) {
        ConstraintLayout cl_helper = helper.getView(R.id.rl_helper);
        cl_helper.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The helper dialog opens only when there is helper content; a null or empty
                // helper makes the click do nothing.
                if (item.game.helper != null && !item.game.helper.isEmpty()) {
                    HelperDialog helperDialog = new HelperDialog(baseActivity, item.game.helper);
                    helperDialog.show();
                }
            }
        });
        RecyclerView recyclerView = helper.getView(R.id.game_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.HORIZONTAL, false));
        // The selected game is read from the shared Flags instance, so the strip marks whichever
        // game id was last stored there.
        gameTabListAdapter = new GameTabListAdapter(baseActivity, Flags.getInstance().gameEventsCurrentId, listener);
        recyclerView.setAdapter(gameTabListAdapter);
        gameTabListAdapter.addAll(item.game.getList());
    }

    private void renderFightList(BaseViewHolder helper, GameEventsModule item) {
        RecyclerView recyclerView = helper.getView(R.id.rv_game_events);
        LinearLayout emptyLayout = helper.getView(R.id.empty_view);
        TextView tv_kefu_qq = helper.getView(R.id.tv_kefu_qq);
        recyclerView.setLayoutManager(new LinearLayoutManager(baseActivity));
        GameFightListAdapter adapter = new GameFightListAdapter(baseActivity, selectFightListener);
        recyclerView.setAdapter(adapter);
        // A null or empty fight list shows the empty layout with the contact number from item.qq,
        // hides the list and reports to noDataListener. Otherwise the empty layout is hidden and
        // the rooms are added to a fresh adapter.
        if (item.fightEvents.getList() == null || item.fightEvents.getList().isEmpty()) {
            emptyLayout.setVisibility(View.VISIBLE);
            tv_kefu_qq.setText("客服QQ：" + item.qq);
            recyclerView.setVisibility(View.GONE);
            if (noDataListener != null) {
                noDataListener.noMore();
            }
        } else {
            emptyLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            adapter.addAll(item.fightEvents.getList());
        }
    }

    /**
     * Implemented by the caller to learn that the fight list came back empty.
     */
    public interface NoDataListener {
        void noMore();
    }
}
