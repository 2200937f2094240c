package ru.garrorel.cc3.presentation.group_receivers

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans all of ru.garrorel.cc3, not just this package, for annotated definitions.
 */
@Module
@Configuration
@ComponentScan("ru.garrorel.cc3")
class GroupReceiversModule
