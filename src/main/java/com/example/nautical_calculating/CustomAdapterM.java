package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists Muctieu items, one row_item_muctieu row each, showing a 1-based row number, tm, bearing
 * and distance.
 */
public class CustomAdapterM extends ArrayAdapter<Muctieu> {


    private Context context;
    private int resource;
    private ArrayList<Muctieu> arrayMuctieu;

    // constructor
    public CustomAdapterM(Context context, int resource, ArrayList<Muctieu>objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.arrayMuctieu = objects;

    }

    /**
     * A null list gives zero rows instead of a crash.
     */
    @Override
    public int getCount() {
        if(arrayMuctieu!= null)
        {
            // always return the size of the ArrayList
            return arrayMuctieu.size();
        }
        else
            return 0;
    }

    /**
     * Builds or reuses one row. The row number is position + 1, so item 0 shows "1". It goes
     * through String.valueOf because setText(int) would treat the number as a string resource id.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CustomAdapterM.ViewHolder viewHolder = null;

        // A non-null convertView is a row this adapter inflated earlier, so its tag holds this
        // ViewHolder. Inflating with attachToRoot false leaves attaching to the list, which does
        // not accept views added directly.
        if(convertView == null) // no view created yet
        {
            //create a view idea
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // give this view idea a physical look
            convertView = layoutInflater.inflate(R.layout.row_item_muctieu, parent, false);

            // create a view holder
            viewHolder = new ViewHolder();

            viewHolder.tvT = (TextView) convertView.findViewById(R.id.textViewMuctieu_tm);
            viewHolder.tvSTT = (TextView) convertView.findViewById(R.id.textViewMuctieu_STT);
            viewHolder.tvD = (TextView) convertView.findViewById(R.id.textViewMuctieu_distance);
            viewHolder.tvP = (TextView) convertView.findViewById(R.id.textViewMuctieu_bearing);

            // store the holder in the view's tag
            convertView.setTag(viewHolder);

        }
        else
        {
            // its been previously created
            // retrieve the view holder from the view's tag
            viewHolder = (CustomAdapterM.ViewHolder) convertView.getTag();

        }

        // grab the data item for this row
        Muctieu tempM = arrayMuctieu.get(position);

        // set the ListItems to match the Values
        viewHolder.tvSTT.setText(String.valueOf(position+1));
        // Every field is written on each call, so a recycled row never keeps the previous item's
        // values.
        viewHolder.tvT.setText(String.valueOf(tempM.getTm()));
        viewHolder.tvP.setText(String.valueOf(tempM.getBearing()));
        viewHolder.tvD.setText(String.valueOf(tempM.getDistance()));
       return convertView;
    }


    // View Holder helps for performance by making your program quicker
    private class ViewHolder
    {
        /*
        holds a reference to all the components of each ListItems
        */
       TextView tvSTT, tvT, tvP, tvD;



    }

}
