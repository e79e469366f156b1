/*
 * Pairs a communication key with start and end dates in a serializable value object whose field
 * references are set once in the constructor and are read only through getters.
 */
package com.drasavo.crm.shared.core.communication;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;

/**
 * A communication with its start and end; equal when key, start and end are.
 */
public class CommunicationKeyStartEndBean implements Serializable {
  private static final long serialVersionUID = 1L;

  private final CommunicationKey m_communicationKey;
  private final Date m_start;
  private final Date m_end;

  public CommunicationKeyStartEndBean(CommunicationKey communicationKey, Date start, Date end) {
    m_communicationKey = communicationKey;
    m_start = start;
    m_end = end;
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public Date getStart() {
    return m_start;
  }

  public Date getEnd() {
    return m_end;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode over the same three fields that equals compares tolerates nulls, so equal
    // beans always share a hash code, as hash sets and map keys require.
    return Arrays.hashCode(new Object[]{m_communicationKey, m_start, m_end});
  }

  @Override
  public boolean equals(Object obj) {
    // instanceof also rejects null, so equals(null) returns false without a separate check.
    if (!(obj instanceof CommunicationKeyStartEndBean)) {
      return false;
    }
    CommunicationKeyStartEndBean o = (CommunicationKeyStartEndBean) obj;
    // Arrays.equals compares element by element with equals and treats two nulls as equal, so two
    // beans with null key, start and end are equal.
    return Arrays.equals(new Object[]{m_communicationKey, m_start, m_end}, new Object[]{o.m_communicationKey, o.m_start, o.m_end});
  }
}
