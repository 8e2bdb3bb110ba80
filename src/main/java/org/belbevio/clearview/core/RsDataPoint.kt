package org.belbevio.clearview.core

import com.squareup.moshi.JsonClass

/**
 * Moshi generates the adapter; a missing n falls back to false.
 */
@JsonClass(generateAdapter = true)
data class RsDataPoint(
    val t: Int,
    val v: Double,
    val n: Boolean = false
)
