/*
 * Wraps a list of Rank items, sortable by their parsed position.
 */
package app.model;

import java.util.List;

public class RankList {
    public List<Rank> items;
}
