package org.belbevio.clearview.core

import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes it through RsDataPointJsonAdapter; a missing n falls back to false.
 * JSON keys: t is time, v is value, n is noData.
 */
@JsonClass(generateAdapter = true)
data class RsDataPoint(
    @JvmField val time: Int,
    @JvmField val value: Double,
    @JvmField val noData: Boolean = false
)
