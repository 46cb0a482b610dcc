/*
 * Declares an empty public class with no fields or methods.
 */
package com.selravia.business_manager.base_classes;

public class PlaceholderBase {
}
