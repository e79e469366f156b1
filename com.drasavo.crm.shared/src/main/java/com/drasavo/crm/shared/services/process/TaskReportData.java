/*
 * Holds the inputs for a task report as three plain properties: a template string and two
 * two-dimensional Object arrays for document variables and bookmarks. Setters store the given
 * array references unchanged, so a caller altering an array afterwards alters what the getters
 * return.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class TaskReportData extends AbstractFormData {

  private static IScoutLogger logger = ScoutLogManager.getLogger(TaskReportData.class);

  private static final long serialVersionUID = 1L;

  private String m_template;
  private Object[][] m_docVariables;
  private Object[][] m_docBookmarks;

  public String getTemplate() {
    return m_template;
  }

  public void setTemplate(String template) {
    m_template = template;
  }

  public Object[][] getDocVariables() {
    return m_docVariables;
  }

  public void setDocVariables(Object[][] docVariables) {
    m_docVariables = docVariables;
  }

  public Object[][] getDocBookmarks() {
    return m_docBookmarks;
  }

  public void setDocBookmarks(Object[][] docBookmarks) {
    m_docBookmarks = docBookmarks;
  }

}
