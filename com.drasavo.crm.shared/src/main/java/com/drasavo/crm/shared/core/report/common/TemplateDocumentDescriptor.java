/*
 * Describes a template's document: the domain key descriptor and template type it belongs to, its
 * partition, whether sender and recipient are required, the document's variables and tables, and
 * the set of templates it references. All setters store references as given, without copying.
 */
package com.drasavo.crm.shared.core.report.common;

import java.io.Serializable;
import java.util.Set;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateDocumentDescriptor implements Serializable {
  private static final long serialVersionUID = 1L;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private Uid m_templateTypeUid;
  private Uid m_partitionUid;
  private Boolean m_senderAndRecipientRequired;
  /**
   * The DocumentDescriptor's maps are live, so changes made through getDocumentDescriptor reach
   * this descriptor's data.
   */
  private DocumentDescriptor m_documentDescriptor;
  /**
   * Holds TemplateDocumentTemplateReferenceDescriptor instances, which define no equals or
   * hashCode, so the set keeps every distinct instance even when two carry the same values.
   */
  private Set<TemplateDocumentTemplateReferenceDescriptor> m_templateDataSet;

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public void setSenderAndRecipientRequired(Boolean senderAndRecipientRequired) {
    m_senderAndRecipientRequired = senderAndRecipientRequired;
  }

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
  }

  public void setDocumentDescriptor(DocumentDescriptor documentDescriptor) {
    m_documentDescriptor = documentDescriptor;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public boolean isSenderAndRecipientRequired() {
    return m_senderAndRecipientRequired;
  }

  public void setTemplateDataSet(Set<TemplateDocumentTemplateReferenceDescriptor> templateDataSet) {
    m_templateDataSet = templateDataSet;
  }

  public DocumentDescriptor getDocumentDescriptor() {
    return m_documentDescriptor;
  }

  public Set<TemplateDocumentTemplateReferenceDescriptor> getTemplateDataSet() {
    return m_templateDataSet;
  }
}
