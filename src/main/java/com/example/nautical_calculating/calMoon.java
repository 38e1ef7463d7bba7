/*
 * Computes the local moonrise and moonset times for one day from low-precision Moon positions and
 * stores them as text in outstring1 and outstring2. FindMoonRiseAndSetA gets a day number from
 * GetJulianDateA and shifts it by the time zone. It then samples the sine of the Moon's altitude
 * from sin_alt, which uses minimoon and lmst, at each hour of the day. Each run of three samples
 * goes to quad, which fits a parabola and reports crossings of the rise/set altitude. Times found
 * are formatted by ToStringTimeA; otherwise "no-rise" or "no-set" is stored.
 */
package com.example.nautical_calculating;

import java.text.DecimalFormat;

public class calMoon {
    public String outstring1 = "";
    public String outstring2 = "";
    public double KQ;

    // modified Julian date of the given day and hour
    private double GetJulianDateA(int id, int mm, int iyyyy, int ihr)
    {
        // January and February count as months 13 and 14 of the previous year. For example, 15 Feb
        // 2024 becomes M = 14, y = 2023.
        int M = mm;
        int y = iyyyy;
        if (mm <= 2) {
            M += 12;
            y--;
        }
        double dnum = (y) * 10000.0 + (M) * 100.0 + (id);	// calendar date as yyyymmdd

        double A, B;
        // dnum is compared as a yyyymmdd number, so dates up to the threshold use the Julian rule.
        if (dnum <= 15821004.1) {
            A = -2 * Math.floor((y + 4716) / 4.0) - 1179;        /*With the Julian calendar */
        } else         // Gregorian calendar
        {
            A = Math.floor(y / 400.) - Math.floor(y / 100.) + Math.floor(y / 4.);
        }

        B = 365.0 * y - 679004.0;
        // Worked through for 1 Jan 2000, hour 0: y = 1999, M = 13, A = 4 - 19 + 499 = 484, B =
        // 50631, floor(30.6001*14) = 428. The sum is 50631 + 484 + 428 + 1 = 51544, one half-day
        // before the 51544.5 reference used in sin_alt.
        double jdnoon = B + A + Math.floor(30.6001 * (M + 1)) + id + ihr / 24.0;
        return jdnoon;
    }

    public void FindMoonRiseAndSetA(int day, int month, int year, double Zone, double longitude, double latitude) {

        Boolean isrise = false;
        Boolean isset = false;

        int immfloor = 1;
        // sine of the rise/set altitude (8 arcmin)
        double sdor = Math.sin(0.0023271056666666666);

        double mjd = GetJulianDateA(day, month, year, 0);
        double dec = 0.0174532925 * latitude;
        double sdec = Math.sin(dec);
        double cdec = Math.cos(dec);

        // Converts local midnight to the reference time scale. For example, Zone = 7 subtracts
        // 0.2917 days.
        double jd = mjd - Zone / 24.0;
        double rise = 0;
        double set = 0;
        // Altitudes are offset by sdor, so a sign change marks a rise or set. The value 1 passed
        // as immfloor selects the Moon in sin_alt. hr holds the left sample of each window.
        double hr = sin_alt(immfloor, jd, 0.0, longitude, cdec, sdec) - sdor;
        Boolean above = false;
        if (hr > 0) {
            above = true;
        }

        // Windows are centred at cnt = 1, 3, …, 23, with samples at cnt-1, cnt and cnt+1 mapped to
        // x = -1, 0, 1 in quad. This covers 0–24 h. The loop ends early once both events are
        // found.
        for (double cnt = 1.0; cnt < 25 && (!isset || !isrise); cnt += 2) {
            double a1 = sin_alt(immfloor, jd, cnt, longitude, cdec, sdec) - sdor;
            double a2 = sin_alt(immfloor, jd, cnt + 1, longitude, cdec, sdec) - sdor;
            //handle event between times cnt and cnt+2
            double[] timeQuad = quad(hr, a1, a2);

            double nz = timeQuad[0];
            double z1 = timeQuad[1];
            double z2 = timeQuad[2];
            double xe = timeQuad[3];
            double ye = timeQuad[4];
            if (nz == 1) // one event
            {
                // With one crossing, starting below the altitude means a rise. The time is cnt +
                // z1. For example, cnt = 5 and z1 = -0.25 give 4.75 h.
                if (hr < 0) {
                    isrise = true;
                    rise = cnt + z1;
                } else {
                    isset = true;
                    set = cnt + z1;
                }
            }
            if (nz == 2){
                isrise = true;
                isset = true;
                // With two crossings, ye < 0 means the curve dips below the altitude between them,
                // so the set comes first (z1) and the rise later (z2).
                if (ye < 0) {
                    rise = cnt + z2;
                    set = cnt + z1;
                } else {
                    set = cnt + z2;
                    rise = cnt + z1;
                }
            }

            // The right sample becomes the next window's left sample, so each hour is evaluated
            // only once.
            hr = a2;
        }

        if (isrise) {
            outstring1 = ToStringTimeA(rise);
        } else
            outstring1 = "no-rise";

        if (isset) {
            outstring2 = ToStringTimeA(set);
        } else
            outstring2 = "no-set";

    }

