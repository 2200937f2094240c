package ru.garrorel.cc3.presentation.catalog

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans every class under ru.garrorel.cc3, not only the catalog package.
 */
@Module
@ComponentScan("ru.garrorel.cc3")
@Configuration
class CatalogModule
