/*
 * Registers the cached notification token use case as a Koin factory, so every injection builds a
 * new instance.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.dev_menu.domain.GetCachedNotificationTokenUseCase

@ExternalDefinition("ru.garrorel.cc3.dev_menu.domain")
fun Module.defineRuCoralCc3Dev_menuDomainGetCachedNotificationTokenUseCase() {
    factory {
        GetCachedNotificationTokenUseCase(
            get()
        )
    }
}
