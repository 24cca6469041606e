/*
 * Declares an empty final class with no fields, methods or state.
 */
package com.cmcm.gl.resources;

public final class ResourcePlaceholder {
}
