/*
 * Holds user option settings as a plain serializable bean: a working directory, an e-mail client
 * id, PIM and CTI switches, a CTI address, calendar contact status and type filters, reminder,
 * quick-search and cockpit display toggles, a ticket notification value, workflow favorites and a
 * follow-on-process flag. It declares no inner field-data classes and never calls getFieldByClass;
 * every value lives in a private field behind one getter and one setter that return and assign it
 * unchanged, with no validation.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class OptionsFormData extends AbstractFormData {
  private static IScoutLogger logger = ScoutLogManager.getLogger(OptionsFormData.class);
  /**
   * A fixed serialVersionUID keeps the stream identifier stable, so adding or removing fields does
   * not by itself make older serialized instances unreadable.
   */
  private static final long serialVersionUID = 1L;

  private String m_workingDirectory;
  /**
   * A Long, so it can be null when no client has been set, unlike the primitive boolean flags,
   * which can only be true or false.
   */
  private Long m_eMailClient;
  private boolean m_PIMCompanyRelation;
  private boolean m_PIMPersonRelation;
  private boolean m_PIMInternalPerson;
  private boolean m_PIMCalendar;
  private boolean m_resetOutlineWhenActivated;
  private boolean m_findSubstring;
  private String m_ctiAddress;
  private boolean m_CTIShowPopupForIncomingCalls;
  private boolean m_CTIShowPopupForOutgoingCalls;
  private boolean m_CTIShowPopupForInternalNumbers;
  /**
   * Arrays of Long ids; null and an empty array are distinct states and nothing here turns one
   * into the other.
   */
  private Long[] m_calendarContactStatus;
  private Long[] m_calendarContactType;
  private boolean m_reminderShowTasks;
  private boolean m_reminderShowFollowups;
  private boolean m_reminderShowOffers;
  private boolean m_reminderShowBirthdays;
  private boolean m_reminderShowPayments;
  private boolean m_reminderShowDunnings;
  private boolean m_reminderShowTickets;
  private boolean m_reminderShowOpen;
  private boolean m_reminderShowInCalendar;
  private Long m_ticketNotification;
  private boolean m_quickSearchShowProjects;
  private boolean m_quickSearchShowContactPersons;
  private boolean m_quickSearchShowInterests;
  private boolean m_quickSearchShowInteractions;
  private boolean m_quickSearchShowPendingTickets;
  private boolean m_quickSearchShowPayments;
  private boolean m_quickSearchShowContacts;
  private boolean m_quickSearchShowTasks;
  private boolean m_quickSearchShowDocuments;
  private boolean m_cockpitShowCompanies;
  private boolean m_cockpitShowProjects;
  private boolean m_cockpitShowTickets;
  private boolean m_cockpitShowPlannedInvoices;
  private boolean m_cockpitShowTasks;
  private boolean m_cockpitShowContacts;
  private Long[] m_workflowFavorites;
  private boolean m_launchFollowingProcess;

  /**
   * Leaves every field at its Java default: null for the String, Long and array fields and false
   * for each boolean, so a fresh instance has every toggle off.
   */
  public OptionsFormData() {}

  public String getWorkingDirectory() {
    return m_workingDirectory;
  }

  public void setWorkingDirectory(String workingDirectory) {
    m_workingDirectory = workingDirectory;
  }

  /**
   * Returns null until setEMailClient is called with a value.
   */
  public Long getEMailClient() {
    return m_eMailClient;
  }

  /**
   * Stores the value as given, null included; the parameter name differs from the property but the
   * field is the same.
   */
  public void setEMailClient(Long mailClient) {
    m_eMailClient = mailClient;
  }

  /**
   * The four PIM flags and the reset-outline flag use the is prefix, while most other boolean
   * getters use get; JavaBeans introspection accepts either for primitive booleans, but callers
   * depend on the exact method name, so renaming one changes what they must call.
   */
  public boolean isPIMCompanyRelation() {
    return m_PIMCompanyRelation;
  }

  public void setPIMCompanyRelation(boolean companyRelation) {
    m_PIMCompanyRelation = companyRelation;
  }

  public boolean isPIMPersonRelation() {
    return m_PIMPersonRelation;
  }

  public void setPIMPersonRelation(boolean personRelation) {
    m_PIMPersonRelation = personRelation;
  }

  public boolean isPIMInternalPerson() {
    return m_PIMInternalPerson;
  }

  public void setPIMInternalPerson(boolean internalPerson) {
    m_PIMInternalPerson = internalPerson;
  }

  public boolean isPIMCalendar() {
    return m_PIMCalendar;
  }

  public void setPIMCalendar(boolean calendar) {
    m_PIMCalendar = calendar;
  }

  public boolean isResetOutlineWhenActivated() {
    return m_resetOutlineWhenActivated;
  }

  public void setResetOutlineWhenActivated(boolean resetOutlineWhenActivated) {
    m_resetOutlineWhenActivated = resetOutlineWhenActivated;
  }

  /**
   * Returns false until setFindSubstring(true) is called.
   */
  public boolean getFindSubstring() {
    return m_findSubstring;
  }

  public void setFindSubstring(boolean findSubstring) {
    m_findSubstring = findSubstring;
  }

  /**
   * Stored as plain text; no format check happens here.
   */
  public String getCTIAddress() {
    return m_ctiAddress;
  }

  public void setCTIAddress(String address) {
    m_ctiAddress = address;
  }

  /**
   * The three CTI popup flags are independent; turning one on does not change the other two.
   */
  public boolean getCTIShowPopupForIncomingCalls() {
    return m_CTIShowPopupForIncomingCalls;
  }

  public void setCTIShowPopupForIncomingCalls(boolean showPopupForIncomingCalls) {
    m_CTIShowPopupForIncomingCalls = showPopupForIncomingCalls;
  }

  public boolean getCTIShowPopupForOutgoingCalls() {
    return m_CTIShowPopupForOutgoingCalls;
  }

  public void setCTIShowPopupForOutgoingCalls(boolean showPopupForOutgoingCalls) {
    m_CTIShowPopupForOutgoingCalls = showPopupForOutgoingCalls;
  }

  public boolean getCTIShowPopupForInternalNumbers() {
    return m_CTIShowPopupForInternalNumbers;
  }

  public void setCTIShowPopupForInternalNumbers(boolean showPopupForInternalNumbers) {
    m_CTIShowPopupForInternalNumbers = showPopupForInternalNumbers;
  }

  /**
   * Returns the stored array itself, so changing its elements changes this bean's state without
   * any setter call.
   */
  public Long[] getCalendarContactStatus() {
    return m_calendarContactStatus;
  }

  /**
   * Keeps the caller's array reference rather than a copy, so the caller's later edits to that
   * array show up here too.
   */
  public void setCalendarContactStatus(Long[] calendarContactStatus) {
    m_calendarContactStatus = calendarContactStatus;
  }

  public Long[] getCalendarContactType() {
    return m_calendarContactType;
  }

  public void setCalendarContactType(Long[] calendarContactType) {
    m_calendarContactType = calendarContactType;
  }

  /**
   * Nine reminder flags follow, each a separate boolean with the same get/set pattern and no
   * dependency on the others.
   */
  public boolean getReminderShowTasks() {
    return m_reminderShowTasks;
  }

  public void setReminderShowTasks(boolean reminderShowTasks) {
    m_reminderShowTasks = reminderShowTasks;
  }

  public boolean getReminderShowFollowups() {
    return m_reminderShowFollowups;
  }

  public void setReminderShowFollowups(boolean reminderShowFollowups) {
    m_reminderShowFollowups = reminderShowFollowups;
  }

  public boolean getReminderShowOffers() {
    return m_reminderShowOffers;
  }

  public void setReminderShowOffers(boolean reminderShowOffers) {
    m_reminderShowOffers = reminderShowOffers;
  }

  public boolean getReminderShowBirthdays() {
    return m_reminderShowBirthdays;
  }

  public void setReminderShowBirthdays(boolean reminderShowBirthdays) {
    m_reminderShowBirthdays = reminderShowBirthdays;
  }

  public boolean getReminderShowPayments() {
    return m_reminderShowPayments;
  }

  public void setReminderShowPayments(boolean reminderShowPayments) {
    m_reminderShowPayments = reminderShowPayments;
  }

  public boolean getReminderShowDunnings() {
    return m_reminderShowDunnings;
  }

  public void setReminderShowDunnings(boolean reminderShowDunnings) {
    m_reminderShowDunnings = reminderShowDunnings;
  }

  public boolean getReminderShowTickets() {
    return m_reminderShowTickets;
  }

  public void setReminderShowTickets(boolean reminderShowTickets) {
    m_reminderShowTickets = reminderShowTickets;
  }

  public boolean getReminderShowOpen() {
    return m_reminderShowOpen;
  }

  public void setReminderShowOpen(boolean reminderShowOpen) {
    m_reminderShowOpen = reminderShowOpen;
  }

  public boolean getReminderShowInCalendar() {
    return m_reminderShowInCalendar;
  }

  public void setReminderShowInCalendar(boolean reminderShowInCalendar) {
    m_reminderShowInCalendar = reminderShowInCalendar;
  }

  /**
   * Like the e-mail client, a nullable Long, so null means not set and stays distinct from any
   * numeric value.
   */
  public Long getTicketNotification() {
    return m_ticketNotification;
  }

  public void setTicketNotification(Long notification) {
    m_ticketNotification = notification;
  }

  /**
   * Nine quick-search flags follow, all false on a new instance until their setters run.
   */
  public boolean getQuickSearchShowProjects() {
    return m_quickSearchShowProjects;
  }

  public void setQuickSearchShowProjects(boolean quickSearchShowProjects) {
    m_quickSearchShowProjects = quickSearchShowProjects;
  }

  public boolean getQuickSearchShowContactPersons() {
    return m_quickSearchShowContactPersons;
  }

  public void setQuickSearchShowContactPersons(boolean quickSearchShowContactPersons) {
    m_quickSearchShowContactPersons = quickSearchShowContactPersons;
  }

  public boolean getQuickSearchShowInterests() {
    return m_quickSearchShowInterests;
  }

  public void setQuickSearchShowInterests(boolean quickSearchShowInterests) {
    m_quickSearchShowInterests = quickSearchShowInterests;
  }

  public boolean getQuickSearchShowInteractions() {
    return m_quickSearchShowInteractions;
  }

  public void setQuickSearchShowInteractions(boolean quickSearchShowInteractions) {
    m_quickSearchShowInteractions = quickSearchShowInteractions;
  }

  public boolean getQuickSearchShowPendingTickets() {
    return m_quickSearchShowPendingTickets;
  }

  public void setQuickSearchShowPendingTickets(boolean quickSearchShowPendingTickets) {
    m_quickSearchShowPendingTickets = quickSearchShowPendingTickets;
  }

  public boolean getQuickSearchShowPayments() {
    return m_quickSearchShowPayments;
  }

  public void setQuickSearchShowPayments(boolean quickSearchShowPayments) {
    m_quickSearchShowPayments = quickSearchShowPayments;
  }

  public boolean getQuickSearchShowContacts() {
    return m_quickSearchShowContacts;
  }

  public void setQuickSearchShowContacts(boolean quickSearchShowContacts) {
    m_quickSearchShowContacts = quickSearchShowContacts;
  }

  public boolean getQuickSearchShowTasks() {
    return m_quickSearchShowTasks;
  }

  public void setQuickSearchShowTasks(boolean quickSearchShowTasks) {
    m_quickSearchShowTasks = quickSearchShowTasks;
  }

  public boolean getQuickSearchShowDocuments() {
    return m_quickSearchShowDocuments;
  }

  public void setQuickSearchShowDocuments(boolean quickSearchShowDocuments) {
    m_quickSearchShowDocuments = quickSearchShowDocuments;
  }

  /**
   * Six cockpit flags follow, each independent of the reminder and quick-search flags with similar
   * names, such as tasks and tickets.
   */
  public boolean getCockpitShowCompanies() {
    return m_cockpitShowCompanies;
  }

  public void setCockpitShowCompanies(boolean cockpitShowCompanies) {
    m_cockpitShowCompanies = cockpitShowCompanies;
  }

  public boolean getCockpitShowProjects() {
    return m_cockpitShowProjects;
  }

  public void setCockpitShowProjects(boolean cockpitShowProjects) {
    m_cockpitShowProjects = cockpitShowProjects;
  }

  public boolean getCockpitShowTickets() {
    return m_cockpitShowTickets;
  }

  public void setCockpitShowTickets(boolean cockpitShowTickets) {
    m_cockpitShowTickets = cockpitShowTickets;
  }

  public boolean getCockpitShowPlannedInvoices() {
    return m_cockpitShowPlannedInvoices;
  }

  public void setCockpitShowPlannedInvoices(boolean cockpitShowPlannedInvoices) {
    m_cockpitShowPlannedInvoices = cockpitShowPlannedInvoices;
  }

  public boolean getCockpitShowTasks() {
    return m_cockpitShowTasks;
  }

  public void setCockpitShowTasks(boolean cockpitShowTasks) {
    m_cockpitShowTasks = cockpitShowTasks;
  }

  public boolean getCockpitShowContacts() {
    return m_cockpitShowContacts;
  }

  public void setCockpitShowContacts(boolean cockpitShowContacts) {
    m_cockpitShowContacts = cockpitShowContacts;
  }

  /**
   * Same reference handling as the calendar arrays: the stored array is returned and accepted
   * without copying.
   */
  public Long[] getWorkflowFavorites() {
    return m_workflowFavorites;
  }

  /**
   * Accepts null, which getWorkflowFavorites then returns as is.
   */
  public void setWorkflowFavorites(Long[] workflowFavorites) {
    m_workflowFavorites = workflowFavorites;
  }

  /**
   * Uses the is prefix like the PIM flags, unlike the reminder, quick-search and cockpit getters.
   */
  public boolean isLaunchFollowingProcess() {
    return m_launchFollowingProcess;
  }

  public void setLaunchFollowingProcess(boolean launchFollowingProcess) {
    m_launchFollowingProcess = launchFollowingProcess;
  }

}
