package com.cmcm.gl.resources;

/**
 * Resource id constants of type 0x0b in package 0x01.
 */
public final class ResourceIds0B {
    
    /**
     * This type has only two constants, for entry indices 0 and 1.
     */
    public static final int ID_010B0001 = 0x010b0001;
    public static final int ID_010B0000 = 0x010b0000;
}
