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
 * Draws each Vandong as a row_item_download row, with its image and its title from getTenbai().
 */
public class CustomAdapterDownload extends ArrayAdapter<Vandong> {
    private Context context;
    private int resource;
    private ArrayList<Vandong> arrayVandong;

    public CustomAdapterDownload(Context context, int resource, ArrayList<Vandong> arrayVandong) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item_download, parent,false);
            //Cau lenh ánh xạ

            viewHolder = new ViewHolder();
            // The lookups run only for a freshly inflated row. Later calls read the holder back
            // through getTag.
            viewHolder.imag = (ImageView) convertView.findViewById(R.id.image_download);//row_item_download.xml
            viewHolder.tvT = (TextView) convertView.findViewById(R.id.textViewDownload);
            convertView.setTag(viewHolder);//setTag cho convertView


        }else {
            //chay cac dong sau do
            viewHolder = (ViewHolder) convertView.getTag();//getTag cho viewHolder
        }
        // Image and text are reset on every call, so reused rows do not show stale entries.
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
