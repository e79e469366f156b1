/*
 * Holds a template String, two Object[][] arrays for document variables and bookmarks, and
 * fourteen Object[][] tables. The tables cover addresses, persons, mandates, company groups,
 * projects, products, relations, payments, mailings, commercials, visits, tasks, company types and
 * company info. Unlike the other beans in this package it defines no field holders. Every value is
 * a plain property set and read through a matching getter and setter. Each array is kept by
 * reference, so changing an array after setting it changes what this object holds.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CompanyReportData extends AbstractFormData {
  private static final IScoutLogger logger = ScoutLogManager.getLogger(CompanyReportData.class);
  private static final long serialVersionUID = 1L;

  private String m_template;
  /**
   * The row and column layout is not fixed here. Each cell is an untyped Object, and rows may even
   * differ in length.
   */
  private Object[][] m_docVariables;
  private Object[][] m_docBookmarks;

  /**
   * These fields are package-private rather than private, so classes in this package can assign
   * them directly without the setters. The explicit null equals the default and means no table was
   * supplied.
   */
  Object[][] m_addressTable = null;
  Object[][] m_personTable = null;
  Object[][] m_mandateTable = null;
  Object[][] m_companyGroupTable = null;
  Object[][] m_projectTable = null;
  Object[][] m_productTable = null;
  Object[][] m_relationTable = null;
  Object[][] m_paymentTable = null;
  Object[][] m_mailingTable = null;
  Object[][] m_commercialTable = null;
  Object[][] m_visitTable = null;
  Object[][] m_taskTable = null;
  Object[][] m_companyTypeTable = null;
  Object[][] m_companyInfoTable = null;

  /**
   * Returns null until setTemplate has been called.
   */
  public String getTemplate() {
    return m_template;
  }

  public void setTemplate(String template) {
    this.m_template = template;
  }

  public Object[][] getDocVariables() {
    return m_docVariables;
  }

  public void setDocVariables(Object[][] docVariables) {
    this.m_docVariables = docVariables;
  }

  public Object[][] getDocBookmarks() {
    return m_docBookmarks;
  }

  public void setDocBookmarks(Object[][] docBookmarks) {
    this.m_docBookmarks = docBookmarks;
  }

  /**
   * Returns the stored array itself, not a copy, or null when no address table was set.
   */
  public Object[][] getAddressTable() {
    return m_addressTable;
  }

  /**
   * Stores the argument as given, null included, with no check of its shape.
   */
  public void setAddressTable(Object[][] addressTable) {
    this.m_addressTable = addressTable;
  }

  public Object[][] getPersonTable() {
    return m_personTable;
  }

  public void setPersonTable(Object[][] personTable) {
    this.m_personTable = personTable;
  }

  public Object[][] getMandateTable() {
    return m_mandateTable;
  }

  public void setMandateTable(Object[][] mandateTable) {
    this.m_mandateTable = mandateTable;
  }

  public Object[][] getCompanyGroupTable() {
    return m_companyGroupTable;
  }

  public void setCompanyGroupTable(Object[][] companyGroupTable) {
    this.m_companyGroupTable = companyGroupTable;
  }

  public Object[][] getProjectTable() {
    return m_projectTable;
  }

  public void setProjectTable(Object[][] projectTable) {
    this.m_projectTable = projectTable;
  }

  public Object[][] getProductTable() {
    return m_productTable;
  }

  public void setProductTable(Object[][] productTable) {
    this.m_productTable = productTable;
  }

  public Object[][] getRelationTable() {
    return m_relationTable;
  }

  public void setRelationTable(Object[][] relationTable) {
    this.m_relationTable = relationTable;
  }

  public Object[][] getPaymentTable() {
    return m_paymentTable;
  }

  public void setPaymentTable(Object[][] paymentTable) {
    this.m_paymentTable = paymentTable;
  }

  public Object[][] getMailingTable() {
    return m_mailingTable;
  }

  public void setMailingTable(Object[][] mailingTable) {
    this.m_mailingTable = mailingTable;
  }

  public Object[][] getCommercialTable() {
    return m_commercialTable;
  }

  public void setCommercialTable(Object[][] commercialTable) {
    this.m_commercialTable = commercialTable;
  }

  public Object[][] getVisitTable() {
    return m_visitTable;
  }

  public void setVisitTable(Object[][] visitTable) {
    this.m_visitTable = visitTable;
  }

  public Object[][] getTaskTable() {
    return m_taskTable;
  }

  public void setTaskTable(Object[][] taskTable) {
    this.m_taskTable = taskTable;
  }

  public Object[][] getCompanyTypeTable() {
    return m_companyTypeTable;
  }

  public void setCompanyTypeTable(Object[][] companyTypeTable) {
    this.m_companyTypeTable = companyTypeTable;
  }

  public Object[][] getCompanyInfoTable() {
    return m_companyInfoTable;
  }

  /**
   * Like the other setters, keeps the caller's array rather than copying it.
   */
  public void setCompanyInfoTable(Object[][] companyInfoTable) {
    this.m_companyInfoTable = companyInfoTable;
  }

}
