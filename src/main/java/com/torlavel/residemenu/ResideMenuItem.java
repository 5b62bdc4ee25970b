package com.torlavel.residemenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * One row of the ResideMenu: a clickable LinearLayout holding a single icon. The row itself is
 * the clickable view, so a listener set with setOnClickListener receives the item as its View.
 */
public class ResideMenuItem extends LinearLayout {

    /** Padding around the icon, in dp. */
    private static final int PADDING_DP = 12;
    private ImageView iconView = null;

    /**
     * Builds the row and shows the given icon.
     *
     * @param context  context the row lives in
     * @param iconRes  drawable resource id of the icon
     */
    public ResideMenuItem(Context context, int iconRes) {
        super(context);
        initViews(context);
        setIcon(iconRes);
    }

    /**
     * Creates the icon view and makes the row clickable, with the theme's pressed feedback.
     */
    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (PADDING_DP * getResources().getDisplayMetrics().density + 0.5f);
        setPadding(padding, padding, padding, padding);
        setClickable(true);
        setFocusable(true);

        TypedArray attrs = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            setBackground(attrs.getDrawable(0));
        } finally {
            attrs.recycle();
        }

        iconView = new ImageView(context);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The icon never takes the touch itself, so taps always reach the row.
        iconView.setDuplicateParentStateEnabled(true);
        addView(iconView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces the icon shown in the row.
     *
     * @param iconRes drawable resource id of the icon
     */
    public void setIcon(int iconRes) {
        iconView.setImageResource(iconRes);
    }
}