    /**
     * Formats hours as "hh : mm" with minutes rounded up, carrying 60 into the hour. For example,
     * 4.75 gives "04 : 45", and 13.99 gives v = 60, so it prints "14 : 00". Absolute values drop
     * any sign.
     */
    private String ToStringTimeA(double x) {
        int u = (int) (x);
        int v = (int) (Math.ceil((x - u) * 60.0));
        if (v == 60) {
            u = u + 1;
            v = 0;
        }
        DecimalFormat df = new DecimalFormat("00");
        String k = "";

        k = k + df.format(Math.abs(u)) + " : " + df.format(Math.abs(v));

        return k;

    }

    // sine of the altitude of the Moon (jdmoon == 1) or the Sun at the given hour
    private double sin_alt(double jdmoon, double jd, double cnt, double long_direction, double cdec, double sdec) {
        double ez;
        double lmst_d;
        double ah_d;
        double sindec;
        double dec;
        double ra, sidtim;
        double jdo = jd + cnt / 24.0;
        // d counts days from 51544.5. t_cen expresses this in centuries of 36525 days for the
        // position series.
        double d = jdo - 51544.5;
        double t_cen = (d / 36525.0);
        double[] minimoonArr;
        if (jdmoon == 1)
            minimoonArr = minimoon(t_cen);
        else
            minimoonArr = minisun(t_cen);
        dec = minimoonArr[0];
        ra = minimoonArr[1];

        sidtim = lmst(jdo, long_direction);
        // The hour angle is local sidereal time minus right ascension, in hours. It is converted
        // to degrees, then radians, and combined with the latitude sine and cosine passed as sdec
        // and cdec to give the sine of the altitude.
        ah_d = sidtim - ra;
        lmst_d = ah_d * 15.0;
        ez = lmst_d * 0.0174532925;
        sindec = sdec * Math.sin(dec * 0.0174532925) + cdec * Math.cos(dec * 0.0174532925) * Math.cos(ez);
        return sindec;
    }

    // low precision Moon position; returns {declination (deg), right ascension (hrs)}
    private double[] minimoon(double t) {
        // Angles are reduced to revolutions by frac and then scaled to radians. The perturbation
        // terms are in arcseconds, so they are divided by 206264.8062 for radians or by 1296000
        // for revolutions.
        double c = frac(0.606433 + 1336.855225 * t);    //mean long Moon in revs
        double l = 6.283185307 * frac(0.374897 + 1325.552410 * t);    //Moon's mean anomaly
        double ls = 6.283185307 * frac(0.993133 + 99.997361 * t);    //Sun's mean anomaly
        double d = 6.283185307 * frac(0.827361 + 1236.853086 * t);    //diff long Moon and Sun
        double f = 6.283185307 * frac(0.259086 + 1342.227825 * t);    //Mean dist of Moon from its ascending node

	/* Periodic Perturbations of the Moon's Geocentric Longitude */

        double sl_d = 22640 * Math.sin(l) - 4586 * Math.sin(l - 2 * d) + 2370 * Math.sin(2 * d) + 769 * Math.sin(2 * l) -
                668 * Math.sin(ls) - 412 * Math.sin(2 * f) - 212 * Math.sin(2 * l - 2 * d) - 206 * Math.sin((l + ls - 2 * d))
                + 192 * Math.sin((l + 2 * d)) - 165 * Math.sin(ls - 2 * d) - 125 * Math.sin(d) - 110 * Math.sin((l + ls))
                + 148 * Math.sin((l - ls)) - 55 * Math.sin((2 * f - 2 * d));

        double s = f + (412 * Math.sin(2 * f) + sl_d + 541 * Math.sin(ls)) / 206264.8062;

	/* Periodic Perturbations of the Moon's Geocentric Latitude */
        double h = f - 2 * d;
        double n = -526.0 * Math.sin(h) + 44.0 * Math.sin(l + h) - 31.0 * Math.sin(-l + h) - 23.0 * Math.sin(ls + h)
                + 11.0 * Math.sin(-ls + h) - 25.0 * Math.sin(-2 * l + f) + 21.0 * Math.sin(-l + f);

        // ecliptic longitude and latitude in radians
        double lm = 6.283185307 * frac(c + sl_d / 1296000.0);
        double sb_d = (18520.0 * Math.sin(s) + n) / 206264.8062;

        double cb = Math.cos(sb_d);
        double x = cb * Math.cos(lm);
        double v = cb * Math.sin(lm);
        double w = Math.sin(sb_d);

        // ecliptic to equatorial
        double y = 0.39778 * v + 0.91748 * w;
        double rho = Math.sqrt(1.0 - y * y);
        double moon_declination = 57.29577951471995 * Math.atan(y / rho);
        // The half-angle atan form gives a right ascension over the full circle. Negative results
        // are moved into 0–24 h by adding 24.
        double moon_right_ascension = 7.639437268629327 * Math.atan((0.91748 * v - 0.39778 * w) / (x + rho));
        if (moon_right_ascension < 0.0) moon_right_ascension += 24.0;

        double[] xx = {moon_declination, moon_right_ascension};
        return xx;
    }

