/*
 * User actions for the details screen. Only the e-mail and phone taps carry data, the tapped
 * string. The other actions are singletons with no payload.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.details

sealed class Intent {
    data object FirstBindIntent : Intent()

    data object ClickBackAppBarIntent : Intent()

    data object ClickMapItemIntent : Intent()

    data object DismissBottomSheetIntent : Intent()

    data class ClickButtonEmailIntent(
        val email: String,
    ) : Intent()

    data class ClickButtonPhoneIntent(
        val phone: String,
    ) : Intent()
}
