/*
 * Shows a screen with one image button that opens the SoundsColregsSub activity when clicked. A
 * touch listener swaps the button's image between two drawables while the finger is down and after
 * it lifts, which gives the button a pressed look. That listener returns false, so the same touch
 * still reaches the normal click handling that starts the activity.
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

public class SoundsColregsFragment extends Fragment {

    ImageButton imageButtonRule;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sounds_colregs, container, false);
        imageButtonRule=(ImageButton) view.findViewById(R.id.imagebuttonRule);
        ImageLoa(imageButtonRule);
        imageButtonRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SoundsColregsSub.class);
                startActivity(intent);
            }
        });
        return view;
    }
    /**
     * Both drawables are reloaded from resources on every touch event, and the casts require each
     * one to be a bitmap drawable, otherwise a ClassCastException is thrown.
     */
    private void ImageLoa(final ImageButton imageButton) {
        imageButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                Resources res=view.getContext().getResources();
                Drawable drawablen2 = res.getDrawable(R.drawable.loa_n2);
                Drawable drawablen1 = res.getDrawable(R.drawable.loa_n1);
                // The names cross over: bitmapn1 comes from loa_n2 and bitmapn2 from loa_n1, so
                // down and move show loa_n2, and up or cancel restore loa_n1.
                Bitmap bitmapn1 = ((BitmapDrawable) drawablen2).getBitmap();
                Bitmap bitmapn2 = ((BitmapDrawable) drawablen1).getBitmap();

                if(event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE)
                {
                    imageButton.setImageBitmap(bitmapn1);
                }
                if(event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    imageButton.setImageBitmap(bitmapn2);
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // still runs and the click listener set in onCreateView fires.
                return false;
            }
        });
    }
}
