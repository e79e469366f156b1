/*
 * Serializable parameters for loading a template code: the template code uid, a partition uid, a
 * lock flag, a code type class, a template domain key descriptor and a key. Each is stored exactly
 * as set, with no checks.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.io.Serializable;

public class TemplateCodeFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_templateCodeUid;
  private Uid m_partitionUid;
  /**
   * A primitive, so it starts false and isAcquireLock returns true only after
   * setAcquireLock(true).
   */
  private boolean m_acquireLock;
  /**
   * Holds the class object itself, bounded to ICodeType types; nothing here creates an instance of
   * it.
   */
  private Class<? extends ICodeType> m_codeTypeClass;
  private IDomainKeyDescriptor m_templateDomainKeyDescriptor;
  /**
   * A second Uid beside the template code uid; nothing here links the two.
   */
  private Uid m_key;

  public Uid getTemplateCodeUid() {
    return m_templateCodeUid;
  }

  public void setTemplateCodeUid(Uid templateCodeUid) {
    m_templateCodeUid = templateCodeUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  public Class<? extends ICodeType> getCodeTypeClass() {
    return m_codeTypeClass;
  }

  public void setCodeTypeClass(Class<? extends ICodeType> codeTypeClass) {
    m_codeTypeClass = codeTypeClass;
  }

  public IDomainKeyDescriptor getTemplateDomainKeyDescriptor() {
    return m_templateDomainKeyDescriptor;
  }

  public void setTemplateDomainKeyDescriptor(IDomainKeyDescriptor templateDomainKeyDescriptor) {
    m_templateDomainKeyDescriptor = templateDomainKeyDescriptor;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public Uid getKey() {
    return m_key;
  }

  public void setKey(Uid key) {
    m_key = key;
  }
}
