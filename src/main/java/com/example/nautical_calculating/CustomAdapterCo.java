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
 * Draws each Cohieu as a row_item_co row: the image from getHinh(), getKihieu() in textViewCO1 and
 * getNoidung() in textViewCO2.
 */
public class CustomAdapterCo extends ArrayAdapter<Cohieu> {
    private Context context;
    private int resource;
    private ArrayList<Cohieu> arrayCohieu;

    public CustomAdapterCo(Context context, int resource, ArrayList<Cohieu> arrayCohieu) {
        super(context, resource, arrayCohieu);
        this.context = context;
        this.resource = resource;
        this.arrayCohieu = arrayCohieu;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return (arrayCohieu != null)?arrayCohieu.size():0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        //Neu dong dau tien
        if(convertView == null){//chua co template
            //inflate nghia la ket noi layout
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item_co, parent,false);
            //Cau lenh ánh xạ

            viewHolder = new ViewHolder();
            // The three lookups happen once per inflated row. The holder is stored on the row so
            // recycled rows skip them.
            viewHolder.imag = (ImageView) convertView.findViewById(R.id.imageCO);
            viewHolder.tvKihieu = (TextView) convertView.findViewById(R.id.textViewCO1);
            viewHolder.tvNoidung = (TextView) convertView.findViewById(R.id.textViewCO2);
            convertView.setTag(viewHolder);//setTag cho convertView


        }else {
            //chay cac dong sau do
            viewHolder = (ViewHolder) convertView.getTag();//getTag cho viewHolder
        }
        // All three views are set on every call, so a recycled row shows only the current Cohieu.
        Cohieu cohieu = arrayCohieu.get(position);
        //moi lan ktra viewHolder xong la lay tempalte row kiem get position
        viewHolder.imag.setImageResource(cohieu.getHinh());
        viewHolder.tvKihieu.setText(cohieu.getKihieu());
        viewHolder.tvNoidung.setText(cohieu.getNoidung());
        return convertView;
    }

    private class ViewHolder{
        ImageView imag;
        TextView tvKihieu;
        TextView tvNoidung;
    }
}
