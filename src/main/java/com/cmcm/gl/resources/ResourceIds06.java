/*
 * Holds integer resource ids of a second type as compile-time constants in a final class with no
 * methods or instance state. Each value fixes its top byte at 0x01 and its next byte at 0x06, and
 * only the low 16 bits vary. These ids therefore never equal ids in the sibling classes, whose
 * second byte differs.
 */
package com.cmcm.gl.resources;

/**
 * Resource id constants of type 0x06 in package 0x01.
 */
public final class ResourceIds06 {
    
    /**
     * These fields are constant variables, so they can serve as switch case labels. Any class that
     * reads one holds a copied literal, and a changed value here only reaches callers once they
     * are recompiled.
     */
    public static final int ID_0106004A = 0x0106004a;
    public static final int ID_0106000C = 0x0106000c;
    public static final int ID_01060059 = 0x01060059;
    public static final int ID_0106000B = 0x0106000b;
    public static final int ID_01060018 = 0x01060018;
    public static final int ID_0106005C = 0x0106005c;
    public static final int ID_0106004F = 0x0106004f;
    public static final int ID_01060061 = 0x01060061;
    /**
     * Entry part zero gives 0x01060000, the smallest value in this class.
     */
    public static final int ID_01060000 = 0x01060000;
    public static final int ID_0106001A = 0x0106001a;
    public static final int ID_010600EE = 0x010600ee;
    public static final int ID_01060013 = 0x01060013;
    public static final int ID_01060094 = 0x01060094;
    public static final int ID_01060004 = 0x01060004;
    /**
     * 0x012C is the largest entry part in this class and the only one past 0xFF, so it needs both
     * bytes of the low half. Worked: 0x0106012C minus the base 0x01060000 is 0x12C, or 300.
     */
    public static final int ID_0106012C = 0x0106012c;
    public static final int ID_01060098 = 0x01060098;
    public static final int ID_01060058 = 0x01060058;
    public static final int ID_010600EC = 0x010600ec;
    public static final int ID_01060090 = 0x01060090;
    public static final int ID_01060009 = 0x01060009;
    public static final int ID_010600FB = 0x010600fb;
    public static final int ID_01060051 = 0x01060051;
    public static final int ID_0106004B = 0x0106004b;
    public static final int ID_01060010 = 0x01060010;
    public static final int ID_01060002 = 0x01060002;
    public static final int ID_01060014 = 0x01060014;
    public static final int ID_0106000F = 0x0106000f;
    public static final int ID_010600ED = 0x010600ed;
    public static final int ID_0106005D = 0x0106005d;
    public static final int ID_0106005B = 0x0106005b;
    public static final int ID_01060003 = 0x01060003;
    public static final int ID_010600EA = 0x010600ea;
    public static final int ID_0106000D = 0x0106000d;
    public static final int ID_01060096 = 0x01060096;
    public static final int ID_0106005A = 0x0106005a;
    public static final int ID_0106009C = 0x0106009c;
    public static final int ID_01060007 = 0x01060007;
    public static final int ID_010600EB = 0x010600eb;
    public static final int ID_01060001 = 0x01060001;
    public static final int ID_0106000E = 0x0106000e;
    public static final int ID_01060062 = 0x01060062;
    public static final int ID_01060092 = 0x01060092;
    public static final int ID_01060006 = 0x01060006;
    public static final int ID_01060005 = 0x01060005;
    public static final int ID_01060011 = 0x01060011;
    public static final int ID_0106005E = 0x0106005e;
    public static final int ID_0106009A = 0x0106009a;
    public static final int ID_01060060 = 0x01060060;
    public static final int ID_0106001B = 0x0106001b;
    public static final int ID_01060015 = 0x01060015;
    public static final int ID_0106000A = 0x0106000a;
    /**
     * 0x00FF is the last entry part that fits in one byte. The next one up in this class is
     * 0x012C, so the low byte alone cannot key these ids.
     */
    public static final int ID_010600FF = 0x010600ff;
    public static final int ID_01060017 = 0x01060017;
    public static final int ID_0106005F = 0x0106005f;
    public static final int ID_010600F5 = 0x010600f5;
    public static final int ID_01060052 = 0x01060052;
    public static final int ID_0106004C = 0x0106004c;
    public static final int ID_01060050 = 0x01060050;
    public static final int ID_01060016 = 0x01060016;
    public static final int ID_01060012 = 0x01060012;
    public static final int ID_01060063 = 0x01060063;
    public static final int ID_01060019 = 0x01060019;
    public static final int ID_010600EF = 0x010600ef;
    public static final int ID_010600F1 = 0x010600f1;
    public static final int ID_01060008 = 0x01060008;
    public static final int ID_010600A2 = 0x010600a2;
    /**
     * 0x0032 is the only entry part here between 0x001B and 0x004A. Code that walks entry parts in
     * this class must expect wide holes.
     */
    public static final int ID_01060032 = 0x01060032;
    public static final int ID_010600F3 = 0x010600f3;
}
