package ru.garrorel.cc3.presentation.favorite

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans the whole ru.garrorel.cc3 package, not only this feature.
 */
@Configuration
@ComponentScan("ru.garrorel.cc3")
@Module
class FavoriteModule
