/*
 * Selects ClickButtonPersonalInfoIntent values from a mixed intent flow and gives them that type.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

fun clickButtonPersonalInfoFilter(
    intents: Flow<Any>
): Flow<Intent.ClickButtonPersonalInfoIntent> {
    // The cast in map is reached only after this check, so it cannot fail.
    return intents.filter { it is Intent.ClickButtonPersonalInfoIntent }
        .map { it as Intent.ClickButtonPersonalInfoIntent }
}
