/*
 * Carries the data for creating an invoice: a payment key, the invoice number, a document key, a
 * map of placeholder values, a semaphore token, a company name and two raw tables, one for work
 * and one for expenses. Three boolean field data objects hold the options for grouping by persons,
 * categories and activities. The Scout base class creates these from the nested classes and finds
 * them by class. Every reference stays null until its setter runs, and no setter checks or copies
 * its argument.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import java.util.Map;
import com.drasavo.crm.shared.core.document.DocumentKey;
import com.drasavo.crm.shared.core.business.payment.PaymentKey;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class CreateInvoiceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private PaymentKey m_paymentKey;
  private String m_invoiceNo;
  private DocumentKey m_documentKey;
  /**
   * The setter keeps the given map itself rather than a copy, so the caller and this object share
   * it.
   */
  private Map<String,PlaceholderValue> m_placeholderValues;
  /**
   * Untyped rows of Object, stored as given; their column layout is a contract between the code
   * that fills the table and the code that reads it.
   */
  private Object[][] m_workTable;
  private Object[][] m_expenseTable;
  private String m_companyName;
  private SemaphoreToken m_semaphore;

  public PaymentKey getPaymentKey() {
    return m_paymentKey;
  }

  public void setInvoiceNo(String invoiceNo) {
    m_invoiceNo = invoiceNo;
  }

  public String getInvoiceNo() {
    return m_invoiceNo;
  }

  public void setDocumentKey(DocumentKey documentKey) {
    m_documentKey = documentKey;
  }

  public DocumentKey getDocumentKey() {
    return m_documentKey;
  }

  public void setPlaceholderValues(Map<String,PlaceholderValue> placeholderValues) {
    m_placeholderValues = placeholderValues;
  }

  public Map<String,PlaceholderValue> getPlaceholderValues() {
    return m_placeholderValues;
  }

  /**
   * The value of a Scout value field data is null until set, so readers must treat null apart from
   * false.
   */
  public static class GroupedByPersons extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public GroupedByPersons getGroupedByPersons() {
    return getFieldByClass(GroupedByPersons.class);
  }

  public static class GroupedByCategories extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public GroupedByCategories getGroupedByCategories() {
    return getFieldByClass(GroupedByCategories.class);
  }

  public static class GroupedByActivities extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public GroupedByActivities getGroupedByActivities() {
    return getFieldByClass(GroupedByActivities.class);
  }

  public void setWorkTable(Object[][] workTable) {
    m_workTable = workTable;
  }

  public Object[][] getWorkTable() {
    return m_workTable;
  }

  public void setExpenseTable(Object[][] expenseTable) {
    m_expenseTable = expenseTable;
  }

  public Object[][] getExpenseTable() {
    return m_expenseTable;
  }

  public void setPaymentKey(PaymentKey paymentKey) {
    m_paymentKey = paymentKey;
  }

  public void setCompanyName(String companyName) {
    m_companyName = companyName;
  }

  public String getCompanyName() {
    return m_companyName;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }
}
