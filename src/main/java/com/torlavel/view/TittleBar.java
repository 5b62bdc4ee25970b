/*
 * A compound title bar: each constructor inflates the header layout into this view, then finds a
 * title text view and two image buttons by id and keeps them in fields. Callers then set the
 * title, hide the buttons or recolor the background through these cached references. Inflation or
 * lookup errors are logged, not thrown, so fields may stay null.
 */
package com.torlavel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlavel.hrbapplication.R;

public class TittleBar extends LinearLayout {

    private static final String TAG = TittleBar.class.getCanonicalName();
    private View tittleView = null;
    private TextView tittleTextView = null;
    private ImageButton backBtn = null;
    private ImageButton menubtn = null;

    public TittleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context);
    }

    public TittleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initLayout(context);
    }

    public TittleBar(Context context) {
        super(context);
        initLayout(context);
    }

    private void initLayout(Context context) {
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        try {
            // With this as the root, inflate attaches the layout's children here and returns this
            // view itself, so the background colored later is the whole bar.
            tittleView = layoutInflater.inflate(R.layout.header_title_view,
                    this);
        } catch (Exception e) {
            Log.e(TAG, "view-error " + e.toString());
        }

        // This runs even if inflation failed, in which case each lookup finds nothing.
        initializeUI();
    }

    private void initializeUI() {
        try {
            tittleTextView = (TextView) findViewById(R.id.headerTextview);
            backBtn = (ImageButton) findViewById(R.id.backbtn);
            menubtn = (ImageButton) findViewById(R.id.menu_button);
        } catch (Exception e) {
            Log.e(TAG,
                    "Error while initialize Ui component " + e.getMessage());
        }
    }

    /**
     * This needs all three views to have been found, as none is null-checked here.
     */
    public void resetAllViews() {
        backBtn.setVisibility(View.GONE);
        menubtn.setVisibility(View.GONE);
        tittleTextView.setVisibility(View.VISIBLE);
    }

    /**
     * colorId is a color resource id, resolved through the resources; the call is skipped only
     * when inflation threw.
     */
    public void changeTittleBarColor(int colorId) {
        if (tittleView != null) {
            tittleView.setBackgroundColor(getResources().getColor(colorId));
        }
    }

    public void setTitleText(String titleText) {
        if (tittleTextView != null) {
            tittleTextView.setText(titleText);
        }
    }

    /**
     * @return the tittleTextView
     */
    public TextView getTittleTextView() {
        return tittleTextView;
    }

    /**
     * @param tittleTextView
     *            the tittleTextView to set
     */
    public void setTittleTextView(TextView tittleTextView) {
        // This replaces only the cached reference: setTitleText and resetAllViews then act on the
        // given view, not the one inflated into this bar.
        this.tittleTextView = tittleTextView;
    }

    /**
     * @return the backBtn
     */
    public ImageButton getBackBtn() {
        return backBtn;
    }

    /**
     * @param backBtn
     *            the backBtn to set
     */
    public void setBackBtn(ImageButton backBtn) {
        this.backBtn = backBtn;
    }

    /**
     * @return the menubtn
     */
    public ImageButton getMenubtn() {
        return menubtn;
    }

    /**
     * @param menubtn
     *            the menubtn to set
     */
    public void setMenubtn(ImageButton menubtn) {
        this.menubtn = menubtn;
    }
}
