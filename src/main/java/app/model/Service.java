/*
 * Plain data holder for a service's numeric id and its name.
 */
package app.model;

public class Service {
    public int id;
    public String name;
}
