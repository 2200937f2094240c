/*
 * Narrows an untyped intent stream to ChangeCheckedAgreementIntent values and passes them on in
 * order.
 */
package ru.garrorel.cc3.presentation.profile.statements.to_consumer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

fun changeCheckedAgreementFilter(intents: Flow<Any>): Flow<Intent.ChangeCheckedAgreementIntent> {
    // The type check here guarantees the cast in map cannot fail.
    return intents.filter { intent -> intent is Intent.ChangeCheckedAgreementIntent }
        .map { it as Intent.ChangeCheckedAgreementIntent }
}
