/*
 * Wraps one location string, given to the constructor, in a public field.
 */
package app.model;

public class Location {

    public String value;

    public Location(String value) {

        this.value = value;
    }
}
