package ru.garrorel.cc3.data.network;

public final class R {

  /** This class is not supposed to be instantiated, even within the package. */
  private R() {}

  public static final class raw {
    
    /** The ID value for this raw resource in this library's R class. */
    public static final int main;

    // Assigned at class initialization so the value is not inlined by callers.
    static {
      main = 0x7f100002;
    }

    /**
     * This class is not supposed to be instantiated, even within the package.
     */
    private raw() {}
  }
}
