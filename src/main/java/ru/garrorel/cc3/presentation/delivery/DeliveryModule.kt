package ru.garrorel.cc3.presentation.delivery

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans the whole ru.garrorel.cc3 tree, not only delivery, for components.
 */
@Module
@Configuration
@ComponentScan("ru.garrorel.cc3")
class DeliveryModule
