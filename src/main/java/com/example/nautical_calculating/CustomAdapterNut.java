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
 * Lists Nut_buoc items, one row_item_nut row each, with an image and two text lines. getHinh is
 * passed to setImageResource, so it must be a drawable resource id.
 */
public class CustomAdapterNut extends ArrayAdapter<Nut_buoc> {


    private Context context;
    private int resource;
    private ArrayList<Nut_buoc> arrayNut;

    // constructor
    public CustomAdapterNut(Context context, int resource, ArrayList<Nut_buoc>objects) {
        super(context, resource, objects);

        this.context = context;
        this.resource = resource;
        this.arrayNut = objects;

    }

    /**
     * A null list gives zero rows instead of a crash.
     */
    @Override
    public int getCount() {
        if(arrayNut!= null)
        {
            // always return the size of the ArrayList
            return arrayNut.size();
        }
        else
            return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CustomAdapterNut.ViewHolder viewHolder = null;

        // A non-null convertView is a row this adapter inflated earlier, so its tag holds this
        // ViewHolder. attachToRoot false lets the list attach the row itself.
        if(convertView == null) // no view created yet
        {
            //create a view idea
            LayoutInflater layoutInflater = LayoutInflater.from(context);

            // give this view idea a physical look
            convertView = layoutInflater.inflate(R.layout.row_item_nut, parent, false);

            // create a view holder
            viewHolder = new ViewHolder();

            viewHolder.imag = (ImageView) convertView.findViewById(R.id.imageNUT);
            viewHolder.tvKihieu = (TextView) convertView.findViewById(R.id.textViewNUT1);
            viewHolder.tvNoidung = (TextView) convertView.findViewById(R.id.textViewNUT2);

            // store the holder in the view's tag
            convertView.setTag(viewHolder);

        }
        else
        {
            // its been previously created
            // retrieve the view holder from the view's tag
            viewHolder = (CustomAdapterNut.ViewHolder) convertView.getTag();

        }

        // grab the data item for this row
        Nut_buoc tempNut = arrayNut.get(position);

        // set the ListItems to match the Values
        viewHolder.imag.setImageResource(tempNut.getHinh());
        // These go to setText without String.valueOf, so they must be text. An int here would be
        // read as a string resource id.
        viewHolder.tvKihieu.setText(tempNut.getKihieu());
        viewHolder.tvNoidung.setText(tempNut.getNoidung());
        return convertView;
    }


    // View Holder helps for performance by making your program quicker
    private class ViewHolder
    {
        /*
        holds a reference to all the components of each ListItems
        */
        ImageView imag;
        TextView tvKihieu, tvNoidung;



    }

}
