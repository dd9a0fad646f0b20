package attrs;

// Attribute resource ids: two framework attributes followed by app attributes.
public abstract class AttrIds {

	/**
	 * Each position names one attribute, so inserting or reordering entries shifts every later
	 * index.
	 */
	public static final int[] attrIds = { 
		16843071, 16843072, 2130969134, 2130969135, 2130969486 };
}
