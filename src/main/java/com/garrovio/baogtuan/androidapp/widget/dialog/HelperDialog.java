/*
 * Shows a full-screen dialog, not cancellable by the user, that pages through the given helper
 * entries with one inflated page per entry and a row of dots marking the current page. A
 * page-change listener highlights the matching dot. On the last page it swaps the dots for a
 * finish button that dismisses the dialog. initView builds the pages, attaches the listener and
 * adapter, then creates the dots and selects the first one.
 */
package com.garrovio.baogtuan.androidapp.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.model.bean.GameHelperBean;
import com.garrovio.baogtuan.androidapp.model.listener.NoDoubleClickListener;
import com.garrovio.baogtuan.androidapp.ui.adapter.HelperPagerAdapter;
import com.garrovio.baogtuan.androidapp.util.ScreenUtils;
import com.garrovio.baogtuan.androidapp.widget.banner.BannerViewPager;

import java.util.ArrayList;
import java.util.List;

public class HelperDialog extends BaseDialog {

    /**
     * One page and one dot are made per entry. The list must be non-null when the dialog is
     * created, because initView calls size() on it.
     */
    private List<GameHelperBean> helper;
    private Context context;

    public HelperDialog(Context context,List<GameHelperBean> helper) {
        super(context);
        this.context = context;
        this.helper = helper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        setContentView(R.layout.dialog_competition_helper_layout);
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //去掉Dialog的边距
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    /**
     * Dot views in page order, so index i is the dot for page i; setThemeIndicator fills it once.
     */
    private List<ImageView> helperIndicators = new ArrayList<>();
    private LinearLayout helperIndicator;
    private void initView() {
        BannerViewPager helper_viewpager = findViewById(R.id.helper_viewpager);
        TextView btn_over = findViewById(R.id.btn_over);
        btn_over.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                dismiss();
            }
        });
        helperIndicator = findViewById(R.id.helper_indicator);
        List<View> pagerViews = new ArrayList<>();
        // Each page inflates item_helper_layout without a parent and shows only that entry's
        // content text.
        for (int i=0; i<helper.size(); i++) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_helper_layout, null);
            TextView tv_content = view.findViewById(R.id.tv_content);
            tv_content.setText(helper.get(i).getContent());
            pagerViews.add(view);
        }
        // With exactly one page, that page is also the last, so the finish button replaces the
        // dots from the start. An empty list leaves both as the layout defines them.
        if(pagerViews.isEmpty() == false && pagerViews.size() == 1) {
            helperIndicator.setVisibility(View.GONE);
            btn_over.setVisibility(View.VISIBLE);
        }
        helper_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {
                setSelectThemeIndicator(position);
                // The last-page check: with 3 entries, position 2 shows the finish button, while
                // positions 0 and 1 show the dots.
                if(position == pagerViews.size()-1) {
                    helperIndicator.setVisibility(View.GONE);
                    btn_over.setVisibility(View.VISIBLE);
                }
                else {
                    helperIndicator.setVisibility(View.VISIBLE);
                    btn_over.setVisibility(View.GONE);
                }
            }
        });
        helper_viewpager.setAdapter(new HelperPagerAdapter(pagerViews));
        // setSelectThemeIndicator(0) must follow setThemeIndicator, because it only restyles dots
        // already held in helperIndicators.
        setThemeIndicator(helper.size());
        setSelectThemeIndicator(0);
    }

    /**
     * 设置底部轮播点
     * @param number
     */
    private void setThemeIndicator(int number) {
        // addView runs before getLayoutParams because the LinearLayout assigns its own
        // LayoutParams there, which makes the cast valid. The first dot has no left margin, and
        // each later dot sits 8dp from its neighbour.
        for(int i=0; i<number; i++) {
            ImageView imageView = new ImageView(context);
            imageView.setImageResource(R.drawable.round_999999_7dp);
            helperIndicator.addView(imageView);
            helperIndicators.add(imageView);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) imageView.getLayoutParams();
            if(i == 0) {
                lp.leftMargin = 0;
            } else {
                lp.leftMargin = ScreenUtils.dp2px(8.0f);
            }
        }
    }

    /**
     * 设置被选中的轮播点
     * @param position
     */
    private void setSelectThemeIndicator(int position) {
        // Every dot is reset on each call, so only the dot at position gets the selected drawable.
        // For example, position 1 of 3 marks only the second dot, and an out-of-range position
        // marks none.
        for(int i=0; i<helperIndicators.size(); i++) {
            if(i == position) {
                helperIndicators.get(i).setImageResource(R.drawable.round_333333_7dp);
            } else {
                helperIndicators.get(i).setImageResource(R.drawable.round_999999_7dp);
            }
        }
    }

}
