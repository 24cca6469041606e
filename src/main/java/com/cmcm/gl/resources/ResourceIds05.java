/*
 * Holds integer resource ids as compile-time constants for one package and type, with no methods,
 * state or call order. Callers read the fields directly. Each value keeps 0x01 in its top byte and
 * 0x05 in the next, so only the low 16 bits tell the entries apart. Because these are constant
 * variables, the compiler copies each number into any class that reads it, so a changed value only
 * reaches callers that are recompiled.
 */
package com.cmcm.gl.resources;

/**
 * Resource id constants of type 0x05 in package 0x01.
 */
public final class ResourceIds05 {
    
    /**
     * Worked split: 0x01050047 is (0x01 << 24) | (0x05 << 16) | 0x0047, so its entry part is 0x47,
     * or 71. The top byte is below 0x80, so the int stays positive, and signed comparison orders
     * these ids the same way unsigned comparison would.
     */
    public static final int ID_01050047 = 0x01050047;
    /**
     * Declaration order is not numeric order: 0x0033 follows 0x0047 here, so code that needs the
     * ids sorted must sort the values itself.
     */
    public static final int ID_01050033 = 0x01050033;
    public static final int ID_01050051 = 0x01050051;
    public static final int ID_0105004D = 0x0105004d;
    /**
     * 0x00E1 is the highest entry part in this class and lies well above the rest, which stop at
     * 0x009C. A table indexed by entry part must therefore reach index 0xE1 (225).
     */
    public static final int ID_010500E1 = 0x010500e1;
    public static final int ID_0105009A = 0x0105009a;
    public static final int ID_01050098 = 0x01050098;
    public static final int ID_0105004C = 0x0105004c;
    public static final int ID_01050010 = 0x01050010;
    public static final int ID_0105008C = 0x0105008c;
    public static final int ID_01050024 = 0x01050024;
    public static final int ID_01050059 = 0x01050059;
    public static final int ID_01050057 = 0x01050057;
    public static final int ID_0105000C = 0x0105000c;
    public static final int ID_01050053 = 0x01050053;
    public static final int ID_01050032 = 0x01050032;
    public static final int ID_0105007A = 0x0105007a;
    public static final int ID_01050055 = 0x01050055;
    public static final int ID_0105000E = 0x0105000e;
    public static final int ID_0105009B = 0x0105009b;
    public static final int ID_01050096 = 0x01050096;
    public static final int ID_01050058 = 0x01050058;
    public static final int ID_01050013 = 0x01050013;
    public static final int ID_0105004E = 0x0105004e;
    public static final int ID_01050050 = 0x01050050;
    public static final int ID_01050014 = 0x01050014;
    public static final int ID_0105004A = 0x0105004a;
    public static final int ID_0105009C = 0x0105009c;
    public static final int ID_0105005A = 0x0105005a;
    public static final int ID_0105007D = 0x0105007d;
    public static final int ID_0105007C = 0x0105007c;
    public static final int ID_0105008B = 0x0105008b;
    public static final int ID_0105007B = 0x0105007b;
    public static final int ID_01050009 = 0x01050009;
    public static final int ID_01050054 = 0x01050054;
    public static final int ID_01050023 = 0x01050023;
    public static final int ID_01050012 = 0x01050012;
    public static final int ID_0105006E = 0x0105006e;
    public static final int ID_0105001A = 0x0105001a;
    public static final int ID_01050005 = 0x01050005;
    /**
     * Entries are not contiguous: 0x0006 is declared here and 0x0009 further down, but no field in
     * this class takes 0x0007 or 0x0008.
     */
    public static final int ID_01050006 = 0x01050006;
    public static final int ID_01050056 = 0x01050056;
    public static final int ID_01050001 = 0x01050001;
    public static final int ID_01050089 = 0x01050089;
    public static final int ID_0105000F = 0x0105000f;
    public static final int ID_0105008A = 0x0105008a;
    public static final int ID_0105008D = 0x0105008d;
    /**
     * Entry part zero gives 0x01050000, the lowest id here. It is still nonzero because the
     * package and type bytes are set.
     */
    public static final int ID_01050000 = 0x01050000;
    public static final int ID_01050046 = 0x01050046;
    public static final int ID_01050002 = 0x01050002;
    public static final int ID_0105000A = 0x0105000a;
    public static final int ID_01050011 = 0x01050011;
    public static final int ID_01050049 = 0x01050049;
    public static final int ID_01050099 = 0x01050099;
    public static final int ID_01050003 = 0x01050003;
    public static final int ID_0105008E = 0x0105008e;
    public static final int ID_0105004B = 0x0105004b;
    public static final int ID_01050087 = 0x01050087;
    public static final int ID_0105000B = 0x0105000b;
    public static final int ID_01050052 = 0x01050052;
    public static final int ID_0105000D = 0x0105000d;
    public static final int ID_01050004 = 0x01050004;
    public static final int ID_01050088 = 0x01050088;
}
