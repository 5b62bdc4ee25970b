package com.torlavel.residemenu;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Side menu that lies in the activity's window under its content. Opening it shows the items on
 * the right edge over a background image and shrinks the content view (tilted when 3D is on) so
 * the menu shows beside it; closing it hides the menu and restores the content. Property changes
 * are applied at once, without animation.
 */
public class ResideMenu extends FrameLayout {

    /** Side for addMenuItem and openMenu: items on the right edge. */
    public static final int DIRECTION_RIGHT = 1;
    /**
     * Tilt of the content, in degrees, while the menu is open and 3D is on. It turns the content's
     * right edge away from the viewer, so the perspective keeps that edge clear of the items.
     */
    private static final float ROTATION_3D = 10f;
    /** Side padding of the item column, in dp. */
    private static final int MENU_PADDING_DP = 16;

    private Activity activity = null;
    private ImageView imageBackground = null;
    private LinearLayout rightMenu = null;
    private boolean use3D = false;
    private float scaleValue = 0.5f;
    private boolean opened = false;

    /**
     * Builds the (hidden) menu. It shows nothing until attachToActivity adds it to the window.
     *
     * @param activity activity whose window will hold the menu
     */
    public ResideMenu(Activity activity) {
        super(activity);
        this.activity = activity;
        initViews();
    }

    /**
     * Creates the background image and the item column.
     */
    private void initViews() {
        imageBackground = new ImageView(getContext());
        imageBackground.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A tap on the background, outside the items, closes the menu.
        imageBackground.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        addView(imageBackground, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        rightMenu = new LinearLayout(getContext());
        rightMenu.setOrientation(LinearLayout.VERTICAL);
        rightMenu.setGravity(Gravity.CENTER_HORIZONTAL);
        ScrollView scroll = new ScrollView(getContext());
        int padding = (int) (MENU_PADDING_DP * getResources().getDisplayMetrics().density + 0.5f);
        scroll.setPadding(padding, 0, padding, 0);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.addView(rightMenu, new ScrollView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(scroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        setVisibility(GONE);
    }

    /**
     * Whether the open menu tilts the content as well as shrinking it.
     */
    public void setUse3D(boolean use3D) {
        this.use3D = use3D;
    }

    /**
     * Sets the image drawn behind the menu items. This is not View's background: it fills the
     * whole menu and is cropped to it.
     *
     * @param drawableRes drawable resource id of the image
     */
    public void setBackground(int drawableRes) {
        imageBackground.setImageResource(drawableRes);
    }

    /**
     * Adds the menu to the activity's window, under the content, so the shrunk content stays in
     * front and the menu shows around it.
     *
     * @param activity activity whose decor view holds the menu
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Scale of the content view while the menu is open (1 = full size).
     */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
    }

    /**
     * Adds an item below those already in the menu.
     *
     * @param menuItem  item to add
     * @param direction DIRECTION_RIGHT (1), the only side the menu has
     */
    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        rightMenu.addView(menuItem, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the items and shrinks the content away from the right edge.
     *
     * @param direction DIRECTION_RIGHT (1), the only side the menu has
     */
    public void openMenu(int direction) {
        opened = true;
        setVisibility(VISIBLE);
        applyContentState();
    }

    /**
     * Hides the menu and gives the content back its full size, without tilt.
     */
    public void closeMenu() {
        opened = false;
        setVisibility(GONE);
        applyContentState();
    }

    /**
     * Sets the content view's scale, pivot and tilt from the current state.
     */
    private void applyContentState() {
        View content = activity == null ? null : activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        if (!opened) {
            content.setScaleX(1f);
            content.setScaleY(1f);
            content.setRotationY(0f);
            return;
        }
        // Pivot half a width beyond the left edge, so the content shrinks and slides to the left
        // and frees the menu's side of the screen.
        content.setPivotX(-content.getWidth() / 2f);
        content.setPivotY(content.getHeight() / 2f);
        content.setScaleX(scaleValue);
        content.setScaleY(scaleValue);
        content.setRotationY(use3D ? ROTATION_3D : 0f);
    }
}
