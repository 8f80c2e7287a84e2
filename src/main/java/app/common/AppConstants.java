/*
 * Holds shared static settings: the API base address, read from the "somosucv.baseUrl" system
 * property with a fallback, the authentication endpoint built from it, two timeout values and
 * default strings.
 */
package app.common;

public abstract class AppConstants {
  public static String baseUrl = System.getProperty("somosucv.baseUrl", "http://api.example:8080");
  /**
   * Built once when the class loads, so a later assignment to baseUrl leaves this value unchanged.
   */
  public static final String authUrl = baseUrl + "/authenticate";
  public static final Integer connectTimeout = 10000;
  public static final Integer readTimeout = 80000;
  public static String defaultName = "";
  public static String defaultPhotoUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_STORAGE_BUCKET/o/fotoAlumno%2Fphoto_default.png?alt=media&token=YOUR_ACCESS_TOKEN";
  public static String categoryEscolar = "escolar";
  public static String contactTopic = "contactasesorucv";
  public static String categoryMisc = "miscelanea";
}
