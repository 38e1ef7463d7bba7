/*
 * Produces a point between a and b for a given fraction, using one of three strategies. Spherical
 * moves along the great circle with spherical linear interpolation. Linear blends latitude and
 * longitude directly. LinearFixed does the same, but first wraps the longitude difference so the
 * path crosses the 180th meridian when that is shorter.
 */
package com.example.nautical_calculating;

import com.google.android.gms.maps.model.LatLng;

public interface LatLngInterpolator {
    LatLng interpolate(float fraction, LatLng a, LatLng b);

    class Spherical implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng from, LatLng to) {

            double fromLat = Math.toRadians(from.latitude);
            double fromLng = Math.toRadians(from.longitude);
            double toLat = Math.toRadians(to.latitude);
            double toLng = Math.toRadians(to.longitude);
            double cosFromLat = Math.cos(fromLat);
            double cosToLat = Math.cos(toLat);


            // Compute interpolation coefficients
            double angle = computeAngleBetween(fromLat, fromLng, toLat, toLng);
            double sinAngle = Math.sin(angle);
            // A near-zero sine, for points almost identical or almost antipodal, would make the
            // divisions below blow up, so the start point is returned instead.
            if (sinAngle < 1E-6) {
                return from;
            }
            // Weights for spherical interpolation. Fraction 0 gives a = 1, b = 0, which yields
            // from, and fraction 1 yields to.
            double a = Math.sin((1 - fraction) * angle) / sinAngle;
            double b = Math.sin(fraction * angle) / sinAngle;

            // Convert from polar to Cartesian coordinates
            double x = a * cosFromLat * Math.cos(fromLng) + b * cosToLat * Math.cos(toLng);
            double y = a * cosFromLat * Math.sin(fromLng) + b * cosToLat * Math.sin(toLng);
            double z = a * Math.sin(fromLat) + b * Math.sin(toLat);

            // Convert interpolated vector back to polar
            double lat = Math.atan2(z, Math.sqrt(x * x + y * y));
            // atan2 keeps the longitude within ±180° after conversion to degrees.
            double lng = Math.atan2(y, x);
            return new LatLng(Math.toDegrees(lat), Math.toDegrees(lng));
        }

        private double computeAngleBetween(double fromLat, double fromLng, double toLat, double toLng) {
            // Haversine's formula
            double dLat = fromLat - toLat;
            double dLng = fromLng - toLng;
            // Returns the central angle in radians, the quantity the weights above need.
            return 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(dLat / 2), 2) +
                    Math.cos(fromLat) * Math.cos(toLat) * Math.pow(Math.sin(dLng / 2), 2)));
        }
    }

    class Linear implements LatLngInterpolator {

        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            // Longitude is not wrapped, so going from 170 to -170 passes through 0 rather than
            // 180.
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lng = (b.longitude - a.longitude) * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }

    class LinearFixed implements LatLngInterpolator {
        @Override
        public LatLng interpolate(float fraction, LatLng a, LatLng b) {
            double lat = (b.latitude - a.latitude) * fraction + a.latitude;
            double lngDelta = b.longitude - a.longitude;
            // Take the shortest path across the 180th meridian.
            if (Math.abs(lngDelta) > 180) {
                // For example, 170 to -170 gives -340, which becomes +20, so fraction 0.5 gives
                // 180. The result can lie beyond ±180 before LatLng receives it.
                lngDelta -= Math.signum(lngDelta) * 360;
            }
            double lng = lngDelta * fraction + a.longitude;
            return new LatLng(lat, lng);
        }
    }
}
