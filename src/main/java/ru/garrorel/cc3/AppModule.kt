/*
 * Empty Koin module that scans its package for annotated definitions.
 */
package ru.garrorel.cc3

import org.koin.core.annotation.ComponentScan
import org.koin.core.annotation.Configuration
import org.koin.core.annotation.Module

@Configuration
@Module
@ComponentScan
class AppModule
