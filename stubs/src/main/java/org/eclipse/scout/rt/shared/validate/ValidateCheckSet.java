/*
 * Stand-in for the framework's set of input checks applied to one value, written from the project's callers.
 */
package org.eclipse.scout.rt.shared.validate;

import java.util.ArrayList;
import java.util.List;

public class ValidateCheckSet {

  private final List<IValidateCheck> m_checks = new ArrayList<IValidateCheck>();

  public void addCheck(IValidateCheck check) {
    m_checks.add(check);
  }

  public void addAll(ValidateCheckSet other) {
    m_checks.addAll(other.m_checks);
  }

  public void applyChecks(Object obj) throws Exception {
    for (IValidateCheck c : m_checks) {
      c.check(obj);
    }
  }
}
