/*
 * Stand-in for the GL engine's vector type (the renderer is not part of this project).
 */
package com.cmcm.gl.engine.math;

public class Vector3 {
    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public void set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
