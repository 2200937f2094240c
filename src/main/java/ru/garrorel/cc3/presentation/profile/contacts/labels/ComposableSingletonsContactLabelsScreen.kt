/*
 * Defines one reusable composable lambda that draws the plus icon with no accessibility
 * description.
 */
package ru.garrorel.cc3.presentation.profile.contacts.labels

import androidx.compose.runtime.Composable

import ru.garrorel.cc3.presentation.resources.R

/**
 * As a top-level value, this lambda is one instance shared by every caller.
 */
internal val iconLambda: @Composable (() -> Unit) = {
    androidx.compose.material3.Icon(
        painter = androidx.compose.ui.res.painterResource(R.drawable.ic_app_plus),
        contentDescription = null
    )
}
