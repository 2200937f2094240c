/*
 * Handles the contacts permission result: a grant starts loading device contacts as reducer pairs
 * with loading indication, and a denial yields a single navigate-back effect.
 */
package ru.garrorel.cc3.presentation.profile.contacts.device_contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.garrorel.cc3.domain.profile.contacts.GetDeviceContactsUseCase
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

internal class DeviceContactsPermissionLambda(
    private val getDeviceContactsUseCase: GetDeviceContactsUseCase,
    private val model: ContactDeviceContactsViewModel,
) : suspend (Intent.ReceivePermissionResultIntent) -> Flow<Pair<(State) -> State, List<(State) -> Effect>>> {
    /**
     * On a grant, the use case's flow is mapped by DeviceContactsMappingFlow and then wrapped by
     * indicateLoading; on a denial, the flow emits one item and no contacts are loaded.
     */
    override suspend fun invoke(intent: Intent.ReceivePermissionResultIntent): Flow<Pair<(State) -> State, List<(State) -> Effect>>> =
        if (intent.isGranted) {
            DeviceContactsMappingFlow(
                getDeviceContactsUseCase(),
                model
            ).indicateLoading(
                model.IndicateLoadingHandler()
            )
        } else
            flowOf(
                model.effect(NavigateBackEffectProvider)
            )
}
