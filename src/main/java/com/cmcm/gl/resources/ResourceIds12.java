/*
 * Declares integer resource ids with type byte 0x12 as public static final constants, with no
 * methods, state or required call order. A caller reads a field and gets a fixed int. The compiler
 * copies that int into the caller, so a changed value only takes effect in classes rebuilt against
 * it. The second byte here, 0x12, is larger than the type byte of any other class in this package,
 * so these ids compare greater than all the rest.
 */
package com.cmcm.gl.resources;

/**
 * Resource id constants of type 0x12 in package 0x01.
 */
public final class ResourceIds12 {
    
    /**
     * Worked split: 0x01120054 minus 0x01120000 leaves 0x54, or 84, as the entry part. The type
     * byte comes from (0x01120054 >>> 16) & 0xFF, which is 0x12.
     */
    public static final int ID_01120054 = 0x01120054;
    public static final int ID_01120051 = 0x01120051;
    public static final int ID_01120009 = 0x01120009;
    public static final int ID_01120037 = 0x01120037;
    public static final int ID_0112005C = 0x0112005c;
    public static final int ID_01120049 = 0x01120049;
    /**
     * 0x007A sits next to the highest entry part in this class, 0x007B (123), which is declared
     * further down.
     */
    public static final int ID_0112007A = 0x0112007a;
    public static final int ID_0112002F = 0x0112002f;
    public static final int ID_01120066 = 0x01120066;
    public static final int ID_0112006F = 0x0112006f;
    public static final int ID_0112004E = 0x0112004e;
    public static final int ID_01120012 = 0x01120012;
    public static final int ID_0112004D = 0x0112004d;
    public static final int ID_0112005E = 0x0112005e;
    public static final int ID_01120034 = 0x01120034;
    public static final int ID_0112006C = 0x0112006c;
    public static final int ID_01120046 = 0x01120046;
    public static final int ID_0112002B = 0x0112002b;
    public static final int ID_0112002A = 0x0112002a;
    public static final int ID_0112006B = 0x0112006b;
    public static final int ID_0112007B = 0x0112007b;
    public static final int ID_01120030 = 0x01120030;
    public static final int ID_01120038 = 0x01120038;
    public static final int ID_01120025 = 0x01120025;
    public static final int ID_01120017 = 0x01120017;
    public static final int ID_01120015 = 0x01120015;
    public static final int ID_01120024 = 0x01120024;
    public static final int ID_0112006D = 0x0112006d;
    public static final int ID_0112002D = 0x0112002d;
    public static final int ID_01120028 = 0x01120028;
    public static final int ID_01120044 = 0x01120044;
    public static final int ID_0112006E = 0x0112006e;
    public static final int ID_01120019 = 0x01120019;
    public static final int ID_01120033 = 0x01120033;
    public static final int ID_01120020 = 0x01120020;
    public static final int ID_01120070 = 0x01120070;
    public static final int ID_01120067 = 0x01120067;
    public static final int ID_0112003E = 0x0112003e;
    public static final int ID_01120057 = 0x01120057;
    public static final int ID_0112005F = 0x0112005f;
    public static final int ID_0112003D = 0x0112003d;
    public static final int ID_0112001B = 0x0112001b;
    public static final int ID_01120072 = 0x01120072;
    public static final int ID_01120029 = 0x01120029;
    public static final int ID_01120043 = 0x01120043;
    public static final int ID_01120008 = 0x01120008;
    public static final int ID_01120005 = 0x01120005;
    public static final int ID_0112002E = 0x0112002e;
    public static final int ID_01120062 = 0x01120062;
    public static final int ID_01120065 = 0x01120065;
    public static final int ID_0112005A = 0x0112005a;
    public static final int ID_0112003B = 0x0112003b;
    public static final int ID_0112004B = 0x0112004b;
    public static final int ID_0112004C = 0x0112004c;
    public static final int ID_01120075 = 0x01120075;
    public static final int ID_01120022 = 0x01120022;
    public static final int ID_01120060 = 0x01120060;
    public static final int ID_01120045 = 0x01120045;
    public static final int ID_01120059 = 0x01120059;
    public static final int ID_01120077 = 0x01120077;
    public static final int ID_0112005D = 0x0112005d;
    public static final int ID_01120006 = 0x01120006;
    public static final int ID_0112004A = 0x0112004a;
    public static final int ID_01120069 = 0x01120069;
    public static final int ID_0112003C = 0x0112003c;
    /**
     * 0x0004 is the lowest entry part here. No field in this class takes 0x0000 to 0x0003, whereas
     * the type 0x05, 0x06, 0x07 and 0x0a classes each declare an entry-zero id.
     */
    public static final int ID_01120004 = 0x01120004;
    public static final int ID_01120011 = 0x01120011;
    public static final int ID_0112000D = 0x0112000d;
    public static final int ID_01120035 = 0x01120035;
    public static final int ID_01120032 = 0x01120032;
    public static final int ID_01120031 = 0x01120031;
    public static final int ID_01120016 = 0x01120016;
    public static final int ID_0112001D = 0x0112001d;
    public static final int ID_01120036 = 0x01120036;
    public static final int ID_01120079 = 0x01120079;
    public static final int ID_0112003F = 0x0112003f;
    public static final int ID_01120061 = 0x01120061;
    public static final int ID_0112006A = 0x0112006a;
    public static final int ID_01120007 = 0x01120007;
    public static final int ID_01120063 = 0x01120063;
    public static final int ID_0112005B = 0x0112005b;
    public static final int ID_01120068 = 0x01120068;
    public static final int ID_01120048 = 0x01120048;
    public static final int ID_0112004F = 0x0112004f;
    public static final int ID_01120026 = 0x01120026;
    public static final int ID_01120064 = 0x01120064;
    public static final int ID_01120071 = 0x01120071;
    public static final int ID_01120018 = 0x01120018;
    public static final int ID_01120027 = 0x01120027;
    public static final int ID_01120021 = 0x01120021;
    public static final int ID_01120013 = 0x01120013;
    public static final int ID_0112001F = 0x0112001f;
    public static final int ID_01120052 = 0x01120052;
    public static final int ID_0112001E = 0x0112001e;
    public static final int ID_0112003A = 0x0112003a;
    public static final int ID_01120056 = 0x01120056;
    public static final int ID_01120053 = 0x01120053;
    /**
     * 0x000A is declared here, and 0x000D and 0x000F elsewhere in this class. No field takes
     * 0x000B, 0x000C or 0x000E, so entry parts cannot be treated as a dense index.
     */
    public static final int ID_0112000A = 0x0112000a;
    public static final int ID_01120058 = 0x01120058;
    public static final int ID_01120074 = 0x01120074;
    public static final int ID_0112001C = 0x0112001c;
    public static final int ID_0112001A = 0x0112001a;
    public static final int ID_0112000F = 0x0112000f;
    public static final int ID_01120073 = 0x01120073;
    public static final int ID_01120010 = 0x01120010;
    /**
     * 0x0041 and 0x0042 sit just above 0x003F, and 0x0040 has no field. The same kind of hole
     * appears at 0x0014, 0x002C and 0x0050.
     */
    public static final int ID_01120042 = 0x01120042;
    public static final int ID_01120041 = 0x01120041;
    public static final int ID_01120039 = 0x01120039;
    public static final int ID_01120023 = 0x01120023;
    public static final int ID_01120055 = 0x01120055;
    public static final int ID_01120076 = 0x01120076;
    public static final int ID_01120078 = 0x01120078;
    /**
     * 0x0047 is the last field declared but neither the highest nor the lowest entry part. Any
     * code needing ordered ids must sort the values itself.
     */
    public static final int ID_01120047 = 0x01120047;
}
