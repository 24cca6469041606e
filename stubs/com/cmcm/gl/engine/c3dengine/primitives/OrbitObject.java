/*
 * Stand-in for the GL engine's orbiting primitive (the renderer is not part of this project): one
 * of total objects spaced evenly on a circle of the given radius, moving along it each frame.
 */
package com.cmcm.gl.engine.c3dengine.primitives;

import com.cmcm.gl.engine.c3dengine.objects.Object3d;

public class OrbitObject extends Object3d {
    private float radius;
    // angle on the orbit and its step per frame, in degrees
    private float angle;
    private float speed;
    private float orbitSpeedX;
    private float orbitSpeedY;
    private float orbitSpeedZ;

    public static OrbitObject create(int total, int index, float radius) {
        OrbitObject object = new OrbitObject();
        object.angle = 360f * index / total;
        object.setRadius(radius);
        return object;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setRadius(float radius) {
        this.radius = radius;
        place();
    }

    /**
     * Speeds, in degrees per frame, at which the object turns about each axis as it orbits.
     */
    public void setOrbitSpeedX(float speed) {
        orbitSpeedX = speed;
    }

    public void setOrbitSpeedY(float speed) {
        orbitSpeedY = speed;
    }

    public void setOrbitSpeedZ(float speed) {
        orbitSpeedZ = speed;
    }

    private void place() {
        double a = Math.toRadians(angle);
        position().set((float) (radius * Math.cos(a)), (float) (radius * Math.sin(a)), position().z);
    }

    @Override
    public void dispatchDraw() {
        angle += speed;
        place();
        rotation().set(rotation().x + orbitSpeedX, rotation().y + orbitSpeedY, rotation().z + orbitSpeedZ);
        super.dispatchDraw();
    }
}
