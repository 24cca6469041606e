/*
 * Stand-in for the renderer's per-frame state (the renderer is not part of this project); it
 * carries nothing here.
 */
package com.cmcm.gl.render;

public class RenderState {
}
