/*
 * Holds four fields of a step data form as Scout form data: workflow, case and step as Long and
 * data as a String. Each is fetched through getFieldByClass by its inner class, and all start
 * unset.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EditStepDataFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public EditStepDataFormData() {
    super();
  }

  public Workflow getWorkflow() {
    return getFieldByClass(Workflow.class);
  }

  public Case getCase() {
    return getFieldByClass(Case.class);
  }

  public Step getStep() {
    return getFieldByClass(Step.class);
  }

  public Data getData() {
    return getFieldByClass(Data.class);
  }

  public class Workflow extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Case extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Step extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Data is a single String with no length or format rule here, so any structure inside it is left
   * to callers.
   */
  public class Data extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
