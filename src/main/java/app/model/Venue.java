/*
 * Holds a venue name, which ServiceAdapter passes to Glide as the image source.
 */
package app.model;

public class Venue {
    public String name;
}
