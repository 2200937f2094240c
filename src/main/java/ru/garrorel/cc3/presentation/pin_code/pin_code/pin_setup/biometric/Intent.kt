/*
 * User actions for biometric PIN setup, all payload-free data objects; Effect spells out
 * android.content.Intent because this type shares its simple name.
 */
package ru.garrorel.cc3.presentation.pin_code.pin_code.pin_setup.biometric

sealed class Intent {
  data object ClickBackIntent : Intent()

  data object ClickButtonAddBiometricIntent : Intent()

  data object ClickActionSuccessBiometricIntent : Intent()

  data object ClickActionCancelBiometricIntent : Intent()

  data object ClickButtonConfirmIntent : Intent()

  data object ClickActionCloseIntent : Intent()
}
