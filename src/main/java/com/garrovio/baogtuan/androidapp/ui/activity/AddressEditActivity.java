/*
 * Collects a delivery contact's name, phone, region and detailed address, then submits them
 * through CommodityInfoPresenter.addAddress together with the ORDER_ID intent extra. Three
 * TextWatchers keep string fields in step with the inputs and show each clear button only while
 * its field has text. onViewClicked routes the bound clicks: clear buttons empty their inputs, the
 * region label opens a SelectAddressDialog whose callback fills the region, and save runs
 * validation. A second region path builds a three-level tab selector inside a CommonPopWindow from
 * JSON held in response. Receiving an AddressEvent on the main thread closes the screen.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity;
import com.garrovio.baogtuan.androidapp.event.AddressEvent;
import com.garrovio.baogtuan.androidapp.presenter.CommodityInfoPresenter;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.util.ToastUtils;
import com.garrovio.baogtuan.androidapp.widget.TitleView;
import com.garrovio.baogtuan.androidapp.widget.address.CommonPopWindow;
import com.garrovio.baogtuan.androidapp.widget.address.addressselector.AddressSelector;
import com.garrovio.baogtuan.androidapp.widget.address.addressselector.CityInterface;
import com.garrovio.baogtuan.androidapp.widget.address.addressselector.OnItemClickListener;
import com.garrovio.baogtuan.androidapp.widget.address.bean.AddressSelectorReq;
import com.garrovio.baogtuan.androidapp.widget.address.bean.ItemAddressReq;
import com.garrovio.baogtuan.androidapp.widget.dialog.SelectAddressDialog;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CommonPopWindow.ViewClickListener is what lets the popup built in
 * setAddressSelectorPopup hand its inflated view back through getChildView.
 */
public class AddressEditActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {

