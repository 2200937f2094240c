package ru.garrorel.cc3.presentation.base.utils

/**
 * Wraps this plain string as UiText, mostly for previews and sample data.
 */
fun String.textUiText(): UiText = UiText(this)
