/*
 * Holds one float, fixed at construction.
 */
package com.engine.parser.style;

class FloatValue {

    public final float value;

    public FloatValue(float value) {
        this.value = value;
    }
}
