/*
 * Holds a workshop's id, capacity and name; TallerAdapter shows the name on each card.
 */
package app.model;

public class Workshop {
    public int id;
    public int capacity;
    public String name;


    public String getName() {
        return name;
    }
}
