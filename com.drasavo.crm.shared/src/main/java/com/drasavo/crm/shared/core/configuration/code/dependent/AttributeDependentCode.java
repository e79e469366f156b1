/*
 * Attribute code that goes only with certain other codes. The constructor stores the depending-on
 * array that the row returns, and implies tests a given uid against that stored array.
 */
package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCodeRow;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Attribute code that is valid only together with certain codes.
 */
public class AttributeDependentCode extends AttributeCode implements IDependentCode {
  private static final long serialVersionUID = 1L;

  private final Uid[] m_dependingOn;

  public AttributeDependentCode(AttributeCodeRow row) {
    super(row);
    m_dependingOn = row.getDependingOn();
  }

  @Override
  public boolean implies(Uid uid) {
    // A null or empty list means no restriction, so every uid is implied; for example [A, B]
    // implies B but not C.
    if (m_dependingOn == null || m_dependingOn.length == 0) {
      return true;
    }
    for (Uid d : m_dependingOn) {
      if (d.equals(uid)) {
        return true;
      }
    }
    return false;
  }
}
