/*
 * Wires the four @BindView fields of RecipesDetailActivity to their views and clears them again on
 * unbind.
 */
package com.LanvoRa.EasyHomeRecipes;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.LanvoRa.EasyHomeRecipes.CollapsingToolsbar.HeaderView;
import com.google.android.material.appbar.AppBarLayout;

public class RecipesDetailActivity_ViewBinding implements Unbinder {
  private RecipesDetailActivity target;

  /**
   * Uses the activity's window decor view as the root for the lookups.
   */
  public RecipesDetailActivity_ViewBinding(RecipesDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecipesDetailActivity_ViewBinding(RecipesDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the error.
    target.floatHeaderView = Utils.findRequiredViewAsType(source, R.id.float_header_view, "field 'floatHeaderView'", HeaderView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecipesDetailActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.floatHeaderView = null;
    target.appBarLayout = null;
    target.toolbar = null;
    target.imageView = null;
  }
}
