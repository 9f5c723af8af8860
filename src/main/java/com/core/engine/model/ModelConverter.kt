package com.core.engine.model

/** The engine's JSON converter, under the name callers use. */
typealias ModelConverter = JsonDataConverter
