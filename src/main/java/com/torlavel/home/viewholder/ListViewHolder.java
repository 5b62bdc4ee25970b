/*
 * Binds one list row. The label arrives already localized, and the icon is taken from the
 * my_list_view typed array at the row's position, so that array must list its icons in the same
 * order as the labels.
 */
package com.torlavel.home.viewholder;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlavel.hrbapplication.R;

public class ListViewHolder extends RecyclerView.ViewHolder {

    private TextView listText = null;
    private ImageView imageView = null;



    public ListViewHolder(View itemView) {
        super(itemView);
        this.listText = (TextView) itemView.findViewById(R.id.custom_list_text);
        this.imageView = (ImageView)itemView.findViewById(R.id.custom_list_image);
    }

    public void onBind(Context context, int position, String localLizedString){
        TypedArray typedArray = context.getResources().obtainTypedArray(R.array.my_list_view);
        listText.setText(localLizedString);
        imageView.setImageResource(typedArray.getResourceId(position,-1));
        // Returns the typed array to the resources pool once the icon id has been read. It must
        // not be used after this call.
        typedArray.recycle();
    }
}