    @BindView(R.id.btn_name_clear)
    ImageView btnNameClear;
    @BindView(R.id.btn_phone_clear)
    ImageView btnPhoneClear;
    @BindView(R.id.btn_address_detail_clear)
    ImageView btnAddressDetailClear;
    @BindView(R.id.top_rel)
    TitleView topRel;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_area)
    TextView etArea;
    @BindView(R.id.et_address_detail)
    EditText etAddressDetail;

    @Override
    public int getContentView() {
        return R.layout.activity_address_edit_layout;
    }

    @Override
    public void getData() {

    }

    /**
     * These mirror the current input contents and are what doSave checks, not the widgets. txtArea
     * is written only by the SelectAddressDialog callback; dealWithAddressSelector sets etArea's
     * text but leaves txtArea as it was.
     */
    private String txtName, txtPhone, txtArea, txtAddress, orderId;
    /**
     * Holds the id chosen at each selector level, indexed by tab position 0 to 2, and filled in
     * dealWithAddressSelector's item listener.
     */
    private String[] saveId = new String[3];

    @Override
    public void initData() {
        // The value is not checked, so a missing extra reaches addAddress as null.
        orderId = getIntent().getStringExtra("ORDER_ID");
        // Created lazily here. doSave dereferences presenter without a null check, so initData
        // must run before the save button is pressed.
        if (presenter == null)
            presenter = new CommodityInfoPresenter();
    }

    /**
     * JSON text that getChildView parses into the region tree. It is private and read only there.
     */
    private String response;

    /**
     * Reads the whole stream as UTF-8 text, one line at a time. The stream is not closed here. An
     * IOException is printed and whatever was read up to that point is returned.
     */
    public static String getString(InputStream inputStream) {
        InputStreamReader inputStreamReader = null;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            inputStreamReader = new InputStreamReader(inputStream, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        StringBuffer sb = new StringBuffer("");
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line);
                // readLine strips line terminators, so appending "\n" after every line normalises
                // endings and leaves a trailing newline. For example, "a\r\nb" comes back as
                // "a\nb\n".
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    @Override
    public void initView() {
        topRel.setOnBackClickListener(new TitleView.OnBackClickListener() {

            @Override
            public void click() {

                finish();

            }

        });

        // Clearing a field with setText("") also fires its watcher, which sets the mirror to ""
        // and hides the clear button. No separate reset is needed.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtName = s.toString();
                if (!TextUtils.isEmpty(txtName)) btnNameClear.setVisibility(View.VISIBLE);
                else btnNameClear.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtPhone = s.toString();
                if (!TextUtils.isEmpty(txtPhone)) btnPhoneClear.setVisibility(View.VISIBLE);
                else btnPhoneClear.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etAddressDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txtAddress = s.toString();
                if (!TextUtils.isEmpty(txtAddress))
                    btnAddressDetailClear.setVisibility(View.VISIBLE);
                else btnAddressDetailClear.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Clicks on these ids reach this method through the debounced listeners in
     * AddressEditActivity_ViewBinding.
     */
    @OnClick({R.id.btn_name_clear, R.id.btn_phone_clear, R.id.et_area, R.id.btn_address_detail_clear, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_name_clear:
                etName.setText("");
                break;
            case R.id.btn_phone_clear:
                etPhone.setText("");
                break;
            case R.id.et_area:
                // A new dialog is built on every tap. Its callback writes the chosen text to both
                // txtArea and etArea, so validation and display stay in step.
                SelectAddressDialog selectAddressDialog = new SelectAddressDialog();

                selectAddressDialog.showSelectData(AddressEditActivity.this);

                selectAddressDialog.setDateChooseInterface(new SelectAddressDialog.DateChooseInterface() {
                    @Override
                    public void getDateString(String dateString) {
                        txtArea = dateString;
                        etArea.setText(txtArea);
                    }
                });
                break;
            case R.id.btn_address_detail_clear:
                etAddressDetail.setText("");
                break;
            case R.id.btn_save:
                doSave();
                break;
        }
    }

    private CommodityInfoPresenter presenter;

    /**
     * Checks run in a fixed order: name, phone, region, detail, then the phone prefix. The first
     * failure shows a toast and returns, so at most one message appears per tap. Focus moves to
     * the offending input, except for the region, which is picked through a dialog rather than
     * typed. For example, name "A", phone "213", a region and a detail pass the first four checks
     * and stop at the prefix check.
     */
    private void doSave() {
        if (TextUtils.isEmpty(txtName)) {
            ToastUtils.showShort("请输入收货人姓名");
            etName.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(txtPhone)) {
            ToastUtils.showShort("请输入收货人电话号码");
            etPhone.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(txtArea)) {
            ToastUtils.showShort("请选择收货人地区");
            return;
        }

        if (TextUtils.isEmpty(txtAddress)) {
            ToastUtils.showShort("请输入收货人详细地址");
            etAddressDetail.requestFocus();
            return;
        }

        // Only the first character is tested; length and the remaining digits are not. For
        // example, "1" alone passes.
        if (!txtPhone.startsWith("1")) {
            ToastUtils.showShort("请输入正确的电话号码");
            etPhone.requestFocus();
            return;
        }

        // The call's outcome is not handled here. The screen closes when an AddressEvent arrives
        // in event().
        presenter.addAddress(orderId, txtName, txtPhone, txtArea, txtAddress);
    }

    /**
     * Builds a full-width bottom popup 60% of the usable screen height and dims the rest of the
     * screen. For example, a height of 1920 gives Math.round(1152.0) = 1152 pixels.
     */
    private void setAddressSelectorPopup(View v) {
        int screenHeight = ScreenUtils.getRelScreenHeight();
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_address_selector_bottom)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeight * 0.6F))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7F)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(v);
    }

    /**
     * The children of the item last tapped on tab 0 (childrenBeanXList) and on tab 1
     * (childrenBeans). Later taps and tab switches index into these lists.
     */
    private List<AddressSelectorReq.DatasBean.ChildrenBeanX> childrenBeanXList;
    private List<AddressSelectorReq.DatasBean.ChildrenBeanX.ChildrenBean> childrenBeans;

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        AddressSelector address = view.findViewById(R.id.address);

        // String.valueOf turns the field into text before Gson maps it onto AddressSelectorReq.
        // The resulting top-level list feeds tab 0.
        List<AddressSelectorReq.DatasBean> addressSelectorList = new Gson().fromJson(String.valueOf(response), AddressSelectorReq.class).getDatas();
        dealWithAddressSelector(address, addressSelectorList, mPopupWindow);
    }

    private void dealWithAddressSelector(final AddressSelector addressSelector,
                                         final List<AddressSelectorReq.DatasBean> addressSelectorList,
                                         final PopupWindow mPopupWindow) {
        // Display names chosen at each level, kept per selector instance and joined once the last
        // level is picked.
        final String[] sheng = new String[3];
        final ArrayList<ItemAddressReq> itemAddressReqs = getItemAddressSheng(addressSelectorList);
        addressSelector.setTabAmount(3);
        addressSelector.setCities(itemAddressReqs);
        addressSelector.setLineColor(Color.parseColor("#D5A872"));
        addressSelector.setTextEmptyColor(Color.parseColor("#000000"));
        addressSelector.setListTextSelectedColor(Color.parseColor("#D5A872"));
        addressSelector.setTextSelectedColor(Color.parseColor("#D5A872"));
        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, CityInterface city, int tabPosition, int position) {

                // position indexes the list last passed to setCities. That list was converted from
                // the same source list in the same order, so the same index selects the matching
                // bean. Tab 1 depends on childrenBeanXList from an earlier tab-0 tap, and tab 2
                // depends on childrenBeans from a tab-1 tap.
                switch (tabPosition) {
                    case 0:
                        sheng[0] = city.getCityName();
                        saveId[0] = addressSelectorList.get(position).getDb_id();
                        childrenBeanXList = addressSelectorList.get(position).getDb_children();
                        selector.setCities(getItemAddressShi(childrenBeanXList));
                        break;
                    case 1:
                        sheng[1] = city.getCityName();
                        saveId[1] = childrenBeanXList.get(position).getCb_id();

                        childrenBeans = childrenBeanXList.get(position).getCb_children();
                        selector.setCities(getItemAddressQu(childrenBeans));
                        break;
                    case 2:
                        sheng[2] = city.getCityName();
                        saveId[2] = childrenBeans.get(position).getId();
                        // The names are joined with no separator: "A", "B" and "C" show as "ABC".
                        etArea.setText(sheng[0] + sheng[1] + sheng[2]);
                        mPopupWindow.dismiss();
                        break;

                }
            }
        });
        // Switching tabs rebuilds each level from the stored lists. Tab 0 always shows the full
        // top level, while tabs 1 and 2 show the children of the last choices. The helpers call
        // size() on these lists, so those tabs need an earlier choice at the level above.
        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                switch (tab.getIndex()) {
                    case 0:
                        selector.setCities(itemAddressReqs);
                        break;
                    case 1:
                        selector.setCities(getItemAddressShi(childrenBeanXList));
                        break;
                    case 2:
                        selector.setCities(getItemAddressQu(childrenBeans));
                        break;

                }
            }

            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });
    }

    /**
     * Converts top-level beans into ItemAddressReq items, copying eight fields per entry. The
     * order is preserved, so list positions match the source list. An empty input gives an empty
     * list.
     */
    @NonNull
    private ArrayList<ItemAddressReq> getItemAddressSheng(List<AddressSelectorReq.DatasBean> addressSelectorList) {
        ArrayList<ItemAddressReq> itemAddressReqs = new ArrayList<ItemAddressReq>();
        for (int i = 0; i < addressSelectorList.size(); i++) {
            ItemAddressReq itemAddressReq = new ItemAddressReq();
            itemAddressReq.setAreaAbbName(addressSelectorList.get(i).getDb_areaAbbName());
            itemAddressReq.setAreaCode(addressSelectorList.get(i).getDb_areaCode());
            itemAddressReq.setAreaEnName(addressSelectorList.get(i).getDb_areaEnName());
            itemAddressReq.setAreaType(addressSelectorList.get(i).getDb_areaType());
            itemAddressReq.setAreaZip(addressSelectorList.get(i).getDb_areaZip());
            itemAddressReq.setAreaName(addressSelectorList.get(i).getDb_areaName());
            itemAddressReq.setId(addressSelectorList.get(i).getDb_id());
            itemAddressReq.setParentId(addressSelectorList.get(i).getDb_parentId());
            itemAddressReqs.add(itemAddressReq);
        }
        return itemAddressReqs;
    }

    /**
     * Same conversion as getItemAddressSheng, applied to the second-level beans and their Cb_
     * getters.
     */
    @NonNull
    private ArrayList<ItemAddressReq> getItemAddressShi(List<AddressSelectorReq.DatasBean.ChildrenBeanX> addressSelectorList) {
        ArrayList<ItemAddressReq> itemAddressReqs = new ArrayList<ItemAddressReq>();
        for (int i = 0; i < addressSelectorList.size(); i++) {
            ItemAddressReq itemAddressReq = new ItemAddressReq();
            itemAddressReq.setAreaAbbName(addressSelectorList.get(i).getCb_areaAbbName());
            itemAddressReq.setAreaCode(addressSelectorList.get(i).getCb_areaCode());
            itemAddressReq.setAreaEnName(addressSelectorList.get(i).getCb_areaEnName());
            itemAddressReq.setAreaType(addressSelectorList.get(i).getCb_areaType());
            itemAddressReq.setAreaZip(addressSelectorList.get(i).getCb_areaZip());
            itemAddressReq.setAreaName(addressSelectorList.get(i).getCb_areaName());
            itemAddressReq.setId(addressSelectorList.get(i).getCb_id());
            itemAddressReq.setParentId(addressSelectorList.get(i).getCb_parentId());
            itemAddressReqs.add(itemAddressReq);
        }
        return itemAddressReqs;
    }

    /**
     * Same conversion for third-level beans, whose getters carry no prefix.
     */
    @NonNull
    private ArrayList<ItemAddressReq> getItemAddressQu(List<AddressSelectorReq.DatasBean.ChildrenBeanX.ChildrenBean> addressSelectorList) {
        ArrayList<ItemAddressReq> itemAddressReqs = new ArrayList<ItemAddressReq>();
        for (int i = 0; i < addressSelectorList.size(); i++) {
            ItemAddressReq itemAddressReq = new ItemAddressReq();
            itemAddressReq.setAreaAbbName(addressSelectorList.get(i).getAreaAbbName());
            itemAddressReq.setAreaCode(addressSelectorList.get(i).getAreaCode());
            itemAddressReq.setAreaEnName(addressSelectorList.get(i).getAreaEnName());
            itemAddressReq.setAreaType(addressSelectorList.get(i).getAreaType());
            itemAddressReq.setAreaZip(addressSelectorList.get(i).getAreaZip());
            itemAddressReq.setAreaName(addressSelectorList.get(i).getAreaName());
            itemAddressReq.setId(addressSelectorList.get(i).getId());
            itemAddressReq.setParentId(addressSelectorList.get(i).getParentId());
            itemAddressReqs.add(itemAddressReq);
        }
        return itemAddressReqs;
    }

    /**
     * EventBus delivers this on the main thread because of ThreadMode.MAIN. Every AddressEvent
     * closes the screen, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(AddressEvent event) {
        finish();
    }
}
