/*
 * Plain data holder for one point. The constructors set either every field at once or none.
 * Getters and setters expose the fields, except id, which has no setter and so keeps its
 * constructor value.
 */
package com.example.nautical_calculating;

/**
 * One row of the points table: a named position with its picture (Base64 text, or the marker
 * "picture" in the list) and a note.
 */
public class Points {
    private int id;
    /**
     * Latitude and longitude are kept as text, not as numbers.
     */
    private String name, lat, lon, image, ghichu;

    /**
     * Leaves id at 0 and every string null until the setters are called.
     */
    public Points() {
    }

    public Points(int id, String name, String lat, String lon, String image, String ghichu) {
        this.id = id;
        this.name = name;
        this.lat = lat;
        this.lon = lon;
        this.image = image;
        this.ghichu = ghichu;
    }

    public int getId() { return id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getLat() { return lat; }
    public void setLat(String lat) { this.lat = lat; }
    public String getLon() { return lon; }
    public void setLon(String lon) { this.lon = lon; }
    public String getImage() { return image; }
    public void setImage(String image) { this.image = image; }
    public String getGhichu() { return ghichu; }
    public void setGhichu(String ghichu) { this.ghichu = ghichu; }
}
