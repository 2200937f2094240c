package ru.garrorel.cc3.presentation.base.arch

const val INTENTS_EXTRA_BUFFER_CAPACITY = 64
