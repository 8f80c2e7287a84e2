/*
 * Ranks sort by position parsed as an integer, so "9" comes before "10", and print as their label.
 */
package app.model;

public class Rank implements Comparable<Rank> {
    public String position;
    public String label;

    @Override
    public int compareTo(Rank that) {
        return Integer.valueOf(this.position) - Integer.valueOf(that.position);
    }

    @Override
    public String toString() {
        return label;
    }
}
