/*
 * Holds a name and code pair that can be parcelled or serialized.
 */
package ru.garrorel.cc3.presentation.base.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class SectionArgument(
    val name: String,
    val code: String
) : Parcelable
