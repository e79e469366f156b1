/*
 * Stand-in for the framework's code type access point, written from the project's callers: everything is asked of
 * the registered ICodeService.
 */
package org.eclipse.scout.rt.shared.services.common.code;

import org.eclipse.scout.service.SERVICES;

public final class CODES {

  private CODES() {
  }

  private static ICodeService service() {
    ICodeService s = SERVICES.getService(ICodeService.class);
    if (s == null) {
      throw new IllegalStateException("no " + ICodeService.class.getName() + " registered");
    }
    return s;
  }

  public static <T extends ICodeType> T getCodeType(Class<T> type) {
    return service().getCodeType(type);
  }

  public static ICodeType findCodeTypeById(Object id) {
    return service().findCodeTypeById(id);
  }

  public static ICodeType[] getAllCodeTypes(String classPrefix) {
    return service().getAllCodeTypes(classPrefix);
  }

  /**
   * The code of the given inner code class, found in the code type that declares it.
   */
  @SuppressWarnings("unchecked")
  public static <T extends ICode> T getCode(Class<T> codeClass) {
    Class<?> declaring = codeClass.getDeclaringClass();
    while (declaring != null && !ICodeType.class.isAssignableFrom(declaring)) {
      declaring = declaring.getDeclaringClass();
    }
    if (declaring == null) {
      return null;
    }
    ICodeType codeType = getCodeType((Class<? extends ICodeType>) declaring);
    if (codeType == null) {
      return null;
    }
    final Object[] found = new Object[1];
    codeType.visit(new ICodeVisitor() {
      @Override
      public boolean visit(ICode code, int treeLevel) {
        if (found[0] == null && code.getClass() == codeClass) {
          found[0] = code;
        }
        return found[0] == null;
      }
    }, false);
    return (T) found[0];
  }

  public static <T extends ICodeType> T reloadCodeType(Class<T> type) {
    return service().reloadCodeType(type);
  }

  public static ICodeType<?>[] reloadCodeTypes(Class... types) {
    return service().reloadCodeTypes(types);
  }
}
