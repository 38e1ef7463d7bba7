/*
 * Solves two named problems, BTT and BTN, and offers helpers for latitude-scaled distances and a
 * sound-speed polynomial. BTT and BTN return nothing, so callers read BTT_HTT/BTT_VT or
 * BTN_HT/BTN_VT after the call. BTT chains calls on the shared TinhToan instance and reads its
 * result fields straight after each call.
 */
package com.example.nautical_calculating;

public class Dv {
    public double BTN_HT, BTN_VT;
    public double BTT_HTT, BTT_VT;
    TinhToan tinhdiavan = new TinhToan();

    //tinh DVTK trong BTT
    //Hàm tính khoảng cách theo vĩ tuyến.Longitudinal length (Chiều dài vĩ tuyến)
    public double LONG_1(double MILES, double lat1, double lat2) {
        // The mean latitude scales the distance. For example, 60 at latitudes 60 and 60 gives 60 /
        // cos 60° = 120, and the result grows without bound as the mean nears ±90°.
        double HALF_LAT_SUM = (lat1 + lat2) / 2;
        return MILES / Math.cos(Math.toRadians(HALF_LAT_SUM));
    }


    //Hàm tính bề rộng một vị trí đã biết
    public double DeltaFi(double lat, double Miles, double Delta_Fi) {
        // For example, lat 0, Miles 1 and Delta_Fi 60 give 60·1·1/60 = 1. DeltaOmega below is the
        // same except that it uses sine.
        return (Delta_Fi * Miles * Math.cos(Math.toRadians(lat))) / 60;
    }

    public double DeltaOmega(double lat, double Miles, double Delta_Omega) {
        return (Delta_Omega * Miles * Math.sin(Math.toRadians(lat))) / 60;
    }

    // Hàm hiệu chỉnh tốc độ âm thanh
    public double corr_sound(double TEM, double SAL, double DEP) {
        double k1, k2, k3, k4;
        // At TEM 0, SAL 35 and DEP 0, every term except the constant vanishes, so the result is
        // 1449.14. Salinity enters only as SAL - 35, and k4 must be computed before k3, which
        // includes it.
        k1 = 4.572 * TEM + 1449.14 - Math.pow(10, -2) * 4.4532 * Math.pow(TEM, 2) - Math.pow(10, -4) * 2.60445 * Math.pow(TEM, 3) + Math.pow(10, -6) * 7.9851 * Math.pow(TEM, 4);
        k2 = 1.39799 * (SAL - 35) + Math.pow(10, -3) * 1.692 * Math.pow((SAL - 35), 2) + Math.pow(10, -1) * 1.60272 * DEP + Math.pow(10, -5) * 1.0268 * Math.pow(DEP, 2) + Math.pow(10, -9) * 3.5216 * Math.pow(DEP, 3) - Math.pow(10, -12) * 3.3603 * Math.pow(DEP, 4);
        k4 = (Math.pow(10, -4) * -1.8607 * TEM + Math.pow(10, -8) * 7.4812 * Math.pow(TEM, 2) + Math.pow(10, -8) * 4.5283 * Math.pow(TEM, 3)) * DEP + Math.pow(DEP, 2) * (Math.pow(10, -7) * -2.5294 * TEM + Math.pow(10, -9) * 1.8563 * Math.pow(TEM, 2)) + Math.pow(DEP, 3) * -1.9646 * Math.pow(10, -10) * TEM;
        k3 = (SAL - 35) * (Math.pow(10, -2) * -1.1244 * TEM + Math.pow(10, -7) * 7.7711 * Math.pow(TEM, 2) + Math.pow(10, -5) * 7.7016 * DEP - Math.pow(10, -7) * 1.2943 * Math.pow(DEP, 2) + Math.pow(10, -8) * 3.158 * DEP * TEM + Math.pow(10, -9) * 1.579 * DEP * Math.pow(TEM, 2)) + k4;
        return k1 + k2 + k3;
    }

    // Bài toán BTT
    public void BTT(double Char_Ship_dir, double distance_1, double angle_1, double distance_2, final double giaTriCe) {
        Char_Ship_dir = Char_Ship_dir + giaTriCe;
        // Any exception from the TinhToan calls is swallowed, so BTT_HTT and BTT_VT keep their
        // previous values.
        try {
            double angle_1_real =tinhdiavan.handle_angle(Char_Ship_dir) ;
            tinhdiavan.vitricuoi(0,0,distance_1,angle_1_real);
            double H1_lat=tinhdiavan.POS2lat; double H1_lon=tinhdiavan.POS2long;
            tinhdiavan.vitricuoi(H1_lat,H1_lon, distance_2, angle_1);
            double H2_lat=tinhdiavan.POS2lat;double H2_lon=tinhdiavan.POS2long;
            tinhdiavan.lxDrome(0,0,H2_lat,H2_lon);
            // A -1 from lxDrome is passed on as BTT_HTT = -1, and BTT_VT then keeps its previous
            // value.
            if (tinhdiavan.DIRlxDrome == -1){
                BTT_HTT = -1;
            }else{
                BTT_HTT = tinhdiavan.DIRlxDrome;


                // Rounds to one decimal: 123.46 → 1234.6 → 1235 → 123.5.
                BTT_HTT = ((double) Math.round(BTT_HTT * 10)) / 10;
                // Law of cosines with a plus sign. For example, legs of 3 and 4 that are 90° apart
                // give sqrt(9 + 16 + 0) = 5.0.
                BTT_VT = Math.sqrt(Math.pow(distance_1, 2) + Math.pow(distance_2, 2) + 2 * distance_1 * distance_2 * Math.cos(Math.toRadians((angle_1 - angle_1_real))));
                BTT_VT = ((double) Math.round(BTT_VT * 10)) / 10;
            }
        } catch (Exception ex) {

        }

    }

    // Bài toán BTN
    public void BTN(double Char_Ship, double giaTriCe, double runDistance, double bearing, double baseline) {
        double Delta_angle = bearing - Char_Ship;
        // If |sin(Delta_angle)·baseline| exceeds runDistance, asin yields NaN, and distance
        // becomes NaN as well.
        double Theta = Math.toDegrees(Math.asin((Math.sin(Math.toRadians(Delta_angle)) * baseline) / runDistance));
        double shipSpeed =tinhdiavan.handle_angle(Char_Ship - Theta - giaTriCe);
        // Sums the projections of both sides. For example, Delta_angle 0 gives Theta 0, so
        // distance = runDistance + baseline.
        double distance = runDistance * Math.cos(Math.toRadians(Theta));
        distance +=  baseline * Math.cos(Math.toRadians(Delta_angle));
        double hieudiavi = Char_Ship - shipSpeed;
        if (!(hieudiavi > 0) && Math.abs(hieudiavi) > 180) {
            double temp = Math.abs(hieudiavi);
        }


        BTN_HT = shipSpeed;
        BTN_VT = distance;
    }
}
