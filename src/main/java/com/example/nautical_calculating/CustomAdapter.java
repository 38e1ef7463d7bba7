package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Draws each Vandong as a row_item_vandong row: the image comes from getHinh() and the title from
 * getTenbai().
 */
public class CustomAdapter extends ArrayAdapter<Vandong> {
    private Context context;
    private int resource;
    private ArrayList<Vandong> arrayVandong;

    public CustomAdapter(Context context, int resource, ArrayList<Vandong> arrayVandong) {
        super(context, resource, arrayVandong);
        this.context = context;
        this.resource = resource;
        this.arrayVandong = arrayVandong;
    }

    @Override
    public int getCount() {
        // A null list gives an empty ListView instead of a NullPointerException when rows are
        // counted.
        return (arrayVandong != null)?arrayVandong.size():0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        //Neu dong dau tien
        if(convertView == null){//chua co template
            //inflate nghia la ket noi layout
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item_vandong, parent,false);
            //Cau lenh ánh xạ

            viewHolder = new ViewHolder();
            // The views are looked up only when a row is first inflated. The holder then stays on
            // the row through setTag.
            viewHolder.imag = (ImageView) convertView.findViewById(R.id.imageTAO);
            viewHolder.tvT = (TextView) convertView.findViewById(R.id.textViewVD);
            convertView.setTag(viewHolder);//setTag cho convertView


        }else {
            //chay cac dong sau do
            viewHolder = (ViewHolder) convertView.getTag();//getTag cho viewHolder
        }
        // Image and text are set on every call. A recycled row therefore never keeps the previous
        // position's content.
        Vandong vandong = arrayVandong.get(position);
        //moi lan ktra viewHolder xong la lay tempalte row kiem get position
        viewHolder.imag.setImageResource(vandong.getHinh());
        viewHolder.tvT.setText(vandong.getTenbai());
        return convertView;
    }

    private class ViewHolder{
        ImageView imag;
        TextView tvT;
    }
}
