/*
 * Serializable data holder for one case frame. It holds two kinds of state. The first is two
 * lists, of item beans and of steps, which are created once and then changed in place through
 * their getters and addCaseFrameStepData. The second is a long set of plain properties covering
 * identity, status, dates, communication contents, responsibility, escalation and overdue
 * settings, and a semaphore token. No setter validates or copies its argument, and
 * getMasterItemBean is the only method that computes anything: it scans the item beans for a
 * master.
 */
package com.drasavo.crm.shared.core.processframe;

import java.util.ArrayList;
import java.io.Serializable;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import org.eclipse.scout.rt.shared.services.common.file.RemoteFile;
import java.util.List;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.document.DocumentData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * A case frame: an incoming contact (e.g. a communication) with the items it concerns and the steps
 * done on it.
 */
public class CaseFrameData implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * The list is final and initialised here, so it is never null; getItemBeans returns this same
   * list, and callers add or remove items through it.
   */
  private final List<CaseFrameItemBean<? extends IDomainKey>> m_itemBeans = new ArrayList<CaseFrameItemBean<? extends IDomainKey>>();
  /**
   * Steps are kept in the order they are added, either through addCaseFrameStepData or directly on
   * the list from getCaseFrameStepList.
   */
  private final List<CaseFrameStepData> m_caseFrameStepList = new ArrayList<CaseFrameStepData>();

  /**
   * @return a new empty case frame
   */
  public static CaseFrameData createInternal() {
    // A plain constructor call: both lists start empty, and every other property is null, false or
    // 0 until set.
    return new CaseFrameData();
  }

  public List<CaseFrameItemBean<? extends IDomainKey>> getItemBeans() {
    return m_itemBeans;
  }

  /**
   * @return the first master item, null if none
   */
  public CaseFrameItemBean<? extends IDomainKey> getMasterItemBean() {
    // Returns the first bean flagged master in list order and ignores any later ones. For example,
    // for beans [A non-master, B master, C master] it returns B, and for an empty list or one with
    // no master it returns null.
    for (CaseFrameItemBean<? extends IDomainKey> b : m_itemBeans) {
      if (b.isMaster()) {
        return b;
      }
    }
    return null;
  }

  public List<CaseFrameStepData> getCaseFrameStepList() {
    return m_caseFrameStepList;
  }

  public void addCaseFrameStepData(CaseFrameStepData stepData) {
    m_caseFrameStepList.add(stepData);
  }

  /**
   * This is the frame's own key; nothing in this class fills it in, so it stays null until
   * setCaseFrameKey is called.
   */
  private CaseFrameKey m_caseFrameKey;

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  private Uid m_statusUid;

  public Uid getStatusUid() {
    return m_statusUid;
  }

  private PersonKey m_identifiedPersonKey;

  public void setIdentifiedPersonKey(PersonKey identifiedPersonKey) {
    m_identifiedPersonKey = identifiedPersonKey;
  }

  /**
   * startDate, endDate and creationDate are Date objects stored and returned by reference, so
   * changing a returned Date changes the value held here.
   */
  private Date m_startDate;

  public void setStartDate(Date startDate) {
    m_startDate = startDate;
  }

  private Date m_endDate;

  public void setEndDate(Date endDate) {
    m_endDate = endDate;
  }

  private Uid m_languageUid;

  public void setLanguageUid(Uid languageUid) {
    m_languageUid = languageUid;
  }

  /**
   * The language and partition Uids have no default and stay null until their setters run.
   */
  private Uid m_partitionUid;

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  private Date m_creationDate;

  public void setCreationDate(Date creationDate) {
    m_creationDate = creationDate;
  }

  /**
   * inputChannelUid and channelUid are two separate properties with their own setters, so setting
   * one leaves the other unchanged.
   */
  private Uid m_inputChannelUid;

  public Uid getInputChannelUid() {
    return m_inputChannelUid;
  }

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }

  private String m_communicationLocation;

  public void setCommunicationLocation(String communicationLocation) {
    m_communicationLocation = communicationLocation;
  }

  private String m_communicationSubject;

  public void setCommunicationSubject(String communicationSubject) {
    m_communicationSubject = communicationSubject;
  }

  private String m_communicationNotes;

  public void setCommunicationNotes(String communicationNotes) {
    m_communicationNotes = communicationNotes;
  }

  private Uid m_communicationEmotionUid;

  public void setCommunicationEmotionUid(Uid communicationEmotionUid) {
    m_communicationEmotionUid = communicationEmotionUid;
  }

  /**
   * The setter keeps the caller's array itself, so later changes to that array show through
   * getCommunicationDocumentData.
   */
  private DocumentData[] m_communicationDocumentData;

  public void setCommunicationDocumentData(DocumentData[] communicationDocumentData) {
    m_communicationDocumentData = communicationDocumentData;
  }

  public DocumentData[] getCommunicationDocumentData() {
    return m_communicationDocumentData;
  }

  /**
   * The preview HTML string is stored as given; this class does no escaping or parsing.
   */
  private String m_communicationPreviewHtml;

  public String getCommunicationPreviewHtml() {
    return m_communicationPreviewHtml;
  }

  /**
   * This array is stored by reference, like the document array.
   */
  private RemoteFile[] m_communicationPreviewHtmlAttachments;

  public void setCommunicationPreviewHtmlAttachments(RemoteFile[] communicationPreviewHtmlAttachments) {
    m_communicationPreviewHtmlAttachments = communicationPreviewHtmlAttachments;
  }

  public void setInputChannelUid(Uid inputChannelUid) {
    m_inputChannelUid = inputChannelUid;
  }

  private Uid m_channelUid;

  public void setChannelUid(Uid channelUid) {
    m_channelUid = channelUid;
  }

  /**
   * The field is a primitive, so it defaults to false and cannot be unset; setIdentified does not
   * touch identifiedPersonKey, which is a separate property.
   */
  private boolean m_identified;

  public void setIdentified(boolean identified) {
    m_identified = identified;
  }

  /**
   * currentStepDefinitionUid is set directly and is not derived from the step list, so the two can
   * differ.
   */
  private Uid m_currentStepDefinitionUid;

  public void setCurrentStepDefinitionUid(Uid currentStepDefinitionUid) {
    m_currentStepDefinitionUid = currentStepDefinitionUid;
  }

  /**
   * The responsible team, team role and type Uids, together with responsibleUserKey and
   * responsibleAdvisorUid further down, are independent properties; nothing here keeps them
   * consistent with each other.
   */
  private Uid m_responsibleTeamUid;

  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    m_responsibleTeamUid = responsibleTeamUid;
  }

  private Uid m_responsibleTeamRoleUid;

  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    m_responsibleTeamRoleUid = responsibleTeamRoleUid;
  }

  private Uid m_responsibleTypeUid;

  public void setResponsibleTypeUid(Uid responsibleTypeUid) {
    m_responsibleTypeUid = responsibleTypeUid;
  }

  /**
   * defaultProcessUid and serviceLineKey are stored side by side, and nothing here enforces a link
   * between them.
   */
  private Uid m_defaultProcessUid;

  public void setDefaultProcessUid(Uid defaultProcessUid) {
    m_defaultProcessUid = defaultProcessUid;
  }

  private ServiceLineKey m_serviceLineKey;

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  /**
   * Escalation date, type, team and team role are four separate properties with no shared setter,
   * so any subset may be set; the overdue group below follows the same pattern.
   */
  private Date m_escalationDate;

  public void setEscalationDate(Date escalationDate) {
    m_escalationDate = escalationDate;
  }

  private Uid m_escalationTypeUid;

  public void setEscalationTypeUid(Uid escalationTypeUid) {
    m_escalationTypeUid = escalationTypeUid;
  }

  private Uid m_escalationTeamUid;

  public void setEscalationTeamUid(Uid escalationTeamUid) {
    m_escalationTeamUid = escalationTeamUid;
  }

  private Uid m_escalationTeamRoleUid;

  public void setEscalationTeamRoleUid(Uid escalationTeamRoleUid) {
    m_escalationTeamRoleUid = escalationTeamRoleUid;
  }

  private Date m_overdueDate;

  public void setOverdueDate(Date overdueDate) {
    m_overdueDate = overdueDate;
  }

  private Uid m_overdueTypeUid;

  public void setOverdueTypeUid(Uid overdueTypeUid) {
    m_overdueTypeUid = overdueTypeUid;
  }

  private Uid m_overdueTeamUid;

  public void setOverdueTeamUid(Uid overdueTeamUid) {
    m_overdueTeamUid = overdueTeamUid;
  }

  private Uid m_overdueTeamRoleUid;

  public void setOverdueTeamRoleUid(Uid overdueTeamRoleUid) {
    m_overdueTeamRoleUid = overdueTeamRoleUid;
  }

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }

  public Date getEndDate() {
    return m_endDate;
  }

  public String getCommunicationSubject() {
    return m_communicationSubject;
  }

  public String getCommunicationNotes() {
    return m_communicationNotes;
  }

  /**
   * The token is held with the frame data; this class only stores and returns it and does not act
   * on it.
   */
  private SemaphoreToken m_semaphore;

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public Date getCreationDate() {
    return m_creationDate;
  }

  private UserKey m_creationUserKey;

  public UserKey getCreationUserKey() {
    return m_creationUserKey;
  }

  public Date getStartDate() {
    return m_startDate;
  }

  private UserKey m_endUserKey;

  public UserKey getEndUserKey() {
    return m_endUserKey;
  }

  public Uid getChannelUid() {
    return m_channelUid;
  }

  public PersonKey getIdentifiedPersonKey() {
    return m_identifiedPersonKey;
  }

  public boolean isIdentified() {
    return m_identified;
  }

  public Uid getCurrentStepDefinitionUid() {
    return m_currentStepDefinitionUid;
  }

  private UserKey m_responsibleUserKey;

  public UserKey getResponsibleUserKey() {
    return m_responsibleUserKey;
  }

  private Uid m_responsibleAdvisorUid;

  public Uid getResponsibleAdvisorUid() {
    return m_responsibleAdvisorUid;
  }

  public void setResponsibleAdvisorUid(Uid responsibleAdvisorUid) {
    m_responsibleAdvisorUid = responsibleAdvisorUid;
  }

  public Uid getResponsibleTeamUid() {
    return m_responsibleTeamUid;
  }

  public Uid getResponsibleTeamRoleUid() {
    return m_responsibleTeamRoleUid;
  }

  public Uid getResponsibleTypeUid() {
    return m_responsibleTypeUid;
  }

  public Uid getDefaultProcessUid() {
    return m_defaultProcessUid;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public Uid getLanguageUid() {
    return m_languageUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  public Date getEscalationDate() {
    return m_escalationDate;
  }

  public Uid getEscalationTypeUid() {
    return m_escalationTypeUid;
  }

  public Uid getEscalationTeamUid() {
    return m_escalationTeamUid;
  }

  public Uid getEscalationTeamRoleUid() {
    return m_escalationTeamRoleUid;
  }

  public Date getOverdueDate() {
    return m_overdueDate;
  }

  public Uid getOverdueTypeUid() {
    return m_overdueTypeUid;
  }

  public Uid getOverdueTeamUid() {
    return m_overdueTeamUid;
  }

  public Uid getOverdueTeamRoleUid() {
    return m_overdueTeamRoleUid;
  }

  /**
   * The field is a primitive long, so it reads 0 until assigned.
   */
  private long m_activeTimingInMilliSeconds;

  public long getActiveTimingInMilliSeconds() {
    return m_activeTimingInMilliSeconds;
  }

  private String m_lockedByMessage;

  public void setLockedByMessage(String lockedByMessage) {
    m_lockedByMessage = lockedByMessage;
  }

  public String getCommunicationLocation() {
    return m_communicationLocation;
  }

  public Uid getCommunicationEmotionUid() {
    return m_communicationEmotionUid;
  }

  public void setEndUserKey(UserKey endUserKey) {
    m_endUserKey = endUserKey;
  }

  public void setCreationUserKey(UserKey creationUserKey) {
    m_creationUserKey = creationUserKey;
  }

  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    m_responsibleUserKey = responsibleUserKey;
  }

  public void setCommunicationPreviewHtml(String communicationPreviewHtml) {
    m_communicationPreviewHtml = communicationPreviewHtml;
  }
}
