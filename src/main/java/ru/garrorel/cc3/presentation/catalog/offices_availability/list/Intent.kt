/*
 * A sealed set of user and screen events given to the screen's logic, so handling them with when
 * can cover every case.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

sealed class Intent {
    data object ClickBackAppBarIntent : Intent()
    data object FirstBindIntent : Intent()
    data class ChangeTextSearchIntent(val text: String) : Intent()
    /**
     * An office item is picked by a Long id, while DetailsData refers to its name by an Int.
     */
    data class ClickItemOfficeIntent(val id: Long) : Intent()
    data class ReceivePermissionResultIntent(val isGranted: Boolean) : Intent()
}