    // low precision Sun position; returns {declination (deg), right ascension (hrs)}
    private double[] minisun(double t) {
        double m = 6.283185307 * frac(0.993133 + 99.997361 * t);    //Sun's mean anomaly
        double dl = 6893.0 * Math.sin(m) + 72.0 * Math.sin(2.0 * m);
        // ecliptic longitude
        double l = 6.283185307 * frac(m / 6.283185307 + 0.7859453 + (6191.2 * t + dl) / 1296000.0);

        double sl = Math.sin(l);
        double cl = Math.cos(l);
        double z = 0.39778 * sl;
        double rho = Math.sqrt(1.0 - z * z);
        double dec = 57.29577951471995 * Math.atan(z / rho);
        // Uses the same half-angle form and 0–24 h wrap as minimoon.
        double ra = 7.639437268629327 * Math.atan(0.91748 * sl / (cl + rho));
        if (ra < 0.0) ra += 24.0;

        double[] xx = {dec, ra};
        return xx;
    }

    /**
     * Returns the fractional part in [0, 1), so -0.25 becomes 0.75 because floor rounds downward.
     */
    private double frac(double a) {
        a = a - Math.floor(a);
        if (a < 0.0) return a + 1.;
        return a;
    }

    // roots and extremum of the parabola through three points at x = -1, 0, 1
    private double[] quad(double ym, double yz, double yp) {
        double b, c, d, z1, z2, nz, dis, xe, ye;

        nz = 0;
        b = 0.5 * (ym + yp) - yz;
        c = 0.5 * (yp - ym);
        xe = -c / (2.0 * b);
        ye = (b * xe + c) * xe + yz;
        d = (c * c) - (4.0 * b * yz);

        if (d > 0.0) {
            dis = Math.sqrt(d) * 0.5 / Math.abs(b);
            z1 = xe - dis;
            z2 = xe + dis;

            if (Math.abs(z1) <= 1.0) nz++;
            if (Math.abs(z2) <= 1.0) nz++;
            if (z1 < -1.0) z1 = z2;
        } else {
            z1 = 0.0;
            z2 = 0.0;
        }
        double[] xx = {nz, z1, z2, xe, ye};
        return xx;
    }

    /**
     * Mean sidereal time in degrees is computed from days since 51544.5 and reduced to [0, 360) by
     * range. It is then converted to hours, and longitude/15 is added, so the result can exceed
     * 24. sin_alt uses it only through a cosine.
     */
    private double lmst(double t, double longitude) {
        double tui, t1, a1, a2;
        //GMST

        tui = t - 51544.5;
        t1 = tui / 36525.0;
        a1 = 280.46061837 + 360.98564736629 * tui + 0.000387933 * t1 * t1;
        a2 = -t1 * t1 * t1 / 38710000.0;
        a1 = a1 + a2;
        a1 = range(a1);
        a1 = a1 / 15.0;        // deg => hrs
        a1 = a1 + longitude / 15.0;

        return a1;
    }

    /**
     * For example, -30 gives ipart 0 and then -30 + 360 = 330, and 750 gives 2.0833, ipart 2, then
     * 30.
     */
    private double range(double angle) {
        angle = angle / 360.0;
        angle = 360.0 * (angle - ipart(angle));
        if (angle < 0) {
            angle += 360.0;
        }
        return angle;
    }

    /**
     * Truncates toward zero for both signs.
     */
    private int ipart(double x) {
        int i;
        i = (int) (x > 0 ? Math.floor(x) : Math.ceil(x));
        return i;
    }

    // convert hours to hhmm
    private String hrsmin(double x) {
        double y;
        y = Math.floor(x * 60.0 + 0.5) / 60.0;        // round to nearest min.
        y = Math.floor(y) * 100.0 + Math.floor((y - Math.floor(y)) * 60 + 0.5);
        DecimalFormat df = new DecimalFormat("00");
        return df.format(y);
    }

}
