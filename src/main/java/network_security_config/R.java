package network_security_config;

public final class R {

  /** This class is not supposed to be instantiated, even within the package. */
  private R() {}

  public static final class xml {
    
    
    public static final int network_security_config = 0x7f140001;

    /**
     * This class is not supposed to be instantiated, even within the package.
     */
    private xml() {}
  }
}
