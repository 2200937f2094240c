package ru.garrorel.cc3.presentation.calculator

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

/**
 * Scans all of ru.garrorel.cc3, not just this calculator package.
 */
@ComponentScan("ru.garrorel.cc3")
@Module
@Configuration
class CalculatorModule
