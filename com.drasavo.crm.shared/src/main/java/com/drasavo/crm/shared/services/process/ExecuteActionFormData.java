/*
 * Carries the settings for executing one action between a Scout form and its service. Five values
 * live in field data reached through getFieldByClass: the execution date, persons as a Long array,
 * and the export type, template and language numbers. The action number, an export-only flag, a
 * language ISO string, Excel and Word template strings and three Object[][] tables are plain
 * members with getters and setters outside the field map. Both kinds stay on the same object and
 * travel with it when the form data is passed on.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.Date;

public class ExecuteActionFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private static IScoutLogger logger = ScoutLogManager.getLogger(ExecuteActionFormData.class);

  private Long m_actionNr;
  /**
   * Primitive, so it starts as false and cannot be unset, unlike the Long and String members,
   * which start as null.
   */
  private boolean m_exportDataOnly;
  private String m_languageIso;

  private String excelTemplate;
  private String wordTemplate;

  /**
   * The three two-dimensional arrays are stored and returned as the same reference with no copy,
   * so changes made to an array after setting it show through the getter.
   */
  private Object[][] docVariables;
  private Object[][] docBookmarks;
  private Object[][] recipients;

  public Long getActionNr() {
    return m_actionNr;
  }

  public void setActionNr(Long actionNr) {
    m_actionNr = actionNr;
  }

  public boolean isExportDataOnly() {
    return m_exportDataOnly;
  }

  public void setExportDataOnly(boolean exportDataOnly) {
    m_exportDataOnly = exportDataOnly;
  }

  public String getLanguageIso() {
    return m_languageIso;
  }

  public void setLanguageIso(String languageIso) {
    m_languageIso = languageIso;
  }

  public String getExcelTemplate() {
    return excelTemplate;
  }

  public void setExcelTemplate(String excelTemplate) {
    this.excelTemplate = excelTemplate;
  }

  public String getWordTemplate() {
    return wordTemplate;
  }

  public void setWordTemplate(String wordTemplate) {
    this.wordTemplate = wordTemplate;
  }


  public Object[][] getDocVariables() {
    return docVariables;
  }

  public void setDocVariables(Object[][] docVariables) {
    this.docVariables = docVariables;
  }

  public Object[][] getDocBookmarks() {
    return docBookmarks;
  }

  public void setDocBookmarks(Object[][] docBookmarks) {
    this.docBookmarks = docBookmarks;
  }

  public Object[][] getRecipients() {
    return recipients;
  }

  public void setRecipients(Object[][] recipients) {
    this.recipients = recipients;
  }

  public DateOfExecution getDateOfExecution() {
    return getFieldByClass(DateOfExecution.class);
  }

  public PersonsToAddress getPersonsToAddress() {
    return getFieldByClass(PersonsToAddress.class);
  }

  public ExportType getExportType() {
    return getFieldByClass(ExportType.class);
  }

  public Template getTemplate() {
    return getFieldByClass(Template.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  @Order(10)
  public class DateOfExecution extends AbstractValueFieldData<Date> {

    private static final long serialVersionUID = 1L;

  }

  /**
   * Holds a Long array, so one field carries several person numbers at once; both null and an
   * empty array are possible values.
   */
  @Order(20)
  public class PersonsToAddress extends AbstractValueFieldData<Long[]> {

    private static final long serialVersionUID = 1L;

  }

  @Order(30)
  public class ExportType extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(70)
  public class Template extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }

  @Order(80)
  public class Language extends AbstractValueFieldData<Long> {

    private static final long serialVersionUID = 1L;

  }
}
