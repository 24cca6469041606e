/*
 * Stand-in for the GL engine's particle system primitive (the renderer is not part of this
 * project); ParticleCommand only declares a field of this type.
 */
package com.cmcm.gl.engine.c3dengine.primitives;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;

public class ParticleSystem extends Object3d {
}
