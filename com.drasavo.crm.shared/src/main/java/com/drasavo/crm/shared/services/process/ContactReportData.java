/*
 * Holds the inputs for producing a contact report: a template string plus three two-dimensional
 * arrays for document variables, bookmarks and participant rows. All four are plain properties
 * rather than field holders, so getFieldByClass plays no part here and callers fill everything
 * through the setters.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class ContactReportData extends AbstractFormData {

    private static IScoutLogger LOG = ScoutLogManager.getLogger(ContactReportData.class);

    private static final long serialVersionUID = 1L;
    private String m_template;
    /**
     * Each setter keeps the array reference it is given without copying it, so later edits by the
     * caller show through the getter, and a null array is stored as is.
     */
    private Object[][] m_docVariables;
    private Object[][] m_docBookmarks;
    private Object[][] m_participantTable;

    public String getTemplate() {
        return m_template;
    }

    public void setTemplate(String template) {
        this.m_template = template;
    }

    public Object[][] getDocVariables() {
        return this.m_docVariables;
    }

    public void setDocVariables(Object[][] docVariables) {
        this.m_docVariables = docVariables;
    }

    public Object[][] getDocBookmarks() {
        return this.m_docBookmarks;
    }

    public void setDocBookmarks(Object[][] docBookmarks) {
        this.m_docBookmarks = docBookmarks;
    }

    public Object[][] getParticipantTable() {
        return this.m_participantTable;
    }

    public void setParticipantTable(Object[][] participantTable) {
        this.m_participantTable = participantTable;
    }

}
