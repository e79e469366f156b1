/*
 * Extends CaseFormData, so everything that class carries is kept. It adds two String fields, a
 * parent process and a parent case number, which the getters look up with getFieldByClass.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CaseRelationManagerFormData extends CaseFormData {

  private static final long serialVersionUID = 1L;

  public ParentProcess getParentProcess() {
    return getFieldByClass(ParentProcess.class);
  }

  public ParentCaseNo getParentCaseNo() {
    return getFieldByClass(ParentCaseNo.class);
  }

  public class ParentProcess extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }

  public class ParentCaseNo extends AbstractValueFieldData<String> {

    private static final long serialVersionUID = 1L;
  }
}
