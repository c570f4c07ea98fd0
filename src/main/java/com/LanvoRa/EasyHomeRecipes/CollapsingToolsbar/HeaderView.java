/*
 * Header widget with a name line and a last-seen line, whose two TextViews ButterKnife wires up
 * after the layout XML is inflated. bindTo and setTextSize rely on that binding, so they only work
 * once onFinishInflate has run.
 */
package com.LanvoRa.EasyHomeRecipes.CollapsingToolsbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.LanvoRa.EasyHomeRecipes.R;

public class HeaderView extends LinearLayout {

    @BindView(R.id.last_seen)
    TextView lastSeen;

    @BindView(R.id.name)
    TextView name;

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must happen here rather than in a constructor, because the children with ids
        // name and last_seen exist only after inflation.
        ButterKnife.bind(this);

    }

    public void bindTo(String nameText, String lastSeenText) {
        name.setText(nameText);
        lastSeen.setText(lastSeenText);
    }

    public void setTextSize(float size){
        // The size is in raw pixels, so callers pass values that are already scaled, and only the
        // name line changes.
        name.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);

    }
}
