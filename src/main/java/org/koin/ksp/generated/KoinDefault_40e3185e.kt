/*
 * Adds a Koin factory for the phone codes list use case. It builds a fresh instance on every
 * request, with one resolved dependency.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.domain.phone_number.GetListOfPhoneCodesUseCase

@ExternalDefinition("ru.garrorel.cc3.domain.phone_number")
fun Module.defineRuCoralCc3DomainPhone_numberGetListOfPhoneCodesUseCase() {
    factory {
        GetListOfPhoneCodesUseCase(
            get()
        )
    }
}
