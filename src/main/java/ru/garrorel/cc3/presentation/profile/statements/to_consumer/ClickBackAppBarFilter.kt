/*
 * Picks ClickBackAppBarIntent values out of an untyped intent stream.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

fun clickBackAppBarFilter(intents: Flow<Any>): Flow<Intent.ClickBackAppBarIntent> {
    // Everything else is dropped, so the following cast always succeeds.
    return intents.filter { it is Intent.ClickBackAppBarIntent }
        .map { it as Intent.ClickBackAppBarIntent }
}
