package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows a numbered table of TDD entries. Each row holds a row number, getTm(), getCourse() and
 * getSpeed(), all turned into text.
 */
public class CustomAdapterB extends ArrayAdapter<TDD> {
    private Context context;
    private int resource;
    private ArrayList<TDD> arrayTinhduongdi;

    public CustomAdapterB(Context context, int resource, ArrayList<TDD> arrayTinhduongdi) {
        super(context, resource, arrayTinhduongdi);
        this.context = context;
        this.resource = resource;
        this.arrayTinhduongdi = arrayTinhduongdi;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return (arrayTinhduongdi != null)?arrayTinhduongdi.size():0;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        //Neu dong dau tien
        if(convertView == null){//chua co template
            //inflate nghia la ket noi layout
            convertView = LayoutInflater.from(context).inflate(R.layout.row_item_tinhduongdi, parent,false);
            //Cau lenh ánh xạ

            viewHolder = new ViewHolder();
            // The four lookups run once per inflated row. Recycled rows get them back from the
            // tag.
            viewHolder.tvT = (TextView) convertView.findViewById(R.id.textViewTDD_tm);
            viewHolder.tvSTT = (TextView) convertView.findViewById(R.id.textViewTDD_STT);
            viewHolder.tvD = (TextView) convertView.findViewById(R.id.textViewTDD_distance);
            viewHolder.tvC = (TextView) convertView.findViewById(R.id.textViewTDD_course);
            convertView.setTag(viewHolder);//setTag cho convertView


        }else {
            //chay cac dong sau do
            viewHolder = (ViewHolder) convertView.getTag();//getTag cho viewHolder
        }
        // The row number is position + 1, so the first entry shows 1. It comes from list order and
        // is not stored in the TDD.
        TDD tinhduongdi = arrayTinhduongdi.get(position);
        //moi lan ktra viewHolder xong la lay tempalte row kiem get position

        viewHolder.tvSTT.setText(String.valueOf(position+1));//tvstt = position
        //Chuyen so => chuoi
        viewHolder.tvT.setText(String.valueOf(tinhduongdi.getTm()));
        // String.valueOf gives Java's default text with no rounding or units; a double 45 shows as
        // "45.0".
        viewHolder.tvC.setText(String.valueOf(tinhduongdi.getCourse()));
        viewHolder.tvD.setText(String.valueOf(tinhduongdi.getSpeed()));

        return convertView;
    }

    private class ViewHolder{
        TextView tvSTT;
        TextView tvT;
        TextView tvC;
        TextView tvD;

    }
}
