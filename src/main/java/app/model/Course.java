/*
 * Wraps one course string, given to the constructor, in a public field.
 */
package app.model;

public class Course {
    public String value;

    public Course(String value) {
        this.value = value;
    }
}
