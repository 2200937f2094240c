/*
 * Actions the privacy screen can send: a first bind, clicks on the back arrow and PIN code button,
 * and five checkbox toggles that each carry an isActive flag.
 */
package ru.garrorel.cc3.presentation.profile.privacy_security

sealed class Intent {
  public data object FirstBindIntent : Intent()

  public data object ClickBackAppBarIntent : Intent()

  /**
   * These are data classes, so two toggles with the same flag compare equal.
   */
  public data class ChangeCheckedPhoneIntent(
    public val isActive: Boolean,
  ) : Intent()

  public data class ChangeCheckedEmailIntent(
    public val isActive: Boolean,
  ) : Intent()

  public data class ChangeCheckedMessengersIntent(
    public val isActive: Boolean,
  ) : Intent()

  public data class ChangeCheckedPurchasesIntent(
    public val isActive: Boolean,
  ) : Intent()

  public data class ChangeCheckedDenyRegistrationIntent(
    public val isActive: Boolean,
  ) : Intent()

  public data object ClickButtonPinCodeIntent : Intent()
}
