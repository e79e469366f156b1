/*
 * Holds a list of document numbers as a bean property, plus one String value field, DocumentNr,
 * reached through getFieldByClass. The setter keeps the list object it is given, and the getter
 * returns that same list.
 */
package com.drasavo.crm.shared.services.process;

import com.drasavo.scout.shared.bsicase.BsiCaseBeanProperty;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

import java.util.List;

public class RegenerateEdoksDocumentsFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  private List<Long> m_documentNrs;

  @BsiCaseBeanProperty
  public List<Long> getDocumentNrs() {
    return this.m_documentNrs;
  }

  @BsiCaseBeanProperty
  public void setDocumentNrs(final List<Long> documentNrs) {
    this.m_documentNrs = documentNrs;
  }

  public DocumentNr getDocumentNr() {
    return getFieldByClass(DocumentNr.class);
  }

  public class DocumentNr extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

}
