package com.drasavo.crm.shared.services.lookup;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.services.lookup.ILookupService;
import org.eclipse.scout.rt.shared.services.lookup.LookupCall;

import java.util.Date;

/**
 * Search criteria for ICaseOverviewLookupService: party, date range, case, inactive flag and
 * workflow access list.
 */
public class CaseOverviewLookupCall extends LookupCall {
  private static final long serialVersionUID = 1L;

  private Long m_personNr;
  private Long m_companyNr;
  /**
   * The date bounds are stored as given, and nothing here checks that dateFrom is not after
   * dateTo.
   */
  private Date m_dateFrom;
  private Date m_dateTo;
  /**
   * A primitive, so it is false by default and can never be null.
   */
  private boolean m_ShowInactive;
  private Long m_caseNr;
  /**
   * The caller's array is stored by reference; changing its elements later changes this filter.
   */
  private Long[] m_workflowAccessViewList;

  /**
   * @return the showInactive
   */
  @BsiCaseBeanProperty
  public boolean isShowInactive() {
    return m_ShowInactive;
  }

  /**
   * @param showInactive
   *          the showInactive to set
   */
  @BsiCaseBeanProperty
  public void setShowInactive(boolean showInactive) {
    m_ShowInactive = showInactive;
  }

  /**
   * @return the dateFrom
   */
  @BsiCaseBeanProperty
  public Date getDateFrom() {
    return m_dateFrom;
  }

  /**
   * @param dateFrom
   *          the dateFrom to set
   */
  @BsiCaseBeanProperty
  public void setDateFrom(Date dateFrom) {
    m_dateFrom = dateFrom;
  }

  /**
   * @return the dateTo
   */
  @BsiCaseBeanProperty
  public Date getDateTo() {
    return m_dateTo;
  }

  /**
   * @param dateTo
   *          the dateTo to set
   */
  @BsiCaseBeanProperty
  public void setDateTo(Date dateTo) {
    m_dateTo = dateTo;
  }

  /**
   * @return the m_personNr
   */
  @BsiCaseBeanProperty
  public Long getPersonNr() {
    return m_personNr;
  }

  /**
   * @param personNr
   *          the m_personNr to set
   */
  @BsiCaseBeanProperty
  public void setPersonNr(Long personNr) {
    m_personNr = personNr;
  }

  /**
   * @return the m_companyNr
   */
  @BsiCaseBeanProperty
  public Long getCompanyNr() {
    return m_companyNr;
  }

  /**
   * @param companyNr
   *          the m_companyNr to set
   */
  @BsiCaseBeanProperty
  public void setCompanyNr(Long companyNr) {
    m_companyNr = companyNr;
  }

  @BsiCaseBeanProperty
  public Long getCaseNr() {
    return m_caseNr;
  }

  /**
   * @param caseNr
   *          the m_caseNr to set
   */
  @BsiCaseBeanProperty
  public void setCaseNr(Long caseNr) {
    m_caseNr = caseNr;
  }

  @BsiCaseBeanProperty
  public Long[] getWorkflowAccessViewList() {
    return m_workflowAccessViewList;
  }

  /**
   * The array is kept as the same reference with no copy, and null is accepted.
   */
  @BsiCaseBeanProperty
  public void setWorkflowAccessViewList(Long[] workflowAccessViewList) {
    m_workflowAccessViewList = workflowAccessViewList;
  }

  @Override
  public Class<? extends ILookupService> getConfiguredService() {
    return ICaseOverviewLookupService.class;
  }
}
