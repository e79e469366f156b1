/*
 * Lookup call for templates: getConfiguredService routes it to ITemplateLookupService, and the
 * four filter properties set here travel with the call object to that service. All properties
 * start null, and which of them take effect is decided by the service.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

public class TemplateLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  /**
   * A wrapper, so it can be left null as well as true or false.
   */
  private Boolean m_templateSenderRecipientRequired;
  private Uid m_templateDocumentTypeUid;
  private String m_primaryProcessId;

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ITemplateLookupService.class;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public Boolean getTemplateSenderRecipientRequired() {
    return m_templateSenderRecipientRequired;
  }

  public void setTemplateSenderRecipientRequired(Boolean templateSenderRecipientRequired) {
    m_templateSenderRecipientRequired = templateSenderRecipientRequired;
  }

  public Uid getTemplateDocumentTypeUid() {
    return m_templateDocumentTypeUid;
  }

  public void setTemplateDocumentTypeUid(Uid templateDocumentTypeUid) {
    m_templateDocumentTypeUid = templateDocumentTypeUid;
  }

  public String getPrimaryProcessId() {
    return m_primaryProcessId;
  }

  public void setPrimaryProcessId(String primaryProcessId) {
    m_primaryProcessId = primaryProcessId;
  }
}
