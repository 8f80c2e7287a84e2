/*
 * Wraps a list of Topic items, which sort by their number.
 */
package app.model;

import java.util.List;

public class GroupList {
    public List<Topic> items;
}
