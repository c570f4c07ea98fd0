/*
 * Binds HeaderView's lastSeen and name TextViews from a source view and clears them again on
 * unbind.
 */
package com.LanvoRa.EasyHomeRecipes.CollapsingToolsbar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.LanvoRa.EasyHomeRecipes.R;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  /**
   * Each lookup throws if the id is missing or the view is not a TextView; the quoted field name
   * appears in that error.
   */
  public HeaderView_ViewBinding(HeaderView target, View source) {
    this.target = target;

    target.lastSeen = Utils.findRequiredViewAsType(source, R.id.last_seen, "field 'lastSeen'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws.
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastSeen = null;
    target.name = null;
  }
}
