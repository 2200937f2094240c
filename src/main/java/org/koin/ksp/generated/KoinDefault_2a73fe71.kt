/*
 * Registers the delivery calculation use case as a Koin factory, so each resolution creates a new
 * instance.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.delivery_calculator.GetDeliveryCalculationUseCase

@ExternalDefinition("ru.garrorel.cc3.domain.delivery_calculator")
fun Module.defineRuCoralCc3DomainDelivery_calculatorGetDeliveryCalculationUseCase() {
    // Koin resolves both constructor arguments by their declared types, so both must already be
    // defined in the graph.
    factory {
        GetDeliveryCalculationUseCase(
            get(),
            get()
        )
    }
}
