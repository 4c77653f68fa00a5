package com.peldavex.ai.compose.feature.chat.viewmodel

/** The investigate screen's shared holder (Koin single); the scene tab asks for it and reads nothing from it yet. */
class InvestigateStateHolder
