/*
 * Serializable parameter object for a template selection form. It names the kind of domain entity,
 * the entity and the case the selection is for, plus a forward flag and a process Uid. Every
 * reference starts null and forward starts false, and the setters store values without checking
 * them against each other.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TemplateSelectionFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  /**
   * Typed by the IDomainKey interface, so any implementation of it fits here.
   */
  private IDomainKey m_entityKey;
  private CaseKey m_caseKey;
  /**
   * Primitive, so an untouched parameter reads false.
   */
  private boolean m_forward;
  private Uid m_processUid;

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public IDomainKey getEntityKey() {
    return m_entityKey;
  }

  public void setEntityKey(IDomainKey entityKey) {
    m_entityKey = entityKey;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  public boolean isForward() {
    return m_forward;
  }

  public void setForward(boolean forward) {
    m_forward = forward;
  }

  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

}
