/*
 * Shows a province and city picker with two wheels, built from a bundled JSON resource.
 * showSelectData parses R.raw.address with Gson into AddressSelectorReq, shows the dialog and then
 * sets up the wheels. The province wheel's list mirrors getDatas() in order, and the city wheel
 * shows the children of the selected province. mProvinceName and mCityName hold the current picks,
 * and confirm passes them as one "province·city" string to DateChooseInterface before closing.
 * setDateChooseInterface must be called before the user confirms.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.widget.address.bean.AddressSelectorReq;
import com.garrovio.baogtuan.androidapp.widget.address.bean.ItemAddressReq;
import com.garrovio.baogtuan.androidapp.widget.wheelView.OnWheelChangedListener;
import com.garrovio.baogtuan.androidapp.widget.wheelView.OnWheelScrollListener;
import com.garrovio.baogtuan.androidapp.widget.wheelView.WheelView;
import com.garrovio.baogtuan.androidapp.widget.wheelView.adapters.AbstractWheelTextAdapter;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public class SelectAddressDialog implements View.OnClickListener {

    private WheelView mProvinceWheelView;
    private WheelView mCityWheelView;
    private CalendarTextAdapter mProvinceAdapter;
    private CalendarTextAdapter mCityAdapter;
    /**
     * Wheel data: arry_province index i corresponds to getDatas().get(i), and arry_city holds the
     * children of the province at that index.
     */
    private ArrayList<ItemAddressReq> arry_province = new ArrayList<ItemAddressReq>();
    private ArrayList<ItemAddressReq> arry_city = new ArrayList<ItemAddressReq>();

    /**
     * Selected indexes; nowCityId is reset to 0 each time the city list is rebuilt.
     */
    private int nowProvinceId = 0;//当前省份
    private int nowCityId = 0;

    /**
     * Text sizes for the selected item (18) and for the others (16). They are passed to each
     * adapter and used by setTextViewStyle.
     */
    private final int MAX_TEXT_SIZE = 18;

    private final int MIN_TEXT_SIZE = 16;

    private Context mContext;
    private TextView mCancelBtn;
    private TextView mSureButton;

    /**
     * The current selections that confirm reads. They are set during initialisation and updated by
     * the wheel listeners.
     */
    private ItemAddressReq mProvinceName;
    private ItemAddressReq mCityName;

    private MultipurposeDialog selectAddressDialog;



    private DateChooseInterface dateChooseInterface;

    private AddressSelectorReq addressSelectorReq;

    public void setDateChooseInterface(DateChooseInterface dateChooseInterface) {
        this.dateChooseInterface = dateChooseInterface;
    }

    /**
     * Copies each city bean's fields into an ItemAddressReq, keeping the input order so a list
     * index matches the bean index. An empty input list gives an empty result.
     */
    private ArrayList<ItemAddressReq> getItemAddressShi(List<AddressSelectorReq.DatasBean.ChildrenBeanX> citys){
        ArrayList<ItemAddressReq> itemSheng= new ArrayList<>();
        for(int i =0;i<citys.size();i++){
            ItemAddressReq itemAddressReq = new ItemAddressReq();
            itemAddressReq.setAreaAbbName(citys.get(i).getCb_areaAbbName());
            itemAddressReq.setAreaCode(citys.get(i).getCb_areaCode());
            itemAddressReq.setAreaEnName(citys.get(i).getCb_areaEnName());
            itemAddressReq.setAreaType(citys.get(i).getCb_areaType());
            itemAddressReq.setAreaZip(citys.get(i).getCb_areaZip());
            itemAddressReq.setAreaName(citys.get(i).getCb_areaName());
            itemAddressReq.setId(citys.get(i).getCb_id());
            itemAddressReq.setParentId(citys.get(i).getCb_parentId());
            itemSheng.add(itemAddressReq);
        }
        return itemSheng;
    }
    /**
     * Same conversion for the top-level province beans. The order is kept so wheel positions map
     * back to getDatas() indexes.
     */
    private ArrayList<ItemAddressReq> getItemAddressSheng(List<AddressSelectorReq.DatasBean> datas){
        ArrayList<ItemAddressReq> itemSheng= new ArrayList<>();
        for(int i =0;i<datas.size();i++){
            ItemAddressReq itemAddressReq = new ItemAddressReq();
            itemAddressReq.setAreaAbbName(datas.get(i).getDb_areaAbbName());
            itemAddressReq.setAreaCode(datas.get(i).getDb_areaCode());
            itemAddressReq.setAreaEnName(datas.get(i).getDb_areaEnName());
            itemAddressReq.setAreaType(datas.get(i).getDb_areaType());
            itemAddressReq.setAreaZip(datas.get(i).getDb_areaZip());
            itemAddressReq.setAreaName(datas.get(i).getDb_areaName());
            itemAddressReq.setId(datas.get(i).getDb_id());
            itemAddressReq.setParentId(datas.get(i).getDb_parentId());
            itemSheng.add(itemAddressReq);
        }
        return itemSheng;
    }

    /**
     * Entry point. The Activity is stored as mContext, which dismissDialog later casts back to
     * Activity. The JSON is read and parsed again on every call.
     */
    public void showSelectData(Activity mContext) {
        this.mContext = mContext;
        String json = getString(this.mContext.getResources().openRawResource(R.raw.address));
        addressSelectorReq = new Gson().fromJson(json,AddressSelectorReq.class);

        selectAddressDialog = new MultipurposeDialog.Builder()
                .setLayoutView(R.layout.dialog_address_choose)
                .setActivity(mContext)
                .setShowDialogAnim(R.style.AnimUp)
                .build();
        selectAddressDialog.show();
        // initView must run first because it assigns the wheel fields that the init methods use.
        // The listeners are attached last, once both adapters exist, because their bodies read
        // mProvinceAdapter and mCityAdapter.
        initView();
        initProvince();
        initCity();
        initListener();
    }


    /**
     * 获取数据
     */
    public static String  getString(InputStream is) {
        InputStreamReader reader = null;
        try {
            reader = new InputStreamReader(is, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader br = new BufferedReader(reader);
        String line = "";
        StringBuffer sb = new StringBuffer("");
        try {

            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }





    private void initListener() {
        mProvinceWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mProvinceAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mProvinceAdapter);
                mProvinceName = arry_province.get(wheel.getCurrentItem());

                setCity(newValue);
                mCityAdapter = new CalendarTextAdapter(mContext, arry_city, nowCityId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                mCityWheelView.setVisibleItems(5);
                mCityWheelView.setViewAdapter(mCityAdapter);
                mCityWheelView.setCurrentItem(nowCityId);
                mCityName = arry_city.get(nowCityId);
            }
        });

        mProvinceWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mProvinceAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mProvinceAdapter);
            }
        });


        mCityWheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // mCityName changes only when city scrolling finishes, and it takes the position
                // where the wheel stopped.
                String currentText = (String) mCityAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mCityAdapter);
                mCityName = arry_city.get(wheel.getCurrentItem());
            }
        });
    }


    /**
     * 初始化省份项
     * **/
    private void initProvince() {
        // Rebuilds the province list and selects index 0, the first province in the JSON.
        arry_province.clear();
        arry_province=getItemAddressSheng(addressSelectorReq.getDatas());
        nowProvinceId = 0;
        mProvinceAdapter =
                new CalendarTextAdapter(mContext, arry_province,0, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        mProvinceWheelView.setVisibleItems(5);
        mProvinceWheelView.setViewAdapter(mProvinceAdapter);
        mProvinceWheelView.setCurrentItem(nowProvinceId);
        mProvinceName = arry_province.get(nowProvinceId);
    }

    /**
     * 初始化城市项
     * **/
    private void initCity() {
        arry_city.clear();
        // Starts with the children of the first province, matching the nowProvinceId of 0 set in
        // initProvince.
        arry_city=getItemAddressShi(addressSelectorReq.getDatas().get(0).getDb_children());
        nowCityId = 0;
        mCityAdapter = new CalendarTextAdapter(mContext, arry_city, nowCityId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        mCityWheelView.setVisibleItems(5);
        mCityWheelView.setViewAdapter(mCityAdapter);
        mCityWheelView.setCurrentItem(nowCityId);
        mCityName = arry_city.get(nowCityId);
    }

    private void initView() {
        mProvinceWheelView = (WheelView) selectAddressDialog.findViewById(R.id.province_wv);
        mCityWheelView = (WheelView) selectAddressDialog.findViewById(R.id.city_wv);
        mCancelBtn = (TextView) selectAddressDialog.findViewById(R.id.select_address_cancel);
        mSureButton = (TextView) selectAddressDialog.findViewById(R.id.select_address_confirm);
        View mCloseDialog = selectAddressDialog.findViewById(R.id.select_address_close);
        mCancelBtn.setOnClickListener(this);
        mSureButton.setOnClickListener(this);
        mCloseDialog.setOnClickListener(this);

    }


    /**
     * Replaces arry_city with the children of the province at index id and resets the city index.
     * The caller must then give the city wheel a new adapter, as onChanged does, because the old
     * adapter still holds the list it was built with.
     */
    private void setCity(int id){
        arry_city.clear();
        arry_city=getItemAddressShi(addressSelectorReq.getDatas().get(id).getDb_children());
        nowCityId = 0;
    }


    /**
     * 设置选中项样式
     */
    private void setTextViewStyle(String curriteItemText, CalendarTextAdapter adapter) {
        // Highlights by text match. Every view from getTestViews whose text equals the current
        // item gets size 18 and #333333, and all others get 16 and #999999. Two visible items with
        // the same name would both be highlighted.
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView currentText = (TextView) arrayList.get(i);
            if (curriteItemText.equals(currentText.getText().toString())) {
                currentText.setTextSize(MAX_TEXT_SIZE);
                currentText.setTextColor(Color.parseColor("#333333"));
            } else {
                currentText.setTextSize(MIN_TEXT_SIZE);
                currentText.setTextColor(Color.parseColor("#999999"));
            }
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_address_cancel:
                dismissDialog();
                break;
            case R.id.select_address_close:
                dismissDialog();
                break;
            case R.id.select_address_confirm:
                // Joins the two picks with "·", so province A and city B give "A·B", then closes
                // the dialog.
                dateChooseInterface.getDateString(mProvinceName.getCityName() + "·" + mCityName.getCityName());
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * 关闭弹框
     */
    private void dismissDialog() {
        // 判断当前线程是否为主线程
        if (Looper.myLooper() != Looper.getMainLooper()) {
            return;
        }
        if (selectAddressDialog != null && selectAddressDialog.isShowing()) {
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                selectAddressDialog.dismiss();
            }
        }
    }

    /**
     * 选择地址接口
     */
    public interface DateChooseInterface {
        void getDateString(String dateString);
    }


    /**
     * Wheel adapter over an ItemAddressReq list. It keeps the list reference it was given, counts
     * items from that list and shows each item's getCityName text. The item_birth_year layout and
     * the tempValue text view are passed to the base class, together with the current index and
     * the two text sizes.
     */
    private class CalendarTextAdapter extends AbstractWheelTextAdapter {
        ArrayList<ItemAddressReq> list;

        protected CalendarTextAdapter(Context context, ArrayList<ItemAddressReq> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.tempValue, currentItem, maxsize, minsize);
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index).getCityName();
        }
    }

}
