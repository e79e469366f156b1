package com.drasavo.crm.shared.core.common;

import java.lang.reflect.Array;

/**
 * Null-safe array helpers.
 */
public final class ArrayUtility {

  private ArrayUtility() {
  }

  public static boolean isNullOrEmpty(Object[] a) {
    return a == null || a.length == 0;
  }

  /**
   * @return the length of the array, 0 for null
   */
  public static int getLength(Object[] a) {
    return a != null ? a.length : 0;
  }

  public static boolean containsAnyNonNullElement(Object[] a) {
    if (a != null) {
      for (Object o : a) {
        if (o != null) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * @return true if the value equals an element of the array
   */
  @SafeVarargs
  public static <T> boolean in(T value, T... array) {
    if (array != null) {
      for (T t : array) {
        // Null matches a null element; other values are compared with equals.
        if (value == null ? t == null : value.equals(t)) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * @return true if one of the values is an element of the array
   */
  @SafeVarargs
  public static <T> boolean containsAny(T[] array, T... values) {
    if (array == null || values == null) {
      return false;
    }
    for (T v : values) {
      if (in(v, array)) {
        return true;
      }
    }
    return false;
  }

  /**
   * @return a new array with the elements appended
   */
  @SafeVarargs
  @SuppressWarnings("unchecked")
  public static <T> T[] append(T[] array, T... elements) {
    if (array == null) {
      // Returns the varargs array itself, not a copy, when the array is null.
      return elements;
    }
    if (elements == null || elements.length == 0) {
      // No copy either: the caller gets its own array back.
      return array;
    }
    // The result takes the first array's component type; an element that type cannot hold makes
    // arraycopy throw ArrayStoreException.
    T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), array.length + elements.length);
    System.arraycopy(array, 0, result, 0, array.length);
    System.arraycopy(elements, 0, result, array.length, elements.length);
    return result;
  }
}
