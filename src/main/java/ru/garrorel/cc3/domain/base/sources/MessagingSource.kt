/*
 * Declares token access. The cached token may be null, while the subscribe call emits a non-null
 * String.
 */
package ru.garrorel.cc3.domain.base.sources

import kotlinx.coroutines.flow.Flow

interface MessagingSource {
    fun getCachedToken(): Flow<String?>
    fun subscribeNewOrCachedToken(): Flow<String>
}
