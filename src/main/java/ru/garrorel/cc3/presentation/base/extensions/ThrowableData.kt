package ru.garrorel.cc3.presentation.base.extensions

import ru.garrorel.cc3.presentation.base.composables.screens.ErrorData

/**
 * The error screen content for this throwable, as getData builds it.
 */
val Throwable?.data: ErrorData
    get() = getData()
