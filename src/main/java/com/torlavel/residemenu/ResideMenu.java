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
 * Side menu that lies in the activity's window under its content. Opening it shows the items of
 * one side over a background image and shrinks the content view (tilted when 3D is on) so the
 * menu shows beside it; closing it hides the menu and restores the content. Property changes are
 * applied at once, without animation.
 */
public class ResideMenu extends FrameLayout {

    private static final String TAG = ResideMenu.class.getCanonicalName();
    /** Side for addMenuItem and openMenu: items on the left edge. */
    public static final int DIRECTION_LEFT = 0;
    /** Side for addMenuItem and openMenu: items on the right edge. */
    public static final int DIRECTION_RIGHT = 1;
    /** Tilt of the content, in degrees, while the menu is open and 3D is on. */
    private static final float ROTATION_3D = 10f;
    /** Side padding of the item columns, in dp. */
    private static final int MENU_PADDING_DP = 16;

    private Activity activity = null;
    private ImageView imageBackground = null;
    private ScrollView leftScroll = null;
    private ScrollView rightScroll = null;
    private LinearLayout leftMenu = null;
    private LinearLayout rightMenu = null;
    private boolean use3D = false;
    private float scaleValue = 0.5f;
    private boolean opened = false;
    private int openDirection = DIRECTION_LEFT;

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
     * Creates the background image and one item column per side.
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

        leftMenu = newColumn();
        leftScroll = newScroll(leftMenu, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        rightMenu = newColumn();
        rightScroll = newScroll(rightMenu, Gravity.RIGHT | Gravity.CENTER_VERTICAL);

        setVisibility(GONE);
    }

    private LinearLayout newColumn() {
        LinearLayout column = new LinearLayout(getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        return column;
    }

    private ScrollView newScroll(LinearLayout column, int gravity) {
        ScrollView scroll = new ScrollView(getContext());
        int padding = (int) (MENU_PADDING_DP * getResources().getDisplayMetrics().density + 0.5f);
        scroll.setPadding(padding, 0, padding, 0);
        scroll.setVerticalScrollBarEnabled(false);
        scroll.addView(column, new ScrollView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        scroll.setVisibility(GONE);
        addView(scroll, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return scroll;
    }

    /**
     * Whether the open menu tilts the content as well as shrinking it.
     */
    public void setUse3D(boolean use3D) {
        this.use3D = use3D;
        if (opened) {
            applyContentState();
        }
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
     * front and the menu shows around it. A menu already in another parent is moved.
     *
     * @param activity activity whose decor view holds the menu
     */
    public void attachToActivity(Activity activity) {
        this.activity = activity;
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(this, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Scale of the content view while the menu is open (1 = full size).
     */
    public void setScaleValue(float scaleValue) {
        this.scaleValue = scaleValue;
        if (opened) {
            applyContentState();
        }
    }

    /**
     * Adds an item below those already on the given side.
     *
     * @param menuItem  item to add
     * @param direction DIRECTION_LEFT (0) or DIRECTION_RIGHT (1)
     */
    public void addMenuItem(ResideMenuItem menuItem, int direction) {
        if (menuItem.getParent() != null) {
            ((ViewGroup) menuItem.getParent()).removeView(menuItem);
        }
        LinearLayout column = direction == DIRECTION_RIGHT ? rightMenu : leftMenu;
        column.addView(menuItem, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the items of the given side and shrinks the content away from that side.
     *
     * @param direction DIRECTION_LEFT (0) or DIRECTION_RIGHT (1)
     */
    public void openMenu(int direction) {
        openDirection = direction == DIRECTION_RIGHT ? DIRECTION_RIGHT : DIRECTION_LEFT;
        opened = true;
        rightScroll.setVisibility(openDirection == DIRECTION_RIGHT ? VISIBLE : GONE);
        leftScroll.setVisibility(openDirection == DIRECTION_LEFT ? VISIBLE : GONE);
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
        // Pivot half a width beyond the edge away from the menu, so the content shrinks and slides
        // toward that edge and frees the menu's side of the screen.
        boolean right = openDirection == DIRECTION_RIGHT;
        content.setPivotX(right ? -content.getWidth() / 2f : content.getWidth() * 1.5f);
        content.setPivotY(content.getHeight() / 2f);
        content.setScaleX(scaleValue);
        content.setScaleY(scaleValue);
        content.setRotationY(use3D ? (right ? -ROTATION_3D : ROTATION_3D) : 0f);
    }
}
