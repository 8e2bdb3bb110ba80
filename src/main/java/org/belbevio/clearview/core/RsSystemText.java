package org.belbevio.clearview.core;

/**
 * The text section of a system response. It has no fields of its own: Moshi reads it from any
 * object and skips what the object holds.
 */
public final class RsSystemText {
}
