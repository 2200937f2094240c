/*
 * Builds the flow that runs when a permission result arrives. It requests availability for
 * model._productId with the grant flag and wraps the results in UnsafeTransformFlow, which turns
 * them into reducer and effect pairs. It then attaches the model's unauthorized-error and
 * loading-error handlers.
 */
package ru.garrorel.cc3.presentation.catalog.offices_availability.list

import kotlinx.coroutines.flow.onEach
import ru.garrorel.cc3.presentation.base.extensions.clearAdd
import ru.garrorel.cc3.domain.catalog.offices_availability.GetProductAvailabilityUseCase
import ru.garrorel.cc3.presentation.base.extensions.handleUnauthorizedError
import ru.garrorel.cc3.presentation.base.extensions.indicateLoading

class ReceivePermissionResultHandler(
    private val getProductAvailabilityUseCase: GetProductAvailabilityUseCase,
    private val model: OfficesAvailabilityListViewModel
) {
    /**
     * onEach runs upstream of the transform, so model._offices.clearAdd receives each result
     * before UnsafeTransformFlow sees that same emission.
     */
    suspend operator fun invoke(intent: Intent.ReceivePermissionResultIntent) =
        UnsafeTransformFlow(
            getProductAvailabilityUseCase(model._productId, intent.isGranted)
                .onEach { model._offices.clearAdd(it) },
            model
        )
            .handleUnauthorizedError(model.onUnauthorized())
            .indicateLoading(model.onLoadingError())
}
