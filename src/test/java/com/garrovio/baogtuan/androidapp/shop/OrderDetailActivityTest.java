/*
 * Opens the order detail screen by ORDER_ID for orders placed through ShopTestBase and checks it
 * against the server's copy of the order. A meal order shows its meal code, copies its id and is
 * finished by confirming receipt. A delivered order takes its address from AddressEditActivity,
 * which the test builds from the intent the detail screen started.
 */
package com.garrovio.baogtuan.androidapp.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.ui.activity.AddressEditActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.OrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.Store;

public class OrderDetailActivityTest extends ShopTestBase {

    private static OrderDetailActivity open(String orderId) {
        return Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("ORDER_ID", orderId)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Gives the user's only order as the server keeps it, so the assertions can compare the screen
     * with it.
     */
    private static JsonObject serverOrder(Store.User user) {
        return user.state.getAsJsonArray("orders").get(0).getAsJsonObject();
    }

    @Test
    public void aMealOrderShowsItsCodeAndConfirmingReceiptFinishesIt() {
        Store.User user = user("13800000711", 100, false);
        // Orders two of m3 at 4 each, so the detail screen should show x2 and the title 待收货 once
        // loaded.
        String id = order("m3", "4", 2);
        OrderDetailActivity a = open(id);
        await(() -> text(a, R.id.tv_title).equals("待收货"));
        assertEquals(serverOrder(user).get("mealCode").getAsString(), text(a, R.id.tv_qucan_code));
        assertEquals("x2", text(a, R.id.tv_product_num));

        click(a.findViewById(R.id.btn_copy_order_num));
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(id, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        click(a.findViewById(R.id.btn_confirm_receive));
        // The receipt is confirmed only after the dialog's first button is pressed.
        click(dialogWith(R.id.dialog_button1_id).findViewById(R.id.dialog_button1_id));
        await(() -> text(a, R.id.tv_title).equals("交易完成"));
        // Status 6 is what the server holds once receipt is confirmed, and the confirm button
        // hides afterwards.
        assertEquals(6, serverOrder(user).get("status").getAsInt());
        assertEquals(View.GONE, a.findViewById(R.id.btn_confirm_receive).getVisibility());
    }

    @Test
    public void aDeliveredOrderGetsItsAddressFromTheEditor() {
        Store.User user = user("13800000712", 100, false);
        // g1 is delivered goods, so once loaded the detail screen offers to add an address.
        OrderDetailActivity detail = open(order("g1", "30", 1));
        await(() -> detail.findViewById(R.id.btn_add_address).getVisibility() == View.VISIBLE);
        click(detail.findViewById(R.id.btn_add_address));
        Intent next = shadowOf(detail).getNextStartedActivity();
        AddressEditActivity edit = Robolectric.buildActivity(AddressEditActivity.class, next).setup().get();
        ((EditText) edit.findViewById(R.id.et_name)).setText("张三");
        ((EditText) edit.findViewById(R.id.et_phone)).setText("13800000712");
        click(edit.findViewById(R.id.et_area));
        // Confirming the area picker without choosing anything gives 北京市·北京市, which both the
        // screen and the server's area field carry.
        click(dialogWith(R.id.select_address_confirm).findViewById(R.id.select_address_confirm));
        ((EditText) edit.findViewById(R.id.et_address_detail)).setText("人民路1号");
        click(edit.findViewById(R.id.btn_save));
        // The editor finishing shows that its save has reached the detail screen. The shown
        // address is the area followed by the detail line.
        await(edit::isFinishing);
        assertEquals("北京市·北京市人民路1号", text(detail, R.id.tv_receive_address));
        assertEquals("北京市·北京市", serverOrder(user).get("area").getAsString());
        assertEquals("张三", serverOrder(user).get("consignee").getAsString());
    }
}
