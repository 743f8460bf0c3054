/*
 * Connects FightRecordActivity's three @BindView fields to views in its layout and clears them
 * again on unbind. The one-argument constructor searches from the window's decor view. unbind may
 * run only once, since it nulls target first and throws on a second call.
 */
package com.garrovio.baogtuan.androidapp.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.garrovio.baogtuan.androidapp.R;
import com.garrovio.baogtuan.androidapp.base.BaseActivity_ViewBinding;
import com.garrovio.baogtuan.androidapp.widget.TitleView;
import com.garrovio.baogtuan.androidapp.widget.scrollview.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FightRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FightRecordActivity target;

  @UiThread
  public FightRecordActivity_ViewBinding(FightRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FightRecordActivity_ViewBinding(FightRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type, so a layout without these ids breaks at bind time.
    target.topRel = Utils.findRequiredViewAsType(source, R.id.top_rel, "field 'topRel'", TitleView.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.fightViewpager = Utils.findRequiredViewAsType(source, R.id.fight_viewpager, "field 'fightViewpager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    FightRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRel = null;
    target.magicIndicator = null;
    target.fightViewpager = null;

    // Base class fields are released last, after this class's own.
    super.unbind();
  }
}
