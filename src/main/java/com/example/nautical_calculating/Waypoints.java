/*
 * Carries one waypoint row. The constructor sets every field once and the getters only read them,
 * so a Waypoints object never changes after it is built.
 */
package com.example.nautical_calculating;

/**
 * One row of the waypoints table: the position, the distance and direction of the leg from it,
 * and a note, all kept as text as in the database.
 */
public class Waypoints {
    private int id;
    /**
     * These stay strings, so each caller must parse latitude, longitude, distance and direction
     * itself. A blank or malformed cell fails only where it is parsed, never here.
     */
    private String lat, lon, distance, direction, ghichu;

    public Waypoints(int id, String lat, String lon, String distance, String direction, String ghichu) {
        this.id = id;
        this.lat = lat;
        this.lon = lon;
        this.distance = distance;
        this.direction = direction;
        this.ghichu = ghichu;
    }

    public int getId() { return id; }
    public String getLat() { return lat; }
    public String getLon() { return lon; }
    public String getDistance() { return distance; }
    public String getDirection() { return direction; }
    public String getGhichu() { return ghichu; }
}
