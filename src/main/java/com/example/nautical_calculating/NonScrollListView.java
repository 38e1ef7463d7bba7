package com.example.nautical_calculating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * A custom ListView that does not scroll itself.
 * It expands to show all of its items.
 */
public class NonScrollListView extends ListView {

    public NonScrollListView(Context context) {
        super(context);
    }

    public NonScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NonScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * An AT_MOST bound makes the list take the summed height of all rows, so a parent scroll view
     * does the scrolling. Shifting by two keeps the size within MeasureSpec's 30-bit size field.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set height to a very large number to ensure all items are measured
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

        // Update the layout parameters to match the newly measured height
        ViewGroup.LayoutParams params = getLayoutParams();
        // Pins the layout height to the full measured height so the parent lays the list out at
        // that size.
        params.height = getMeasuredHeight();
    }
}
