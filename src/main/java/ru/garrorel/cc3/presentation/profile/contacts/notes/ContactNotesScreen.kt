package ru.garrorel.cc3.presentation.profile.contacts.notes

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import ru.garrorel.cc3.presentation.resources.R

/**
 * Built once and shared; a null description makes accessibility services skip the icon.
 */
private val ContactNotesScreenIconLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_app_plus),
        contentDescription = null,
    )
}
