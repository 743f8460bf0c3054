/*
 * Checks the menu screen for the home shop: the category list on the left and the product groups
 * on the right. A product tap must open the order screen with that commodity, and a reload through
 * LocalSuccessEvent must replace the lists rather than add to them. When location is denied, the
 * error panel shows and refresh requests the permission again.
 */
package com.garrovio.baogtuan.androidapp.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.event.LocalSuccessEvent;
import com.garrovio.baogtuan.androidapp.model.bean.CategoryBean;
import com.garrovio.baogtuan.androidapp.model.bean.CommodityBaseRsp;
import com.garrovio.baogtuan.androidapp.ui.activity.CreateOrderActivity;
import com.garrovio.baogtuan.androidapp.ui.activity.MealSelectActivity;
import com.garrovio.baogtuan.androidapp.ui.adapter.MealSortLeftAdapter;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class MealSelectActivityTest extends ShopTestBase {

    @Test
    public void menuShowsTheShopsGoodsAndAProductOpensTheOrder() {
        MealSelectActivity a = Robolectric.buildActivity(MealSelectActivity.class).setup().get();
        RecyclerView left = a.findViewById(R.id.rv_sort_left);
        RecyclerView right = a.findViewById(R.id.rv_sort_right);
        // Counting children waits for laid-out rows, not just adapter data, so the clicks below
        // find real views.
        await(() -> left.getChildCount() == 3 && right.getChildCount() > 0);
        assertEquals("饮料", ((TextView) left.getChildAt(1).findViewById(R.id.tv_left)).getText().toString());
        // the first category's first product: 招牌鸡排饭套餐
        RecyclerView products = right.getChildAt(0).findViewById(R.id.rv_product_list);
        click(products.getChildAt(0));
        await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(CreateOrderActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", ((CommodityBaseRsp) next.getSerializableExtra("orderInfo")).getCommodityId());
    }

    @Test
    public void aReloadReplacesTheListsInsteadOfAppendingThem() {
        MealSelectActivity a = Robolectric.buildActivity(MealSelectActivity.class).setup().get();
        RecyclerView left = a.findViewById(R.id.rv_sort_left);
        RecyclerView right = a.findViewById(R.id.rv_sort_right);
        MealSortLeftAdapter categories = (MealSortLeftAdapter) left.getAdapter();
        await(() -> categories.getItemCount() == 3);
        CategoryBean first = categories.getItem(0);
        EventBus.getDefault().post(new LocalSuccessEvent());
        // Either change ends the wait: a different count would mean appended rows, and a new first
        // item means the lists were reloaded. The assertions then require three of each.
        await(() -> categories.getItemCount() != 3 || categories.getItem(0) != first);
        assertEquals(3, categories.getItemCount());
        assertEquals(3, right.getAdapter().getItemCount());
        // Scrolling to the end binds every right-hand row after the reload; nothing is asserted,
        // so only an exception fails here.
        right.scrollBy(0, 100000);
    }

    @Test
    public void withoutLocationTheErrorPanelShowsAndRefreshAsksAgain() {
        // Denying both permissions overrides the grant from ShopTestBase, which runs before each
        // test.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        MealSelectActivity a = Robolectric.buildActivity(MealSelectActivity.class).setup().get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_location_error).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rv_sort_right).getVisibility());
        click(a.findViewById(R.id.refresh_rl));
        // The refresh request is tagged with request code 1000.
        assertEquals(1000, shadowOf(a).getLastRequestedPermission().requestCode);
    }
}
