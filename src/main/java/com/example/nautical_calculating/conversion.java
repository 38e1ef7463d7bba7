/*
 * Holds one conversion-table row as two strings, set together by the constructor and only read
 * afterwards. The empty constructor leaves both null.
 */
package com.example.nautical_calculating;

/**
 * One row of a unit conversion table: the unit, e.g. "1 inch=", and its values in other units.
 */
public class conversion {
    private String unit;
    /**
     * This is display text, shown as given and never parsed.
     */
    private String unit_conv;

    public conversion() {

    }

    public conversion(String unit, String unit_conv) {
        this.unit = unit;
        this.unit_conv = unit_conv;
    }

    public String getUnit() {
        return unit;
    }

    public String getUnit_conv() {
        return unit_conv;
    }
}
