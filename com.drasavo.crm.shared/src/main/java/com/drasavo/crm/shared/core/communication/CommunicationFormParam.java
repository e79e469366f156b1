/*
 * Collects the input for a communication form in one serializable object: keys to related records,
 * code values, dates, texts, flags, participants and attachments. Each value has a plain setter
 * and getter with no checks, conversion or defaults, so the caller decides which values to fill
 * and which stay null. Only addAttachment has logic: it grows the attachments array, which is the
 * one field that does not start null or false.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.groupware.beans.GroupwareItemReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.pim.PIMMail;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;
import java.io.Serializable;

/**
 * Serializable, so every object stored in a field at run time must also be serializable for the
 * whole parameter to serialize; that includes the nested beans, the array elements and whatever is
 * put into the Object-typed flag.
 */
public class CommunicationFormParam implements Serializable {
  private static final long serialVersionUID = 1L;

  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  private ActionRecipientKey m_actionRecipientKey;

  public ActionRecipientKey getActionRecipientKey() {
    return m_actionRecipientKey;
  }

  public void setActionRecipientKey(ActionRecipientKey actionRecipientKey) {
    m_actionRecipientKey = actionRecipientKey;
  }

  /**
   * The array is stored and returned as the same instance, so changes a caller later makes to it
   * also show up in this object.
   */
  private Uid[] m_allowedChannelUids;

  public Uid[] getAllowedChannelUids() {
    return m_allowedChannelUids;
  }

  public void setAllowedChannelUids(Uid[] allowedChannelUids) {
    m_allowedChannelUids = allowedChannelUids;
  }

  // never null: prepareCreate iterates the attachments
  private DocumentData[] m_attachments = new DocumentData[0];

  public DocumentData[] getAttachments() {
    return m_attachments;
  }

  /**
   * Stores the array as given, including null; addAttachment treats a stored null as empty, while
   * getAttachments returns whatever was stored here.
   */
  public void setAttachments(DocumentData[] attachments) {
    m_attachments = attachments;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  private String m_callGUID;

  public String getCallGUID() {
    return m_callGUID;
  }

  public void setCallGUID(String callGUID) {
    m_callGUID = callGUID;
  }

  private CaseFrameKey m_caseFrameKey;

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }

  /**
   * Kept by reference like the other array fields; nothing here requires it to be non-null,
   * non-empty or free of duplicates.
   */
  private CaseKey[] m_caseKeys;

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  private CaseStepKey m_caseStepKey;

  public CaseStepKey getCaseStepKey() {
    return m_caseStepKey;
  }

  public void setCaseStepKey(CaseStepKey caseStepKey) {
    m_caseStepKey = caseStepKey;
  }

  private CommunicationKey m_communicationKey;

  public CommunicationKey getCommunicationKey() {
    return m_communicationKey;
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    m_communicationKey = communicationKey;
  }

  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  private DistributorKey m_distributorKey;

  public DistributorKey getDistributorKey() {
    return m_distributorKey;
  }

  public void setDistributorKey(DistributorKey distributorKey) {
    m_distributorKey = distributorKey;
  }

  private EmailMessageKey m_emailMessageKey;

  public EmailMessageKey getEmailMessageKey() {
    return m_emailMessageKey;
  }

  public void setEmailMessageKey(EmailMessageKey emailMessageKey) {
    m_emailMessageKey = emailMessageKey;
  }

  private Date m_endDate;

  public Date getEndDate() {
    return m_endDate;
  }

  public void setEndDate(Date endDate) {
    m_endDate = endDate;
  }

  private IDomainKey m_externalKey;

  public IDomainKey getExternalKey() {
    return m_externalKey;
  }

  public void setExternalKey(IDomainKey externalKey) {
    m_externalKey = externalKey;
  }

  private String m_formMessage;

  public String getFormMessage() {
    return m_formMessage;
  }

  public void setFormMessage(String formMessage) {
    m_formMessage = formMessage;
  }

  private GroupwareItemReference m_groupwareItemReference;

  public GroupwareItemReference getGroupwareItemReference() {
    return m_groupwareItemReference;
  }

