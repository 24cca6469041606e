/*
 * Stand-in for the GL engine's scene node (the renderer is not part of this project): it keeps
 * the node's transform, alpha and render settings, and its bounds for hit tests; drawing itself is
 * the renderer's and does nothing here.
 */
package com.cmcm.gl.engine.c3dengine.node;

import com.cmcm.gl.engine.c3dengine.utils.CoordinateConverter;
import com.cmcm.gl.engine.math.Vector3;
import com.cmcm.gl.engine.shader.program.ShaderProgram;
import com.cmcm.gl.render.RenderState;

import java.util.ArrayList;

public class SceneNode {
    private final float width;
    private final float height;
    private final Vector3 position = new Vector3(0, 0, 0);
    private final Vector3 rotation = new Vector3(0, 0, 0);
    private final Vector3 scale = new Vector3(1, 1, 1);
    private final Vector3 lightPosition = new Vector3(0, 0, 0);
    private final ArrayList children = new ArrayList();
    private float alpha = 1;
    private boolean depthTest;
    private float scaleUnit = 1;
    private int renderFaceType;
    private ShaderProgram shader;
    // left, bottom, right, top in GL space, as calAABB last found them
    private float[] bounds = new float[4];

    public SceneNode() {
        this(0, 0);
    }

    /**
     * A node of the given plane size, centred on its position.
     */
    public SceneNode(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float alpha() {
        return alpha;
    }

    public void alpha(float alpha) {
        this.alpha = alpha;
    }

    public boolean depthTestEnabled() {
        return depthTest;
    }

    public void depthTestEnabled(boolean enabled) {
        depthTest = enabled;
    }

    public int numChildren() {
        return children.size();
    }

    public SceneNode getChildAt(int index) {
        return (SceneNode) children.get(index);
    }

    public Vector3 position() {
        return position;
    }

    public Vector3 rotation() {
        return rotation;
    }

    public Vector3 scale() {
        return scale;
    }

    /**
     * Bounds of the scaled plane around the position.
     */
    public void calAABB() {
        float halfWidth = width * scale.x * scaleUnit / 2;
        float halfHeight = height * scale.y * scaleUnit / 2;
        bounds = new float[] {position.x - halfWidth, position.y - halfHeight, position.x + halfWidth, position.y + halfHeight};
    }

    /**
     * This node when the screen point lies within its last bounds, else null; children are not
     * searched by this stand-in.
     */
    public SceneNode getHittingObjectTarget(float x, float y, boolean searchChildren) {
        float[] p = CoordinateConverter.convertCoordinates(x, y);
        return p[0] >= bounds[0] && p[1] >= bounds[1] && p[0] <= bounds[2] && p[1] <= bounds[3] ? this : null;
    }

    /**
     * One frame: the bounds follow the transform; the renderer would draw here.
     */
    public void dispatchDraw() {
        calAABB();
        for (int i = 0; i < children.size(); i++) {
            getChildAt(i).dispatchDraw();
        }
    }

    public void setRenderFaceType(int faceType) {
        renderFaceType = faceType;
    }

    public void setCustomShader(ShaderProgram shader) {
        this.shader = shader;
    }

    public void setLightPosition(float x, float y, float z) {
        lightPosition.set(x, y, z);
    }

    public void setScaleUnit(float scaleUnit) {
        this.scaleUnit = scaleUnit;
    }

    public void destroy() {
        children.clear();
    }

    public void prepare(RenderState state) {
    }
}
