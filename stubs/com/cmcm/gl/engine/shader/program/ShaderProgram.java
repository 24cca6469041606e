/*
 * Stand-in for the GL engine's shader program (the renderer is not part of this project): it keeps
 * the sources that a GL context would compile.
 */
package com.cmcm.gl.engine.shader.program;

public class ShaderProgram {
    public final String vertexSource;
    public final String fragmentSource;

    public ShaderProgram(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }
}
