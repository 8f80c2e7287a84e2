package app.model;

/**
 * Student who signed in; saved as the session user.
 */
public class Student extends SessionUser {

    public Student(String personCode, String username, String lastNames, String firstNames, String branch, String imageUrl, String deviceId) {
        super(personCode, username, lastNames, firstNames, branch, imageUrl, deviceId);
    }
}
