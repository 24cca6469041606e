/*
 * Stand-in for the GL engine's shader loader (the renderer is not part of this project).
 */
package com.cmcm.gl.engine.shader.source;

import android.content.Context;

import java.util.Scanner;

public class ShaderSource {
    /**
     * The text of a raw resource.
     */
    public static String load(Context context, int resId) {
        try (Scanner scanner = new Scanner(context.getResources().openRawResource(resId), "UTF-8")) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        }
    }
}
