/*
 * Records the default-module analytics source, which needs an analytics manager and is bound to
 * the analytics source type.
 */
package org.koin.ksp.generated

import org.koin.meta.annotations.MetaDefinition

@MetaDefinition(value = "ru.garrorel.cc3.data.analytics.AnalyticsSourceImpl", moduleTagId = "g9ryox:DefaultModule", dependencies = ["analyticsManager:ru.garrorel.cc3.data.analytics.AnalyticsManager"], binds = ["ru.garrorel.cc3.domain.base.sources.AnalyticsSource"])
public val _KSP_RuCoralCc3DomainBaseSourcesAnalyticsSource: Unit get() = Unit
