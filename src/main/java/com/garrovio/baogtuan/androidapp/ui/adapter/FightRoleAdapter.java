/*
 * Shows a user's game roles with one marked as current, and forwards select and delete taps to a
 * SelectRoleListener. The mark comes from currentRoleId, compared with each role's accountId at
 * bind time. Tapping a row stores that id, which redraws the whole list so the mark moves, and
 * then notifies the listener. Delete taps go straight to the listener without changing this
 * adapter's data.
 */
package com.garrovio.baogtuan.androidapp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseRecyclerViewAdapter;
import com.garrovio.baogtuan.androidapp.base.BaseViewHolder;
import com.garrovio.baogtuan.androidapp.model.bean.RoleListRspBean;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;

public class FightRoleAdapter extends BaseRecyclerViewAdapter<RoleListRspBean.ListBean> {

    private Context context;

    /**
     * May be null; both callbacks check it before use.
     */
    private SelectRoleListener roleListener;

    public FightRoleAdapter(Context context, SelectRoleListener listener) {
        super(context);
        this.context = context;
        this.roleListener = listener;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<RoleListRspBean.ListBean>(parent, R.layout.item_fight_role_layout) {

            @Override
            public void setData(RoleListRspBean.ListBean item, int position) {
                super.setData(item, position);

                // TextUtils.equals treats two nulls as equal, so while currentRoleId is unset only
                // a role whose accountId is null would be marked.
                if (TextUtils.equals(currentRoleId, item.getAccountId())) {
                    holder.setImageDrawableRes(R.id.iv_select_status, R.mipmap.icon_role_selected);
                } else {
                    holder.setImageDrawableRes(R.id.iv_select_status, R.mipmap.icon_role_unselect);
                }

                // The divider is hidden on the last row only; a list of 3 shows it at positions 0
                // and 1.
                holder.setVisible(R.id.line, position != getAllData().size() - 1);
                holder.setText(R.id.tv_role_name, "角色名：" + item.getRoleName());
                holder.setOnClickListener(R.id.btn_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (roleListener != null) {
                            roleListener.deleteRole(item);
                        }
                    }
                });

                holder.getItemView().setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {

                        // The id is stored before the listener runs, so the list is redrawn with
                        // the new mark even when the listener is null.
                        setCurrentRoleId(item.getAccountId());

                        if (roleListener != null) {
                            roleListener.selectRole(item);
                        }
                    }
                });
            }
        };
    }

    /**
     * Null until setCurrentRoleId is called, either from a row tap or by the adapter's owner.
     */
    private String currentRoleId;

    /**
     * notifyDataSetChanged rebinds every row because both the previously marked row and the newly
     * marked row change.
     */
    public void setCurrentRoleId(String currentRoleId) {
        this.currentRoleId = currentRoleId;
        notifyDataSetChanged();
    }

    public interface SelectRoleListener {

        void selectRole(RoleListRspBean.ListBean role);

        void deleteRole(RoleListRspBean.ListBean role);
    }
}
