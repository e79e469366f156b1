/*
 * Holds one row of the case history table as seven column values. It converts between three forms:
 * a CaseBean, a positional Object array, and an array for the table matrix. buildFromTableData and
 * toObjectArray use the same index order, 0 to 6, so each undoes the other.
 */
package com.drasavo.crm.shared.formFields.data;

import com.drasavo.crm.shared.services.process.zalvovio.CaseBean;

import java.util.Date;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class CaseHistoryTableGroupFieldRowData extends AbstractTableGroupFieldRowData {

  private static final long serialVersionUID = 6619867651193890077L;

  private Long caseNrColumnValue;
  private Long processColumnValue;
  private String caseNoColumnValue;
  private Long statusColumnValue;
  private java.util.Date creationDateColumn;
  private java.util.Date completitionDateColumn;
  private Long responsibleColumnValue;

  /**
   * Copies case nr, workflow uid, case no, process status uid, and opening and closing dates
   * straight from the bean. Only the responsible column is chosen between two sources.
   */
  public static CaseHistoryTableGroupFieldRowData buildFromCaseBean(CaseBean caseBean) {
    CaseHistoryTableGroupFieldRowData res = new CaseHistoryTableGroupFieldRowData();
    res.setCaseNrColumnValue(caseBean.getCaseNr());
    res.setProcessColumnValue(caseBean.getWorkflowUid());
    res.setCaseNoColumnValue(caseBean.getCaseNo());
    res.setStatusColumnValue(caseBean.getProcessStatusUid());
    res.setCreationDateColumn(caseBean.getOpeningDate());
    res.setCompletitionDateColumn(caseBean.getClosingDate());
    // A user number that is null or equal to 0L counts as unset, so the team number is used
    // instead. For example, user 0 with team 42 gives 42, while user 7 gives 7 whatever the team.
    if (caseBean.getResponsibleUserNr() != null && !caseBean.getResponsibleUserNr().equals(0L)) {
      res.setResponsibleColumnValue(caseBean.getResponsibleUserNr());
    }
    else {
      res.setResponsibleColumnValue(caseBean.getResponsibleTeamNr());
    }
    return res;
  }

  /**
   * The array needs at least seven elements, each of the type cast here. Otherwise the call throws
   * ArrayIndexOutOfBoundsException or ClassCastException. Null elements pass through as null.
   */
  public static CaseHistoryTableGroupFieldRowData buildFromTableData(Object[] rowData) {
    CaseHistoryTableGroupFieldRowData res = new CaseHistoryTableGroupFieldRowData();
    res.setCaseNrColumnValue((Long) rowData[0]);
    res.setProcessColumnValue((Long) rowData[1]);
    res.setCaseNoColumnValue((String) rowData[2]);
    res.setStatusColumnValue((Long) rowData[3]);
    res.setCreationDateColumn((java.util.Date) rowData[4]);
    res.setCompletitionDateColumn((java.util.Date) rowData[5]);
    res.setResponsibleColumnValue((Long) rowData[6]);
    return res;
  }

  public Long getCaseNrColumnValue() {
    return caseNrColumnValue;
  }

  public void setCaseNrColumnValue(Long caseNrColumnValue) {
    this.caseNrColumnValue = caseNrColumnValue;
  }

  public Long getProcessColumnValue() {
    return processColumnValue;
  }

  public void setProcessColumnValue(Long processColumnValue) {
    this.processColumnValue = processColumnValue;
  }

  public String getCaseNoColumnValue() {
    return caseNoColumnValue;
  }

  public void setCaseNoColumnValue(String caseNoColumnValue) {
    this.caseNoColumnValue = caseNoColumnValue;
  }

  public Long getStatusColumnValue() {
    return statusColumnValue;
  }

  public void setStatusColumnValue(Long statusColumnValue) {
    this.statusColumnValue = statusColumnValue;
  }

  public java.util.Date getCreationDateColumn() {
    return creationDateColumn;
  }

  public void setCreationDateColumn(java.util.Date creationDateColumn) {
    this.creationDateColumn = creationDateColumn;
  }

  public java.util.Date getCompletitionDateColumn() {
    return completitionDateColumn;
  }

  public void setCompletitionDateColumn(java.util.Date completitionDateColumn) {
    this.completitionDateColumn = completitionDateColumn;
  }

  public Long getResponsibleColumnValue() {
    return responsibleColumnValue;
  }

  public void setResponsibleColumnValue(Long responsibleColumnValue) {
    this.responsibleColumnValue = responsibleColumnValue;
  }

  @Override
  public Object[] toObjectArray() {
    // The array has eight slots to match the width of the base matrix, but only indexes 0 to 6 are
    // filled, so index 7 is always null.
    Object[] res = new Object[8];
    res[0] = getCaseNrColumnValue();
    res[1] = getProcessColumnValue();
    res[2] = getCaseNoColumnValue();
    res[3] = getStatusColumnValue();
    res[4] = getCreationDateColumn();
    res[5] = getCompletitionDateColumn();
    res[6] = getResponsibleColumnValue();
    return res;
  }
}
