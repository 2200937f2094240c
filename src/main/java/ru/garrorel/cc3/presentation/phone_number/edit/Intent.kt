/*
 * Closed set of screen intents; three are data-free objects, ReceiveResultIntent carries a country
 * id string and ChangeTextPhoneNumberIntent a PhoneNumber.
 */
package ru.garrorel.cc3.presentation.phone_number.edit

import ru.garrorel.cc3.presentation.base.composables.simple.textfields.PhoneNumber

sealed class Intent {

   data object ClickBackAppBarIntent : Intent()
   data object ClickButtonConfirmIntent : Intent()
   data object ClickButtonCountryCodeIntent : Intent()
   data class ReceiveResultIntent(val countryId: String) : Intent()
   data class ChangeTextPhoneNumberIntent(val phoneNumber: PhoneNumber) : Intent()

}
