/*
 * Plain data holder for an event; ServiceAdapter reads its title and venue name.
 */
package app.model;

public class Event {
    public int id;
    public String title;
    public Venue venue;
}
