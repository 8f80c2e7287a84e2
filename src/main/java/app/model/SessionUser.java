/*
 * Holds the seven string fields of a signed-in user; the constructor stores them in argument order
 * without checks, so any of them may be null.
 */
package app.model;

/**
 * User kept in the session preferences by UserSession.
 */
public class SessionUser {
    public String personCode;
    /**
     * SessionAndModelTest shows that a saved user with a null username leaves the session not
     * logged in.
     */
    public String username;
    public String lastNames;
    public String firstNames;
    public String branch;
    public String imageUrl;
    public String deviceId;

    public SessionUser(String personCode, String username, String lastNames, String firstNames, String branch, String imageUrl, String deviceId) {
        this.personCode = personCode;
        this.username = username;
        this.lastNames = lastNames;
        this.firstNames = firstNames;
        this.branch = branch;
        this.imageUrl = imageUrl;
        this.deviceId = deviceId;
    }
}
