/*
 * Lets the navigation library pass a list of SectionArgument as a route argument. Inside a Bundle
 * the list travels as a parcelable array list; in a route string it travels as JSON built with the
 * list serializer and then URI-encoded. Null values are not allowed.
 */
package ru.garrorel.cc3.navigation.screens.navtypes

import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavType
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import ru.garrorel.cc3.presentation.base.navigation.SectionArgument

object SectionListNavType : NavType<List<SectionArgument>>(
    isNullableAllowed = false,
) {

    override fun get(
        bundle: Bundle,
        key: String
    ): ArrayList<SectionArgument>? {
        // From API 33 the typed getter is used; older versions fall back to the untyped,
        // deprecated one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return bundle.getParcelableArrayList(
                key,
                SectionArgument::class.java
            )
        } else {
            @Suppress("DEPRECATION")
            return bundle.getParcelableArrayList(key)
        }
    }

    override fun put(
        bundle: Bundle,
        key: String,
        value: List<SectionArgument>
    ) {
        // putParcelableArrayList accepts only an ArrayList, so the incoming List is copied into
        // one.
        bundle.putParcelableArrayList(
            key, ArrayList(
                value.toMutableList()
            )
        )
    }

    /**
     * Reverses serializeAsValue by URI-decoding first and then parsing the JSON array.
     */
    override fun parseValue(value: String): List<SectionArgument> =
        Json.decodeFromString(
            ListSerializer(SectionArgument.serializer()),
            Uri.decode(value)
        )

    override fun serializeAsValue(value: List<SectionArgument>): String {
        return Uri.encode(
            Json.encodeToString(
                ListSerializer(SectionArgument.serializer()),
                value
            )
        )
    }
}
