/*
 * Carries the inputs of a project report between tiers: a template string, two tables of document
 * variables and bookmarks, and seven row tables for companies, persons, sub-projects, activities,
 * products, deliveries and payments. It declares no nested field classes, so nothing here is
 * reached through getFieldByClass. Each value lives in a plain field and is set and read through
 * its own accessor pair. Every field is null until its setter runs.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ProjectReportData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProjectReportData.class);

  private static final long serialVersionUID = 1L;

  private String m_template;

  /**
   * Each Object[][] holds rows of cells indexed [row][column]. The column layout is set by whoever
   * fills the array and is not checked here.
   */
  private Object[][] m_docVariables;

  private Object[][] m_docBookmarks;

  private Object[][] companyTable;

  private Object[][] personTable;

  private Object[][] subProjectTable;

  private Object[][] activityTable;

  private Object[][] productTable;

  private Object[][] deliveryTable;

  private Object[][] paymentTable;

  public String getTemplate() {
    return m_template;
  }

  public void setTemplate(String template) {
    m_template = template;
  }

  public Object[][] getDocVariables() {
    return m_docVariables;
  }

  /**
   * Keeps the caller's array reference itself, so later edits to that array show through the
   * getter. The same holds for every table setter below.
   */
  public void setDocVariables(Object[][] docVariables) {
    m_docVariables = docVariables;
  }

  public Object[][] getDocBookmarks() {
    return m_docBookmarks;
  }

  public void setDocBookmarks(Object[][] docBookmarks) {
    m_docBookmarks = docBookmarks;
  }

  public Object[][] getCompanyTable() {
    return companyTable;
  }

  public void setCompanyTable(Object[][] companyTable) {
    this.companyTable = companyTable;
  }

  public Object[][] getPersonTable() {
    return personTable;
  }

  public void setPersonTable(Object[][] personTable) {
    this.personTable = personTable;
  }

  public Object[][] getSubProjectTable() {
    return subProjectTable;
  }

  public void setSubProjectTable(Object[][] subProjectTable) {
    this.subProjectTable = subProjectTable;
  }

  public Object[][] getActivityTable() {
    return activityTable;
  }

  public void setActivityTable(Object[][] activityTable) {
    this.activityTable = activityTable;
  }

  public Object[][] getProductTable() {
    return productTable;
  }

  public void setProductTable(Object[][] productTable) {
    this.productTable = productTable;
  }

  public Object[][] getDeliveryTable() {
    return deliveryTable;
  }

  public void setDeliveryTable(Object[][] deliveryTable) {
    this.deliveryTable = deliveryTable;
  }

  public Object[][] getPaymentTable() {
    return paymentTable;
  }

  public void setPaymentTable(Object[][] paymentTable) {
    this.paymentTable = paymentTable;
  }

}
