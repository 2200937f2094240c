/*
 * Carries a URL together with a token for a web view.
 */
package ru.garrorel.cc3.presentation.base.composables.screens

data class WebviewDataViewObject(
    val url: String,
    val token: String
)
