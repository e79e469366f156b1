/*
 * Carries four single-value fields of a workflow rule form: a process as a String, an information
 * reason and a team as Long, and a close flag as Boolean. They match in name and type columns 1 to
 * 4 of the Processes table in the rules administration data, so values move between a row there
 * and this form without conversion.
 */
package com.drasavo.crm.shared.services.process;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EditRulesWorkflowAdministrationFormData extends AbstractFormData {

  private static final long serialVersionUID = 1L;

  public EditRulesWorkflowAdministrationFormData() {
    super();
  }

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  public InformationReason getInformationReason() {
    return getFieldByClass(InformationReason.class);
  }

  public Team getTeam() {
    return getFieldByClass(Team.class);
  }

  public CloseCase getCloseCase() {
    return getFieldByClass(CloseCase.class);
  }

  public class Process extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public class InformationReason extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class Team extends AbstractValueFieldData<Long> {
    private static final long serialVersionUID = 1L;
  }

  public class CloseCase extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
