/*
 * Serializable, cloneable holder for the values a template is bound with. These are the domain key
 * and its descriptor, the recipient and sender addresses, the action and communication keys, and
 * the language, partition, message channel and target group type Uids. It also holds a data
 * string, a generation UUID string, and runtime and web page flags.
 * ContributionSharedUtility.createBindDataDT builds one for design time: it sets runtime to false
 * and copies the partition Uid and domain key descriptor from a template search bean. clone gives
 * a shallow copy, so copies share the referenced beans and keys.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import java.io.Serializable;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.communication.CommunicationKey;

public class BindData implements Serializable, Cloneable {
  private static final long serialVersionUID = 1L;
  private IDomainKeyDescriptor m_domainKeyDescriptor;
  private RecipientAddressBean m_recipient;
  private RecipientAddressBean m_sender;
  private ActionKey m_actionKey;
  private Uid m_messageChannelUid;
  private CommunicationKey m_communicationKey;
  /**
   * Primitive flags, false until set; createBindDataDT still sets runtime to false explicitly.
   */
  private boolean m_runtime;
  private Uid m_partitionUid;
  private boolean m_webPage;
  private Uid m_actionTargetGroupTypeUid;
  private IDomainKey m_domainKey;
  private Uid m_languageUid;
  /**
   * Free-form string data and a generation UUID held as a String; neither is parsed or checked
   * here.
   */
  private String m_data;
  private String m_generationUUID;

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public RecipientAddressBean getRecipient() {
    return m_recipient;
  }

  public RecipientAddressBean getSender() {
    return m_sender;
  }

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setRuntime(boolean runtime) {
    m_runtime = runtime;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  public void setWebPage(boolean webPage) {
    m_webPage = webPage;
  }

  public void setMessageChannelUid(Uid messageChannelUid) {
    m_messageChannelUid = messageChannelUid;
  }

  public void setActionTargetGroupTypeUid(Uid actionTargetGroupTypeUid) {
    m_actionTargetGroupTypeUid = actionTargetGroupTypeUid;
  }

  public void setSender(RecipientAddressBean sender) {
    m_sender = sender;
  }

  public void setDomainKeyDescriptor(IDomainKeyDescriptor domainKeyDescriptor) {
    m_domainKeyDescriptor = domainKeyDescriptor;
  }

  public void setDomainKey(IDomainKey domainKey) {
    m_domainKey = domainKey;
  }

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public boolean isWebPage() {
    return m_webPage;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public IDomainKey getDomainKey() {
    return m_domainKey;
  }

  public void setRecipient(RecipientAddressBean recipient) {
    m_recipient = recipient;
  }

  public boolean isRuntime() {
    return m_runtime;
  }

  public String getData() {
    return m_data;
  }

  public void setData(String data) {
    m_data = data;
  }

  public Uid getActionTargetGroupTypeUid() {
    return m_actionTargetGroupTypeUid;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  public void setGenerationUUID(String generationUUID) {
    m_generationUUID = generationUUID;
  }

  public String getGenerationUUID() {
    return m_generationUUID;
  }

  /**
   * @return a shallow copy
   */
  @Override
  public BindData clone() {
    try {
      // Object.clone copies every field by reference, so the copy's recipient and sender beans are
      // the same objects as the original's; replace them before changing one copy alone.
      return (BindData) super.clone();
    }
    catch (CloneNotSupportedException e) {
      // Cannot happen while the class implements Cloneable; wrapping the exception keeps clone
      // free of a checked exception.
      throw new IllegalStateException(e);
    }
  }

}
