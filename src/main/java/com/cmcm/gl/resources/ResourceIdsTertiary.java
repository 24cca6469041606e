/*
 * Holds sixteen int constants, each named res plus its own value, which together cover every
 * number from 17563648 to 17563663 exactly once.
 */
package com.cmcm.gl.resources;

public final class ResourceIdsTertiary {
	public static final int res17563652 = 17563652;
	/**
	 * This is the lowest value, 17563648. The fields are declared in shuffled order, and these
	 * literals are also inlined into callers at compile time.
	 */
	public static final int res17563648 = 17563648;
	public static final int res17563657 = 17563657;
	public static final int res17563653 = 17563653;
	public static final int res17563660 = 17563660;
	public static final int res17563654 = 17563654;
	public static final int res17563661 = 17563661;
	public static final int res17563651 = 17563651;
	public static final int res17563650 = 17563650;
	public static final int res17563662 = 17563662;
	public static final int res17563655 = 17563655;
	public static final int res17563649 = 17563649;
	public static final int res17563659 = 17563659;
	public static final int res17563663 = 17563663;
	public static final int res17563658 = 17563658;
	public static final int res17563656 = 17563656;
}
