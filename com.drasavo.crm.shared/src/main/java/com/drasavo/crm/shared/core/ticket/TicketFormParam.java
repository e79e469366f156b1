/*
 * Serializable bean of keys and flags for opening a ticket form, each a plain property with a
 * getter and setter. Unset keys stay null.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class TicketFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private TicketKey m_ticketKey;

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  /**
   * Primitive, so it starts false: a caller that never calls setAcquireLock asks for no lock.
   */
  private boolean m_acquireLock;

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }

  public void setTicketKey(TicketKey ticketKey) {
    m_ticketKey = ticketKey;
  }

  private TestcaseKey m_testcaseKey;

  public TestcaseKey getTestcaseKey() {
    return m_testcaseKey;
  }

  public void setTestcaseKey(TestcaseKey testcaseKey) {
    m_testcaseKey = testcaseKey;
  }

  private PersonKey m_reportedByKey;

  public PersonKey getReportedByKey() {
    return m_reportedByKey;
  }

  public void setReportedByKey(PersonKey reportedByKey) {
    m_reportedByKey = reportedByKey;
  }

  private BusinessKey m_businessKey;

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  private ProjectActivityKey m_projectActivityKey;

  public ProjectActivityKey getProjectActivityKey() {
    return m_projectActivityKey;
  }

  public void setProjectActivityKey(ProjectActivityKey projectActivityKey) {
    m_projectActivityKey = projectActivityKey;
  }

  /**
   * Starts false. It has the same name and type as the flag in TicketFormData, where it is set
   * through setInitializeAsScrumTicket.
   */
  private boolean m_initializeAsScrumTicket;

  public boolean isInitializeAsScrumTicket() {
    return m_initializeAsScrumTicket;
  }

  public void setInitializeAsScrumTicket(boolean initializeAsScrumTicket) {
    m_initializeAsScrumTicket = initializeAsScrumTicket;
  }
}
