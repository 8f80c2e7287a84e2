/*
 * Wraps one plan string, given to the constructor, in a public field.
 */
package app.model;

public class Plan {
    public String value;

    public Plan(String value) {
        this.value = value;
    }
}
