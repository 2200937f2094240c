/*
 * Registers ImagePreloaderSourceImpl as one shared Koin singleton that callers can also obtain by
 * asking for ImagePreloaderSource.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.data.image_preloader.ImagePreloaderSourceImpl
import ru.garrorel.cc3.domain.base.sources.ImagePreloaderSource

@ExternalDefinition("ru.garrorel.cc3.data.image_preloader")
fun Module.defineRuCoralCc3DataImage_preloaderImagePreloaderSourceImpl() {
    val declaration: (Scope, ParametersHolder) -> ImagePreloaderSourceImpl = {
            scope, _ -> ImagePreloaderSourceImpl(scope.get())
    }
    // bind adds ImagePreloaderSource as a secondary type of this same definition, so requesting
    // either type returns the one shared instance.
    single(definition = declaration).bind(
        ImagePreloaderSource::class)
}
