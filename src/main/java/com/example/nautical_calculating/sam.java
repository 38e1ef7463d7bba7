/*
 * Holds one almanac name-value pair as text, set once and only read.
 */
package com.example.nautical_calculating;

/**
 * One row of the almanac lists: a name and its value, both as text.
 */
public class sam {
    private String name, value;

    public sam(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
