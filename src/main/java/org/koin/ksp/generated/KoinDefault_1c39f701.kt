/*
 * Registers two Koin singletons in a module: a biometric source implementation and a biometric
 * manager. Koin builds each one from a single dependency that it finds by parameter type.
 */
package org.koin.ksp.generated

import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.meta.annotations.ExternalDefinition
import ru.garrorel.cc3.data.biometric.BiometricSourceImpl
import ru.garrorel.cc3.data.biometric.biometricManager
import ru.garrorel.cc3.domain.base.sources.BiometricSource

@ExternalDefinition("ru.garrorel.cc3.data.biometric")
fun Module.defineRuCoralCc3DataBiometricBiometricSourceImpl() {
    single {
        BiometricSourceImpl(
            get()
        )
    } bind BiometricSource::class
}

@ExternalDefinition("ru.garrorel.cc3.data.biometric")
fun Module.defineRuCoralCc3DataBiometricbiometricManager() {
    // bind lets callers request this instance as androidx BiometricManager, and they get the same
    // shared instance.
    single {
        biometricManager(
            get()
        )
    } bind androidx.biometric.BiometricManager::class
}
