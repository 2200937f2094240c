/*
 * Holds the information menu as an ordered list of items, each pairing a string resource id with
 * its InformationType; empty by default.
 */
package ru.garrorel.cc3.presentation.profile.information

data class State(
    val informationItems: List<InformationItem> = emptyList()
) {
    data class InformationItem(
        val titleRes: Int,
        val type: InformationType
    )

    enum class InformationType {
        ABOUT_COMPANY,
        COMPANY_RULES,
        POSSIBILITIES,
        ONLINE_ACCREDITATION,
        TERMS_OF_SALE
    }
}
