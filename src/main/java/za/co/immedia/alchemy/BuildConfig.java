/**
 * Automatically generated file. DO NOT MODIFY
 */
package za.co.immedia.alchemy;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.magic828.magic828";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "magic828";
  public static final int VERSION_CODE = 2012281235;
  public static final String VERSION_NAME = "3.13.213";
  // Field from product flavor: magic828 (the backend base URL; the host's setting alchemy.backend.url points it elsewhere)
  public static final String FABRIK_APP_BASE_URL = System.getProperty("alchemy.backend.url", "https://app.backend.example/");
}
