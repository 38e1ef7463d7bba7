/*
 * Shows one image button that swaps between two images while it is pressed and opens
 * ShapesColregsSub when clicked.
 */
package com.example.nautical_calculating;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;

public class ShapesColregsFragment extends Fragment {
    ImageButton imageButtonRule;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shapes_colregs, container, false);
        imageButtonRule = (ImageButton)view.findViewById(R.id.imagebuttonRule_shapes);
        // The touch listener swaps the image; the click listener set next still runs because
        // onTouch returns false.
        this.ImageShapes(imageButtonRule);
        imageButtonRule.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent inShapes= new Intent(ShapesColregsFragment.this.getActivity(), ShapesColregsSub.class);
                startActivity(inShapes);
            }
        });
        return view;
    }
    /**
     * Loads both drawables on each touch event. Down and move show loa_n2, and up and cancel show
     * loa_n3.
     */
    private void ImageShapes(ImageButton img) {
        img.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources res = v.getContext().getResources();
                Drawable image01 = res.getDrawable(R.drawable.loa_n2);
                Drawable image02 = res.getDrawable(R.drawable.loa_n3);

                // These casts need both resources to be bitmap drawables; any other drawable type
                // throws ClassCastException here.
                Bitmap bitmapimgA = ((BitmapDrawable) image01).getBitmap();
                Bitmap bitmapimgB = ((BitmapDrawable) image02).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    img.setImageBitmap(bitmapimgA);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    img.setImageBitmap(bitmapimgB);
                }
                // Returning false leaves the event unconsumed, so the button's own press handling
                // and click still happen.
                return false;
            }
        });
    }
}
