package com.example.nautical_calculating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Lists Points items from row_item_points: a 1-based row number, name, latitude, longitude, note
 * and image text.
 */
public class CustomAdapterPoints extends ArrayAdapter<Points> {


    private Context context;
    private int resource;
    private ArrayList<Points> arrayPoints;

    // constructor
    public CustomAdapterPoints(Context context, int resource, ArrayList<Points>objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.arrayPoints = objects;

    }

    /**
     * A null list gives zero rows instead of a crash.
     */
    @Override
    public int getCount() {
        if(arrayPoints!= null)
        {
            // always return the size of the ArrayList
            return arrayPoints.size();
        }
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CustomAdapterPoints.ViewHolder viewHolder = null;

        // A non-null convertView is a row this adapter inflated earlier, so its tag holds this
        // ViewHolder. attachToRoot false lets the list attach the row itself.
        if(convertView == null) // no view created yet
        {
            //create a view idea
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // give this view idea a physical look
            convertView = layoutInflater.inflate(R.layout.row_item_points, parent, false);

            // create a view holder
            viewHolder = new ViewHolder();

            viewHolder.tvSTT = (TextView) convertView.findViewById(R.id.textViewPoints_STT);
            viewHolder.tvName = (TextView) convertView.findViewById(R.id.textViewPoints_name);
            viewHolder.tvLat = (TextView) convertView.findViewById(R.id.textViewPoints_lat);
            viewHolder.tvLon = (TextView) convertView.findViewById(R.id.textViewPoints_lon);
            viewHolder.tvGhichu = (TextView) convertView.findViewById(R.id.textViewPoints_ghichu);
            viewHolder.tvImage = (TextView) convertView.findViewById(R.id.textViewPoints_image);

            // store the holder in the view's tag
            convertView.setTag(viewHolder);

        }
        else
        {
            // its been previously created
            // retrieve the view holder from the view's tag
            viewHolder = (CustomAdapterPoints.ViewHolder) convertView.getTag();

        }

        // grab the data item for this row
        Points tempPoints = arrayPoints.get(position);

        // set the ListItems to match the Values
        viewHolder.tvSTT.setText(String.valueOf(position+1));
        // The row number is position + 1, so item 0 shows "1". Numbers go through String.valueOf
        // because setText(int) would treat them as a resource id.
        viewHolder.tvName.setText(String.valueOf(tempPoints.getName()));
        viewHolder.tvLat.setText(String.valueOf(tempPoints.getLat()));
        viewHolder.tvLon.setText(String.valueOf(tempPoints.getLon()));
        // Ghichu and image are passed straight to setText, so both must be text. The image value
        // is shown as text, not loaded as a picture.
        viewHolder.tvGhichu.setText(tempPoints.getGhichu());
        viewHolder.tvImage.setText(tempPoints.getImage());
        return convertView;
    }


    // View Holder helps for performance by making your program quicker
    private class ViewHolder
    {
        /*
        holds a reference to all the components of each ListItems
        */
        TextView tvSTT, tvName, tvLat, tvLon, tvGhichu, tvImage;



    }

}
