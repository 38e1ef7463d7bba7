/*
 * Image view that, whenever a resource is set through setGifImageResource, starts the new drawable
 * if it can animate, so a GIF plays without any further call.
 */
package com.example.nautical_calculating;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows a GIF drawable and plays it in a loop. From Android 9 a GIF resource loads as an
 * AnimatedImageDrawable; before that only its first frame shows.
 */
public class GifImageView extends AppCompatImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGifImageResource(int id) {
        setImageResource(id);
        // The check runs after setImageResource because each call replaces the drawable. Still
        // images are not Animatable and are left as they are.
        if (getDrawable() instanceof Animatable) {
            ((Animatable) getDrawable()).start();
        }
    }
}
