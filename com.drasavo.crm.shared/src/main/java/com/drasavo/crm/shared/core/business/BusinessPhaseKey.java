/*
 * Four-part key for a phase of a business: the business key plus the root ticket phase, previous
 * phase and phase Uids. Instances come only from the factories, which return null when all four
 * parts are null. Equality, hashing and text form are computed from the unwrapped parts.
 */
package com.drasavo.crm.shared.core.business;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.util.Arrays;

/**
 * Key made of businessKey, rootTicketPhaseUid, previousPhaseUid, phaseUid.
 */
public final class BusinessPhaseKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(BusinessPhaseKey.class, 591294703L, "BusinessPhase", "BusinessPhases");

  private final BusinessKey m_businessKey;
  private final Uid m_rootTicketPhaseUid;
  private final Uid m_previousPhaseUid;
  private final Uid m_phaseUid;

  /**
   * Private so that no instance with all four parts null can exist.
   */
  private BusinessPhaseKey(BusinessKey businessKey, Uid rootTicketPhaseUid, Uid previousPhaseUid, Uid phaseUid) {
    m_businessKey = businessKey;
    m_rootTicketPhaseUid = rootTicketPhaseUid;
    m_previousPhaseUid = previousPhaseUid;
    m_phaseUid = phaseUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static BusinessPhaseKey create(Long businessKey, Long rootTicketPhaseUid, Long previousPhaseUid, Long phaseUid) {
    // Each raw value is converted by its own factory, with null as the second Uid argument, before
    // createEx checks the converted parts.
    return createEx(BusinessKey.create(businessKey), Uid.create(rootTicketPhaseUid, (Long) null), Uid.create(previousPhaseUid, (Long) null), Uid.create(phaseUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static BusinessPhaseKey createEx(BusinessKey businessKey, Uid rootTicketPhaseUid, Uid previousPhaseUid, Uid phaseUid) {
    // Any single part is enough: a key with only phaseUid set is still built.
    if (businessKey == null && rootTicketPhaseUid == null && previousPhaseUid == null && phaseUid == null) {
      return null;
    }
    return new BusinessPhaseKey(businessKey, rootTicketPhaseUid, previousPhaseUid, phaseUid);
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public Uid getRootTicketPhaseUid() {
    return m_rootTicketPhaseUid;
  }

  public Uid getPreviousPhaseUid() {
    return m_previousPhaseUid;
  }

  public Uid getPhaseUid() {
    return m_phaseUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // The order is business, root ticket phase, previous phase, then phase, so swapping the
    // previous and current phase changes both equality and hash.
    return new Object[]{m_businessKey != null ? m_businessKey.unwrap() : null, m_rootTicketPhaseUid != null ? m_rootTicketPhaseUid.unwrap() : null, m_previousPhaseUid != null ? m_previousPhaseUid.unwrap() : null, m_phaseUid != null ? m_phaseUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Derived from the same array as equals, so equal keys share a hash code.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof BusinessPhaseKey && Arrays.equals(unwrap(), ((BusinessPhaseKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "BusinessPhaseKey" + Arrays.toString(unwrap());
  }
}
