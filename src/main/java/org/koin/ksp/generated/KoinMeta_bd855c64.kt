/*
 * Records two default-module definitions as annotation metadata: a biometric source that needs a
 * biometric manager, and that manager, which needs a context.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "ru.garrorel.cc3.data.biometric.BiometricSourceImpl", moduleTagId = "g9ryox:DefaultModule", dependencies = ["biometricManager:androidx.biometric.BiometricManager"], binds = ["ru.garrorel.cc3.domain.base.sources.BiometricSource"])
public val _KSP_RuCoralCc3DomainBaseSourcesBiometricSource: Unit get() = Unit

/**
 * Its bind type is the same type the first entry lists as its dependency, which is what links the
 * two entries.
 */
@MetaDefinition(value = "ru.garrorel.cc3.data.biometric.biometricManager", moduleTagId = "g9ryox:DefaultModule", dependencies = ["context:android.content.Context"], binds = ["androidx.biometric.BiometricManager"])
public val _KSP_AndroidxBiometricBiometricManager: Unit get() = Unit
