/*
 * Serializable search criteria for templates: single-value filters for template, type, partition
 * and domain, array filters for types and domain descriptors, and three flags. Setters store what
 * they get and getters return it unchanged, except the sender-and-recipient flag, which is read
 * back as a primitive. clone gives a shallow copy, so a scalar criterion can be changed on the
 * copy without affecting the original.
 */
package com.drasavo.crm.shared.core.report;

import java.io.Serializable;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class TemplateSearchBean implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateUid;
  private Uid m_templateTypeUid;
  private Uid m_partitionUid;
  /**
   * Kept as a wrapper so it can stay null; isSenderAndRecipientAvailable decides how null is read.
   */
  private Boolean m_senderAndRecipientAvailable;
  private boolean m_includeAdminExtensions;
  /**
   * Stored by reference, not copied, so a caller who changes the array afterwards changes this
   * bean's filter too.
   */
  private Uid[] m_filterTemplateTypeUids;
  private boolean m_referencableByProcess;
  private IDomainKeyDescriptor[] m_filterDomainKeyDescriptors;
  private IDomainKeyDescriptor m_domainKeyDescriptor;

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  public void setTemplateTypeUid(Uid templateTypeUid) {
    m_templateTypeUid = templateTypeUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public void setSenderAndRecipientAvailable(Boolean senderAndRecipientAvailable) {
    m_senderAndRecipientAvailable = senderAndRecipientAvailable;
  }

  public void setIncludeAdminExtensions(boolean includeAdminExtensions) {
    m_includeAdminExtensions = includeAdminExtensions;
  }

  public void setFilterTemplateTypeUids(Uid[] filterTemplateTypeUids) {
    m_filterTemplateTypeUids = filterTemplateTypeUids;
  }

  public boolean isReferencableByProcess() {
    return m_referencableByProcess;
  }

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public boolean isSenderAndRecipientAvailable() {
    // Null counts as false: an unset flag and Boolean.FALSE both give false, and only Boolean.TRUE
    // gives true. The null check also keeps the unboxing from throwing NullPointerException.
    return m_senderAndRecipientAvailable != null && m_senderAndRecipientAvailable;
  }

  public IDomainKeyDescriptor[] getFilterDomainKeyDescriptors() {
    return m_filterDomainKeyDescriptors;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public Uid[] getFilterTemplateTypeUids() {
    return m_filterTemplateTypeUids;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public boolean isIncludeAdminExtensions() {
    return m_includeAdminExtensions;
  }

  public void setReferencableByProcess(boolean referencableByProcess) {
    m_referencableByProcess = referencableByProcess;
  }

  public void setFilterDomainKeyDescriptors(IDomainKeyDescriptor[] filterDomainKeyDescriptors) {
    m_filterDomainKeyDescriptors = filterDomainKeyDescriptors;
  }

  public Uid getTemplateTypeUid() {
    return m_templateTypeUid;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  /**
   * @return a shallow copy
   */
  @Override
  public TemplateSearchBean clone() {
    try {
      // Shallow: the two arrays and the descriptor are shared with the clone, so editing an array
      // element shows up in both beans, while replacing a field through a setter affects only one.
      return (TemplateSearchBean) super.clone();
    }
    catch (CloneNotSupportedException e) {
      // Unreachable because the class implements Cloneable; wrapping keeps the checked exception
      // out of clone's signature.
      throw new IllegalStateException(e);
    }
  }
}
