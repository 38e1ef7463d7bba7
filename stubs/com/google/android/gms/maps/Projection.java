// Stand-in for Google Maps' Projection: Web Mercator around the camera target, 256 px tiles.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;

    Projection(CameraPosition camera) {
        this.camera = camera;
    }

    private double worldSize() {
        return 256 * Math.pow(2, camera.zoom);
    }

    private static double y(double lat) {
        double s = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    /**
     * Gives pixel offsets from the camera target, not from the map view's top-left corner as the
     * real map does.
     */
    public Point toScreenLocation(LatLng p) {
        double w = worldSize();
        double dx = ((p.longitude - camera.target.longitude) / 360.0) * w;
        double dy = (y(p.latitude) - y(camera.target.latitude)) * w;
        return new Point((int) Math.round(dx), (int) Math.round(dy));
    }

    public LatLng fromScreenLocation(Point point) {
        double w = worldSize();
        double lon = camera.target.longitude + point.x / w * 360.0;
        double yy = y(camera.target.latitude) + point.y / w;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * yy))));
        return new LatLng(lat, lon);
    }
}
