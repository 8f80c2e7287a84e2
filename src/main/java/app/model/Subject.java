/*
 * Wraps one subject string, given to the constructor, in a public field.
 */
package app.model;

public class Subject {
    public String value;

    public Subject(String value) {
        this.value = value;
    }
}
