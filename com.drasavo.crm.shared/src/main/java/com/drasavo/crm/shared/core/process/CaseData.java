/*
 * Holds the full state of one case as a serializable bean: its keys, status, dates, escalation and
 * overdue settings, a copy of the person's contact data, the ordered list of case steps and a
 * queue of communications. The current step is kept only as a key. Each call resolves it by
 * scanning the step list for an equal key, so it resolves only while a step with that key is in
 * the list. setProcessData sets the process definition and the process uid together, and every
 * process-derived getter returns null until it is called with a non-null value. Communications are
 * queued with addCommunicationToStore, read as an array snapshot and emptied with
 * clearCommunicationsToStore.
 */
package com.drasavo.crm.shared.core.process;

import java.util.ArrayList;
import java.io.Serializable;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import java.util.List;
import java.util.Date;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.communication.CommunicationFormParam;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;

/**
 * A case: the instance of a process for a person, with its case steps (done, current and planned),
 * the process definition it runs and the communications to store with the next save.
 */
public class CaseData implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Step order is the list order. addNextCaseStepData, getNextCaseStepData and
   * getAncestorCaseStepData all work by list position. The two add methods set each step's
   * back-reference to this case before appending or inserting it.
   */
  private final List<CaseStepData<? extends IProcessStepData>> m_caseStepList = new ArrayList<CaseStepData<? extends IProcessStepData>>();
  /**
   * Pending communications in insertion order. The field is final, so clearing empties this same
   * list rather than replacing it.
   */
  private final List<CommunicationFormParam> m_communicationsToStore = new ArrayList<CommunicationFormParam>();
  /**
   * Set only through setProcessData, which keeps m_processUid in step with it. The getProcess*
   * getters read it and check for null first.
   */
  private IProcessData m_processData;

  /**
   * Unlike the step list, this field is not final, and setForecastStepList replaces the whole
   * list. The getter hands out and the setter keeps the caller's list object itself, so changes
   * made through either reference show up in the other.
   */
  private List<IProcessStepData> m_forecastStepList = new ArrayList<IProcessStepData>();

  public List<IProcessStepData> getForecastStepList() {
    return m_forecastStepList;
  }

  private boolean m_disableNotification;

  public void setDisableNotification(boolean disableNotification) {
    m_disableNotification = disableNotification;
  }

  private Uid m_partitionUid;

  public void setPartitionUid(Uid partitionUid) {
    m_partitionUid = partitionUid;
  }

  private Uid m_inputChannelUid;

  public void setInputChannelUid(Uid inputChannelUid) {
    m_inputChannelUid = inputChannelUid;
  }

  private Uid m_outputChannelUid;

  public void setOutputChannelUid(Uid outputChannelUid) {
    m_outputChannelUid = outputChannelUid;
  }

  private boolean m_caseFrameOpen;

  public void setCaseFrameOpen(boolean caseFrameOpen) {
    m_caseFrameOpen = caseFrameOpen;
  }

  private ServiceLineKey m_serviceLineKey;

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  public Uid getInputChannelUid() {
    return m_inputChannelUid;
  }

  public Uid getOutputChannelUid() {
    return m_outputChannelUid;
  }

  private CaseKey m_caseKey;

  public void setCaseKey(CaseKey caseKey) {
    m_caseKey = caseKey;
  }

  public CaseKey getCaseKey() {
    return m_caseKey;
  }

  /**
   * Holds the key of the current step, not the step itself. setCurrentCaseStepNrInternal and
   * setCurrentCaseStepData both write it, and getCurrentCaseStepNr and
   * getCurrentCaseStepNrInternal both read it.
   */
  private CaseStepKey m_currentCaseStepNr;

  public CaseStepKey getCurrentCaseStepNr() {
    return m_currentCaseStepNr;
  }

  /**
   * Stores the key as given without checking that a step with it is in the list. If none is,
   * getCurrentCaseStepData returns null.
   */
  public void setCurrentCaseStepNrInternal(CaseStepKey currentCaseStepNrInternal) {
    m_currentCaseStepNr = currentCaseStepNrInternal;
  }

  private Uid m_statusUid;

  public void setStatusUid(Uid statusUid) {
    m_statusUid = statusUid;
  }

  private String m_caseNo;

  public void setCaseNo(String caseNo) {
    m_caseNo = caseNo;
  }

  private Date m_creationDate;

  public void setCreationDate(Date creationDate) {
    m_creationDate = creationDate;
  }

  private Date m_finishDate;

  public void setFinishDate(Date finishDate) {
    m_finishDate = finishDate;
  }

  private Date m_reminderDate;

  public void setReminderDate(Date reminderDate) {
    m_reminderDate = reminderDate;
  }

  private NewReminderDate m_newReminderDate;

  public void setNewReminderDate(NewReminderDate newReminderDate) {
    m_newReminderDate = newReminderDate;
  }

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

  private Uid m_finishReasonUid;

  public void setFinishReasonUid(Uid finishReasonUid) {
    m_finishReasonUid = finishReasonUid;
  }

  /**
   * The person's name, address and contact values are stored as separate fields beside this key.
   * Nothing in this class fills them from the key or keeps them in step with it.
   */
  private PersonKey m_personKey;

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  private Uid m_salutationUid;

  public void setSalutationUid(Uid salutationUid) {
    m_salutationUid = salutationUid;
  }

  private String m_displayName;

  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }

  private String m_lastName;

  public void setLastName(String lastName) {
    m_lastName = lastName;
  }

  private String m_firstName;

  public void setFirstName(String firstName) {
    m_firstName = firstName;
  }

  private String m_street;

  public void setStreet(String street) {
    m_street = street;
  }

  private String m_zipCode;

  public void setZipCode(String zipCode) {
    m_zipCode = zipCode;
  }

  private String m_city;

  public void setCity(String city) {
    m_city = city;
  }

  private Uid m_countryUid;

  public void setCountryUid(Uid countryUid) {
    m_countryUid = countryUid;
  }

  private String m_phone;

  public void setPhone(String phone) {
    m_phone = phone;
  }

  private String m_fax;

  public void setFax(String fax) {
    m_fax = fax;
  }

  private String m_email;

  public void setEmail(String email) {
    m_email = email;
  }

  private CaseFrameKey m_caseFrameKey;

  public void setCaseFrameKey(CaseFrameKey caseFrameKey) {
    m_caseFrameKey = caseFrameKey;
  }

  /**
   * The overdue settings (date, type, team, team role) are kept apart from the escalation settings
   * of the same shape, and each group has its own getters and setters.
   */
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

  private Uid m_emotionUid;

  public void setEmotionUid(Uid emotionUid) {
    m_emotionUid = emotionUid;
  }

  public String getDisplayName() {
    return m_displayName;
  }

  /**
   * Has no setter of its own: setProcessData derives it from the process definition, so it is null
   * whenever no process is set.
   */
  private Uid m_processUid;

  public Uid getProcessUid() {
    return m_processUid;
  }

  private UserKey m_creationUserKey;

  public UserKey getCreationUserKey() {
    return m_creationUserKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public CaseStepKey getCurrentCaseStepNrInternal() {
    return m_currentCaseStepNr;
  }

  public void setForecastStepList(List<IProcessStepData> forecastStepList) {
    m_forecastStepList = forecastStepList;
  }

  /**
   * Separate from m_processUid: setting it changes neither the process definition nor
   * m_processUid.
   */
  private Uid m_processUidToAssign;

  public Uid getProcessUidToAssign() {
    return m_processUidToAssign;
  }

  public void setProcessUidToAssign(Uid processUidToAssign) {
    m_processUidToAssign = processUidToAssign;
  }

  public String getCaseNo() {
    return m_caseNo;
  }

  public Uid getStatusUid() {
    return m_statusUid;
  }

  public Date getCreationDate() {
    return m_creationDate;
  }

  public Date getFinishDate() {
    return m_finishDate;
  }

  public Date getReminderDate() {
    return m_reminderDate;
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

  private ActionKey m_actionKey;

  public ActionKey getActionKey() {
    return m_actionKey;
  }

  public Uid getSalutationUid() {
    return m_salutationUid;
  }

  public String getLastName() {
    return m_lastName;
  }

  public String getFirstName() {
    return m_firstName;
  }

  public String getStreet() {
    return m_street;
  }

  public String getZipCode() {
    return m_zipCode;
  }

  public String getCity() {
    return m_city;
  }

  public Uid getCountryUid() {
    return m_countryUid;
  }

  public String getPhone() {
    return m_phone;
  }

  public String getFax() {
    return m_fax;
  }

  public String getEmail() {
    return m_email;
  }

  public Uid getFinishReasonUid() {
    return m_finishReasonUid;
  }

  public CaseFrameKey getCaseFrameKey() {
    return m_caseFrameKey;
  }

  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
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

  public Uid getEmotionUid() {
    return m_emotionUid;
  }

  public Uid getPartitionUid() {
    return m_partitionUid;
  }

  private CaseKey m_editCaseKey;

  public CaseKey getEditCaseKey() {
    return m_editCaseKey;
  }

  public boolean isDisableNotification() {
    return m_disableNotification;
  }

  private SemaphoreToken m_semaphore;

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  /**
   * The next-step key, uid and responsibility are plain values. Nothing in this class reads them
   * or links them to the step list.
   */
  private CaseStepKey m_nextCaseStepKey;

  public CaseStepKey getNextCaseStepKey() {
    return m_nextCaseStepKey;
  }

  public void setNextCaseStepKey(CaseStepKey nextCaseStepKey) {
    m_nextCaseStepKey = nextCaseStepKey;
  }

  private Uid m_nextStepUid;

  public void setNextStepUid(Uid nextStepUid) {
    m_nextStepUid = nextStepUid;
  }

  public Uid getNextStepUid() {
    return m_nextStepUid;
  }

  private CaseResponsibilityDescriptor m_nextStepResponsibility;

  public CaseResponsibilityDescriptor getNextStepResponsibility() {
    return m_nextStepResponsibility;
  }

  public void setNextStepResponsibility(CaseResponsibilityDescriptor nextStepResponsibility) {
    m_nextStepResponsibility = nextStepResponsibility;
  }

  public NewReminderDate getNewReminderDate() {
    return m_newReminderDate;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  private String m_lockedByMessage;

  public void setLockedByMessage(String lockedByMessage) {
    m_lockedByMessage = lockedByMessage;
  }

  /**
   * The setter keeps and the getter returns the same array object, so writes to its elements are
   * shared with every holder of the reference.
   */
  private AttributeBean[] m_visibleAttributes;

  public AttributeBean[] getVisibleAttributes() {
    return m_visibleAttributes;
  }

  public void setCreationUserKey(UserKey creationUserKey) {
    m_creationUserKey = creationUserKey;
  }

  public void setVisibleAttributes(AttributeBean[] visibleAttributes) {
    m_visibleAttributes = visibleAttributes;
  }

  public void setActionKey(ActionKey actionKey) {
    m_actionKey = actionKey;
  }

  /**
   * @return a new empty case
   */
  public static CaseData createInternal() {
    // Only the field initialisers run, so the step list, communication queue and forecast list
    // start empty. All other fields, including the process data, are null or false.
    return new CaseData();
  }

  public void setProcessData(IProcessData processData) {
    m_processData = processData;
    // Passing null clears both the definition and the process uid. Otherwise the uid is read from
    // the definition at this moment and is not refreshed later.
    m_processUid = processData != null ? processData.getProcessUid() : null;
  }

  /**
   * Each process-derived getter returns null when no process is set, so the Integer results must
   * be null-checked before unboxing to int.
   */
  public ProcessAuthorityDescriptor getProcessEscalationAuthority() {
    return m_processData != null ? m_processData.getEscalationAuthority() : null;
  }

  public ProcessAuthorityDescriptor getProcessOverdueAuthority() {
    return m_processData != null ? m_processData.getOverdueAuthority() : null;
  }

  public Integer getProcessEscalationSeconds() {
    return m_processData != null ? m_processData.getEscalationSeconds() : null;
  }

  public Integer getProcessOverdueSeconds() {
    return m_processData != null ? m_processData.getOverdueSeconds() : null;
  }

  public Integer getProcessAnonymousSeconds() {
    return m_processData != null ? m_processData.getAnonymousSeconds() : null;
  }

  public Uid getProcessAnonymousUnitUid() {
    return m_processData != null ? m_processData.getAnonymousUnitUid() : null;
  }

  /**
   * @return the case steps in their order (a copy)
   */
  public List<CaseStepData<? extends IProcessStepData>> getCaseStepList() {
    // A shallow copy: adding or removing entries in the result leaves the case unchanged, but the
    // step objects themselves are shared with the case.
    return new ArrayList<CaseStepData<? extends IProcessStepData>>(m_caseStepList);
  }

  /**
   * @return the list of case steps itself, to change it
   */
  public List<CaseStepData<? extends IProcessStepData>> getCaseStepListInternal() {
    // Steps added directly to this list do not get their case back-reference set, unlike steps
    // added through addCaseStepData and addNextCaseStepData.
    return m_caseStepList;
  }

  /**
   * Appends the step and makes this case its case.
   */
  public void addCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) {
    // The back-reference is set before the step joins the list, so a step in the list already
    // points to this case.
    caseStepData.setCaseData(this);
    m_caseStepList.add(caseStepData);
  }

  /**
   * Inserts the step right after the current step (at the end if there is no current step).
   */
  public void addNextCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) {
    caseStepData.setCaseData(this);
    // With no resolvable current step, the lookup yields null, indexOf returns -1 and the new step
    // is appended. Example: with steps [A, B, C] and B current, i is 1 and the new step X goes to
    // index 2, giving [A, B, X, C]; the current key stays on B.
    int i = m_caseStepList.indexOf(getCurrentCaseStepData());
    if (i < 0) {
      m_caseStepList.add(caseStepData);
    }
    else {
      m_caseStepList.add(i + 1, caseStepData);
    }
  }

  /**
   * @return the step with this key, null if none
   */
  public CaseStepData<? extends IProcessStepData> getCaseStepData(CaseStepKey caseStepKey) {
    // A null key returns null at once. The comparison calls equals on the argument, so a step
    // whose own key is null is skipped rather than causing an exception.
    if (caseStepKey == null) {
      return null;
    }
    // Linear scan in list order; if two steps share a key, the first one wins.
    for (CaseStepData<? extends IProcessStepData> s : m_caseStepList) {
      if (caseStepKey.equals(s.getCaseStepKey())) {
        return s;
      }
    }
    return null;
  }

  /**
   * @return the step after the given one, null if it is the last or not a step of this case
   */
  public CaseStepData<? extends IProcessStepData> getNextCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) {
    // Example: with three steps the last is at index 2, and 2 + 1 < 3 fails, so null is returned.
    // A step not in the list gives i = -1 and also null.
    int i = m_caseStepList.indexOf(caseStepData);
    return i >= 0 && i + 1 < m_caseStepList.size() ? m_caseStepList.get(i + 1) : null;
  }

  /**
   * @return the nearest step before the given one that is visible, null if none
   */
  public CaseStepData<? extends IProcessStepData> getAncestorCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) {
    // When the step is not in the list, i is -1 and the loop starts at -2 and does not run, so
    // null is returned. Example: for [A visible, B hidden, C], the ancestor of C skips B at k = 1
    // and returns A at k = 0.
    int i = m_caseStepList.indexOf(caseStepData);
    for (int k = i - 1; k >= 0; k--) {
      CaseStepData<? extends IProcessStepData> s = m_caseStepList.get(k);
      // A step without step data counts as visible and is returned.
      if (s.getStepData() == null || s.getStepData().isVisible()) {
        return s;
      }
    }
    return null;
  }

  /**
   * @return the step of the current step key
   */
  public CaseStepData<? extends IProcessStepData> getCurrentCaseStepData() {
    // Null when no current key is set or no step in the list has that key.
    return getCaseStepData(m_currentCaseStepNr);
  }

  public void setCurrentCaseStepData(CaseStepData<? extends IProcessStepData> caseStepData) {
    // Only the key is stored and the step is not added to the list, so a step outside the list
    // will not be found by getCurrentCaseStepData afterwards.
    m_currentCaseStepNr = caseStepData != null ? caseStepData.getCaseStepKey() : null;
  }

  public IProcessStepData getCurrentStepData() {
    CaseStepData<? extends IProcessStepData> s = getCurrentCaseStepData();
    return s != null ? s.getStepData() : null;
  }

  /**
   * @return the current step, or if there is none the first step not completed yet
   */
  public CaseStepData<? extends IProcessStepData> getRealCurrentCaseStepData() {
    CaseStepData<? extends IProcessStepData> s = getCurrentCaseStepData();
    // Falls back to list order. With no resolvable current step, this returns the first step whose
    // completion date is null, or null if every step has a completion date or the list is empty.
    return s != null ? s : getFirstNonCompletedCaseStepData();
  }

  public CaseStepData<? extends IProcessStepData> getFirstNonCompletedCaseStepData() {
    for (CaseStepData<? extends IProcessStepData> s : m_caseStepList) {
      // A missing completion date is what marks a step as not completed here.
      if (s.getCompletionDate() == null) {
        return s;
      }
    }
    return null;
  }

  public CommunicationFormParam[] getCommunicationsToStore() {
    // Builds a new array on each call, so later adds or a clear do not change an array already
    // handed out.
    return m_communicationsToStore.toArray(new CommunicationFormParam[m_communicationsToStore.size()]);
  }

  public void addCommunicationToStore(CommunicationFormParam communication) {
    // No null or duplicate check: the same communication added twice is stored twice.
    m_communicationsToStore.add(communication);
  }

  public void clearCommunicationsToStore() {
    m_communicationsToStore.clear();
  }

  private String m_personNo;

  public void setPersonNo(String personNo) {
    m_personNo = personNo;
  }

  /**
   * @return the step before the current step, null if none
   */
  public CaseStepData<? extends IProcessStepData> getAncestorCaseStepData() {
    // Delegates with the current step, so hidden steps are skipped as in the one-argument form.
    // With no current step, indexOf finds nothing and null is returned.
    return getAncestorCaseStepData(getCurrentCaseStepData());
  }

  /**
   * Reminder date asked for when a step is postponed; the step stays open unless told otherwise.
   */
  public static class NewReminderDate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both fields are final and set only in the constructor, so an instance cannot change. To
     * change the reminder, pass a new instance to setNewReminderDate.
     */
    private final Date m_newReminderDate;
    private final boolean m_doNotCompleteStep;

    public NewReminderDate(Date newReminderDate, boolean doNotCompleteStep) {
      m_newReminderDate = newReminderDate;
      m_doNotCompleteStep = doNotCompleteStep;
    }

    public Date getNewReminderDate() {
      return m_newReminderDate;
    }

    public boolean isDoNotCompleteStep() {
      return m_doNotCompleteStep;
    }
  }
}