  public void setGroupwareItemReference(GroupwareItemReference groupwareItemReference) {
    m_groupwareItemReference = groupwareItemReference;
  }

  private String m_location;

  public String getLocation() {
    return m_location;
  }

  public void setLocation(String location) {
    m_location = location;
  }

  private Uid m_messageChannelUid;

  public Uid getMessageChannelUid() {
    return m_messageChannelUid;
  }

  public void setMessageChannelUid(Uid messageChannelUid) {
    m_messageChannelUid = messageChannelUid;
  }

  /**
   * Typed as Object, so any value or null can be stored and readers must cast it themselves.
   */
  private Object m_noInteractionFlag;

  public Object getNoInteractionFlag() {
    return m_noInteractionFlag;
  }

  public void setNoInteractionFlag(Object noInteractionFlag) {
    m_noInteractionFlag = noInteractionFlag;
  }

  private String m_notes;

  public String getNotes() {
    return m_notes;
  }

  public void setNotes(String notes) {
    m_notes = notes;
  }

  private Uid m_originUid;

  public Uid getOriginUid() {
    return m_originUid;
  }

  public void setOriginUid(Uid originUid) {
    m_originUid = originUid;
  }

  private PIMMail m_pIMItem;

  public PIMMail getPIMItem() {
    return m_pIMItem;
  }

  public void setPIMItem(PIMMail pIMItem) {
    m_pIMItem = pIMItem;
  }

  /**
   * May stay null, since no default array is set; each entry carries a person key, a role code and
   * a distributor flag.
   */
  private CommunicationParticipantBean[] m_participants;

  public CommunicationParticipantBean[] getParticipants() {
    return m_participants;
  }

  public void setParticipants(CommunicationParticipantBean[] participants) {
    m_participants = participants;
  }

  private Uid m_partitionUid;

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  private PersonKey m_personKey;

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  /**
   * Boxed, so null is a possible value separate from 0; unboxing a null result into an int throws
   * NullPointerException.
   */
  private Integer m_quantity;

  public Integer getQuantity() {
    return m_quantity;
  }

  public void setQuantity(Integer quantity) {
    m_quantity = quantity;
  }

  private UserKey m_responsibleUserKey;

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    m_responsibleUserKey = responsibleUserKey;
  }

  private Uid m_roleUid;

  public Uid getRoleUid() {
    return m_roleUid;
  }

  public void setRoleUid(Uid roleUid) {
    m_roleUid = roleUid;
  }

  private Date m_startDate;

  public Date getStartDate() {
    return m_startDate;
  }

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  private Uid m_statusUid;

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }

  private String m_subject;

  public String getSubject() {
    return m_subject;
  }

  public void setSubject(String subject) {
    m_subject = subject;
  }

  /**
   * A primitive, so it defaults to false and has no unset state, unlike m_incoming.
   */
  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  /**
   * A boxed Boolean with three states: null when never set, TRUE or FALSE; the getter returns the
   * object, so callers that test it directly in an if must handle null first.
   */
  private Boolean m_incoming;

  public Boolean isIncoming() {
    return m_incoming;
  }

  public void setIncoming(Boolean incoming) {
    m_incoming = incoming;
  }

  /**
   * Appends a document with this file name, document type and content to the attachments.
   */
  public void addAttachment(String fileName, Uid documentTypeUid, byte[] content) {
    // Builds the new document first; name, type and content are passed through without any checks.
    DocumentData doc = new DocumentData();
    doc.setName(fileName);
    doc.setDocumentTypeUid(documentTypeUid);
    doc.setContent(content);
    // Java arrays cannot grow, so the current entries are copied into a list, the new document is
    // appended, and the list becomes a fresh array; for example, two attachments become a
    // three-element array with the new document at index 2.
    List<DocumentData> list = new ArrayList<DocumentData>();
    // Handles a null stored through setAttachments, in which case the result holds only the new
    // document.
    if (m_attachments != null) {
      list.addAll(Arrays.asList(m_attachments));
    }
    list.add(doc);
    // Replaces the field with a new array on each call, so an array obtained earlier from
    // getAttachments does not see the added document, and every call copies all existing entries.
    m_attachments = list.toArray(new DocumentData[list.size()]);
  }
}
