/*
 * Holds a flat set of int constants whose values lie between 17694720 and 17694838, each named res
 * followed by the exact digits of its own value. Nothing here computes anything: other code reads
 * a field, and because each field is a static final int set from a literal, the Java compiler
 * copies the number into the reading class instead of loading it from this one at run time. The
 * constants share no state and need no call order. A field name must be unique within a class, and
 * each name repeats its value, so no two fields here can hold the same number.
 */
package com.cmcm.gl.resources;

/**
 * The class is declared final, so it cannot be subclassed. No constructor is written, so Java
 * still supplies a public no-argument one, but an instance would hold nothing because every member
 * is static.
 */
public final class ResourceIdsSecondary {

	/**
	 * Fields are not sorted by value: this first one, 17694772, falls between 17694769 and
	 * 17694776. Find a value by searching for its digits, not by its position in the list.
	 */
	public static final int res17694772 = 17694772;
	public static final int res17694776 = 17694776;
	public static final int res17694803 = 17694803;
	public static final int res17694769 = 17694769;
	public static final int res17694735 = 17694735;
	public static final int res17694796 = 17694796;
	public static final int res17694736 = 17694736;
	public static final int res17694823 = 17694823;
	public static final int res17694821 = 17694821;
	public static final int res17694748 = 17694748;
	public static final int res17694725 = 17694725;
	public static final int res17694799 = 17694799;
	public static final int res17694837 = 17694837;
	public static final int res17694730 = 17694730;
	public static final int res17694790 = 17694790;
	public static final int res17694744 = 17694744;
	/**
	 * This is the smallest value in the set, 17694720; no field in this class holds a lower
	 * number.
	 */
	public static final int res17694720 = 17694720;
	public static final int res17694809 = 17694809;
	public static final int res17694794 = 17694794;
	public static final int res17694789 = 17694789;
	public static final int res17694724 = 17694724;
	public static final int res17694728 = 17694728;
	public static final int res17694832 = 17694832;
	public static final int res17694802 = 17694802;
	public static final int res17694760 = 17694760;
	public static final int res17694806 = 17694806;
	public static final int res17694721 = 17694721;
	public static final int res17694791 = 17694791;
	public static final int res17694765 = 17694765;
	public static final int res17694788 = 17694788;
	public static final int res17694780 = 17694780;
	public static final int res17694741 = 17694741;
	public static final int res17694767 = 17694767;
	public static final int res17694826 = 17694826;
	public static final int res17694816 = 17694816;
	public static final int res17694745 = 17694745;
	public static final int res17694777 = 17694777;
	public static final int res17694722 = 17694722;
	public static final int res17694770 = 17694770;
	public static final int res17694830 = 17694830;
	public static final int res17694784 = 17694784;
	public static final int res17694756 = 17694756;
	public static final int res17694750 = 17694750;
	public static final int res17694825 = 17694825;
	/**
	 * Changing one of these literals without renaming its field breaks the rule that the name
	 * equals the value. Classes already compiled against the old number keep using it until they
	 * are recompiled.
	 */
	public static final int res17694754 = 17694754;
	public static final int res17694743 = 17694743;
	public static final int res17694804 = 17694804;
	public static final int res17694787 = 17694787;
	public static final int res17694753 = 17694753;
	public static final int res17694836 = 17694836;
	public static final int res17694820 = 17694820;
	public static final int res17694783 = 17694783;
	public static final int res17694812 = 17694812;
	public static final int res17694833 = 17694833;
	public static final int res17694817 = 17694817;
	public static final int res17694818 = 17694818;
	public static final int res17694762 = 17694762;
	public static final int res17694763 = 17694763;
	public static final int res17694786 = 17694786;
	public static final int res17694819 = 17694819;
	public static final int res17694808 = 17694808;
	public static final int res17694734 = 17694734;
	public static final int res17694758 = 17694758;
	public static final int res17694740 = 17694740;
	public static final int res17694792 = 17694792;
	public static final int res17694779 = 17694779;
	public static final int res17694814 = 17694814;
	public static final int res17694764 = 17694764;
	public static final int res17694798 = 17694798;
	public static final int res17694733 = 17694733;
	public static final int res17694829 = 17694829;
	public static final int res17694729 = 17694729;
	public static final int res17694738 = 17694738;
	public static final int res17694759 = 17694759;
	public static final int res17694822 = 17694822;
	public static final int res17694732 = 17694732;
	public static final int res17694778 = 17694778;
	public static final int res17694800 = 17694800;
	public static final int res17694835 = 17694835;
	public static final int res17694746 = 17694746;
	public static final int res17694773 = 17694773;
	public static final int res17694813 = 17694813;
	public static final int res17694752 = 17694752;
	public static final int res17694742 = 17694742;
	public static final int res17694795 = 17694795;
	public static final int res17694775 = 17694775;
	public static final int res17694811 = 17694811;
	public static final int res17694731 = 17694731;
	public static final int res17694810 = 17694810;
	public static final int res17694766 = 17694766;
	public static final int res17694831 = 17694831;
	public static final int res17694761 = 17694761;
	public static final int res17694739 = 17694739;
	public static final int res17694723 = 17694723;
	public static final int res17694805 = 17694805;
	public static final int res17694747 = 17694747;
	public static final int res17694737 = 17694737;
	public static final int res17694793 = 17694793;
	/**
	 * This is the largest value, 17694838. The span from 17694720 to here covers 119 numbers, more
	 * than the fields declared, so some numbers in the range have no constant.
	 */
	public static final int res17694838 = 17694838;
	public static final int res17694771 = 17694771;
	public static final int res17694801 = 17694801;
	public static final int res17694757 = 17694757;
	public static final int res17694828 = 17694828;
	public static final int res17694815 = 17694815;
	public static final int res17694755 = 17694755;
	public static final int res17694768 = 17694768;
	public static final int res17694797 = 17694797;
	public static final int res17694824 = 17694824;
	public static final int res17694751 = 17694751;
	public static final int res17694785 = 17694785;
	public static final int res17694807 = 17694807;
	public static final int res17694827 = 17694827;
	public static final int res17694781 = 17694781;
	public static final int res17694834 = 17694834;
	public static final int res17694782 = 17694782;
	public static final int res17694749 = 17694749;
	/**
	 * This field is last in the list but not last in value. A new constant can be added at any
	 * point in the list, because the order of static final literals does not affect their values.
	 */
	public static final int res17694774 = 17694774;

}
