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
 * Same as CustomAdapter, but each row is inflated from row_item_vandong2 and uses imageTAO2 and
 * textViewVD2.
 */
public class CustomAdapter2 extends ArrayAdapter<Vandong> {
    private Context context;
    private int resource;
    private ArrayList<Vandong> arrayVandong;

    public CustomAdapter2(Context context, int resource, ArrayList<Vandong> arrayVandong) {
        super(context, resource, arrayVandong);
        this.context = context;
        this.resource = resource;
        this.arrayVandong = arrayVandong;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return (arrayVandong != null)?arrayVandong.size():0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        //Neu dong dau tien
        if(convertView == null){//chua co template
            //inflate nghia la ket noi layout
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item_vandong2, parent,false);
            //Cau lenh ánh xạ

            viewHolder = new ViewHolder();
            // The getTag cast below works only because ListView hands back rows this adapter
            // inflated, and each one was tagged here.
            viewHolder.imag = (ImageView) convertView.findViewById(R.id.imageTAO2);
            viewHolder.tvT = (TextView) convertView.findViewById(R.id.textViewVD2);
            convertView.setTag(viewHolder);//setTag cho convertView


        }else {
            //chay cac dong sau do
            viewHolder = (ViewHolder) convertView.getTag();//getTag cho viewHolder
        }
        // Both fields are refreshed on every call, so reused rows show the current item.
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
