/*
 * Stand-in for the framework's check that a value (or every element of an array) is a key its lookup call knows,
 * written from the project's callers.
 */
package org.eclipse.scout.rt.shared.validate.checks;

import java.lang.reflect.Array;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;
import org.eclipse.scout.rt.shared.validate.IValidateCheck;

public class LookupValueCheck implements IValidateCheck {

  private final LookupCall m_lookupCall;

  public LookupValueCheck(LookupCall lookupCall) {
    m_lookupCall = lookupCall;
  }

  @Override
  public void check(Object obj) throws Exception {
    if (obj == null || m_lookupCall == null) {
      return;
    }
    if (obj.getClass().isArray()) {
      for (int i = 0; i < Array.getLength(obj); i++) {
        check(Array.get(obj, i));
      }
      return;
    }
    LookupCall call = m_lookupCall.clone();
    call.setKey(obj);
    if (call.getDataByKey().length == 0) {
      throw new ProcessingException("Value " + obj + " is unknown to " + call.getClass().getName());
    }
  }

  @Override
  public String toString() {
    return getClass().getSimpleName() + "[" + (m_lookupCall == null ? null : m_lookupCall.getClass().getName()) + "]";
  }
}
