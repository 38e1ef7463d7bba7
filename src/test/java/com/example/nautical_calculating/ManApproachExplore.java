package com.example.nautical_calculating;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ManApproachExplore {
    static int id(String n) { try { return R.id.class.getField(n).getInt(null);} catch (Exception e) { throw new RuntimeException(n);} }

    void run(String screen, String frag, String bt, String lv, String calc, int item) throws Exception {
        Class<? extends Activity> type = Class.forName("com.example.nautical_calculating." + screen).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        if (frag != null) {
            if (frag.equals("f1")) { ((androidx.viewpager2.widget.ViewPager2) findPager(root)).setCurrentItem(1, false); shadowOf(Looper.getMainLooper()).idle(); }
            Fragment f = ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(frag);
            root = f.getView();
        }
        root.findViewById(id(bt)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView l = root.findViewById(id(lv));
        System.out.println("list count " + l.getAdapter().getCount());
        l.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(id(calc)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent in = shadowOf(a).getNextStartedActivity();
        System.out.println("== " + screen + " " + frag + " toast=" + ShadowToast.getTextOfLatestToast());
        if (in != null) {
            System.out.println(" -> " + in.getComponent().getClassName());
            Bundle b = in.getBundleExtra("bundle");
            if (b != null) System.out.println("   " + Arrays.toString(b.getDoubleArray("description")));
            else System.out.println("   extras " + in.getExtras());
            if (b != null && b.getString("description") != null) System.out.println("   " + b.getString("description"));
            Class<? extends Activity> rt = Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class);
            if (rt != tranhva_v_map.class) {
                Activity r = Robolectric.buildActivity(rt, in).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                ScreenDump.dump(rt.getSimpleName(), r);
                clickAll(r.getWindow().getDecorView(), r);
            }
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null) System.out.println("  dialog " + d.isShowing());
    }
    void sweep(String screen, String frag, String bt, String lv, String calc, int item) throws Exception {
        Class<? extends Activity> type = Class.forName("com.example.nautical_calculating." + screen).asSubclass(Activity.class);
        Activity a = Robolectric.buildActivity(type).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = a.getWindow().getDecorView();
        if (frag != null) {
            if (frag.equals("f1")) { ((androidx.viewpager2.widget.ViewPager2) findPager(root)).setCurrentItem(1, false); shadowOf(Looper.getMainLooper()).idle(); }
            root = ((AppCompatActivity) a).getSupportFragmentManager().findFragmentByTag(frag).getView();
        }
        root.findViewById(id(bt)).performClick();
        ListView l = root.findViewById(id(lv));
        if (item >= l.getAdapter().getCount()) throw new IndexOutOfBoundsException();
        l.performItemClick(null, item, item);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog before = ShadowDialog.getLatestDialog();
        root.findViewById(id(calc)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent in = shadowOf(a).getNextStartedActivity();
        Dialog d = ShadowDialog.getLatestDialog();
        String r = in == null ? (d != before ? "DIALOG" : "NOTHING") : in.getComponent().getShortClassName() + " " + (in.getBundleExtra("bundle").getDoubleArray("description") != null ? Arrays.toString(in.getBundleExtra("bundle").getDoubleArray("description")) : in.getBundleExtra("bundle").getString("description"));
        System.out.println(screen + " " + frag + " #" + (item + 1) + " " + r);
    }
    static void clickAll(View v, Activity r) {
        if (v instanceof android.widget.ImageButton) {
            try { v.performClick(); shadowOf(Looper.getMainLooper()).idle(); } catch (Throwable t) { System.out.println("  click fail " + r.getResources().getResourceEntryName(v.getId()) + " " + t); }
            Intent n = shadowOf(r).getNextStartedActivity();
            System.out.println("  click " + r.getResources().getResourceEntryName(v.getId()) + (n == null ? "" : " -> " + n.getComponent().getShortClassName() + " " + ((Globals) r.getApplication()).getVandong() + " " + (n.getBundleExtra("bundle") == null ? "" : Arrays.toString(n.getBundleExtra("bundle").getDoubleArray("description")))));
        }
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) clickAll(((android.view.ViewGroup) v).getChildAt(i), r);
    }
    static View findPager(View v) {
        if (v instanceof androidx.viewpager2.widget.ViewPager2) return v;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) { View r = findPager(((android.view.ViewGroup) v).getChildAt(i)); if (r != null) return r; }
        return null;
    }
    @Test public void all() throws Exception {
        String[][] s = {
            {"cml", null, "imagebutton_CML_baitap", "lv_CML_bt", "imagebuttonCML_calc"},
            {"cm", null, "imagebuttonCM_baitap", "lv_CM_bt", "imagebuttonCM_calc"},
            {"daikc", null, "imagebutton_daikc_baitap", "lv_daikc_bt", "imagebutton_daikc_calc"},
            {"oacp", null, "imagebutton_tdkc_pvkd_baitap", "lv_tdkc_pvkd_bt", "imagebuttonTDKCs_PTKD_calc"},
            {"oact", null, "imagebutton_tdkc_t_baitap", "lv_tdkc_t_bt", "imagebuttonTDKCs_T_calc"},
            {"oactm", null, "imagebutton_tdkc_tmin_baitap", "lv_tdkc_tmin_bt", "imagebuttonTDKCs_Tmin_calc"},
            {"tc_dmin", null, "imagebutton_tiepcan_dmin_baitap", "lv_tiepcan_dmin_bt", "imagebuttonTiepcans_Dmin_calc"},
            {"tsv_lv", null, "imagebuttonTSV_lv_baitap", "lv_TSV_lv_bt", "imagebuttonTSV_lv_calc"},
            {"tsv_main", "f0", "imagebuttonTSV_baitap", "lv_TSV_bt", "imagebuttonTSV_calc"},
            {"tsv_main", "f1", "imagebuttonTSVgk_baitap", "lv_TSVgk_bt", "imagebuttonTSVgk_calc"},
            {"tst_main", "f0", "imagebuttonTST_baitap", "lvTST_bt", "imagebuttonTST_calc"},
            {"tst_main", "f1", "imagebuttonTSTgk_baitap", "lvTSTgk_bt", "imagebuttonTSTgk_calc"},
            {"tsh_main", "f0", "imagebuttonTSH_baitap", "lvTSH_bt", "imagebuttonTSH_calc"},
            {"tsh_main", "f1", "imagebuttonTSHgk_baitap", "lvTSHgk_bt", "imagebuttonTSHgk_calc"},
        };
        String only = System.getProperty("only");
        for (String[] x : s) {
            if (only != null && !only.equals(x[0])) continue;
            if (Boolean.getBoolean("sweep")) { for (int k = 0; k < 70; k++) try { sweep(x[0], x[1], x[2], x[3], x[4], k); } catch (IndexOutOfBoundsException e) { break; } catch (Throwable t) { System.out.println("!! " + x[0] + " " + k + " " + t); } continue; }
            try { run(x[0], x[1], x[2], x[3], x[4], Integer.getInteger("item", 0)); } catch (Throwable t) { System.out.println("!! " + x[0] + " " + x[1] + " " + t); t.printStackTrace(System.out); }
        }
    }
}
