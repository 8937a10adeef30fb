/*
 * Holds one public array of nine integer attribute identifiers in an abstract class, so the values
 * are reached statically without creating an instance.
 */
package com.sytedor.phonecontactscall;

public abstract class AttributeIds {

/**
 * The reference is final but the array elements are not, so any caller can overwrite an entry; the
 * order of the nine values is the order listed here.
 */
public static final int[] attributeIds = new int[]{
                                                    2130903446,
                                                    2130903449,
                                                    2130903450,
                                                    2130903452,
                                                    2130903453,
                                                    2130903456,
                                                    2130903459,
                                                    2130903461,
                                                    2130903463,
                                            };
}
