package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists sam name/value pairs in row_item_sunmoon, with no row number.
 */
public class CustomAdapterSAM extends ArrayAdapter<sam> {


    private Context context;
    private int resource;
    private ArrayList<sam> arraySAM;

    // constructor
    public CustomAdapterSAM(Context context, int resource, ArrayList<sam>objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.arraySAM = objects;

    }

    /**
     * A null list gives zero rows instead of a crash.
     */
    @Override
    public int getCount() {
        if(arraySAM!= null)
        {
            // always return the size of the ArrayList
            return arraySAM.size();
        }
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CustomAdapterSAM.ViewHolder viewHolder = null;

        // A non-null convertView is a row this adapter inflated earlier, so its tag holds this
        // ViewHolder. attachToRoot false lets the list attach the row itself.
        if(convertView == null) // no view created yet
        {
            //create a view idea
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // give this view idea a physical look
            convertView = layoutInflater.inflate(R.layout.row_item_sunmoon, parent, false);

            // create a view holder
            viewHolder = new ViewHolder();

            viewHolder.tvName = (TextView) convertView.findViewById(R.id.textViewMS_name);
            viewHolder.tvValue = (TextView) convertView.findViewById(R.id.textViewMS_Value);


            // store the holder in the view's tag
            convertView.setTag(viewHolder);

        }
        else
        {
            // its been previously created
            // retrieve the view holder from the view's tag
            viewHolder = (CustomAdapterSAM.ViewHolder) convertView.getTag();

        }

        // grab the data item for this row
        sam tempSAM = arraySAM.get(position);

        // set the ListItems to match the Values

        viewHolder.tvName.setText(tempSAM.getName());
        // Name and value go straight to setText, so both must be text. Both are set on every call,
        // so recycled rows never keep old values.
        viewHolder.tvValue.setText(tempSAM.getValue());

        return convertView;
    }


    // View Holder helps for performance by making your program quicker
    private class ViewHolder
    {
        /*
        holds a reference to all the components of each ListItems
        */
        TextView tvName, tvValue;



    }

}
