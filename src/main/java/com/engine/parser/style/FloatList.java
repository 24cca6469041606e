/*
 * Pairs a list of boxed floats with a separately given count; getValue unboxes the element at an
 * index.
 */
package com.engine.parser.style;

import java.util.ArrayList;

class FloatList {

    ArrayList values;
    private int count;

    public FloatList(ArrayList values, int count) {
        this.values = values;
        this.count = count;
    }

    public float getValue(int idx) {
        return ((float) values.get(idx));
    }

    public int getCount() {
        return count;
    }
}
