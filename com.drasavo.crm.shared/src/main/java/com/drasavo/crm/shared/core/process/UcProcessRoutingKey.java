/*
 * Immutable six-part composite domain key for process routing: a process Uid, a company key, a
 * person key and three further Uids. The factories return null only when all six parts are null,
 * so any single part yields a key. unwrap lists the parts' raw values in constructor order, and
 * equality, hashing and toString all derive from that array.
 */
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of processUid, companyKey, personKey, emotionUid, forwardTypeUid, processRoutingUid.
 */
public final class UcProcessRoutingKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(UcProcessRoutingKey.class, 132844758L, "UcProcessRouting", "UcProcessRoutings");

  private final Uid m_processUid;
  private final CompanyKey m_companyKey;
  private final PersonKey m_personKey;
  private final Uid m_emotionUid;
  private final Uid m_forwardTypeUid;
  private final Uid m_processRoutingUid;

  private UcProcessRoutingKey(Uid processUid, CompanyKey companyKey, PersonKey personKey, Uid emotionUid, Uid forwardTypeUid, Uid processRoutingUid) {
    m_processUid = processUid;
    m_companyKey = companyKey;
    m_personKey = personKey;
    m_emotionUid = emotionUid;
    m_forwardTypeUid = forwardTypeUid;
    m_processRoutingUid = processRoutingUid;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static UcProcessRoutingKey create(Long processUid, Long companyKey, Long personKey, Long emotionUid, Long forwardTypeUid, Long processRoutingUid) {
    // Each raw Long is converted by its own factory (Uid, CompanyKey or PersonKey) before createEx
    // checks for nulls, so whether all-null input yields null depends on what those factories
    // return for null.
    return createEx(Uid.create(processUid, (Long) null), CompanyKey.create(companyKey), PersonKey.create(personKey), Uid.create(emotionUid, (Long) null), Uid.create(forwardTypeUid, (Long) null), Uid.create(processRoutingUid, (Long) null));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static UcProcessRoutingKey createEx(Uid processUid, CompanyKey companyKey, PersonKey personKey, Uid emotionUid, Uid forwardTypeUid, Uid processRoutingUid) {
    // Every part is a reference and is tested here; a key with only personKey set is valid and
    // unwraps to five nulls around that person key's raw value.
    if (processUid == null && companyKey == null && personKey == null && emotionUid == null && forwardTypeUid == null && processRoutingUid == null) {
      return null;
    }
    return new UcProcessRoutingKey(processUid, companyKey, personKey, emotionUid, forwardTypeUid, processRoutingUid);
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public Uid getEmotionUid() {
    return m_emotionUid;
  }

  public Uid getForwardTypeUid() {
    return m_forwardTypeUid;
  }

  public Uid getProcessRoutingUid() {
    return m_processRoutingUid;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // Position matters: equality compares element by element, so a company key and a person key
    // with the same raw value in different slots still give different keys.
    return new Object[]{m_processUid != null ? m_processUid.unwrap() : null, m_companyKey != null ? m_companyKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null, m_emotionUid != null ? m_emotionUid.unwrap() : null, m_forwardTypeUid != null ? m_forwardTypeUid.unwrap() : null, m_processRoutingUid != null ? m_processRoutingUid.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof UcProcessRoutingKey && Arrays.equals(unwrap(), ((UcProcessRoutingKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "UcProcessRoutingKey" + Arrays.toString(unwrap());
  }
}
