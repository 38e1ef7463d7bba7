package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists saiso entries in row_item_saiso: a 1-based row number and the DATA value.
 */
public class CustomAdapterS extends ArrayAdapter<saiso> {


    private Context context;
    private int resource;
    private ArrayList<saiso> arraySaiso;

    // constructor
    public CustomAdapterS(Context context, int resource, ArrayList<saiso>objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.arraySaiso = objects;

    }

    /**
     * A null list gives zero rows instead of a crash.
     */
    @Override
    public int getCount() {
        if(arraySaiso!= null)
        {
            // always return the size of the ArrayList
            return arraySaiso.size();
        }
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CustomAdapterS.ViewHolder viewHolder = null;

        // A non-null convertView is a row this adapter inflated earlier, so its tag holds this
        // ViewHolder. attachToRoot false lets the list attach the row itself.
        if(convertView == null) // no view created yet
        {
            //create a view idea
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // give this view idea a physical look
            convertView = layoutInflater.inflate(R.layout.row_item_saiso, parent, false);

            // create a view holder
            viewHolder = new ViewHolder();

            viewHolder.tvData = (TextView) convertView.findViewById(R.id.textViewSaiso_data);
            viewHolder.tvSTT = (TextView) convertView.findViewById(R.id.textViewSaiso_STT);

            // store the holder in the view's tag
            convertView.setTag(viewHolder);

        }
        else
        {
            // its been previously created
            // retrieve the view holder from the view's tag
            viewHolder = (CustomAdapterS.ViewHolder) convertView.getTag();

        }

        // grab the data item for this row
        saiso tempS = arraySaiso.get(position);

        // set the ListItems to match the Values
        viewHolder.tvSTT.setText(String.valueOf(position+1));
        // The row number is position + 1, so item 0 shows "1". String.valueOf keeps setText(int)
        // from reading the number as a resource id.
        viewHolder.tvData.setText(String.valueOf(tempS.getDATA()));
        return convertView;
    }


    // View Holder helps for performance by making your program quicker
    private class ViewHolder
    {
        /*
        holds a reference to all the components of each ListItems
        */
        TextView tvSTT, tvData;



    }

}
