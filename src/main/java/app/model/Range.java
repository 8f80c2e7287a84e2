/*
 * Holds a range's start and end as plain strings with getters and setters; no order or format is
 * checked.
 */
package app.model;

public class Range {
    public String end;
    public String start;

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

}
