/*
 * Data holder for a group's id, name and code, with a getter for code only.
 */
package app.model;

public class GroupInfo {
    public String id;
    public String name;
    public String code;

    public String getCode() {
        return code;
    }
}
