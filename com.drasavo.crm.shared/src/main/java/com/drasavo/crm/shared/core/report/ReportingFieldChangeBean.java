/*
 * Mutable serializable bean that describes one change. The change kind says whether the entity key
 * or the default sender changed. The other fields carry the entity key with its language and
 * domain key descriptor, a recipient, a case key, a sender user key, an address bean, a name and
 * an email address. Every field starts null and is set only through its setter. Nothing ties the
 * change kind to which fields are filled, so readers must check each value they use.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import java.io.Serializable;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;

public class ReportingFieldChangeBean implements Serializable {
  private static final long serialVersionUID = 1L;
  private Uid m_entityLanguageUid;
  /**
   * Null until setChangeEnum runs, so a reader meets three cases: the two constants and null.
   */
  private ChangeEnum m_changeEnum;
  private IDomainKey m_entityKey;
  private ILegalEntityKey m_recipientKey;
  private CaseKey m_wizardKey;
  private UserKey m_defaultSenderUserKey;
  /**
   * Declared with the abstract base type, so an instance of any subclass is accepted and kept as
   * passed.
   */
  private AbstractAddressBean m_abstractAddressBean;
  private String m_name;
  /**
   * Stored as a plain string with no format check, apart from the address bean.
   */
  private String m_emailAddress;
  private IDomainKeyDescriptor m_domainKeyDescriptor;

  public Uid getEntityLanguageUid() {
    return m_entityLanguageUid;
  }

  public ChangeEnum getChangeEnum() {
    return m_changeEnum;
  }

  public IDomainKey getEntityKey() {
    return m_entityKey;
  }

  public void setRecipientKey(ILegalEntityKey recipientKey) {
    m_recipientKey = recipientKey;
  }

  public CaseKey getWizardKey() {
    return m_wizardKey;
  }

  public void setEntityLanguageUid(Uid entityLanguageUid) {
    m_entityLanguageUid = entityLanguageUid;
  }

  public UserKey getDefaultSenderUserKey() {
    return m_defaultSenderUserKey;
  }

  public void setDefaultSenderUserKey(UserKey defaultSenderUserKey) {
    m_defaultSenderUserKey = defaultSenderUserKey;
  }

  public ILegalEntityKey getRecipientKey() {
    return m_recipientKey;
  }

  public AbstractAddressBean getAbstractAddressBean() {
    return m_abstractAddressBean;
  }

  public void setName(String name) {
    m_name = name;
  }

  public String getName() {
    return m_name;
  }

  public void setEmailAddress(String emailAddress) {
    m_emailAddress = emailAddress;
  }

  public String getEmailAddress() {
    return m_emailAddress;
  }

  public void setAbstractAddressBean(AbstractAddressBean abstractAddressBean) {
    m_abstractAddressBean = abstractAddressBean;
  }

  public void setEntityKey(IDomainKey entityKey) {
    m_entityKey = entityKey;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public void setWizardKey(CaseKey wizardKey) {
    m_wizardKey = wizardKey;
  }

  /**
   * What changed: the entity the document is for or the default sender.
   */
  public enum ChangeEnum {
    /**
     * Java serializes enum constants by name, so renaming a constant breaks reading beans that
     * were serialized earlier.
     */
    EntityKey,
    DefaultSender
  }

  public void setChangeEnum(ChangeEnum changeEnum) {
    m_changeEnum = changeEnum;
  }

}
