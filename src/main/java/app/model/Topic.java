/*
 * Topics sort by ascending number, for example 2 before 5, and print as their title.
 */
package app.model;

public class Topic implements Comparable<Topic> {
    public int number;
    public String title;

    @Override
    public int compareTo(Topic that) {
        return this.number - that.number;
    }

    @Override
    public String toString() {
        return title;
    }
}
