/*
 * Groups a registration's id, name, description and java.sql.Date with its plan, subject,
 * location, course and group objects.
 */
package app.model;

import java.sql.Date;

public class Registration {
    public String id;
    public String name;
    public Date date;
    public String description;
    public Plan plan;
    public Subject subject;
    public Location location;
    public Course course;
    public GroupInfo group;
}
