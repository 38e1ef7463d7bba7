package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists dsSAO entries in row_item_sao: the name, then five labelled values, each written as label,
 * one space, value.
 */
public class CustomAdapterSAO extends ArrayAdapter<dsSAO> {


    private Context context;
    private int resource;
    private ArrayList<dsSAO> arraydsSAO;
    /**
     * One TinhToan serves every row of this adapter, so getView creates no new instance per row.
     */
    TinhToan tt = new TinhToan();
    // constructor
    public CustomAdapterSAO(Context context, int resource, ArrayList<dsSAO>objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.arraydsSAO = objects;

    }

    /**
     * A null list gives zero rows instead of a crash.
     */
    @Override
    public int getCount() {
        if(arraydsSAO!= null)
        {
            // always return the size of the ArrayList
            return arraydsSAO.size();
        }
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CustomAdapterSAO.ViewHolder viewHolder = null;

        // A non-null convertView is a row this adapter inflated earlier, so its tag holds this
        // ViewHolder. attachToRoot false lets the list attach the row itself.
        if(convertView == null) // no view created yet
        {
            //create a view idea
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // give this view idea a physical look
            convertView = layoutInflater.inflate(R.layout.row_item_sao, parent, false);

            // create a view holder
            viewHolder = new ViewHolder();

            viewHolder.tvTensao = (TextView) convertView.findViewById(R.id.textViewBTS_Tensao);
            viewHolder.tvPvSao = (TextView) convertView.findViewById(R.id.textViewBTS_pvSao);
            viewHolder.tvDcSao = (TextView) convertView.findViewById(R.id.textViewBTS_dcSao);
            viewHolder.tvGgSao = (TextView) convertView.findViewById(R.id.textViewBTS_ggSao);
            viewHolder.tvXknSao = (TextView) convertView.findViewById(R.id.textViewBTS_xknSao);
            viewHolder.tvXvSao = (TextView) convertView.findViewById(R.id.textViewBTS_xvSao);

            // store the holder in the view's tag
            convertView.setTag(viewHolder);

        }
        else
        {
            // its been previously created
            // retrieve the view holder from the view's tag
            viewHolder = (CustomAdapterSAO.ViewHolder) convertView.getTag();

        }

        // grab the data item for this row
        dsSAO tempSAO = arraydsSAO.get(position);

        // set the ListItems to match the Values
        viewHolder.tvTensao.setText((tempSAO.getTENSAO()));
        // Four values are formatted with ToStringAngleA. Only XVSO uses ToStringLatDB.
        String STRphuongvi = tt.ToStringAngleA(tempSAO.getAcSAO());
        String STRdocao= tt.ToStringAngleA(tempSAO.getHcSAO());
        String STRgocgio = tt.ToStringAngleA(tempSAO.getTSO());
        String STRxichkinh = tt.ToStringAngleA(tempSAO.getXKNs());
        String STRxichvi = tt.ToStringLatDB(tempSAO.getXVSO());

        // Labels are read from string resources through context, so they follow the app's current
        // locale.
        String STRlblphuongvi= context.getString(R.string.lblPHUONGVItv);
        String STRlblDocao = context.getString(R.string.lblDocao);
        String STRlblgocgio = context.getString(R.string.THIENVAN_GOCGIOa);
        String STRlblxichkinh = context.getString(R.string.THIENVAN_XICHKINH);
        String STRlblxichvi = context.getString(R.string.THIENVAN_XICHVIa);

        viewHolder.tvPvSao.setText(STRlblphuongvi+" "+STRphuongvi);
        viewHolder.tvDcSao.setText(STRlblDocao+" "+STRdocao);
        viewHolder.tvGgSao.setText(STRlblgocgio+" "+STRgocgio);
        // Only the xichvi line carries the trailing "[ ☺ View ]" hint after a spaced blank line.
        // The other four hold just label and value.
        viewHolder.tvXvSao.setText(STRlblxichvi+" "+STRxichvi+"\n \n [ \u263A View ]\n");
        viewHolder.tvXknSao.setText(STRlblxichkinh+" "+STRxichkinh);

        return convertView;
    }


    // View Holder helps for performance by making your program quicker
    private class ViewHolder
    {
        /*
        holds a reference to all the components of each ListItems
        */
        TextView tvTensao, tvPvSao, tvDcSao, tvGgSao, tvXknSao, tvXvSao;



    }

}
