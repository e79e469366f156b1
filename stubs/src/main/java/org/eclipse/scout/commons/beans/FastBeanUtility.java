// Stand-in for the framework class org.eclipse.scout.commons.beans.FastBeanUtility (no registry serves it);
// only the members callers use.
package org.eclipse.scout.commons.beans;

public final class FastBeanUtility {

  private FastBeanUtility() {
  }

  /**
   * @return the name with its first letter in upper case.
   */
  public static String capitalize(String name) {
    if (name == null || name.isEmpty()) {
      return name;
    }
    return Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }

  /**
   * Property name of an accessor suffix: first letter in lower case, unless the first two letters are upper case
   * ("URL" stays "URL").
   */
  static String decapitalize(String s) {
    if (s.length() > 1 && Character.isUpperCase(s.charAt(0)) && Character.isUpperCase(s.charAt(1))) {
      return s;
    }
    return Character.toLowerCase(s.charAt(0)) + s.substring(1);
  }
}
