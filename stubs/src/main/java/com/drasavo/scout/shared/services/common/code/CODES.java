/*
 * Stand-in for the code type access point under the name some shared files use, whose getCodeType takes any class
 * (a class loaded by name); it asks the same ICodeService as org.eclipse.scout.rt.shared.services.common.code.CODES.
 */
package com.drasavo.scout.shared.services.common.code;

import org.eclipse.scout.rt.shared.services.common.code.ICodeService;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.SERVICES;

public final class CODES {

  private CODES() {
  }

  /**
   * @param type
   *          a code type class
   */
  @SuppressWarnings("unchecked")
  public static ICodeType getCodeType(Class<?> type) {
    return SERVICES.getService(ICodeService.class).getCodeType((Class<? extends ICodeType>) type);
  }
}
