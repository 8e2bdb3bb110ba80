package app.data

/**
 * How data is asked for: [count] points of [step] seconds each, ending now.
 */
data class Sampling(@JvmField val step: Int, @JvmField val count: Int)
