package com.example.nautical_calculating;

import android.app.Activity;
import android.os.Looper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TmpI5Smoke {
    @Test
    public void all() throws Exception {
        String[] names = System.getProperty("screens", "plane_sailing_plus,traverse_sailing_plus,btt,btn,TinhHuongKC,cungvonglon,vddd,luonvong,luonvong_note,hcds,ResultActivity,RoutePlan,RoutePlanDisplay,NavigationalPoints,PointsDisplay,offline_gps,offline_gps2,offline_gps_map,tinh_saiso,saiso_note,ppx").split(",");
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            try {
                Class<? extends Activity> t = Class.forName("com.example.nautical_calculating." + n).asSubclass(Activity.class);
                Activity a = Robolectric.buildActivity(t).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                ScreenDump.dump(n, a);
                sb.append("OK ").append(n).append('\n');
            } catch (Throwable e) {
                sb.append("FAIL ").append(n).append(": ").append(e).append('\n');
                Throwable c = e; while (c.getCause() != null) c = c.getCause();
                sb.append("   cause: ").append(c).append('\n');
                for (StackTraceElement el : c.getStackTrace()) if (el.getClassName().contains("nautical")) { sb.append("   at ").append(el).append('\n'); break; }
            }
        }
        System.out.println("SUMMARY\n" + sb);
    }
}
