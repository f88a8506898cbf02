/*
 * Supplies the twelve font sizes from 14 to 36 in steps of 2 to a list, drawing each row as the
 * localized font-size label plus the number, rendered at that same size.
 */
package com.telvinor.shijie.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.telvinor.shijie.R;

public class FontAdapter extends BaseAdapter {
    private int[] size = new int[]{14, 16, 18, 20, 22, 24, 26, 28, 30, 32, 34, 36};
    private Context context;

    public FontAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return size.length;
    }

    @Override
    public Object getItem(int i) {
        return size[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a row only when no recycled view is passed in, then rewrites the text and size
        // each time because a recycled row still holds an earlier position's values.
        if (view == null){
            view = LayoutInflater.from(this.context).inflate(R.layout.font_row,null);
        }
        TextView text = view.findViewById(R.id.font);
        text.setText(context.getResources().getString(R.string.font_size)+"："+size[i]);
        text.setTextSize(size[i]);
        return view;
    }
}
