/*
 * Computes course, distance and position for navigation and for target-approach timing, and also
 * wires button press images and moves between EditText fields and degree values. The course,
 * distance and position routines return nothing: they write public fields such as
 * DIRlxDrome/DISlxDrome, DIRotDrome/DISotDrome and POS2lat/POS2long, and every call overwrites
 * them. Callers must therefore read or copy those fields straight after a call. The approach
 * routines (calANTI, D_increase, calANTImin, calANTIn) chain the others: they call vitricuoi
 * several times, copy POS2lat/POS2long into locals between calls, and then measure between the
 * copied points with lxDrome or lxDromeC. Input readers take numbers from EditText views, the
 * Chuyen methods write degree, minute and second parts back into views, and the ToString methods
 * format angles and times.
 */
package com.example.nautical_calculating;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;

import java.text.DecimalFormat;

/**
 * The mutable public result fields are the only state and nothing is synchronized, so overlapping
 * calls on one instance overwrite each other's outputs.
 */
public class TinhToan {

    /**
     * Written by vitricuoi, where POSlatTB is the mean of the start and end latitude. POScldt, the
     * east-west part of the run (distance times sine of course), is written by both vitricuoi and
     * vitricuoiA.
     */
    public double POSlatTB, POScldt;                                                                //vi do trung binh, hieu kinh do theo huong dong-tay
    /**
     * Output of vitricuoi, vitricuoiA and vitricuoiP, rounded to five decimals. Every call
     * overwrites it, which is why the chained routines copy it into locals before the next call.
     */
    public double POS2lat, POS2long;                                                                //vi tri moi
    /**
     * DIRlxDrome is written by locxo, lxDromeC, lxDrome and lxDromeA, and DIRlxDromeP only by
     * lxDromeP. Courses are in degrees clockwise from 0, and lxDrome uses -1 for two identical
     * points.
     */
    public double DIRlxDrome, DIRlxDromeP;                                                          //huong loxodrome
    /**
     * Distances paired with the courses above. lxDromeC and lxDrome round them to six decimals,
     * while locxo and lxDromeA leave them unrounded.
     */
    public double DISlxDrome, DISlxDromeP;                                                          //quang duong loxodrome
    /**
     * Written only by otDrome and otDromeA. DISotDrome is 60 times the central angle in degrees,
     * and otDromeA adds a correction term to that.
     */
    public double DISotDrome, DIRotDrome;                                                           //quang duong va huong vong lon
    /**
     * Outputs of the approach routines. Ti is -1 whenever no result is found. Hro, Vro and Sro are
     * set only by calANTImin, and Dmin only by calANTIn.
     */
    public double Hro, Vro, Sro, Ti, Pi, Dmin;                                                      //du lieu tranh va
    /**
     * EE enters the VDDD and lxDromeA formulas. vidochuan and kinhdochuan are the fixed latitude
     * 10 and longitude 20 from which calANTI, calANTImin and calANTIn lay out their scratch
     * positions.
     */
    double EE = 0.08181336987, vidochuan = 10, kinhdochuan = 20;
    /**
     * Set only by calANTI, copied from the course and distance that lxDromeC leaves behind.
     */
    double anti_H, anti_D;

    //lamtron so
    public double LAMTRON(double sodau, int heso) {
        // Rounds to the nearest multiple of 1/heso using Math.round, which rounds halves upward.
        // For example, LAMTRON(2.25, 10) gives round(22.5) = 23, so 2.3, while LAMTRON(-2.25, 10)
        // gives round(-22.5) = -22, so -2.2. A heso of 0 produces NaN or an infinity instead of a
        // rounded value.
        return ((double) Math.round(sodau * heso)) / heso;
    }
    public int tachso(String sodau) {
        // Keeps only ASCII digits, so signs, decimal points and degree marks vanish: "-4.5"
        // becomes 45 and "12º30" becomes 1230. A string with no digits gives 0, and a digit run
        // beyond int range makes parseInt throw NumberFormatException.
        sodau = sodau.replaceAll("[^0-9]", "");
        return sodau.isEmpty() ? 0 : Integer.parseInt(sodau);
    }

