package com.example.nautical_calculating;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.*;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class I7Flow2 {
    static void idle() { shadowOf(Looper.getMainLooper()).idle(); }
    static Intent in(Class<?> c, double[] d) { Intent i = new Intent(RuntimeEnvironment.getApplication(), c); Bundle b = new Bundle(); b.putString("title","t"); b.putDoubleArray("description", d); i.putExtra("bundle", b); return i; }
    static String img(Activity a, int id) { ImageView v = a.findViewById(id); return "img " + v.getWidth() + "x" + v.getHeight() + " " + (v.getDrawable() instanceof BitmapDrawable ? "bitmap" : String.valueOf(v.getDrawable())); }
    static void map(Intent i) {
        if (i == null) { System.out.println("  no map intent"); return; }
        tranhva_v_map m = Robolectric.buildActivity(tranhva_v_map.class, i).setup().get(); idle();
        System.out.println("  map: " + m.getSupportActionBar().getTitle() + " markers " + m.map.getMarkers().size() + " lines " + m.map.getPolylines().size() + " circles " + m.map.getCircles().size() + " kq " + ((TextView) m.findViewById(R.id.tvTranhvaV_kq)).getText());
    }
    void kq(Class<? extends Activity> c, double[] d, String vd, int lvd, int hd, int mapb, int image) {
        ((Globals) RuntimeEnvironment.getApplication()).setVandong(vd);
        Activity a = Robolectric.buildActivity(c, in(c, d)).setup().get(); idle();
        System.out.println(c.getSimpleName() + " " + img(a, image));
        a.findViewById(lvd).performClick(); idle(); System.out.println("  LVD " + img(a, image));
        a.findViewById(hd).performClick(); idle(); System.out.println("  HD " + img(a, image));
        a.findViewById(mapb).performClick(); idle(); map(shadowOf(a).getNextStartedActivity());
        ScreenDump.dump(c.getSimpleName(), a);
    }
    @Test public void all() {
        try {
        Intent t = new Intent(RuntimeEnvironment.getApplication(), target_motion_kq.class); Bundle b = new Bundle(); b.putString("description", "104.9:29.9:29.7:3:6.0:18.0:330.0:10.45:332.0:9.3:335.0:8.1"); t.putExtra("bundle", b);
        Activity a = Robolectric.buildActivity(target_motion_kq.class, t).setup().get(); idle();
        System.out.println("target_motion_kq " + img(a, R.id.imageviewTARGET_MOTION)); ScreenDump.dump("tmkq", a);
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try { kq(tinhtruoc_kq.class, new double[]{310.28, 4.91, 120.0, 161.0, 14.0, 56.0, 10.0, 21.0, 53.0}, "", R.id.imagebuttonTINHDON_LVD, R.id.imagebuttonTINHDON_HD, R.id.imagebuttonTINHDON_MAP, R.id.imageviewTinhdon); } catch (Throwable e) { e.printStackTrace(System.out); }
        try { kq(tinhtruoc_t_kq.class, new double[]{50.1, 9.3, 120.0, 161.0, 14.0, 56.0, 10.0, 21.0, 8.0}, "", R.id.imagebuttonTINHDONt_LVD, R.id.imagebuttonTINHDONt_HD, R.id.imagebuttonTINHDONt_MAP, R.id.imageviewTinhdont); } catch (Throwable e) { e.printStackTrace(System.out); }
        try { kq(tinhtruoc_tmin_kq.class, new double[]{348.7, 39.8, 120.0, 161.0, 14.0, 56.0, 10.0, 21.0, 3.9, 9.2}, "", R.id.imagebuttonTINHDONtmin_LVD, R.id.imagebuttonTinhtruocTmin_HD, R.id.imagebuttonTinhtruocTmin_MAP, R.id.imageviewTinhdontmin); } catch (Throwable e) { e.printStackTrace(System.out); }
        for (String vd : new String[]{"thaydoiH", "thaydoiV"}) try {
            ((Globals) RuntimeEnvironment.getApplication()).setVandong(vd);
            double[] d = vd.equals("thaydoiH") ? new double[]{268.0, 10.0, 47.99, 5.88, 323.32, 11.5, 6.0, 39.0, 24.0, 18.0, 2.0, 0.36, 312.437856, 3.0, 37.715034, 4.360462}
              : new double[]{268.0, 10.0, 6.0, 39.0, 24.0, 8.58, 18.0, 2.0, 0.36, 312.437856, 3.0, 10.82, 37.715034, 4.360462};
            Activity a = Robolectric.buildActivity(tranhva_kq.class, in(tranhva_kq.class, d)).setup().get(); idle();
            System.out.println("tranhva_kq " + vd + " " + img(a, R.id.imageviewTRANHVA_H));
            a.findViewById(R.id.rTranhva_H_pa2).performClick(); idle(); System.out.println("  radio2 " + img(a, R.id.imageviewTRANHVA_H));
            a.findViewById(R.id.imagebuttonTRANHVA_H_MAP).performClick(); idle(); map(shadowOf(a).getNextStartedActivity());
        } catch (Throwable e) { e.printStackTrace(System.out); }
        try {
            Intent i = in(tranhva_map.class, new double[]{47.99, 5.88, 323.32, 11.5, 268, 18, 39, 6, 24, 10.5, 106.7, 1});
            tranhva_map m = Robolectric.buildActivity(tranhva_map.class, i).setup().get(); idle();
            System.out.println("tranhva_map markers " + m.map.getMarkers().size() + " lines " + m.map.getPolylines().size() + " circles " + m.map.getCircles().size());
        } catch (Throwable e) { e.printStackTrace(System.out); }
    }
}
