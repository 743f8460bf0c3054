/*
 * Binds game-role area rows, each of which holds a nested RecyclerView of roles driven by its own
 * GameRoleAdapter. Every bind gives the nested list a fresh LinearLayoutManager and a fresh
 * GameRoleAdapter built from the outer adapter's context. As a result, no layout or adapter state
 * carries over from the row that a recycled view showed before.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;

public class RoleManageAdapter extends BaseRecyclerViewAdapter<Object> {

    private Context context;

    public RoleManageAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<Object>(parent,R.layout.item_game_role_area_layout) {

            @Override
            public void setData(Object data, int position) {
                super.setData(data, position);
                RecyclerView roleListRv = (RecyclerView) holder.getView(R.id.rv_role_list);
                // RoleManageAdapter.this.context names the outer adapter's field from inside the
                // anonymous holder class. A LinearLayoutManager built with only a context lays its
                // items out vertically.
                LinearLayoutManager layoutManager = new LinearLayoutManager(RoleManageAdapter.this.context);
                roleListRv.setLayoutManager(layoutManager);
                roleListRv.setAdapter(new GameRoleAdapter(RoleManageAdapter.this.context));
            }
        };
    }
}
