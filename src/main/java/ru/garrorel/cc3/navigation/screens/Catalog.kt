package ru.garrorel.cc3.navigation.screens

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.garrorel.cc3.presentation.base.navigation.Screen
import ru.garrorel.cc3.presentation.base.navigation.SectionArgument

@Serializable
data object Catalog : Screen {

    /**
     * If can_back is missing from the encoded data, it decodes as false.
     */
    @Serializable
    data class Sections(
        @SerialName("can_back")
        val canBack: Boolean = false
    ) : Screen

    /**
     * SectionArgument must itself be serializable, because the whole list is encoded with the
     * screen.
     */
    @Serializable
    data class Categories(
        @SerialName("parent_name")
        val parentName: String,
        val sections: List<SectionArgument>
    ) : Screen

    @Serializable
    data object Search : Screen

    @Serializable
    data class ProductDetails(
        @SerialName("product_id")
        val productId: Long,
    ) : Screen

    @Serializable
    data class ProductList(
        val type: String,
        val code: String,
    ) : Screen

    @Serializable
    data object OfficesAvailability : Screen {

        @Serializable
        data class List(
            @SerialName("product_id")
            val productId: Long,
        ) : Screen

        /**
         * The encoded keys differ from property names; availability is written as quantity.
         * Renaming a property keeps the encoded form, but changing a SerialName changes it.
         */
        @Serializable
        data class Details(
            @SerialName("is_sales") val isSales: Boolean,
            @SerialName("name_id") val nameId: Int,
            @SerialName("opening_hours") val openingHours: String,
            val address: String,
            @SerialName("quantity") val availability: Int,
            // Qualified because the nested List screen shadows the collection type here
            val emails: kotlin.collections.List<String>,
            val phones: kotlin.collections.List<String>,
            val latitude: String,
            val longitude: String,
        ) : Screen
    }
}
