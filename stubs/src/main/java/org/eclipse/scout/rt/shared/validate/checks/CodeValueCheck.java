/*
 * Stand-in for the framework's check that a value (or every element of an array) is a code of a code type, written
 * from the project's callers.
 */
package org.eclipse.scout.rt.shared.validate.checks;

import java.lang.reflect.Array;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.rt.shared.validate.IValidateCheck;

public class CodeValueCheck implements IValidateCheck {

  private final ICodeType m_codeType;

  public CodeValueCheck(ICodeType codeType) {
    m_codeType = codeType;
  }

  @Override
  @SuppressWarnings("unchecked")
  public void check(Object obj) throws Exception {
    if (obj == null || m_codeType == null) {
      return;
    }
    if (obj.getClass().isArray()) {
      for (int i = 0; i < Array.getLength(obj); i++) {
        check(Array.get(obj, i));
      }
      return;
    }
    if (m_codeType.getCode(obj) == null) {
      throw new ProcessingException("Value " + obj + " is no code of " + m_codeType.getClass().getName());
    }
  }
}
