/*
 * Moves the rows of the communication report table between tiers as serializable beans. The page
 * data object creates, adds and returns rows only of its nested row class. Each row holds the
 * report columns of one communication as plain get/set pairs with no checks. The typed overrides
 * only narrow what the Scout base class returns, so createRow and getRowType must keep naming the
 * same row class for the casts to hold.
 */
package com.drasavo.crm.shared.core.communication;

import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Date;

public class CommunicationReportTablePageData extends AbstractTablePageData {
  private static final long serialVersionUID = 1L;

  /**
   * The base addRow builds its row through createRow below, so this cast holds only while
   * createRow returns the nested row type.
   */
  @Override
  public CommunicationReportTableRowData addRow() {
    return (CommunicationReportTableRowData) super.addRow();
  }

  /**
   * The given rowState is set on the new row before it is added, and the row is returned for
   * filling.
   */
  @Override
  public CommunicationReportTableRowData addRow(int rowState) {
    return (CommunicationReportTableRowData) super.addRow(rowState);
  }

  @Override
  public CommunicationReportTableRowData createRow() {
    return new CommunicationReportTableRowData();
  }

  @Override
  public Class<? extends AbstractTableRowData> getRowType() {
    return CommunicationReportTableRowData.class;
  }

  /**
   * The base class builds this array with the element type from getRowType, which is why the array
   * cast works; an empty table gives an empty array of this type.
   */
  @Override
  public CommunicationReportTableRowData[] getRows() {
    return (CommunicationReportTableRowData[]) super.getRows();
  }

  /**
   * The index goes straight to the base class, which fails for anything outside zero to the row
   * count minus one.
   */
  @Override
  public CommunicationReportTableRowData rowAt(int index) {
    return (CommunicationReportTableRowData) super.rowAt(index);
  }

  /**
   * One report line per communication. Every property starts as null and every setter accepts
   * null, so readers must treat any column as possibly empty.
   */
  public static class CommunicationReportTableRowData extends AbstractTableRowData {
    private static final long serialVersionUID = 1L;

    private CommunicationKey m_communicationKey;

    public CommunicationKey getCommunicationKey() {
      return m_communicationKey;
    }

    public void setCommunicationKey(CommunicationKey communicationKey) {
      m_communicationKey = communicationKey;
    }
    private String m_subject;

    public String getSubject() {
      return m_subject;
    }

    public void setSubject(String subject) {
      m_subject = subject;
    }
    /**
     * The setter keeps the given Date instance rather than a copy, so later changes to that Date
     * object also show in this row.
     */
    private Date m_startDate;

    public Date getStartDate() {
      return m_startDate;
    }

    public void setStartDate(Date startDate) {
      m_startDate = startDate;
    }
    private Date m_endDate;

    public Date getEndDate() {
      return m_endDate;
    }

    public void setEndDate(Date endDate) {
      m_endDate = endDate;
    }
    private Uid m_status;

    public Uid getStatus() {
      return m_status;
    }

    public void setStatus(Uid status) {
      m_status = status;
    }
    private String m_location;

    public String getLocation() {
      return m_location;
    }

    public void setLocation(String location) {
      m_location = location;
    }
    private Uid m_channel;

    public Uid getChannel() {
      return m_channel;
    }

    public void setChannel(Uid channel) {
      m_channel = channel;
    }
    /**
     * A Boolean wrapper, so besides true and false the value may be null when no direction was
     * set.
     */
    private Boolean m_inbound;

    public Boolean getInbound() {
      return m_inbound;
    }

    public void setInbound(Boolean inbound) {
      m_inbound = inbound;
    }
    private UserKey m_responsible;

    public UserKey getResponsible() {
      return m_responsible;
    }

    public void setResponsible(UserKey responsible) {
      m_responsible = responsible;
    }
    private String m_business;

    public String getBusiness() {
      return m_business;
    }

    public void setBusiness(String business) {
      m_business = business;
    }
    /**
     * The company and contact person are key objects, while the advisor, participant and
     * distributor columns below are plain strings.
     */
    private CompanyKey m_company;

    public CompanyKey getCompany() {
      return m_company;
    }

    public void setCompany(CompanyKey company) {
      m_company = company;
    }
    private PersonKey m_contactPerson;

    public PersonKey getContactPerson() {
      return m_contactPerson;
    }

    public void setContactPerson(PersonKey contactPerson) {
      m_contactPerson = contactPerson;
    }
    private String m_companyAdvisors;

    public String getCompanyAdvisors() {
      return m_companyAdvisors;
    }

    public void setCompanyAdvisors(String companyAdvisors) {
      m_companyAdvisors = companyAdvisors;
    }
    private String m_personAdvisors;

    public String getPersonAdvisors() {
      return m_personAdvisors;
    }

    public void setPersonAdvisors(String personAdvisors) {
      m_personAdvisors = personAdvisors;
    }
    private String m_participant;

    public String getParticipant() {
      return m_participant;
    }

    public void setParticipant(String participant) {
      m_participant = participant;
    }
    private String m_distributor;

    public String getDistributor() {
      return m_distributor;
    }

    public void setDistributor(String distributor) {
      m_distributor = distributor;
    }
  }
}
