package ru.garrorel.cc3;

public final class R {

  /** This class is not supposed to be instantiated, even within the package. */
  private R() {}

  public static final class mipmap {
    
    
    public static final int ic_launcher = 0x7f0e0000;

    /**
     * This class is not supposed to be instantiated, even within the package.
     */
    private mipmap() {}
  }

  public static final class string {
    
    
    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1100c4;
    
    
    public static final int com_google_firebase_crashlytics_version_control_info = 0x7f1100c5;

    public static final int gcm_defaultSenderId = 0x7f110151;

    public static final int google_api_key = 0x7f110155;

    public static final int google_app_id = 0x7f110156;
    
    
    public static final int google_crash_reporting_api_key = 0x7f110157;
    
    
    public static final int google_storage_bucket = 0x7f110159;

    public static final int project_id = 0x7f1102ec;

    /**
     * This class is not supposed to be instantiated, even within the package.
     */
    private string() {}
  }

  public static final class style {
    
    
    public static final int Theme_Coral = 0x7f120115;
    
    
    public static final int Theme_Main = 0x7f120116;

    /**
     * This class is not supposed to be instantiated, even within the package.
     */
    private style() {}
  }
}
