/*
 * Passes straight through to PlatformSource for contacts stored on the device, with no session
 * token, unlike the network-backed contact use cases.
 */
package ru.garrorel.cc3.domain.profile.contacts

import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Factory
import ru.garrorel.cc3.domain.base.entities.profile.DeviceContact
import ru.garrorel.cc3.domain.base.sources.PlatformSource

@Factory
class GetDeviceContactsUseCase(
    private val platformSource: PlatformSource
) {
    operator fun invoke(): Flow<List<DeviceContact>> {
        return platformSource.getDeviceContacts()
    }
}
