/*
 * Binds the task-center activity's views to its fields and routes two clicks to its onViewClicked.
 * The constructor searches the source view tree by id, checks each view's type, and assigns it
 * into the activity. It also attaches debounced click listeners on back_rl and iv_rule. unbind
 * undoes this in reverse: it nulls every field, detaches both listeners through the views saved
 * here, then lets the base binding clear its own fields. A binding must be built once before the
 * activity touches these fields, and unbind may run only once.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.scrollview.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TaskCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity whose fields are filled. It is set to null on unbind, which is how a second unbind
   * call is detected.
   */
  private TaskCenterActivity target;

  /**
   * Saved so unbind can still remove the click listener after target.backRl has already been set
   * to null.
   */
  private View backRlView;

  private View ivRuleView;

  /**
   * Uses the window's decor view as the search root, so any view anywhere in the activity's window
   * can be found by id.
   */
  @UiThread
  public TaskCenterActivity_ViewBinding(TaskCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskCenterActivity_ViewBinding(final TaskCenterActivity target, View source) {
    // The base binding fills the fields declared in the base activity before this class fills its
    // own.
    super(target, source);

    this.target = target;

    View view;
    // If the id is not in the inflated layout, the lookup fails at once with an error that
    // includes this field and method text. A missing view therefore surfaces here rather than as a
    // later null.
    view = Utils.findRequiredView(source, R.id.back_rl, "field 'backRl' and method 'onViewClicked'");
    // The type check fails here if the layout uses a view that is not a RelativeLayout under this
    // id.
    target.backRl = Utils.castView(view, R.id.back_rl, "field 'backRl'", RelativeLayout.class);
    backRlView = view;
    // The debounced listener drops a repeat tap that arrives before the previous one has been
    // handed back to the main thread, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so the activity can switch on its id and tell back_rl
        // apart from iv_rule.
        target.onViewClicked(v);
      }
    });
    // Finds the view and checks its type in one call; a wrong type fails with the same kind of
    // descriptive error.
    target.tvSignDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_days, "field 'tvSignDays'", TextView.class);
    target.taskTabIndicator = Utils.findRequiredViewAsType(source, R.id.task_tab_indicator, "field 'taskTabIndicator'", MagicIndicator.class);
    target.taskViewpager = Utils.findRequiredViewAsType(source, R.id.task_viewpager, "field 'taskViewpager'", NoScrollViewPager.class);
    // Seven groups follow, each binding the same five kinds of view with id suffixes 1 to 7.
    // Adding or removing a group means changing both this constructor and unbind to match.
    target.tvIntegralNum1 = Utils.findRequiredViewAsType(source, R.id.tv_integral_num1, "field 'tvIntegralNum1'", TextView.class);
    target.tvSignDay1 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day1, "field 'tvSignDay1'", TextView.class);
    // Bound as plain View with no cast, so any view type in the layout is accepted for the
    // greyBgView fields.
    target.greyBgView1 = Utils.findRequiredView(source, R.id.grey_bg_view1, "field 'greyBgView1'");
    target.clDay1 = Utils.findRequiredViewAsType(source, R.id.cl_day1, "field 'clDay1'", ConstraintLayout.class);
    target.tvDayCorner1 = Utils.findRequiredViewAsType(source, R.id.tv_day_corner1, "field 'tvDayCorner1'", TextView.class);
    target.tvIntegralNum2 = Utils.findRequiredViewAsType(source, R.id.tv_integral_num2, "field 'tvIntegralNum2'", TextView.class);
    target.tvSignDay2 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day2, "field 'tvSignDay2'", TextView.class);
    target.greyBgView2 = Utils.findRequiredView(source, R.id.grey_bg_view2, "field 'greyBgView2'");
    target.clDay2 = Utils.findRequiredViewAsType(source, R.id.cl_day2, "field 'clDay2'", ConstraintLayout.class);
    target.tvDayCorner2 = Utils.findRequiredViewAsType(source, R.id.tv_day_corner2, "field 'tvDayCorner2'", TextView.class);
    target.tvIntegralNum3 = Utils.findRequiredViewAsType(source, R.id.tv_integral_num3, "field 'tvIntegralNum3'", TextView.class);
    target.tvSignDay3 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day3, "field 'tvSignDay3'", TextView.class);
    target.greyBgView3 = Utils.findRequiredView(source, R.id.grey_bg_view3, "field 'greyBgView3'");
    target.clDay3 = Utils.findRequiredViewAsType(source, R.id.cl_day3, "field 'clDay3'", ConstraintLayout.class);
    target.tvDayCorner3 = Utils.findRequiredViewAsType(source, R.id.tv_day_corner3, "field 'tvDayCorner3'", TextView.class);
    target.tvIntegralNum4 = Utils.findRequiredViewAsType(source, R.id.tv_integral_num4, "field 'tvIntegralNum4'", TextView.class);
    target.tvSignDay4 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day4, "field 'tvSignDay4'", TextView.class);
    target.greyBgView4 = Utils.findRequiredView(source, R.id.grey_bg_view4, "field 'greyBgView4'");
    target.clDay4 = Utils.findRequiredViewAsType(source, R.id.cl_day4, "field 'clDay4'", ConstraintLayout.class);
    target.tvDayCorner4 = Utils.findRequiredViewAsType(source, R.id.tv_day_corner4, "field 'tvDayCorner4'", TextView.class);
    target.tvIntegralNum5 = Utils.findRequiredViewAsType(source, R.id.tv_integral_num5, "field 'tvIntegralNum5'", TextView.class);
    target.tvSignDay5 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day5, "field 'tvSignDay5'", TextView.class);
    target.greyBgView5 = Utils.findRequiredView(source, R.id.grey_bg_view5, "field 'greyBgView5'");
    target.clDay5 = Utils.findRequiredViewAsType(source, R.id.cl_day5, "field 'clDay5'", ConstraintLayout.class);
    target.tvDayCorner5 = Utils.findRequiredViewAsType(source, R.id.tv_day_corner5, "field 'tvDayCorner5'", TextView.class);
    target.tvIntegralNum6 = Utils.findRequiredViewAsType(source, R.id.tv_integral_num6, "field 'tvIntegralNum6'", TextView.class);
    target.tvSignDay6 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day6, "field 'tvSignDay6'", TextView.class);
    target.greyBgView6 = Utils.findRequiredView(source, R.id.grey_bg_view6, "field 'greyBgView6'");
    target.clDay6 = Utils.findRequiredViewAsType(source, R.id.cl_day6, "field 'clDay6'", ConstraintLayout.class);
    target.tvDayCorner6 = Utils.findRequiredViewAsType(source, R.id.tv_day_corner6, "field 'tvDayCorner6'", TextView.class);
    target.tvIntegralNum7 = Utils.findRequiredViewAsType(source, R.id.tv_integral_num7, "field 'tvIntegralNum7'", TextView.class);
    target.tvSignDay7 = Utils.findRequiredViewAsType(source, R.id.tv_sign_day7, "field 'tvSignDay7'", TextView.class);
    target.greyBgView7 = Utils.findRequiredView(source, R.id.grey_bg_view7, "field 'greyBgView7'");
    target.clDay7 = Utils.findRequiredViewAsType(source, R.id.cl_day7, "field 'clDay7'", ConstraintLayout.class);
    target.tvDayCorner7 = Utils.findRequiredViewAsType(source, R.id.tv_day_corner7, "field 'tvDayCorner7'", TextView.class);
    target.tvRewardTaskName = Utils.findRequiredViewAsType(source, R.id.tv_reward_task_name, "field 'tvRewardTaskName'", TextView.class);
    target.tvRewardIntegral = Utils.findRequiredViewAsType(source, R.id.tv_reward_integral, "field 'tvRewardIntegral'", TextView.class);
    target.llReward = Utils.findRequiredViewAsType(source, R.id.ll_reward, "field 'llReward'", LinearLayout.class);
    // The field names drop the tv prefix while the ids keep it; the id is what is looked up.
    target.taskCorner1 = Utils.findRequiredViewAsType(source, R.id.tv_task_corner1, "field 'taskCorner1'", TextView.class);
    target.taskCorner2 = Utils.findRequiredViewAsType(source, R.id.tv_task_corner2, "field 'taskCorner2'", TextView.class);
    target.taskCorner3 = Utils.findRequiredViewAsType(source, R.id.tv_task_corner3, "field 'taskCorner3'", TextView.class);
    // Bound only for its click. No activity field receives this view, so ivRuleView is the only
    // reference to it.
    view = Utils.findRequiredView(source, R.id.iv_rule, "method 'onViewClicked'");
    ivRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies to a local first so the field can be cleared before any other work. A repeated unbind
    // then finds null and throws.
    TaskCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree. Any later activity code
    // that reads these fields sees null.
    target.backRl = null;
    target.tvSignDays = null;
    target.taskTabIndicator = null;
    target.taskViewpager = null;
    target.tvIntegralNum1 = null;
    target.tvSignDay1 = null;
    target.greyBgView1 = null;
    target.clDay1 = null;
    target.tvDayCorner1 = null;
    target.tvIntegralNum2 = null;
    target.tvSignDay2 = null;
    target.greyBgView2 = null;
    target.clDay2 = null;
    target.tvDayCorner2 = null;
    target.tvIntegralNum3 = null;
    target.tvSignDay3 = null;
    target.greyBgView3 = null;
    target.clDay3 = null;
    target.tvDayCorner3 = null;
    target.tvIntegralNum4 = null;
    target.tvSignDay4 = null;
    target.greyBgView4 = null;
    target.clDay4 = null;
    target.tvDayCorner4 = null;
    target.tvIntegralNum5 = null;
    target.tvSignDay5 = null;
    target.greyBgView5 = null;
    target.clDay5 = null;
    target.tvDayCorner5 = null;
    target.tvIntegralNum6 = null;
    target.tvSignDay6 = null;
    target.greyBgView6 = null;
    target.clDay6 = null;
    target.tvDayCorner6 = null;
    target.tvIntegralNum7 = null;
    target.tvSignDay7 = null;
    target.greyBgView7 = null;
    target.clDay7 = null;
    target.tvDayCorner7 = null;
    target.tvRewardTaskName = null;
    target.tvRewardIntegral = null;
    target.llReward = null;
    target.taskCorner1 = null;
    target.taskCorner2 = null;
    target.taskCorner3 = null;

    // Listeners are removed through the saved views, because the matching target fields are
    // already null at this point.
    backRlView.setOnClickListener(null);
    backRlView = null;
    ivRuleView.setOnClickListener(null);
    ivRuleView = null;

    // The base binding is cleared last, after this class has released its own fields and
    // listeners.
    super.unbind();
  }
}