    //kiemtrameu
    public boolean isNumber(String s) {                                                             //kiem tra kieu double
        // Accepts whatever Double.parseDouble accepts, including surrounding whitespace, "NaN",
        // "Infinity", exponents such as "1e3" and type suffixes such as "2d". A null string makes
        // parseDouble throw, and the catch turns that into false.
        try {
            Double.parseDouble(s);
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    //chuan hoa kinh do
    public Double handle_long(double longcur) {
        // Positive longitudes up to 180 pass through unchanged, and larger positive ones wrap to
        // the west side, so 200 becomes -(360 - 200) = -160. Negative inputs start at 0 here and
        // are settled by the branch below.
        double longcur2 = (longcur >= 0 ? (longcur <= 180 ? longcur : -(360 - Math.abs(longcur))) : 0);
        // Negative inputs down to -180 are kept as they are, and below that they wrap east, so
        // -200 becomes 360 - 200 = 160. Any input strictly between -360 and 360 therefore ends up
        // between -180 and 180.
        if (longcur < 0) {
            if (Math.abs(longcur) <= 180) {
                longcur2 = longcur;
            } else if (Math.abs(longcur) > 180) {
                longcur2 = 360 - Math.abs(longcur);
            }
        }
        return longcur2;
    }

    //tinh du lieu quay tro
    public void calTurnDataA(double COcur, double COnew, double SPEED, double tyledotua, double consai) {
        // The rate is tyledotua over SPEED scaled by 0.9550, so a SPEED of 0 makes it infinite, or
        // NaN if tyledotua is also 0. For example, tyledotua 100 and SPEED 10 give 9.55.
        RateOfTurn = (tyledotua / SPEED) * 0.9550;
        // CalReAngle returns the signed smallest turn, positive when COnew lies clockwise of
        // COcur. For example, COcur 350 and COnew 20 give +30, and with the rate 9.55 the time is
        // 30 / 9.55 = 3.14, shown as 3.1.
        Course_Change = CalReAngle(COnew, COcur);                       // differ CO
        TimeofTurn = Math.abs(Course_Change / RateOfTurn);

        // A half-change of exactly 90 is a reversal, where the tangent below has no finite value,
        // so -2 marks it instead. CalReAngle returns +180 for a reversal from either side, so this
        // single test catches it.
        if ((Course_Change / 2) == 90) {
            Distance_to_new_Course = -2;
        } else {
            // The distance is SPEED times tan of half the absolute change, plus consai divided by
            // 1852. For example, SPEED 10, a change of 60 and consai 0 give 10 * tan 30 = 5.77,
            // which rounds below to 5.8.
            Distance_to_new_Course = (SPEED * Math.tan(Math.toRadians(Math.abs(Course_Change) / 2)) + consai / 1852);
        }

        // All four results are rounded to one decimal place. The -2 marker survives the rounding
        // unchanged, and Course_Change keeps its sign.
        Distance_to_new_Course = LAMTRON(Distance_to_new_Course, 10);
        Course_Change = LAMTRON(Course_Change, 10);
        TimeofTurn = LAMTRON(TimeofTurn, 10);
        RateOfTurn = LAMTRON(RateOfTurn, 10);
    }
    /**
     * Declared after the method that fills them, which Java permits. They hold only the last
     * calTurnDataA results.
     */
    public double Distance_to_new_Course, Course_Change, TimeofTurn, RateOfTurn;                    //data tran

    // Tinh truc Lxdrome-course của 2 điểm
    public void lxDromeP(double LATcur, double LONGcur, double LATnew, double LONGnew) {            //tinh Dir,Dis curdu
        // This plane version uses the raw degree differences, with no wrap across 180 in
        // longitude. Only the due east or west case below multiplies by 60 and by cos LATcur.
        double del_long = LONGnew - LONGcur;
        double del_lat = LATnew - LATcur;
        // The -1 defaults survive only when both differences are zero, and then they are what the
        // P fields receive.
        double DIRcur = -1, DIScur = -1;
        if (del_lat != 0) {
            // atan of dlong/dlat lies between -90 and 90. The sign tests below turn it into a
            // course from 0 to 360 according to the signs of the two differences.
            double a_rctanlxDrome = Math.atan(del_long / del_lat) * 180 / Math.PI;
            // North-east case. For example, dlat 3 and dlong 4 give atan(4/3) = 53.13, and 3 / cos
            // 53.13 = 5.
            if ((del_lat > 0) & (del_long > 0))                                                     //Q1
            {
                DIRcur = a_rctanlxDrome;
                DIScur = Math.abs(del_lat / Math.cos(Math.toRadians(a_rctanlxDrome)));
            } else if ((del_lat < 0) & (del_long > 0))                                              //Q2
            {
                // South-east case, where the atan is negative. For example, dlat -3 and dlong 4
                // give 180 - 53.13 = 126.87, and |-3 / cos 126.87| = 5.
                DIRcur = 180 - Math.abs(a_rctanlxDrome);
                DIScur = Math.abs(del_lat / Math.cos(Math.toRadians(DIRcur)));
            }

            // This starts a separate if chain rather than an else-if. At most one of the four sign
            // cases can hold, so the order of the chains does not matter.
            if ((del_lat < 0) & (del_long < 0))  //Q3
            {
                // South-west case, where both differences are negative and the atan is positive.
                // For example, -3 and -4 give 180 + 53.13 = 233.13.
                DIRcur = 180 + Math.abs(a_rctanlxDrome);
                DIScur = Math.abs(del_lat / Math.cos(Math.toRadians(DIRcur)));
            } else if ((del_long < 0) & (del_lat > 0))   // Q4
            {
                // North-west case. For example, dlat 3 and dlong -4 give 360 - 53.13 = 306.87.
                DIRcur = 360 - Math.abs(a_rctanlxDrome);
                DIScur = Math.abs(del_lat / Math.cos(Math.toRadians(DIRcur)));
            }
            // Pure north or south: with dlong 0 none of the quadrant tests matched, so the course
            // is 0 or 180 and the distance is |dlat|.
            if ((del_lat > 0) & (del_long == 0)) {
                DIRcur = 0;
                DIScur = Math.abs(del_lat);
            } else if ((del_long == 0) & (del_lat < 0)) {
                DIRcur = 180;
                DIScur = Math.abs(del_lat);
            }

        } else if (del_long > 0) {
            // Equal latitudes: the run is due east or west along the parallel. For example, 2
            // degrees of longitude at latitude 60 gives 2 * 60 * 0.5 = 60.
            DIRcur = 90;
            DIScur = Math.abs(del_long * 60 * Math.cos(Math.toRadians(LATcur)));
        } else if (del_long < 0) {
            DIRcur = 270;
            DIScur = Math.abs(del_long * 60 * Math.cos(Math.toRadians(LATcur)));
        }

        // Only the P fields are written, so the DIRlxDrome and DISlxDrome results of other
        // routines are left untouched.
        DIRlxDromeP = DIRcur;
        DISlxDromeP = DIScur;
    }

    //doi hinh nut khi nhan
    public void ImageTayGPS(final ImageButton bt) {
        // Sets the image to taytao while the button is pressed or dragged, and to mapview after
        // release or cancel. The drawables are loaded and cast on every touch event, so a resource
        // that is not a BitmapDrawable throws ClassCastException.
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao);
                Drawable img2 = r.getDrawable(R.drawable.mapview);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                // ACTION_MOVE re-applies the pressed image while the finger slides. ACTION_CANCEL
                // restores the normal image when a parent view takes over the gesture.
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                // Returning false leaves the event unconsumed, so the button's own touch handling
                // and click listener still run.
                return false;
            }
        });

    }
    /**
     * Same press and release swap, showing taytao2 while pressed and stopaudio otherwise.
     */
    public void ImageTaySound(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao2);
                Drawable img2 = r.getDrawable(R.drawable.stopaudio);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }
    /**
     * Same swap, showing taytao while pressed and pv3e otherwise.
     */
    public void ImageTayMAP(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao);
                Drawable img2 = r.getDrawable(R.drawable.pv3e);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }
    /**
     * Same swap, showing taytao while pressed and baitap2 otherwise.
     */
    public void ImageTayBT(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao);
                Drawable img2 = r.getDrawable(R.drawable.baitap2);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }
    /**
     * Same swap, showing taytao while pressed and pv3d otherwise.
     */
    public void ImageTayHD(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao);
                Drawable img2 = r.getDrawable(R.drawable.pv3d);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }
    /**
     * Same swap, showing taytao while pressed and pv3c otherwise.
     */
    public void ImageTayLVD(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao);
                Drawable img2 = r.getDrawable(R.drawable.pv3c);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }
    /**
     * Same swap, showing taytao2a while pressed and login2a otherwise.
     */
    public void ImageTayLOGIN(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao2a);
                Drawable img2 = r.getDrawable(R.drawable.login2a);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }
    /**
     * Uses the same pair of images as ImageTayGPS: taytao while pressed and mapview otherwise.
     */
    public void ImageTayMap(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao);
                Drawable img2 = r.getDrawable(R.drawable.mapview);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }

    /**
     * Same swap, showing taytao while pressed and reset otherwise.
     */
    public void ImageTayReset(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao);
                Drawable img2 = r.getDrawable(R.drawable.reset);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }
    /**
     * Same swap, showing taytao while pressed and calc otherwise.
     */
    public void ImageTayTinh(final ImageButton bt) {
        bt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Resources r = v.getContext().getResources();
                Drawable img1 = r.getDrawable(R.drawable.taytao);
                Drawable img2 = r.getDrawable(R.drawable.calc);
                Bitmap bmp1 = ((BitmapDrawable) img1).getBitmap();
                Bitmap bmp2 = ((BitmapDrawable) img2).getBitmap();
                if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
                    bt.setImageBitmap(bmp1);
                }
                if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    bt.setImageBitmap(bmp2);
                }
                return false;
            }
        });

    }

    //chuyen vido
    public void Chuyenvido(double vido, final EditText et1, final EditText et2, final EditText et3, Spinner ss) {
        // The (int) cast truncates toward zero, so a negative value yields negative parts, which
        // are shown through Math.abs while the sign goes to the spinner. For example, -10.5083
        // gives 10, 30 and seconds 29.88, and selects item 1.
        int dophanguyen = (int) vido;
        double dophanle = vido - dophanguyen;
        double phut = dophanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;
        // Seconds are rounded to two decimals; the degrees and minutes are whole numbers from
        // truncation.
        double giayLamTRON = Math.round(giay * 100d) / 100d;
        et1.setText(Math.abs(dophanguyen) + "");
        et2.setText(Math.abs(phutphanguyen) + "");
        et3.setText(Math.abs(giayLamTRON) + "");
        // Zero counts with the positive values and selects item 0; only negative values select
        // item 1.
        if (vido >= 0) {
            ss.setSelection(0);
        } else {
            ss.setSelection(1);
        }
    }

    /**
     * Same split into degrees, minutes and seconds as Chuyenvido, but the hemisphere is written to
     * the button text as N for zero and above, or S below zero.
     */
    public void Chuyenvido2(double vido, final EditText et1, final EditText et2, final EditText et3, Button ss) {
        int dophanguyen = (int) vido;
        double dophanle = vido - dophanguyen;
        double phut = dophanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;
        double giayLamTRON = Math.round(giay * 100d) / 100d;
        et1.setText(Math.abs(dophanguyen) + "");
        et2.setText(Math.abs(phutphanguyen) + "");
        et3.setText(Math.abs(giayLamTRON) + "");
        if (vido >= 0) {
            ss.setText("N");
        } else {
            ss.setText("S");
        }
    }
    /**
     * Same arithmetic as Chuyenvido. Item 0 of the spinner is selected for zero and above, and
     * item 1 below zero.
     */
    public void Chuyenkinhdo(double vido, final EditText et1, final EditText et2, final EditText et3, Spinner ss) {
        int dophanguyen = (int) vido;
        double dophanle = vido - dophanguyen;
        double phut = dophanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;
        double giayLamTRON = Math.round(giay * 100d) / 100d;
        et1.setText(Math.abs(dophanguyen) + "");
        et2.setText(Math.abs(phutphanguyen) + "");
        et3.setText(Math.abs(giayLamTRON) + "");
        if (vido >= 0) {
            ss.setSelection(0);
        } else {
            ss.setSelection(1);
        }
    }

    /**
     * Same split again, with the button text set to E for zero and above, or W below zero.
     */
    public void Chuyenkinhdo2(double vido, final EditText et1, final EditText et2, final EditText et3, Button ss) {
        int dophanguyen = (int) vido;
        double dophanle = vido - dophanguyen;
        double phut = dophanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;
        double giayLamTRON = Math.round(giay * 100d) / 100d;
        et1.setText(Math.abs(dophanguyen) + "");
        et2.setText(Math.abs(phutphanguyen) + "");
        et3.setText(Math.abs(giayLamTRON) + "");
        if (vido >= 0) {
            ss.setText("E");
        } else {
            ss.setText("W");
        }
    }

    //doc du lieu nhap
    public String NhanDLstr(EditText data) {                                                        //data la String
        // An empty field returns a single space rather than an empty string. The setText call
        // still runs, which notifies any TextWatcher on the field.
        if (data.getText().toString().isEmpty()) {
            data.setText("");
            return " ";
        } else {
            // Returns the field's current text content as a new String.
            return String.valueOf(data.getText());
        }
    }
    public double NhanDLn(EditText data) {                                                          //data la so
        // Empty or unparsable text is replaced by "0" in the field itself before 0 is returned, so
        // the field shows the value that was actually used.
        if (data.getText().toString().isEmpty()) {
            data.setText("0");
            return 0;
        } else if (!isNumber(data.getText().toString())) {
            data.setText("0");
            return 0;
        } else {
            // Text that passed isNumber parses without error; surrounding whitespace is trimmed by
            // parseDouble.
            return Double.parseDouble(data.getText().toString());
        }
    }
    public double NhanDLv(EditText data) {                                                          //data la vector(gom so 0,360,...)
        // Same contract as NhanDLn. No reduction to a 0 to 360 range happens here, so 370 comes
        // back as 370; handle_angle performs that reduction when called.
        if (data.getText().toString().isEmpty()) {
            data.setText("0");
            return 0;
        } else if (!isNumber(data.getText().toString())) {
            data.setText("0");
            return 0;
        } else
            return Double.parseDouble(data.getText().toString());
    }

    //Table
    public double gone_one(double var) {                                                            //table gone bang 1
        // The sign is dropped and the value is rounded to two decimals, so n/100d gives the same
        // double as the matching literal and the == tests below can hit. For example, -0.456
        // becomes 0.46.
        var = Math.round(Math.abs(var) * 100d) / 100d;
        double ketqua = 0;
        // From 0 to 0.09 the result is a straight 0.8 multiple, which lines up with the first
        // tabulated entry: 0.10 gives 0.080.
        if (var >= 0 & var <= 0.09) {
            ketqua = var * 0.8;
        }
        // Hundredth-step lookup from 0.10 upward. The results climb toward 1, and once the table
        // flattens neighbouring inputs share a result, for example 2.07 and 2.08 both give 0.962.
        if (var == 0.10) {
            ketqua = 0.080;
        } else if (var == 0.11) {
            ketqua = 0.088;
        } else if (var == 0.12) {
            ketqua = 0.095;
        } else if (var == 0.13) {
            ketqua = 0.103;
        } else if (var == 0.14) {
            ketqua = 0.111;
        } else if (var == 0.15) {
            ketqua = 0.119;
        } else if (var == 0.16) {
            ketqua = 0.127;
        } else if (var == 0.17) {
            ketqua = 0.135;
        } else if (var == 0.18) {
            ketqua = 0.143;
        } else if (var == 0.19) {
            ketqua = 0.151;
        } else if (var == 0.20) {
            ketqua = 0.158;
        } else if (var == 0.21) {
            ketqua = 0.166;
        } else if (var == 0.22) {
            ketqua = 0.174;
        } else if (var == 0.23) {
            ketqua = 0.182;
        } else if (var == 0.24) {
            ketqua = 0.190;
        } else if (var == 0.25) {
            ketqua = 0.197;
        } else if (var == 0.26) {
            ketqua = 0.205;
        } else if (var == 0.27) {
            ketqua = 0.213;
        } else if (var == 0.28) {
            ketqua = 0.221;
        } else if (var == 0.29) {
            ketqua = 0.228;
        } else if (var == 0.30) {
            ketqua = 0.236;
        } else if (var == 0.31) {
            ketqua = 0.243;
        } else if (var == 0.32) {
            ketqua = 0.251;
        } else if (var == 0.33) {
            ketqua = 0.259;
        } else if (var == 0.34) {
            ketqua = 0.266;
        } else if (var == 0.35) {
            ketqua = 0.274;
        } else if (var == 0.36) {
            ketqua = 0.281;
        } else if (var == 0.37) {
            ketqua = 0.289;
        } else if (var == 0.38) {
            ketqua = 0.296;
        } else if (var == 0.39) {
            ketqua = 0.304;
        } else if (var == 0.40) {
            ketqua = 0.311;
        } else if (var == 0.41) {
            ketqua = 0.318;
        } else if (var == 0.42) {
            ketqua = 0.325;
        } else if (var == 0.43) {
            ketqua = 0.333;
        } else if (var == 0.44) {
            ketqua = 0.340;
        } else if (var == 0.45) {
            ketqua = 0.347;
        } else if (var == 0.46) {
            ketqua = 0.354;
        } else if (var == 0.47) {
            ketqua = 0.362;
        } else if (var == 0.48) {
            ketqua = 0.369;
        } else if (var == 0.49) {
            ketqua = 0.376;
        } else if (var == 0.50) {
            ketqua = 0.383;
        } else if (var == 0.51) {
            ketqua = 0.390;
        } else if (var == 0.52) {
            ketqua = 0.397;
        } else if (var == 0.53) {
            ketqua = 0.404;
        } else if (var == 0.54) {
            ketqua = 0.411;
        } else if (var == 0.55) {
            ketqua = 0.418;
        } else if (var == 0.56) {
            ketqua = 0.424;
        } else if (var == 0.57) {
            ketqua = 0.431;
        } else if (var == 0.58) {
            ketqua = 0.438;
        } else if (var == 0.59) {
            ketqua = 0.445;
        } else if (var == 0.60) {
            ketqua = 0.452;
        } else if (var == 0.61) {
            ketqua = 0.458;
        } else if (var == 0.62) {
            ketqua = 0.465;
        } else if (var == 0.63) {
            ketqua = 0.471;
        } else if (var == 0.64) {
            ketqua = 0.478;
        } else if (var == 0.65) {
            ketqua = 0.484;
        } else if (var == 0.66) {
            ketqua = 0.491;
        } else if (var == 0.67) {
            ketqua = 0.497;
        } else if (var == 0.68) {
            ketqua = 0.504;
        } else if (var == 0.69) {
            ketqua = 0.51;
        } else if (var == 0.70) {
            ketqua = 0.516;
        } else if (var == 0.71) {
            ketqua = 0.522;
        } else if (var == 0.72) {
            ketqua = 0.528;
        } else if (var == 0.73) {
            ketqua = 0.535;
        } else if (var == 0.74) {
            ketqua = 0.541;
        } else if (var == 0.75) {
            ketqua = 0.547;
        } else if (var == 0.76) {
            ketqua = 0.553;
        } else if (var == 0.77) {
            ketqua = 0.559;
        } else if (var == 0.78) {
            ketqua = 0.564;
        } else if (var == 0.79) {
            ketqua = 0.570;
        } else if (var == 0.80) {
            ketqua = 0.576;
        } else if (var == 0.81) {
            ketqua = 0.582;
        } else if (var == 0.82) {
            ketqua = 0.588;
        } else if (var == 0.83) {
            ketqua = 0.594;
        } else if (var == 0.84) {
            ketqua = 0.599;
        } else if (var == 0.85) {
            ketqua = 0.605;
        } else if (var == 0.86) {
            ketqua = 0.610;
        } else if (var == 0.87) {
            ketqua = 0.616;
        } else if (var == 0.88) {
            ketqua = 0.621;
        } else if (var == 0.89) {
            ketqua = 0.626;
        } else if (var == 0.90) {
            ketqua = 0.632;
        } else if (var == 0.91) {
            ketqua = 0.637;
        } else if (var == 0.92) {
            ketqua = 0.642;
        } else if (var == 0.93) {
            ketqua = 0.648;
        } else if (var == 0.94) {
            ketqua = 0.653;
        } else if (var == 0.95) {
            ketqua = 0.658;
        } else if (var == 0.96) {
            ketqua = 0.663;
        } else if (var == 0.97) {
            ketqua = 0.668;
        } else if (var == 0.98) {
            ketqua = 0.673;
        } else if (var == 0.99) {
            ketqua = 0.678;
        } else if (var == 1.00) {
            ketqua = 0.683;
        } else if (var == 1.01) {
            ketqua = 0.688;
        } else if (var == 1.02) {
            ketqua = 0.692;
        } else if (var == 1.03) {
            ketqua = 0.697;
        } else if (var == 1.04) {
            ketqua = 0.702;
        } else if (var == 1.05) {
            ketqua = 0.706;
        } else if (var == 1.06) {
            ketqua = 0.711;
        } else if (var == 1.07) {
            ketqua = 0.715;
        } else if (var == 1.08) {
            ketqua = 0.720;
        } else if (var == 1.09) {
            ketqua = 0.724;
        } else if (var == 1.10) {
            ketqua = 0.729;
        } else if (var == 1.11) {
            ketqua = 0.733;
        } else if (var == 1.12) {
            ketqua = 0.737;
        } else if (var == 1.13) {
            ketqua = 0.742;
        } else if (var == 1.14) {
            ketqua = 0.746;
        } else if (var == 1.15) {
            ketqua = 0.750;
        } else if (var == 1.16) {
            ketqua = 0.754;
        } else if (var == 1.17) {
            ketqua = 0.758;
        } else if (var == 1.18) {
            ketqua = 0.762;
        } else if (var == 1.19) {
            ketqua = 0.766;
        } else if (var == 1.20) {
            ketqua = 0.770;
        } else if (var == 1.21) {
            ketqua = 0.774;
        } else if (var == 1.22) {
            ketqua = 0.777;
        } else if (var == 1.23) {
            ketqua = 0.781;
        } else if (var == 1.24) {
            ketqua = 0.785;
        } else if (var == 1.25) {
            ketqua = 0.789;
        } else if (var == 1.26) {
            ketqua = 0.792;
        } else if (var == 1.27) {
            ketqua = 0.796;
        } else if (var == 1.28) {
            ketqua = 0.799;
        } else if (var == 1.29) {
            ketqua = 0.803;
        } else if (var == 1.30) {
            ketqua = 0.806;
        } else if (var == 1.31) {
            ketqua = 0.810;
        } else if (var == 1.32) {
            ketqua = 0.813;
        } else if (var == 1.33) {
            ketqua = 0.816;
        } else if (var == 1.34) {
            ketqua = 0.820;
        } else if (var == 1.35) {
            ketqua = 0.823;
        } else if (var == 1.36) {
            ketqua = 0.826;
        } else if (var == 1.37) {
            ketqua = 0.829;
        } else if (var == 1.38) {
            ketqua = 0.832;
        } else if (var == 1.39) {
            ketqua = 0.836;
        } else if (var == 1.40) {
            ketqua = 0.838;
        } else if (var == 1.41) {
            ketqua = 0.842;
        } else if (var == 1.42) {
            ketqua = 0.844;
        } else if (var == 1.43) {
            ketqua = 0.847;
        } else if (var == 1.44) {
            ketqua = 0.850;
        } else if (var == 1.45) {
            ketqua = 0.853;
        } else if (var == 1.46) {
            ketqua = 0.856;
        } else if (var == 1.47) {
            ketqua = 0.858;
        } else if (var == 1.48) {
            ketqua = 0.861;
        } else if (var == 1.49) {
            ketqua = 0.864;
        } else if (var == 1.50) {
            ketqua = 0.866;
        } else if (var == 1.51) {
            ketqua = 0.869;
        } else if (var == 1.52) {
            ketqua = 0.871;
        } else if (var == 1.53) {
            ketqua = 0.874;
        } else if (var == 1.54) {
            ketqua = 0.876;
        } else if (var == 1.55) {
            ketqua = 0.879;
        } else if (var == 1.56) {
            ketqua = 0.881;
        } else if (var == 1.57) {
            ketqua = 0.884;
        } else if (var == 1.58) {
            ketqua = 0.886;
        } else if (var == 1.59) {
            ketqua = 0.888;
        } else if (var == 1.60) {
            ketqua = 0.890;
        } else if (var == 1.61) {
            ketqua = 0.893;
        } else if (var == 1.62) {
            ketqua = 0.895;
        } else if (var == 1.63) {
            ketqua = 0.897;
        } else if (var == 1.64) {
            ketqua = 0.899;
        } else if (var == 1.65) {
            ketqua = 0.901;
        } else if (var == 1.66) {
            ketqua = 0.903;
        } else if (var == 1.67) {
            ketqua = 0.905;
        } else if (var == 1.68) {
            ketqua = 0.907;
        } else if (var == 1.69) {
            ketqua = 0.909;
        } else if (var == 1.70) {
            ketqua = 0.911;
        } else if (var == 1.71) {
            ketqua = 0.913;
        } else if (var == 1.72) {
            ketqua = 0.915;
        } else if (var == 1.73) {
            ketqua = 0.916;
        } else if (var == 1.74) {
            ketqua = 0.918;
        } else if (var == 1.75) {
            ketqua = 0.920;
        } else if (var == 1.76) {
            ketqua = 0.922;
        } else if (var == 1.77) {
            ketqua = 0.923;
        } else if (var == 1.78) {
            ketqua = 0.925;
        } else if (var == 1.79) {
            ketqua = 0.927;
        } else if (var == 1.80) {
            ketqua = 0.928;
        } else if (var == 1.81) {
            ketqua = 0.930;
        } else if (var == 1.82) {
            ketqua = 0.931;
        } else if (var == 1.83) {
            ketqua = 0.933;
        } else if (var == 1.84) {
            ketqua = 0.934;
        } else if (var == 1.85) {
            ketqua = 0.936;
        } else if (var == 1.86) {
            ketqua = 0.937;
        } else if (var == 1.87) {
            ketqua = 0.938;
        } else if (var == 1.88) {
            ketqua = 0.940;
        } else if (var == 1.89) {
            ketqua = 0.941;
        } else if (var == 1.90) {
            ketqua = 0.943;
        } else if (var == 1.91) {
            ketqua = 0.944;
        } else if (var == 1.92) {
            ketqua = 0.945;
        } else if (var == 1.93) {
            ketqua = 0.946;
        } else if (var == 1.94) {
            ketqua = 0.948;
        } else if (var == 1.95) {
            ketqua = 0.949;
        } else if (var == 1.96) {
            ketqua = 0.950;
        } else if (var == 1.97) {
            ketqua = 0.951;
        } else if (var == 1.98) {
            ketqua = 0.952;
        } else if (var == 1.99) {
            ketqua = 0.953;
        } else if (var == 2.00) {
            ketqua = 0.954;
        } else if (var == 2.01) {
            ketqua = 0.956;
        } else if (var == 2.02) {
            ketqua = 0.957;
        } else if (var == 2.03) {
            ketqua = 0.958;
        } else if (var == 2.04) {
            ketqua = 0.959;
        } else if (var == 2.05) {
            ketqua = 0.960;
        } else if (var == 2.06) {
            ketqua = 0.961;
        } else if (var == 2.07 || var == 2.08) {
            ketqua = 0.962;
        } else if (var == 2.09) {
            ketqua = 0.963;
        } else if (var == 2.10) {
            ketqua = 0.964;
        } else if (var == 2.11) {
            ketqua = 0.965;
        } else if (var == 2.12) {
            ketqua = 0.966;
        } else if (var == 2.13) {
            ketqua = 0.967;
        } else if (var == 2.14 || var == 2.15) {
            ketqua = 0.968;
        } else if (var == 2.16) {
            ketqua = 0.969;
        } else if (var == 2.17) {
            ketqua = 0.970;
        } else if (var == 2.18) {
            ketqua = 0.971;
        } else if (var == 2.19 || var == 2.20) {
            ketqua = 0.972;
        } else if (var == 2.21) {
            ketqua = 0.973;
        } else if (var == 2.22 || var == 2.23) {
            ketqua = 0.974;
        } else if (var == 2.24) {
            ketqua = 0.975;
        } else if (var == 2.25 || var == 2.26) {
            ketqua = 0.976;
        } else if (var == 2.27 || var == 2.28) {
            ketqua = 0.977;
        } else if (var == 2.29) {
            ketqua = 0.978;
        } else if (var == 2.30 || var == 2.31) {
            ketqua = 0.979;
        } else if (var == 2.32 || var == 2.33) {
            ketqua = 0.980;
        } else if (var == 2.34 || var == 2.35) {
            ketqua = 0.981;
        } else if (var == 2.36 || var == 2.37) {
            ketqua = 0.982;
        } else if (var == 2.38 || var == 2.39) {
            ketqua = 0.983;
        } else if (var == 2.40 || var == 2.41 || var == 2.42) {
            ketqua = 0.984;
        } else if (var == 2.43 || var == 2.44) {
            ketqua = 0.985;
        } else if (var == 2.45 || var == 2.46 || var == 2.47) {
            ketqua = 0.986;
        } else if (var == 2.48 || var == 2.49) {
            ketqua = 0.987;
        } else if (var == 2.50 || var == 2.51 || var == 2.52) {
            ketqua = 0.988;
        } else if (var == 2.53 || var == 2.54 || var == 2.55) {
            ketqua = 0.989;
        } else if (var == 2.56 || var == 2.57 || var == 2.58 || var == 2.59) {
            ketqua = 0.990;
        } else if (var == 2.60 || var == 2.61 || var == 2.62 || var == 2.63) {
            ketqua = 0.991;
        } else if (var == 2.64 || var == 2.65 || var == 2.66 || var == 2.67) {
            ketqua = 0.992;
        } else if (var == 2.68 || var == 2.69 || var == 2.70 || var == 2.71 || var == 2.72) {
            ketqua = 0.993;
        } else if (var == 2.73 || var == 2.74 || var == 2.75 || var == 2.76 || var == 2.77) {
            ketqua = 0.994;
        } else if (var == 2.78 || var == 2.79 || var == 2.80 || var == 2.81 || var == 2.82 || var == 2.83 || var == 2.84) {
            ketqua = 0.995;
        } else if (var == 2.85 || var == 2.86 || var == 2.87 || var == 2.88 || var == 2.89 || var == 2.90 || var == 2.91 || var == 2.92) {
            ketqua = 0.996;
        } else if (var == 2.93 || var == 2.94 || var == 2.95 || var == 2.96 || var == 2.97 || var == 2.98 || var == 2.99 || var == 3.00 || var == 3.01 || var == 3.02)
            ketqua = 0.997;
        else if (var == 3.03 || var == 3.04 || var == 3.05 || var == 3.06 || var == 3.07 || var == 3.08 || var == 3.09 || var == 3.10 || var == 3.11 || var == 3.12 || var == 3.13 || var == 3.14 || var == 3.15 || var == 3.16 || var == 3.17) {
            ketqua = 0.998;
        } else if (var == 3.18 || var == 3.19 || (var >= 3.20 & var <= 3.48)) {
            ketqua = 0.999;
        } else if (var >= 3.49)
            ketqua = 1;
        // Inputs of 3.49 and above give 1. NaN rounds to 0 in the first step and so also returns
        // 0.
        return ketqua;
    }
    public double gone_two(double var) {                                                            //table gone bang 2
        // These arrays are rebuilt on every call. chuoi1 holds the 351 arguments i * 0.01 from 0
        // to 3.50, and chuoi2 holds the same tabulated values that gone_one returns for those
        // arguments.
        double[] chuoi1 = new double[351];
        double[] chuoi2 = new double[351];
        for (int i = 0; i <= 350; i++) {
            chuoi1[i] = (double) i * 0.01;
        }
        chuoi2[0] = 0;
        chuoi2[1] = 0.008;
        chuoi2[2] = 0.016;
        chuoi2[3] = 0.024;
        chuoi2[4] = 0.032;
        chuoi2[5] = 0.04;
        chuoi2[6] = 0.048;
        chuoi2[7] = 0.056;
        chuoi2[8] = 0.064;
        chuoi2[9] = 0.072;
        chuoi2[10] = 0.080;
        chuoi2[11] = 0.088;
        chuoi2[12] = 0.095;
        chuoi2[13] = 0.103;
        chuoi2[14] = 0.111;
        chuoi2[15] = 0.119;
        chuoi2[16] = 0.127;
        chuoi2[17] = 0.135;
        chuoi2[18] = 0.143;
        chuoi2[19] = 0.151;
        chuoi2[20] = 0.158;
        chuoi2[21] = 0.166;
        chuoi2[22] = 0.174;
        chuoi2[23] = 0.182;
        chuoi2[24] = 0.190;
        chuoi2[25] = 0.197;
        chuoi2[26] = 0.205;
        chuoi2[27] = 0.213;
        chuoi2[28] = 0.221;
        chuoi2[29] = 0.228;
        chuoi2[30] = 0.236;
        chuoi2[31] = 0.243;
        chuoi2[32] = 0.251;
        chuoi2[33] = 0.259;
        chuoi2[34] = 0.266;
        chuoi2[35] = 0.274;
        chuoi2[36] = 0.281;
        chuoi2[37] = 0.289;
        chuoi2[38] = 0.296;
        chuoi2[39] = 0.304;
        chuoi2[40] = 0.311;
        chuoi2[41] = 0.318;
        chuoi2[42] = 0.325;
        chuoi2[43] = 0.333;
        chuoi2[44] = 0.340;
        chuoi2[45] = 0.347;
        chuoi2[46] = 0.354;
        chuoi2[47] = 0.362;
        chuoi2[48] = 0.369;
        chuoi2[49] = 0.376;
        chuoi2[50] = 0.383;
        chuoi2[51] = 0.390;
        chuoi2[52] = 0.397;
        chuoi2[53] = 0.404;
        chuoi2[54] = 0.411;
        chuoi2[55] = 0.418;
        chuoi2[56] = 0.424;
        chuoi2[57] = 0.431;
        chuoi2[58] = 0.438;
        chuoi2[59] = 0.445;
        chuoi2[60] = 0.452;
        chuoi2[61] = 0.458;
        chuoi2[62] = 0.465;
        chuoi2[63] = 0.471;
        chuoi2[64] = 0.478;
        chuoi2[65] = 0.484;
        chuoi2[66] = 0.491;
        chuoi2[67] = 0.497;
        chuoi2[68] = 0.504;
        chuoi2[69] = 0.510;
        chuoi2[70] = 0.516;
        chuoi2[71] = 0.522;
        chuoi2[72] = 0.528;
        chuoi2[73] = 0.535;
        chuoi2[74] = 0.541;
        chuoi2[75] = 0.547;
        chuoi2[76] = 0.553;
        chuoi2[77] = 0.559;
        chuoi2[78] = 0.564;
        chuoi2[79] = 0.570;
        chuoi2[80] = 0.576;
        chuoi2[81] = 0.582;
        chuoi2[82] = 0.588;
        chuoi2[83] = 0.594;
        chuoi2[84] = 0.599;
        chuoi2[85] = 0.605;
        chuoi2[86] = 0.610;
        chuoi2[87] = 0.616;
        chuoi2[88] = 0.621;
        chuoi2[89] = 0.626;
        chuoi2[90] = 0.632;
        chuoi2[91] = 0.637;
        chuoi2[92] = 0.642;
        chuoi2[93] = 0.648;
        chuoi2[94] = 0.653;
        chuoi2[95] = 0.658;
        chuoi2[96] = 0.663;
        chuoi2[97] = 0.668;
        chuoi2[98] = 0.673;
        chuoi2[99] = 0.678;
        chuoi2[100] = 0.683;
        chuoi2[101] = 0.688;
        chuoi2[102] = 0.692;
        chuoi2[103] = 0.697;
        chuoi2[104] = 0.702;
        chuoi2[105] = 0.706;
        chuoi2[106] = 0.711;
        chuoi2[107] = 0.715;
        chuoi2[108] = 0.720;
        chuoi2[109] = 0.724;
        chuoi2[110] = 0.729;
        chuoi2[111] = 0.733;
        chuoi2[112] = 0.737;
        chuoi2[113] = 0.742;
        chuoi2[114] = 0.746;
        chuoi2[115] = 0.750;
        chuoi2[116] = 0.754;
        chuoi2[117] = 0.758;
        chuoi2[118] = 0.762;
        chuoi2[119] = 0.766;
        chuoi2[120] = 0.770;
        chuoi2[121] = 0.774;
        chuoi2[122] = 0.777;
        chuoi2[123] = 0.781;
        chuoi2[124] = 0.785;
        chuoi2[125] = 0.789;
        chuoi2[126] = 0.792;
        chuoi2[127] = 0.796;
        chuoi2[128] = 0.799;
        chuoi2[129] = 0.803;
        chuoi2[130] = 0.806;
        chuoi2[131] = 0.810;
        chuoi2[132] = 0.813;
        chuoi2[133] = 0.816;
        chuoi2[134] = 0.820;
        chuoi2[135] = 0.823;
        chuoi2[136] = 0.826;
        chuoi2[137] = 0.829;
        chuoi2[138] = 0.832;
        chuoi2[139] = 0.836;
        chuoi2[140] = 0.838;
        chuoi2[141] = 0.842;
        chuoi2[142] = 0.844;
        chuoi2[143] = 0.847;
        chuoi2[144] = 0.850;
        chuoi2[145] = 0.853;
        chuoi2[146] = 0.856;
        chuoi2[147] = 0.858;
        chuoi2[148] = 0.861;
        chuoi2[149] = 0.864;
        chuoi2[150] = 0.866;
        chuoi2[151] = 0.869;
        chuoi2[152] = 0.871;
        chuoi2[153] = 0.874;
        chuoi2[154] = 0.876;
        chuoi2[155] = 0.879;
        chuoi2[156] = 0.881;
        chuoi2[157] = 0.884;
        chuoi2[158] = 0.886;
        chuoi2[159] = 0.888;
        chuoi2[160] = 0.890;
        chuoi2[161] = 0.893;
        chuoi2[162] = 0.895;
        chuoi2[163] = 0.897;
        chuoi2[164] = 0.899;
        chuoi2[165] = 0.901;
        chuoi2[166] = 0.903;
        chuoi2[167] = 0.905;
        chuoi2[168] = 0.907;
        chuoi2[169] = 0.909;
        chuoi2[170] = 0.911;
        chuoi2[171] = 0.913;
        chuoi2[172] = 0.915;
        chuoi2[173] = 0.916;
        chuoi2[174] = 0.918;
        chuoi2[175] = 0.920;
        chuoi2[176] = 0.922;
        chuoi2[177] = 0.923;
        chuoi2[178] = 0.925;
        chuoi2[179] = 0.927;
        chuoi2[180] = 0.928;
        chuoi2[181] = 0.930;
        chuoi2[182] = 0.931;
        chuoi2[183] = 0.933;
        chuoi2[184] = 0.934;
        chuoi2[185] = 0.936;
        chuoi2[186] = 0.937;
        chuoi2[187] = 0.938;
        chuoi2[188] = 0.940;
        chuoi2[189] = 0.941;
        chuoi2[190] = 0.943;
        chuoi2[191] = 0.944;
        chuoi2[192] = 0.945;
        chuoi2[193] = 0.946;
        chuoi2[194] = 0.948;
        chuoi2[195] = 0.949;
        chuoi2[196] = 0.950;
        chuoi2[197] = 0.951;
        chuoi2[198] = 0.952;
        chuoi2[199] = 0.953;
        chuoi2[200] = 0.954;
        chuoi2[201] = 0.956;
        chuoi2[202] = 0.957;
        chuoi2[203] = 0.958;
        chuoi2[204] = 0.959;
        chuoi2[205] = 0.960;
        chuoi2[206] = 0.961;
        chuoi2[207] = 0.962;
        chuoi2[208] = 0.962;
        chuoi2[209] = 0.963;
        chuoi2[210] = 0.964;
        chuoi2[211] = 0.965;
        chuoi2[212] = 0.966;
        chuoi2[213] = 0.967;
        chuoi2[214] = 0.968;
        chuoi2[215] = 0.968;
        chuoi2[216] = 0.969;
        chuoi2[217] = 0.970;
        chuoi2[218] = 0.971;
        chuoi2[219] = 0.972;
        chuoi2[220] = 0.972;
        chuoi2[221] = 0.973;
        chuoi2[222] = 0.974;
        chuoi2[223] = 0.974;
        chuoi2[224] = 0.975;
        chuoi2[225] = 0.976;
        chuoi2[226] = 0.976;
        chuoi2[227] = 0.977;
        chuoi2[228] = 0.977;
        chuoi2[229] = 0.978;
        chuoi2[230] = 0.979;
        chuoi2[231] = 0.979;
        chuoi2[232] = 0.980;
        chuoi2[233] = 0.980;
        chuoi2[234] = 0.981;
        chuoi2[235] = 0.981;
        chuoi2[236] = 0.982;
        chuoi2[237] = 0.982;
        chuoi2[238] = 0.983;
        chuoi2[239] = 0.983;
        chuoi2[240] = 0.984;
        chuoi2[241] = 0.984;
        chuoi2[242] = 0.984;
        chuoi2[243] = 0.985;
        chuoi2[244] = 0.985;
        chuoi2[245] = 0.986;
        chuoi2[246] = 0.986;
        chuoi2[247] = 0.986;
        chuoi2[248] = 0.987;
        chuoi2[249] = 0.987;
        chuoi2[250] = 0.988;
        chuoi2[251] = 0.988;
        chuoi2[252] = 0.988;
        chuoi2[253] = 0.989;
        chuoi2[254] = 0.989;
        chuoi2[255] = 0.989;
        chuoi2[256] = 0.990;
        chuoi2[257] = 0.990;
        chuoi2[258] = 0.990;
        chuoi2[259] = 0.990;
        // From index 260 the table flattens, so each loop fills a run of indices that share one
        // value.
        for (int i = 260; i <= 263; i++) {
            chuoi2[i] = 0.991;
        }
        for (int i = 264; i <= 267; i++) {
            chuoi2[i] = 0.992;
        }
        for (int i = 268; i <= 272; i++) {
            chuoi2[i] = 0.993;
        }
        for (int i = 273; i <= 277; i++) {
            chuoi2[i] = 0.994;
        }
        for (int i = 278; i <= 284; i++) {
            chuoi2[i] = 0.995;
        }
        for (int i = 285; i <= 292; i++) {
            chuoi2[i] = 0.996;
        }
        for (int i = 293; i <= 302; i++) {
            chuoi2[i] = 0.997;
        }
        for (int i = 303; i <= 317; i++) {
            chuoi2[i] = 0.998;
        }
        for (int i = 318; i <= 348; i++) {
            chuoi2[i] = 0.999;
        }
        for (int i = 349; i <= 350; i++) {
            chuoi2[i] = 1;
        }

        // Stays 0 when var exceeds every entry, that is, when it is above 1.
        double ketqua = 0;
        // Rounded to three decimals to match the precision of the table entries.
        var = Math.round(Math.abs(var) * 1000d) / 1000d;
        int vt = 0;
        // A linear scan returns the argument of the first entry that is not below var. For
        // example, 0.5 first meets 0.504 at index 68 and gives 0.68. Where entries repeat, the
        // smallest argument wins, so 0.962 gives 2.07.
        for (int i = vt; i <= 350; i++) {
            double diem1 = chuoi2[i];
            if (diem1 >= var) {
                ketqua = chuoi1[i];
                break;
            }
        }
        // Two results are set after the scan. 0.683 gives 1, the same value the scan reaches at
        // index 100. 0.997 gives 3 instead of the scan's 2.93.
        if (var == 0.683)
            ketqua = 1;
        if (var == 0.997)
            ketqua = 3;
        return ketqua;
    }

    //tinh do kinh tuyen
    public double VDDD(double varnhap) {                                                                //tinh do kinh tuyen doc theo Lxdrome-course
        // Evaluates ln(tan(45 + φ/2) * ((1 - EE sin φ) / (1 + EE sin φ))^(EE/2)) and multiplies it
        // by the fixed factors 7915.704468 and 0.4343. The result is 0 at latitude 0 and changes
        // sign with latitude. It grows without bound toward ±90 and is rounded to two decimals.
        double vila = EE * Math.sin(Math.toRadians(varnhap));
        double toa = 1 - vila;
        double maulo = 1 + vila;
        double coolo = EE / 2;
        double collo = Math.pow((toa / maulo), coolo);
        double tannho = Math.tan(Math.toRadians((varnhap / 2) + 45));
        double lonn = collo * tannho;
        double logn = Math.log(lonn);
        double VDDDcc = logn * 7915.704468 * 0.4343;
        VDDDcc = Math.round(VDDDcc * 100d) / 100d;
        return VDDDcc;
    }
    /**
     * Same expression without the EE factor. Its size is therefore at least that of VDDD at the
     * same latitude, and it is 0 at the equator.
     */
    public double VDDDc(double ff) {                                                                    //tinh do kinh tuyen doc theo Lxdrome-course neu de bo qua e^2
        double tannho = Math.tan(Math.toRadians((ff / 2) + 45));
        double logn = Math.log(tannho);
        double VDDDcc = logn * 7915.704468 * 0.4343;
        VDDDcc = Math.round(VDDDcc * 100d) / 100d;
        return VDDDcc;
    }

    //tinh hanh dinh vong lon
    public void otDrome(double LATcur, double LONGcur, double LATnew, double LONGnew) {    //tinh quang duong va huong hanh trinh vong lon

        // The longitude difference is brought into -180..180: 350 becomes -10 and -350 becomes 10.
        // The conditional sets negatives to 0, and the branch below then sets them.
        double del_long = LONGnew - LONGcur;
        double del_long2 = (del_long >= 0 ? (del_long <= 180 ? del_long : -(360 - Math.abs(del_long))) : 0);
        if (del_long < 0) {
            if (Math.abs(del_long) > 180) {
                del_long = 360 - Math.abs(del_long);
            }
        } else {
            del_long = del_long2;
        }

        // The spherical law of cosines gives the central angle in degrees, and multiplying by 60
        // gives minutes of arc. For example, two equator points 10 degrees apart give acos(cos 10)
        // = 10, which becomes 600.
        DISotDrome = 60 * Math.toDegrees(Math.acos(Math.sin(Math.toRadians(LATcur)) * Math.sin(Math.toRadians(LATnew))
                + Math.cos(Math.toRadians(LATcur)) * Math.cos(Math.toRadians(LATnew)) * Math.cos(Math.toRadians(del_long))));

        double dir = 0;
        // The initial course comes from tan C = sin dlong / (tan lat2 * cos lat1 - sin lat1 * cos
        // dlong). atan only spans -90..90, so the sign tests below place it in the right quadrant.
        // A zero denominator leaves dir at 0.
        double tucua = Math.sin(Math.toRadians(del_long));
        double mauso = Math.tan(Math.toRadians(LATnew)) * Math.cos(Math.toRadians(LATcur))
                - Math.sin(Math.toRadians(LATcur)) * Math.cos(Math.toRadians(del_long));
        if (mauso != 0) {
            dir = (Math.atan(tucua / mauso) * 180) / Math.PI;
        }

        // Each int flag is 1 for a zero latitude, and they are ANDed bitwise, so this block runs
        // only when both points are on the equator. The course is then 90 or 270, and identical
        // equator points return early with DIRotDrome left as it was.
        if (((LATnew != 0.0 ? 0 : 1) & (LATcur == 0.0 ? 1 : 0)) != 0) {
            if (del_long > 0) {
                DIRotDrome = 90;
            }
            if (del_long < 0) {
                DIRotDrome = 270;
            }
            if (del_long == 0) {
                return;
            }
        }

        // Same meridian: the course is due north or south. Equal latitudes leave DIRotDrome as it
        // was, and dir is 0 here, so the later branches do nothing.
        if (del_long == 0) {
            if (LATnew > LATcur) {
                DIRotDrome = 0;
            } else if (LATnew < LATcur) {
                DIRotDrome = 180;
            }
        }

        // A positive atan with an eastward dlong is the course itself. With a westward dlong both
        // numerator and denominator are negative, so 180 is added. For example, 0N 0E to 10N 10E
        // gives atan(0.1736 / 0.1763) = 44.56.
        if (dir > 0) {
            if (del_long > 0) {
                DIRotDrome = dir;
            }
            if (del_long < 0) {
                DIRotDrome = (180 + Math.abs(dir));
            }
        }

        // A negative atan with an eastward dlong means the denominator is negative, giving a
        // course between 90 and 180. With a westward dlong the denominator is positive, giving a
        // course between 270 and 360.
        if (dir < 0) {
            if (del_long > 0) {
                DIRotDrome = 180 - Math.abs(dir);
            }
            if (del_long < 0) {
                DIRotDrome = 360 - Math.abs(dir);
            }
        }
    }
    /**
     * Uses the same course logic as otDrome, but the distance adds a correction built from the
     * central angle and from the sum and difference of the latitudes' sines. The total is then
     * scaled by 1.0018122.
     */
    public void otDromeA(double LATcur, double LONGcur, double LATnew, double LONGnew) {    //tinh quang duong va huong hanh trinh vong lon co hieu chinh

        double del_long = LONGnew - LONGcur;
        double del_long2 = (del_long >= 0 ? (del_long <= 180 ? del_long : -(360 - Math.abs(del_long))) : 0);
        if (del_long < 0) {
            if (Math.abs(del_long) > 180) {
                del_long = 360 - Math.abs(del_long);
            }
        } else {
            del_long = del_long2;
        }

        // The central angle is kept in degrees because the correction needs it both in degrees
        // and, through PI / 180, in radians.
        double dolechKT = Math.toDegrees(Math.acos(Math.sin(Math.toRadians(LATcur)) * Math.sin(Math.toRadians(LATnew))
                + Math.cos(Math.toRadians(LATcur)) * Math.cos(Math.toRadians(LATnew)) * Math.cos(Math.toRadians(del_long))));
        // The first correction term divides by cos squared of half the central angle, and the
        // second by sin squared of half of it. The bracket is multiplied by 1.443 before being
        // added to 60 times the angle.
        DISotDrome = 60 * dolechKT + (1.443 *
                ((Math.sin(Math.toRadians(dolechKT)) * 3 - dolechKT * Math.PI / 180) * (Math.pow((Math.sin(Math.toRadians(LATcur)) + Math.sin(Math.toRadians(LATnew))), 2)) / Math.pow(Math.cos(Math.toRadians(dolechKT / 2)), 2)
                        - (Math.sin(Math.toRadians(dolechKT)) * 3 + dolechKT * Math.PI / 180) * (Math.pow((Math.sin(Math.toRadians(LATcur)) - Math.sin(Math.toRadians(LATnew))), 2)) / Math.pow(Math.sin(Math.toRadians(dolechKT / 2)), 2)
                ));
        DISotDrome *= 1.0018122;

        // Here the meridian case is tested before dir is computed. The outcome matches otDrome
        // because a zero dlong leaves dir at 0.
        if (del_long == 0) {
            if (LATnew > LATcur) {
                DIRotDrome = 0;
            } else if (LATnew < LATcur) {
                DIRotDrome = 180;
            }
        }

        double dir = 0;
        double tucua = Math.sin(Math.toRadians(del_long));
        double mauso = Math.tan(Math.toRadians(LATnew)) * Math.cos(Math.toRadians(LATcur))
                - Math.sin(Math.toRadians(LATcur)) * Math.cos(Math.toRadians(del_long));
        if (mauso != 0) {
            dir = (Math.atan(tucua / mauso) * 180) / Math.PI;
        }

        // Same equator handling as otDrome, including the early return with DIRotDrome unchanged
        // for identical equator points.
        if (((LATnew != 0.0 ? 0 : 1) & (LATcur == 0.0 ? 1 : 0)) != 0) {
            if (del_long > 0) {
                DIRotDrome = 90;
            }
            if (del_long < 0) {
                DIRotDrome = 270;
            }
            if (del_long == 0) {
                return;
            }
        }

        if (dir > 0) {
            if (del_long > 0) {
                DIRotDrome = dir;
            }
            if (del_long < 0) {
                DIRotDrome = (180 + Math.abs(dir));
            }
        }

        if (dir < 0) {
            if (del_long > 0) {
                DIRotDrome = 180 - Math.abs(dir);
            }
            if (del_long < 0) {
                DIRotDrome = 360 - Math.abs(dir);
            }
        }
    }

    //tinh o trai Lxdrome-course
    public void locxo(double LATcur, double LONGcur, double LATnew, double LONGnew) { 	         //tinh quang duong va huong theo Lxdrome-course
        // Both outputs are cleared first, so identical points report course 0 and distance 0.
        DIRlxDrome = 0;
        DISlxDrome = 0;
        double del_long = LONGnew - LONGcur;
        // Wraps the longitude difference: 200 becomes -160 and -200 becomes 160. Negatives down to
        // -180 stay as they are.
        if (del_long > 0 && del_long > 180)
            del_long = -(360 - Math.abs(del_long));
        if (del_long < 0) {
            if (Math.abs(del_long) <= 180) {
                del_long = del_long;
            } else if (Math.abs(del_long) > 180) {
                del_long = 360 - Math.abs(del_long);
            }
        }
        double del_lat = LATnew - LATcur;
        if (del_lat != 0.0) {
            // The latitude difference in minutes is the north-south leg. The course uses the raw
            // degree ratio dlong / dlat with no latitude scaling.
            double delLAT = 60 * del_lat;
            double a_rctanlxDrome = ((Math.atan(del_long / del_lat)) * 180) / Math.PI;
            // Quadrant mapping as in lxDromeP, but the distance is |60 dlat / cos course|. For
            // example, dlat 3 and dlong 4 give 53.13 and 180 / 0.6 = 300.
            if (((del_lat > 0) & (del_long > 0))) {
                DIRlxDrome = a_rctanlxDrome;
                DISlxDrome = Math.abs(delLAT / Math.cos(Math.toRadians(DIRlxDrome)));
            } else if (((del_lat < 0) & (del_long > 0))) {
                DIRlxDrome = 180 - Math.abs(a_rctanlxDrome);
                DISlxDrome = Math.abs(delLAT / Math.cos(Math.toRadians(DIRlxDrome)));
            }

            if (((del_long < 0) & (del_lat < 0))) {
                DIRlxDrome = 180 + Math.abs(a_rctanlxDrome);
                DISlxDrome = Math.abs(delLAT / Math.cos(Math.toRadians(DIRlxDrome)));
            } else if (((del_long < 0) & (del_lat > 0))) {
                DIRlxDrome = 360 - Math.abs(a_rctanlxDrome);
                DISlxDrome = Math.abs(delLAT / Math.cos(Math.toRadians(DIRlxDrome)));
            }

            // Due north or south: the distance is simply the latitude difference in minutes.
            if (((del_long == 0) & (del_lat > 0))) {
                DIRlxDrome = 0;
                DISlxDrome = Math.abs(delLAT);
            } else if (((del_long == 0) & (del_lat < 0))) {
                DIRlxDrome = 180;
                DISlxDrome = Math.abs(delLAT);
            }

        } else {
            // Equal latitudes: the direction is chosen from the raw longitudes, and the distance
            // along the parallel is 60 |dlong| cos LATcur using the wrapped difference.
            if (LONGnew > LONGcur) {
                DIRlxDrome = 90;
                DISlxDrome = Math.abs(del_long * 60 * Math.cos(Math.toRadians(LATcur)));
            }
            if (LONGnew < LONGcur) {
                DIRlxDrome = 270;
                DISlxDrome = Math.abs(del_long * 60 * Math.cos(Math.toRadians(LATcur)));
            }
            if (LONGnew == LONGcur) {
                DIRlxDrome = 0;
                DISlxDrome = 0;
            }
        }
    }
    public void lxDromeC(double LATcur, double LONGcur, double LATnew, double LONGnew) {       //tinh Dir,Dis curdu
        double del_lat = LATnew - LATcur;
        double del_long = LONGnew - LONGcur;
        // Wraps the longitude difference: 200 becomes -160 and -200 becomes 160. Values already
        // within ±180 are unchanged.
        if (del_long > 0 && del_long > 180)
            del_long = -(360 - Math.abs(del_long));
        if (del_long < 0 && Math.abs(del_long) > 180) {
            del_long = 360 - Math.abs(del_long);
        }

        if (del_lat != 0) {
            // Takes ln tan(45 + lat/2) for each latitude; the difference of the two logs is the
            // denominator of the course formula.
            double kpa1 = 0.5 * LATcur + 45.0;
            double kpa2 = 0.5 * LATnew + 45.0;

            double tanlogkpa1 = Math.tan(Math.toRadians(kpa1));
            double tanlogkpa2 = Math.tan(Math.toRadians(kpa2));

            double logkpa1 = Math.log(tanlogkpa1);
            double logkpa2 = Math.log(tanlogkpa2);

            // The course is atan(dlong in radians / log difference). For example, 0N 0E to 1N 1E
            // gives 0.017453 / 0.017454, a course of about 45, and a distance of 60 / cos 45 =
            // 84.85.
            double DIRard = Math.toDegrees(Math.atan(Math.toRadians(del_long) / (logkpa2 - logkpa1)));
            // With dlong 0 the atan is 0, so north and south are handled directly and the distance
            // is 60 |dlat|.
            if (del_long == 0) {
                if (del_lat > 0) {
                    DIRlxDrome = 0;
                    DISlxDrome = 60 * Math.abs(del_lat);
                } else if (del_lat < 0) {
                    DIRlxDrome = 180;
                    DISlxDrome = 60 * Math.abs(del_lat);
                }
            }
            if (del_long != 0) {
                // The signs of DIRard and dlong together pick the quadrant. Positive with east is
                // north-east, positive with west is south-west, negative with east is south-east,
                // and negative with west is north-west.
                if (DIRard > 0) {
                    if (del_long > 0) {
                        DIRlxDrome = DIRard;
                        DISlxDrome = 60 * Math.abs((del_lat / Math.cos(Math.toRadians(DIRlxDrome))));
                    } else if (del_long < 0) {
                        DIRlxDrome = DIRard + 180;
                        DISlxDrome = 60 * Math.abs((del_lat / Math.cos(Math.toRadians(DIRlxDrome))));
                    }
                } else if (DIRard < 0) {
                    if (del_long > 0) {
                        DIRlxDrome = 180 - Math.abs(DIRard);
                        DISlxDrome = 60 * Math.abs((del_lat / Math.cos(Math.toRadians(DIRlxDrome))));
                    } else if (del_long < 0) {
                        DIRlxDrome = 360 - Math.abs(DIRard);
                        DISlxDrome = 60 * Math.abs((del_lat / Math.cos(Math.toRadians(DIRlxDrome))));
                    }
                }
            }
        } else {
            // Equal latitudes: due east or west, with distance 60 |dlong| cos LATcur. Identical
            // points get 0 and 0.
            if (del_long != 0) {
                if (del_long > 0) {
                    DIRlxDrome = 90;
                    DISlxDrome = (Math.abs(del_long) * 60 * Math.cos(Math.toRadians(LATcur)));
                } else if (del_long < 0) {
                    DIRlxDrome = 270;
                    DISlxDrome = (Math.abs(del_long) * 60 * Math.cos(Math.toRadians(LATcur)));
                }
            } else {
                DIRlxDrome = 0;
                DISlxDrome = 0;
            }
        }
        // Rounded to six decimals. locxo and lxDromeA skip this rounding.
        DIRlxDrome = LAMTRON(DIRlxDrome, 1000000);//goc
        DISlxDrome = LAMTRON(DISlxDrome, 1000000);//distance
    }
    public void lxDrome(double LATcur, double LONGcur, double LATnew, double LONGnew) {       //tinh Dir,Dis curdu
        // Identical to lxDromeC except that two identical points produce -1 for both outputs.
        // LAMTRON keeps that -1, and D_increase and calANTIn see it.
        double del_lat = LATnew - LATcur;
        double del_long = LONGnew - LONGcur;
        if (del_long > 0 && del_long > 180)
            del_long = -(360 - Math.abs(del_long));
        if (del_long < 0 && Math.abs(del_long) > 180) {
            del_long = 360 - Math.abs(del_long);
        }

        if (del_lat != 0) {
            double kpa1 = 0.5 * LATcur + 45.0;
            double kpa2 = 0.5 * LATnew + 45.0;

            double tanlogkpa1 = Math.tan(Math.toRadians(kpa1));
            double tanlogkpa2 = Math.tan(Math.toRadians(kpa2));

            double logkpa1 = Math.log(tanlogkpa1);
            double logkpa2 = Math.log(tanlogkpa2);

            double DIRard = Math.toDegrees(Math.atan(Math.toRadians(del_long) / (logkpa2 - logkpa1)));
            if (del_long == 0) {
                if (del_lat > 0) {
                    DIRlxDrome = 0;
                    DISlxDrome = 60 * Math.abs(del_lat);
                } else if (del_lat < 0) {
                    DIRlxDrome = 180;
                    DISlxDrome = 60 * Math.abs(del_lat);
                }
            }
            if (del_long != 0) {
                if (DIRard > 0) {
                    if (del_long > 0) {
                        DIRlxDrome = DIRard;
                        DISlxDrome = 60 * Math.abs((del_lat / Math.cos(Math.toRadians(DIRlxDrome))));
                    } else if (del_long < 0) {
                        DIRlxDrome = DIRard + 180;
                        DISlxDrome = 60 * Math.abs((del_lat / Math.cos(Math.toRadians(DIRlxDrome))));
                    }
                } else if (DIRard < 0) {
                    if (del_long > 0) {
                        DIRlxDrome = 180 - Math.abs(DIRard);
                        DISlxDrome = 60 * Math.abs((del_lat / Math.cos(Math.toRadians(DIRlxDrome))));
                    } else if (del_long < 0) {
                        DIRlxDrome = 360 - Math.abs(DIRard);
                        DISlxDrome = 60 * Math.abs((del_lat / Math.cos(Math.toRadians(DIRlxDrome))));
                    }
                }
            }
        } else {
            if (del_long != 0) {
                if (del_long > 0) {
                    DIRlxDrome = 90;
                    DISlxDrome = (Math.abs(del_long) * 60 * Math.cos(Math.toRadians(LATcur)));
                } else if (del_long < 0) {
                    DIRlxDrome = 270;
                    DISlxDrome = (Math.abs(del_long) * 60 * Math.cos(Math.toRadians(LATcur)));
                }
            } else {
                DIRlxDrome = -1;
                DISlxDrome = -1;
            }
        }
        DIRlxDrome = LAMTRON(DIRlxDrome, 1000000);//goc
        DISlxDrome = LAMTRON(DISlxDrome, 1000000);//distance
    }
    public void lxDromeA(double LATcur, double LONGcur, double LATnew, double LONGnew) {		//tinh quang duong va huong theo Lxdrome-course tren elipxoit
        // Neither output is cleared or rounded here. When both differences are zero, DIRlxDrome
        // and DISlxDrome keep whatever the previous call left in them.
        double del_long = LONGnew - LONGcur;
        double del_long_goc = del_long;
        // del_long_goc keeps the unwrapped difference. Positive values wrap as elsewhere (200
        // becomes -160), zero stays 0, and negatives past -180 become 360 - |d|.
        double del_long2 = (del_long_goc > 0 ? (del_long <= 180 ? del_long : -(360 - Math.abs(del_long))) : 0);
        if (del_long < 0) {
            if (Math.abs(del_long) > 180) {
                del_long = 360 - Math.abs(del_long);
            }
        } else {
            del_long = del_long2;
        }
        if (del_long_goc == 0.0) {
            del_long = 0;
        }

        // Math.toRadians is applied to the latitude sum before halving, so the sine argument is
        // half the sum in radians. value1 is used only in the east-west branch.
        double tuvalue1 = 3 * Math.sin(Math.toRadians(LATcur + LATnew) / 2) * Math.sin(Math.toRadians(LATcur + LATnew) / 2);//inner curly value1
        double value1 = 0.00669342 * (1 - tuvalue1 / 2) + 0.9981878;

        double del_lat = LATnew - LATcur;
        if (del_lat != 0.0) {
            // tu3 equals f(LATcur) - f(LATnew), where f(φ) = 60φ + 0.008022642φ - 8.65896 sin 2φ +
            // 0.00904 sin 4φ. Its sign is removed by Math.abs wherever it is used.
            double tu31 = LATcur * 0.008022642;
            double tu3121 = (Math.sin(Math.toRadians(LATcur * 2)) * 8.65896);
            double tu312 = (LATcur - LATnew) * 60 + tu31 - tu3121;
            double tu311 = (Math.sin(Math.toRadians(LATcur * 4)) * 0.00904 - 0.008022642 * LATnew);
            double tu32 = (Math.sin(Math.toRadians(LATnew * 2)) * 8.65896 - Math.sin(Math.toRadians(LATnew * 4)) * 0.00904);
            double tu3 = tu312 + tu311 + tu32;

            // Applies the same EE-corrected log-tangent as VDDD to both latitudes, without VDDD's
            // scale factors or rounding.
            double coolo = EE / 2;
            double collo = (1 - EE * Math.sin(Math.toRadians(LATnew))) / (1 + EE * Math.sin(Math.toRadians(LATnew)));
            double tannho = Math.tan(Math.toRadians((LATnew * 0.5) + 45.0));
            double collo1 = (1 - EE * Math.sin(Math.toRadians(LATcur))) / (1 + EE * Math.sin(Math.toRadians(LATcur)));
            double tannho1 = Math.tan(Math.toRadians((LATcur * 0.5) + 45.0));
            double lonn = Math.pow(collo, coolo) * tannho;
            double lonn1 = Math.pow(collo1, coolo) * tannho1;
            double l1 = Math.log(lonn);
            double l2 = Math.log(lonn1);

            // vong = atan(π dlong / (180 (l1 - l2))), that is, dlong in radians over the
            // difference of the corrected logs. The quadrant mapping that follows matches
            // lxDromeC.
            double fv = Math.PI * del_long;//p* del_long
            double maul = (l1 - l2) * 180;//180 * hieu log
            double covong = fv / maul;
            double vong = (Math.atan(covong) * 180) / Math.PI;

            // Due north or south: the distance is |tu3| alone.
            if (del_long == 0) {
                if (del_lat > 0) {
                    DIRlxDrome = 0;
                    DISlxDrome = Math.abs(tu3);
                } else if (del_lat < 0) {
                    DIRlxDrome = 180;
                    DISlxDrome = Math.abs(tu3);
                }
            }

            if (del_long != 0) {
                if (vong > 0) {
                    if (del_long > 0) {
                        DIRlxDrome = vong;
                        DISlxDrome = Math.abs(tu3 / Math.cos(Math.toRadians(DIRlxDrome)));
                    } else if (del_long < 0) {
                        DIRlxDrome = vong + 180;
                        DISlxDrome = Math.abs(tu3 / Math.cos(Math.toRadians(DIRlxDrome)));
                    }
                } else if (vong < 0) {
                    if (del_long > 0) {
                        DIRlxDrome = 180 - Math.abs(vong);
                        DISlxDrome = Math.abs(tu3 / Math.cos(Math.toRadians(DIRlxDrome)));
                    } else if (del_long < 0) {
                        DIRlxDrome = 360 - Math.abs(vong);
                        DISlxDrome = Math.abs(tu3 / Math.cos(Math.toRadians(DIRlxDrome)));
                    }
                }
            }
        } else {
            if (del_long != 0.0) {
                // Equal latitudes: east or west along the parallel. The distance is 60 |dlong| cos
                // LATcur times (1 - (EE sin LATcur)^2), divided by value1 * (1 - EE^2).
                double pev = EE * Math.sin(Math.toRadians(LATcur));
                if (del_long > 0) {
                    DIRlxDrome = 90;
                    DISlxDrome = (1 - pev * pev) * 60 * Math.abs(del_long) * Math.cos(Math.toRadians(LATcur));
                    DISlxDrome = DISlxDrome / (value1 * (1 - (EE * EE)));
                } else if (del_long < 0) {
                    DIRlxDrome = 270;
                    DISlxDrome = (1 - pev * pev) * 60 * Math.abs(del_long) * Math.cos(Math.toRadians(LATcur));
                    DISlxDrome = DISlxDrome / (value1 * (1 - (EE * EE)));
                }
            }
        }
    }

    //tinh vi tri curdu
    public void vitricuoiP(double Laton, double KHAON, double DISlxDrome1, double DIRlxDrome1) {    //vi tri moi tren mat phang tu quang duong va huong
        // Flat-plane step: the components are added straight onto the coordinates, with no
        // division by 60 and no latitude scaling. For example, from (0,0) a distance of 5 on
        // course 53.13 gives (3, 4).
        POS2lat = Laton + (DISlxDrome1 * Math.cos(Math.toRadians(DIRlxDrome1)));
        POS2long = KHAON + (DISlxDrome1 * Math.sin(Math.toRadians(DIRlxDrome1)));
        POS2lat = LAMTRON(POS2lat, 100000);
        POS2long = LAMTRON(POS2long, 100000);
    }
    public void vitricuoi(double Laton, double KHAON, double DISlxDrome1, double DIRlxDrome1) { //vi tri moi theo vi do trung binh
        // The latitude changes by distance * cos(course) / 60 degrees. For example, 60 on course 0
        // from latitude 10 gives 11. No limit at ±90 is applied.
        POS2lat = Laton + ((DISlxDrome1 * Math.cos(Math.toRadians(DIRlxDrome1))) / 60);
        // Subtracting half the latitude change from the new latitude gives the mean of the start
        // and end latitudes.
        POSlatTB = POS2lat - (DISlxDrome1 * Math.cos(Math.toRadians(DIRlxDrome1))) * 0.5 / 60;
        POScldt = DISlxDrome1 * Math.sin(Math.toRadians(DIRlxDrome1));
        // The east-west part is divided by 60 cos(mean latitude). For example, 60 on course 90 at
        // latitude 60 gives 60 / (60 * 0.5) = 2 degrees. handle_long then wraps the result before
        // both values are rounded.
        POS2long = KHAON + (POScldt / (60 * Math.cos(Math.toRadians(POSlatTB))));
        POS2long = handle_long(POS2long);
        POS2lat = LAMTRON(POS2lat, 100000);
        POS2long = LAMTRON(POS2long, 100000);
    }
    public void vitricuoiA(double Laton, double KHAON, double DISlxDrome1, double DIRlxDrome1) {  //vi tri moi, khong hieu chinh theo vi do
        // Like vitricuoi, but the longitude change is POScldt / 60 with no cosine, and POSlatTB is
        // left untouched.
        POS2lat = Laton + ((DISlxDrome1 * Math.cos(Math.toRadians(DIRlxDrome1))) / 60);
        POScldt = DISlxDrome1 * Math.sin(Math.toRadians(DIRlxDrome1));
        POS2long = KHAON + (POScldt / 60);
        POS2long = handle_long(POS2long);
        POS2lat = LAMTRON(POS2lat, 100000);
        POS2long = LAMTRON(POS2long, 100000);
    }

    // Tinh toan co ban
    public double handle_angle(double co) {
        // Values from 0 to 360 pass unchanged, 360 included. 370 gives 10, 720 gives 0, -30 gives
        // 330, -390 gives -30 + 360 = 330, and -720 gives 360. NaN fails every test and becomes 0.
        return (co <= 360 & co >= 0) ? co : ((co < 0) ? (Math.abs(co) > 360 ? co % 360 + 360 : co + 360) : ((co > 360) ? co % 360 : 0));
    }
    public double azimuth_reverse(double azigoc) {
        // Takes the absolute value first, so -30 is treated as 30 and gives 210. 180 gives 0 and
        // 90 gives 270. Values above 360 are not reduced, so 400 gives 220.
        azigoc = Math.abs(azigoc);
        return (azigoc >= 180) ? (azigoc - 180) : (azigoc + 180);
    }
    /**
     * Set by calTurnData and visible within the package only.
     */
    double TurnData_Htg, TurnData_Ttg, TurnData_Dtg;
    public void calTurnData(double COcur, double COnew, double SPEED, double tyledotua) {
        // Htg is the course halfway through the turn. For example, from 350 to 10 the change is
        // +20, so 350 + 10 = 360, which handle_angle keeps as 360. Ttg scales tyledotua by the
        // change over 180. Dtg is the chord 2 * SPEED * sin(change / 2), e.g. 1.414 for 90 at
        // SPEED 1.
        double diffcurname = CalReAngle(COnew, COcur);
        TurnData_Htg = handle_angle((COcur) + (diffcurname / 2));
        TurnData_Ttg = (tyledotua / 180) * Math.abs(diffcurname);
        TurnData_Dtg = Math.abs(2 * SPEED * Math.sin(Math.toRadians((diffcurname / 2))));
    }
    public double CalReAngle(double CO, double COcur) {
        // Signed smallest turn from COcur to CO, positive clockwise. 10 from 350 gives 20, and 350
        // from 10 gives -20. A reversal gives 180 from either side. Both angles must lie in
        // 0..360, otherwise the result can leave ±180 (720 from 0 gives 360).
        double diffcurname = (CO - COcur);
        if (diffcurname >= 0) {
            if (diffcurname > 180) {
                diffcurname = -(360 - diffcurname);
            }
        } else if (Math.abs(diffcurname) >= 180) {
            diffcurname = 360 - Math.abs(diffcurname);
        }
        return diffcurname;
    }

    // Tinh ANTI va D-min
    public void calANTI(double t, double relDIS, double relCO, double COvs, double SPvs, double COown, double SPown) {
        // t is divided by 60 before being multiplied by the speeds to give run distances.
        t /= 60;
        // The other vessel starts relDIS along relCO from the reference point and then runs SPvs *
        // t along COvs. Own ship runs SPown * t along COown from the reference point. anti_H and
        // anti_D hold the course and distance from own ship's end point to the other vessel's end
        // point.
        vitricuoi(vidochuan, kinhdochuan, relDIS, relCO);
        vitricuoi(POS2lat, POS2long, SPvs * t, COvs);
        // The other vessel's end point is copied here because the next vitricuoi call overwrites
        // POS2lat and POS2long.
        double crPOSlat = POS2lat;
        double crPOSlong = POS2long;
        vitricuoi(vidochuan, kinhdochuan, SPown * t, COown);
        lxDromeC(POS2lat, POS2long, crPOSlat, crPOSlong);
        anti_H = DIRlxDrome;
        anti_D = DISlxDrome;
    }
    public boolean D_increase(double CRO, double SRO, double COvs, double SPvs, double relDIS, double relCO) {
        // Lays the geometry out around (0,0): the other point at relDIS along relCO, a point 30
        // seconds along CRO at SRO, and the other point moved 30 seconds along COvs. Returns true
        // when the distance between the moved points is not greater than relDIS.
        vitricuoi(0, 0, relDIS, relCO);
        double crPOSlat = POS2lat;
        double crPOSlong = POS2long;
        vitricuoi(0, 0, SRO * 30 / 3600.0, CRO);
        double SROlat = POS2lat;
        double SROlong = POS2long;
        vitricuoi(crPOSlat, crPOSlong, SPvs * 30.0 / 3600, COvs);
        // lxDrome gives -1 for coincident points, which is not greater than relDIS and so yields
        // true.
        lxDrome(SROlat, SROlong, POS2lat, POS2long);
        boolean posdm = !(DISlxDrome > relDIS);

        return posdm;
    }

    public void calANTImin(double SPstb, double relCO, double CORO, double SRO, double COvs, double SPvs, double CPAgioihan) {
        // Ti is -1 unless SPstb exceeds CPAgioihan. For a non-negative CPAgioihan this also keeps
        // the square root below from a negative argument.
        if (SPstb <= CPAgioihan) {
            Ti = -1;
            return;
        }

        try {
            // Thirty-second check: POS11 lies SPstb along relCO from the reference point and moves
            // SRO * 30 / 3600 along CORO. It is compared with a point SPvs * 30 / 3600 along COvs.
            // If that distance exceeds SPstb, Ti is -1.
            vitricuoi(vidochuan, kinhdochuan, SPstb, relCO);
            double POS11lat = POS2lat;
            double POS11long = POS2long;
            vitricuoi(vidochuan, kinhdochuan, SPvs * 30.0 / 3600, COvs);
            double POS22lat = POS2lat;
            double POS22long = POS2long;
            vitricuoi(POS11lat, POS11long, SRO * 30.0 / 3600, CORO);
            lxDromeC(POS22lat, POS22long, POS2lat, POS2long);

            // khoang cach dang tang thi khong tinh
            if (DISlxDrome > SPstb) {
                Ti = -1;
                return;
            }

            // CRO is the reverse of relCO, used below to lay SPstb out from the reference point on
            // the opposite bearing.
            double CRO = azimuth_reverse(relCO);

            // Hro and Vro are the course and length between the tips of the SRO-on-CORO and
            // SPvs-on-COvs vectors drawn from the reference point. A Vro of 0 leaves no rate to
            // divide by, so Ti is -1.
            vitricuoi(vidochuan, kinhdochuan, SRO, CORO);
            double POSSRO1lat = POS2lat;
            double POSSRO1long = POS2long;
            vitricuoi(vidochuan, kinhdochuan, SPvs, COvs);
            double POSSRO2lat = POS2lat;
            double POSSRO2long = POS2long;
            lxDromeC(POSSRO1lat, POSSRO1long, POSSRO2lat, POSSRO2long);
            Hro = DIRlxDrome;
            Vro = DISlxDrome;

            if (Vro == 0) {
                Ti = -1;
                return;
            }

            vitricuoi(vidochuan, kinhdochuan, SPstb, CRO);
            double POS33lat = POS2lat;
            double POS33long = POS2long;
            // Sro = sqrt(SPstb^2 - CPAgioihan^2); for example, 5 and 3 give 4. The point Sro along
            // Hro from the CRO point is then measured back to the reference point.
            Sro = Math.sqrt((SPstb * SPstb) - (CPAgioihan * CPAgioihan));
            vitricuoi(POS33lat, POS33long, Sro, Hro);
            lxDromeC(POS2lat, POS2long, vidochuan, kinhdochuan);

            if (DIRlxDrome < 0) {
                DIRlxDrome = 0;
            }

            // Pi is COvs when CPAgioihan rounds to 0 at one decimal, and otherwise the course from
            // the Sro end point to the reference point.
            if (LAMTRON(CPAgioihan, 10) == 0) {
                Pi = COvs;
            } else {
                Pi = DIRlxDrome;
            }
            // Ti is distance over rate in the speeds' time unit; for example, Sro 4 and Vro 8 give
            // 0.5.
            Ti = Sro / Vro;
        } catch (Exception e) {
            // Any exception leaves Ti at -1, while Hro, Vro, Sro and Pi keep whatever values they
            // had reached.
            Ti = -1;
        }
    }
    public void calANTIn(double SPstb, double relCO, double CORO, double SRO, double COvs, double SPvs, double CPAgioihan) {
        // An SPstb equal to CPAgioihan returns -1 at once.
        if (SPstb == CPAgioihan) {
            Ti = -1;
            return;
        }
        // A new VD is made on every call; its calTV_Dmin result is divided by 10 and rounded to
        // one decimal to become Dmin.
        VD vd = new VD();

        try {
            // Uses the same 30-second layout as calANTImin but measures with lxDrome. DISlxDrome1
            // is the distance after 30 seconds.
            vitricuoi(vidochuan, kinhdochuan, SPstb, relCO);
            double POS11lat = POS2lat;
            double POS11long = POS2long;
            vitricuoi(vidochuan, kinhdochuan, SPvs * 30.0 / 3600, COvs);
            double POS22lat = POS2lat;
            double POS22long = POS2long;
            vitricuoi(POS11lat, POS11long, SRO * 30.0 / 3600, CORO);
            lxDrome(POS22lat, POS22long, POS2lat, POS2long);
            double DISlxDrome1 = DISlxDrome;
            Dmin = vd.calTV_Dmin(relCO, SPstb, DIRlxDrome, DISlxDrome1);
            Dmin /= 10.0;
            Dmin = LAMTRON(Dmin, 10);
            CPAgioihan = LAMTRON(CPAgioihan, 10);

            // No result when CPAgioihan is below Dmin, with both compared at one decimal.
            if (CPAgioihan < Dmin) {
                Ti = -1;
                return;
            }

            // buoc tung giay cho den khi dat khoang cach gioi han
            double f = 0;
            // When SPstb is below the limit, a 30-second distance not above SPstb gives -1.
            // Otherwise the loop steps f one second at a time, moving both points from their
            // starts, until the one-decimal distance reaches CPAgioihan.
            if (SPstb < CPAgioihan) {
                if (DISlxDrome1 <= SPstb) {
                    Ti = -1;
                    return;
                }
                while (SPstb < CPAgioihan) {
                    f += 1;
                    vitricuoi(vidochuan, kinhdochuan, SPvs * f / 3600, COvs);
                    double POSVT2lat = POS2lat;
                    double POSVT2long = POS2long;
                    vitricuoi(POS11lat, POS11long, SRO * f / 3600, CORO);
                    lxDrome(POSVT2lat, POSVT2long, POS2lat, POS2long);
                    SPstb = DISlxDrome;
                    SPstb = LAMTRON(SPstb, 10);
                }
            } else {
                // When SPstb is above the limit, the 30-second distance must be smaller than
                // SPstb. The loop then steps seconds until the rounded distance falls to
                // CPAgioihan or below.
                if (DISlxDrome1 >= SPstb) {
                    Ti = -1;
                    return;
                }
                while (SPstb > CPAgioihan) {
                    f += 1;
                    vitricuoi(vidochuan, kinhdochuan, SPvs * f / 3600, COvs);
                    double POSVT2lat = POS2lat;
                    double POSVT2long = POS2long;
                    vitricuoi(POS11lat, POS11long, SRO * f / 3600, CORO);
                    lxDrome(POSVT2lat, POSVT2long, POS2lat, POS2long);
                    SPstb = DISlxDrome;
                    SPstb = LAMTRON(SPstb, 10);
                }
            }

            // Here Ti counts whole seconds, unlike the rate-based time in calANTImin. Pi is the
            // course from the last lxDrome call, set to 0 when the limit is 0.
            Ti = f;
            Pi = DIRlxDrome;
            if (CPAgioihan == 0) {
                Pi = 0;
            }
        } catch (Exception e) {
            // Any exception leaves Ti at -1, and Dmin and Pi keep whatever values they had
            // reached.
            Ti = -1;
        }
    }

    //return string
    public String ToStringLatDB(double LatDegree) {
        String ff;
        // Splits the value into degrees, minutes and seconds by truncation, with seconds rounded
        // to one decimal. For example, -10.5083 gives 10º30'29.9'' S. Zero gets no letter but
        // keeps the trailing space.
        int dophanguyen = (int) LatDegree;
        double dophanle = LatDegree - dophanguyen;
        double phut = dophanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;
        double giayLamTRON = Math.round(giay * 10d) / 10d;
        if (LatDegree != 0) {
            ff = ((LatDegree < 0) ? "S" : ((LatDegree > 0) ? "N" : ""));
        } else {
            ff = "";
        }
        // Degrees and minutes are padded to two digits. Seconds go through String.valueOf, so 5.0
        // prints as 5.0, not 05.
        DecimalFormat df = new DecimalFormat("00");
        String strLat = df.format(Math.abs(dophanguyen)) + "º" + df.format(Math.abs(phutphanguyen)) +
                "'" + String.valueOf(Math.abs(giayLamTRON)) + "'" + "'" + " " + ff;
        return strLat;
    }
    public String ToStringTime(double time) {
        // Reads a decimal hour; the sign is dropped by Math.abs. The seconds go through pattern
        // 00, which rounds to a whole number. For example, 1.2575 gives 01 : 15 : 27.
        int phanguyen = (int) time;
        double phanle = time - phanguyen;
        double phut = phanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;

        DecimalFormat df = new DecimalFormat("00");
        return df.format(Math.abs(phanguyen)) + " : " + df.format(Math.abs(phutphanguyen)) + " : " + df.format(Math.abs(giay));
    }
    public String ToStringTimeA(double time) {
        // Gives hours and truncated minutes only. For example, 2.75 gives 02 : 45, and -1.5 gives
        // 01 : 30 with no sign.
        int phanguyen = (int) time;
        double phanle = time - phanguyen;
        double phut = phanle * 60;
        int phutphanguyen = (int) phut;
        if (phutphanguyen == 60) {
            phanguyen += 1;
            phutphanguyen = 0;
        }

        DecimalFormat df = new DecimalFormat("00");
        return df.format(Math.abs(phanguyen)) + " : " + df.format(Math.abs(phutphanguyen));
    }
    public String ToStringTimeINT(double time) {
        // Produces exactly the same output as ToStringTime for the same input.
        int phanguyen = (int) time;
        double phanle = time - phanguyen;
        double phut = phanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;

        DecimalFormat df = new DecimalFormat("00");
        return df.format(Math.abs(phanguyen)) + " : " + df.format(Math.abs(phutphanguyen)) + " : " + df.format(Math.abs(giay));
    }
    public String ToStringAngleA(double angle) {
        // Gives degrees, minutes and seconds without padding, with the sign taken from the angle
        // itself. For example, -12.5 gives -12º30'0.0'' plus a trailing space, and -0.5 gives
        // -0º30'0.0''.
        int dophanguyen = (int) angle;
        double dophanle = angle - dophanguyen;
        double phut = dophanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;
        double giayLamTRON = Math.round(giay * 10d) / 10d;

        return (angle >= 0)
                ? ((String.valueOf(Math.abs(dophanguyen))) + "º" + (String.valueOf(Math.abs(phutphanguyen))) + "'" + (String.valueOf(Math.abs(giayLamTRON))) + "'" + "'" + " ")
                : ("-" + (String.valueOf(Math.abs(dophanguyen))) + "º" + (String.valueOf(Math.abs(phutphanguyen))) + "'" + (String.valueOf(Math.abs(giayLamTRON))) + "'" + "'" + " ");
    }
    public String ToStringLongDB(double LongDegree) {
        String ff;
        // Like ToStringLatDB, but the degrees are padded to three digits and the letter is E or W.
        // For example, -120.25 gives 120º15'0.0'' W.
        int dophanguyen = (int) LongDegree;
        double dophanle = LongDegree - dophanguyen;
        double phut = dophanle * 60;
        int phutphanguyen = (int) phut;
        double phutphanle = phut - phutphanguyen;
        double giay = phutphanle * 60;
        double giayLamTRON = Math.round(giay * 10d) / 10d;
        if (LongDegree != 0) {
            ff = ((LongDegree < 0) ? "W" : ((LongDegree > 0) ? "E" : ""));
        } else {
            ff = "";
        }
        DecimalFormat df = new DecimalFormat("000");
        DecimalFormat df1 = new DecimalFormat("00");
        String strLong = df.format(Math.abs(dophanguyen)) + "º" + df1.format(Math.abs(phutphanguyen)) +
                "'" + String.valueOf(Math.abs(giayLamTRON)) + "'" + "'" + " " + ff;
        return strLong;
    }

}
