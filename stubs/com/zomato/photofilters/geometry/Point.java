package com.zomato.photofilters.geometry;

/**
 * Stands in for the image-filters library's Point (not served here): one control point of a tone
 * curve, input level x to output level y, both 0 to 255.
 */
public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
