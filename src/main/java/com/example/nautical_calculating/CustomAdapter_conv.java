package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists conversion entries in row_item_tudien: the unit in one TextView, its conversion in the
 * other.
 */
public class CustomAdapter_conv extends ArrayAdapter<conversion> {


    private Context context;
    private int resource;
    private ArrayList<conversion> arrayConversion;

    // constructor
    public CustomAdapter_conv(Context context, int resource, ArrayList<conversion>objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.arrayConversion = objects;

    }

    /**
     * A null list gives zero rows instead of a crash.
     */
    @Override
    public int getCount() {
        if(arrayConversion!= null)
        {
            // always return the size of the ArrayList
            return arrayConversion.size();
        }
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CustomAdapter_conv.ViewHolder viewHolder = null;

        // A non-null convertView is a row this adapter inflated earlier, so its tag holds this
        // ViewHolder. attachToRoot false lets the list attach the row itself.
        if(convertView == null) // no view created yet
        {
            //create a view idea
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // give this view idea a physical look
            convertView = layoutInflater.inflate(R.layout.row_item_tudien, parent, false);

            // create a view holder
            viewHolder = new ViewHolder();

            viewHolder.tvU = (TextView) convertView.findViewById(R.id.textViewTudien_tu);
            viewHolder.tvU_Conv = (TextView) convertView.findViewById(R.id.textViewTudien_chugiai);

            // store the holder in the view's tag
            convertView.setTag(viewHolder);

        }
        else
        {
            // its been previously created
            // retrieve the view holder from the view's tag
            viewHolder = (CustomAdapter_conv.ViewHolder) convertView.getTag();

        }

        // grab the data item for this row
        conversion tempTD = arrayConversion.get(position);

        // set the ListItems to match the Values
        viewHolder.tvU.setText((tempTD.getUnit()));
        // Both values go straight to setText, so they must be text. Both are set on each call, so
        // a recycled row never shows stale text.
        viewHolder.tvU_Conv.setText(tempTD.getUnit_conv());
        return convertView;
    }


    // View Holder helps for performance by making your program quicker
    private class ViewHolder
    {
        /*
        holds a reference to all the components of each ListItems
        */
        TextView tvU, tvU_Conv;



    }

}
