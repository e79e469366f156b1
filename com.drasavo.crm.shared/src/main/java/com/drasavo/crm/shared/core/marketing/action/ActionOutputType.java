/*
 * Value object with final fields that is built from a control group flag, a domain key descriptor
 * and a message channel Uid. The instance predicates return false for a control group. Otherwise
 * they compare the descriptor by identity against the shared descriptor constants, and the
 * communication checks then narrow by channel. The static helpers read the same parts from the raw
 * String[] form, and parseLong guards the numeric entries against a null or short array.
 */
package com.drasavo.crm.shared.core.marketing.action;

import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.communication.CommunicationKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.MessageChannelCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.task.TaskKey;

import java.io.Serializable;

/**
 * What an action produces for each recipient: nothing (control group), a communication over a message
 * channel, or another item (case, business, task) given by its key descriptor. The raw form is a
 * String[] of {control group flag, key type id, message channel id}.
 */
public class ActionOutputType implements Serializable {
  private static final long serialVersionUID = 1L;

  private final boolean m_controlGroup;
  private final IDomainKeyDescriptor m_domainKeyDescriptor;
  private final Uid m_messageChannelUid;

  public ActionOutputType(boolean controlGroup, IDomainKeyDescriptor domainKeyDescriptor, Uid messageChannelUid) {
    m_controlGroup = controlGroup;
    m_domainKeyDescriptor = domainKeyDescriptor;
    m_messageChannelUid = messageChannelUid;
  }

  public boolean isControlGroup() {
    return m_controlGroup;
  }

  public IDomainKeyDescriptor getDomainKeyDescriptor() {
    return m_domainKeyDescriptor;
  }

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }

  public boolean isCommunication() {
    // The identity test relies on the descriptor being the very object held in the constant; an
    // equal but separate descriptor object would not match.
    return !m_controlGroup && m_domainKeyDescriptor == CommunicationKeyDescriptor.INSTANCE;
  }

  public boolean isCase() {
    return !m_controlGroup && m_domainKeyDescriptor == CaseKey.DESCRIPTOR;
  }

  public boolean isBusiness() {
    return !m_controlGroup && m_domainKeyDescriptor == BusinessKey.DESCRIPTOR;
  }

  public boolean isTask() {
    return !m_controlGroup && m_domainKeyDescriptor == TaskKey.DESCRIPTOR;
  }

  /**
   * @return true for communications that are only recorded contacts (contact, phone, memo)
   */
  public boolean isSimpleContact() {
    return isCommunication() && isOneOf(m_messageChannelUid, MessageChannelCodeType.ContactCode.UID, MessageChannelCodeType.PhoneCode.UID, MessageChannelCodeType.MemoCode.UID);
  }

  /**
   * @return true for communications printed as Word documents (letter, fax, present or card)
   */
  public boolean hasWordExport() {
    return isCommunication() && isOneOf(m_messageChannelUid, MessageChannelCodeType.LetterCode.UID, MessageChannelCodeType.FaxCode.UID, MessageChannelCodeType.PresentOrCardCode.UID);
  }

  public boolean hasDocumentExport() {
    return hasWordExport();
  }

  /**
   * @return true if a run may be scheduled: nothing has to be printed
   */
  public boolean isAutoExecutionAllowed() {
    // Example: a letter communication has a Word export, so this returns false. A control group
    // fails isCommunication, has no Word export, and so returns true.
    return !hasDocumentExport();
  }

  public static boolean isControlGroup(String[] rawOutputType) {
    // Example: {"true", ...} gives true. Null, an empty array, or a first entry other than "true"
    // in any letter case gives false.
    return rawOutputType != null && rawOutputType.length > 0 && Boolean.parseBoolean(rawOutputType[0]);
  }

  public static IDomainKeyDescriptor getDomainKeyDescriptor(String[] rawOutputType) {
    // Index 1 holds the key type id; a missing or empty entry yields null without a registry
    // lookup.
    Long keyId = parseLong(rawOutputType, 1);
    return keyId != null ? DomainRegistry.getDomainKeyDescriptor(keyId) : null;
  }

  public static Uid getMessageChannelUid(String[] rawOutputType) {
    return Uid.create(parseLong(rawOutputType, 2), MessageChannelCodeType.class);
  }

  private static Long parseLong(String[] raw, int index) {
    // A null array, too short an array, or a null or empty entry gives null; a non-numeric entry
    // makes Long.valueOf throw NumberFormatException.
    if (raw == null || raw.length <= index || raw[index] == null || raw[index].length() == 0) {
      return null;
    }
    return Long.valueOf(raw[index]);
  }

  private static boolean isOneOf(Uid uid, Uid... candidates) {
    for (Uid c : candidates) {
      // Calls equals on each candidate constant rather than on uid, so a null uid is never
      // dereferenced here.
      if (c.equals(uid)) {
        return true;
      }
    }
    return false;
  }

  @Override
  public int hashCode() {
    // XOR of the three parts, with null counted as 0. Equal objects share the same descriptor
    // object and an equal channel, so they hash alike.
    return (m_controlGroup ? 1 : 0) ^ (m_domainKeyDescriptor != null ? m_domainKeyDescriptor.hashCode() : 0) ^ (m_messageChannelUid != null ? m_messageChannelUid.hashCode() : 0);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof ActionOutputType)) {
      return false;
    }
    ActionOutputType o = (ActionOutputType) obj;
    // Descriptors must be the same object, as in the is* checks. Channel Uids compare with equals,
    // and two nulls count as equal.
    return o.m_controlGroup == m_controlGroup && o.m_domainKeyDescriptor == m_domainKeyDescriptor
        && (m_messageChannelUid == null ? o.m_messageChannelUid == null : m_messageChannelUid.equals(o.m_messageChannelUid));
  }

  @Override
  public String toString() {
    return "ActionOutputType[" + m_controlGroup + "," + m_domainKeyDescriptor + "," + m_messageChannelUid + "]";
  }
}
