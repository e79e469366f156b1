/*
 * Stand-in for the framework's generic size limit check, written from the project's callers: limits strings, byte
 * arrays, char arrays and other arrays / collections / maps.
 */
package org.eclipse.scout.rt.shared.validate.checks;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.validate.IValidateCheck;

public class MaxLengthGenericCheck implements IValidateCheck {

  private final int m_maxStringLength;
  private final int m_maxByteArrayLength;
  private final int m_maxCharArrayLength;
  private final int m_maxOtherLength;

  public MaxLengthGenericCheck(int maxStringLength, int maxByteArrayLength, int maxCharArrayLength, int maxOtherLength) {
    m_maxStringLength = maxStringLength;
    m_maxByteArrayLength = maxByteArrayLength;
    m_maxCharArrayLength = maxCharArrayLength;
    m_maxOtherLength = maxOtherLength;
  }

  @Override
  public void check(Object obj) throws Exception {
    int len;
    int max;
    if (obj instanceof String) {
      len = ((String) obj).length();
      max = m_maxStringLength;
    }
    else if (obj instanceof byte[]) {
      len = ((byte[]) obj).length;
      max = m_maxByteArrayLength;
    }
    else if (obj instanceof char[]) {
      len = ((char[]) obj).length;
      max = m_maxCharArrayLength;
    }
    else if (obj != null && obj.getClass().isArray()) {
      len = Array.getLength(obj);
      max = m_maxOtherLength;
    }
    else if (obj instanceof Collection) {
      len = ((Collection<?>) obj).size();
      max = m_maxOtherLength;
    }
    else if (obj instanceof Map) {
      len = ((Map<?, ?>) obj).size();
      max = m_maxOtherLength;
    }
    else {
      return;
    }
    if (len > max) {
      throw new ProcessingException("Input too large: " + obj.getClass().getSimpleName() + " of length " + len + " exceeds " + max);
    }
  }
}
