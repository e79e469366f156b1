/*
 * Form data for one email rule operation. It holds plain Uid properties for the rule and the
 * template, value fields for operation, team, team role, type, email address, subject, service
 * line and choose-person type, a process box with a multi-value Uid field, and a template sharing
 * group box. Each getXxxUid/setXxxUid pair reads or writes the value of the matching field data
 * fetched via getFieldByClass, so the shortcut and the field always show the same value, whichever
 * of the two was written.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.report.AbstractTemplateSharingGroupBoxData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class EmailRuleOperationFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Plain properties rather than field data, so getFieldByClass does not find them; they are
   * carried only as bean values.
   */
  private Uid m_emailRuleUid;
  private Uid m_templateUid;

  public Uid getEmailRuleUid() {
    return m_emailRuleUid;
  }

  public void setEmailRuleUid(Uid emailRuleUid) {
    m_emailRuleUid = emailRuleUid;
  }

  public Uid getTemplateUid() {
    return m_templateUid;
  }

  public void setTemplateUid(Uid templateUid) {
    m_templateUid = templateUid;
  }

  /*
   * The rule operation facade (IEmailRuleOperationObjectFacade) names these field values as below.
   */
  public Uid getOperationUid() {
    // Reads through the Operation field data, so it returns null while that field's value is
    // unset.
    return getOperation().getValue();
  }

  public void setOperationUid(Uid operationUid) {
    getOperation().setValue(operationUid);
  }

  public Uid getTeamUid() {
    return getTeam().getValue();
  }

  public void setTeamUid(Uid teamUid) {
    getTeam().setValue(teamUid);
  }

  public Uid getTeamRoleUid() {
    return getTeamRole().getValue();
  }

  public void setTeamRoleUid(Uid teamRoleUid) {
    getTeamRole().setValue(teamRoleUid);
  }

  /**
   * Walks two levels, ProcessBox and then Process, and returns that field's array value; null when
   * unset.
   */
  public Uid[] getProcessUids() {
    return getProcessBox().getProcess().getValue();
  }

  /**
   * Writes into the Process field nested in ProcessBox, the same place getProcessUids reads from.
   */
  public void setProcessUids(Uid[] processUids) {
    getProcessBox().getProcess().setValue(processUids);
  }

  public Uid getTypeUid() {
    return getType().getValue();
  }

  public void setTypeUid(Uid typeUid) {
    getType().setValue(typeUid);
  }

  public ServiceLineKey getServiceLineKey() {
    return getServiceLine().getValue();
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    getServiceLine().setValue(serviceLineKey);
  }

  /**
   * The shortcut name differs from the field name: getChoosePersonUid reads the ChoosePersonType
   * field.
   */
  public Uid getChoosePersonUid() {
    return getChoosePersonType().getValue();
  }

  public void setChoosePersonUid(Uid choosePersonUid) {
    getChoosePersonType().setValue(choosePersonUid);
  }

  public Operation getOperation() {
    return getFieldByClass(Operation.class);
  }

  public static class Operation extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Team getTeam() {
    return getFieldByClass(Team.class);
  }

  public static class Team extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public TeamRole getTeamRole() {
    return getFieldByClass(TeamRole.class);
  }

  public static class TeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * EmailAddress and Subject have no shortcut accessors; they are reached only through their field
   * data.
   */
  public EmailAddress getEmailAddress() {
    return getFieldByClass(EmailAddress.class);
  }

  public static class EmailAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Subject getSubject() {
    return getFieldByClass(Subject.class);
  }

  public static class Subject extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public ServiceLine getServiceLine() {
    return getFieldByClass(ServiceLine.class);
  }

  public static class ServiceLine extends AbstractValueFieldData<ServiceLineKey> {
    private static final long serialVersionUID = 1L;
  }

  public ChoosePersonType getChoosePersonType() {
    return getFieldByClass(ChoosePersonType.class);
  }

  public static class ChoosePersonType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ProcessBox getProcessBox() {
    return getFieldByClass(ProcessBox.class);
  }

  /**
   * A container rather than a value field; it only holds Process, so the process Uids are reached
   * through getProcessBox.
   */
  public static class ProcessBox extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public Process getProcess() {
      return getFieldByClass(Process.class);
    }

    /**
     * A multi-value field whose value is an array of Uids, or null when unset.
     */
    public static class Process extends AbstractValueFieldData<Uid[]> {
      private static final long serialVersionUID = 1L;
    }
  }

  public TemplateSharingGroupBox getTemplateSharingGroupBox() {
    return getFieldByClass(TemplateSharingGroupBox.class);
  }

  /**
   * Takes its fields from AbstractTemplateSharingGroupBoxData; this subclass adds none.
   */
  public static class TemplateSharingGroupBox extends AbstractTemplateSharingGroupBoxData {
    private static final long serialVersionUID = 1L;
  }
}
