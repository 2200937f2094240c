/*
 * Records the default-module image preloader source, which needs only a context and is bound to
 * the image preloader source type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "ru.garrorel.cc3.data.image_preloader.ImagePreloaderSourceImpl", moduleTagId = "g9ryox:DefaultModule", dependencies = ["context:android.content.Context"], binds = ["ru.garrorel.cc3.domain.base.sources.ImagePreloaderSource"])
public val _KSP_RuCoralCc3DomainBaseSourcesImagePreloaderSource: Unit get() = Unit
