/*
 * Dependent code built from a DependentCodeRow. Its implies reads the depending-on uids from the
 * row on each call and accepts a uid listed there, or any uid when none are listed.
 */
package com.drasavo.crm.shared.core.configuration.code.dependent;

import com.drasavo.crm.shared.core.configuration.code.CoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Dependent code read from a {@link DependentCodeRow}.
 */
public class DependentCode extends CoreCode implements IDependentCode {
  private static final long serialVersionUID = 1L;

  public DependentCode(DependentCodeRow row) {
    super(row);
  }

  @Override
  public boolean implies(Uid uid) {
    // The cast holds because the only constructor takes a DependentCodeRow.
    Uid[] dependingOn = ((DependentCodeRow) getRow()).getDependingOn();
    if (dependingOn == null || dependingOn.length == 0) {
      return true;
    }
    for (Uid d : dependingOn) {
      if (d.equals(uid)) {
        return true;
      }
    }
    return false;
  }
}
