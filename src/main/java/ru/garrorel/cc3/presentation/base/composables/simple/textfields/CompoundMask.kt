/*
 * Groups a flag drawable with a phone code and phone mask; only the flag has a non-empty default
 * image.
 */
package ru.garrorel.cc3.presentation.base.composables.simple.textfields

import ru.garrorel.cc3.presentation.resources.R

data class CompoundMask(
    val flag: Int = R.drawable.img_app_global_delivery,
    val phoneCode: String = "",
    val phoneMask: String = ""
)
