/*
 * Bundles the inputs for opening a resource form: context keys for employee, date, ticket,
 * business and activity, an optional resource type and resource key, and a lock flag. It is passed
 * to prepareCreate, prepareCopy and load of IResourceProcessService, and the implementation
 * decides which fields each of them reads.
 */
package com.drasavo.crm.shared.core.employee.resource;

import com.drasavo.crm.shared.core.employee.activity.ProjectActivityKey;
import java.util.Date;
import com.drasavo.crm.shared.core.ticket.TicketKey;
import com.drasavo.crm.shared.core.employee.EmployeeKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import java.io.Serializable;

public class ResourceFormParam implements Serializable {
  private static final long serialVersionUID = 1L;
  private EmployeeKey m_employeeKey;
  private Date m_resourceDate;
  private TicketKey m_ticketKey;
  private BusinessKey m_businessKey;
  private ProjectActivityKey m_activityKey;
  private Uid m_resourceType;
  /**
   * Null until set; the parameter itself does not require a key for any method.
   */
  private ResourceKey m_resourceKey;
  /**
   * A primitive boolean, so it stays false unless a caller sets it.
   */
  private boolean m_acquireLock;

  public EmployeeKey getEmployeeKey() {
    return m_employeeKey;
  }

  public void setEmployeeKey(EmployeeKey employeeKey) {
    m_employeeKey = employeeKey;
  }

  public Date getResourceDate() {
    return m_resourceDate;
  }

  public void setResourceDate(Date resourceDate) {
    m_resourceDate = resourceDate;
  }

  public TicketKey getTicketKey() {
    return m_ticketKey;
  }

  public void setTicketKey(TicketKey ticketKey) {
    m_ticketKey = ticketKey;
  }

  public BusinessKey getBusinessKey() {
    return m_businessKey;
  }

  public void setBusinessKey(BusinessKey businessKey) {
    m_businessKey = businessKey;
  }

  public ProjectActivityKey getActivityKey() {
    return m_activityKey;
  }

  public void setActivityKey(ProjectActivityKey activityKey) {
    m_activityKey = activityKey;
  }

  public Uid getResourceType() {
    return m_resourceType;
  }

  public void setResourceType(Uid resourceType) {
    m_resourceType = resourceType;
  }

  public ResourceKey getResourceKey() {
    return m_resourceKey;
  }

  public void setResourceKey(ResourceKey resourceKey) {
    m_resourceKey = resourceKey;
  }

  public boolean isAcquireLock() {
    return m_acquireLock;
  }

  public void setAcquireLock(boolean acquireLock) {
    m_acquireLock = acquireLock;
  }
}
