package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists TDD2 route legs in row_item_tinhduongdi2: a 1-based row number, direction, distance and
 * note.
 */
public class CustomAdapterRoutePlan extends ArrayAdapter<TDD2> {


    private Context context;
    private int resource;
    private ArrayList<TDD2> arrayRoutePlan;

    // constructor
    public CustomAdapterRoutePlan(Context context, int resource, ArrayList<TDD2>objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.arrayRoutePlan = objects;

    }

    /**
     * A null list gives zero rows instead of a crash.
     */
    @Override
    public int getCount() {
        if(arrayRoutePlan!= null)
        {
            // always return the size of the ArrayList
            return arrayRoutePlan.size();
        }
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder = null;

        // A non-null convertView is a row this adapter inflated earlier, so its tag holds this
        // ViewHolder. attachToRoot false lets the list attach the row itself.
        if(convertView == null) // no view created yet
        {
            //create a view idea
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // give this view idea a physical look
            convertView = layoutInflater.inflate(R.layout.row_item_tinhduongdi2, parent, false);

            // create a view holder
            viewHolder = new ViewHolder();

            viewHolder.tvSTT = (TextView) convertView.findViewById(R.id.textViewRoutePlan_STT);
            viewHolder.tvDistance = (TextView) convertView.findViewById(R.id.textViewRoutePlan_distance);
            viewHolder.tvDirection = (TextView) convertView.findViewById(R.id.textViewRoutePlan_direction);
            viewHolder.tvGhichu = (TextView) convertView.findViewById(R.id.textViewRoutePlan_ghichu);

            // store the holder in the view's tag
            convertView.setTag(viewHolder);

        }
        else
        {
            // its been previously created
            // retrieve the view holder from the view's tag
            viewHolder = (ViewHolder) convertView.getTag();

        }

        // grab the data item for this row
        TDD2 tempRoutePlan = arrayRoutePlan.get(position);

        // set the ListItems to match the Values
        viewHolder.tvSTT.setText(String.valueOf(position+1));
        // The row number is position + 1, so item 0 shows "1". String.valueOf keeps setText(int)
        // from reading a number as a resource id.
        viewHolder.tvDirection.setText(String.valueOf(tempRoutePlan.getDirection()));
        viewHolder.tvDistance.setText(String.valueOf(tempRoutePlan.getDistance()));
        // All four fields are written on every call, so a recycled row shows no values from its
        // previous item.
        viewHolder.tvGhichu.setText(tempRoutePlan.getGhichu());
        return convertView;
    }


    // View Holder helps for performance by making your program quicker
    private class ViewHolder
    {
        /*
        holds a reference to all the components of each ListItems
        */
        TextView tvSTT, tvDirection, tvDistance, tvGhichu;



    }

}
