/*
 * Maps primitive types to their wrapper classes.
 */
package com.drasavo.crm.db.export;

public final class TypeBoxUtility {

  private TypeBoxUtility() {
  }

  /**
   * @return the wrapper class of a primitive type, any other type unchanged
   */
  public static Class<?> boxType(Class<?> type) {
    if (type == null || !type.isPrimitive()) {
      return type;
    }
    if (type == boolean.class) {
      return Boolean.class;
    }
    if (type == byte.class) {
      return Byte.class;
    }
    if (type == char.class) {
      return Character.class;
    }
    if (type == short.class) {
      return Short.class;
    }
    if (type == int.class) {
      return Integer.class;
    }
    if (type == long.class) {
      return Long.class;
    }
    if (type == float.class) {
      return Float.class;
    }
    if (type == double.class) {
      return Double.class;
    }
    // Of the primitive types only void.class gets here, because Class.isPrimitive is also true for
    // void.
    return Void.class;
  }
}
