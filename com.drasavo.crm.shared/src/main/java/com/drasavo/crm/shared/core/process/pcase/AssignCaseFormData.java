/*
 * Form data for assigning cases: it carries the selected CaseKey and CaseFrameKey arrays as plain
 * properties, alongside value holders for the forward-to type, user, team and team role, the
 * process and notes. Holders are fetched from the base form data by class, while the arrays, the
 * selected team Uid and the changed case count are ordinary fields set directly.
 */
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class AssignCaseFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Getters and setters pass the array reference through unchanged, so later edits to the caller's
   * array show in this form data; it stays null until set.
   */
  private CaseKey[] m_caseKeys;

  public CaseKey[] getCaseKeys() {
    return m_caseKeys;
  }

  private Uid m_selectedTeamUid;

  public void setSelectedTeamUid(Uid selectedTeamUid) {
    m_selectedTeamUid = selectedTeamUid;
  }

  private CaseFrameKey[] m_caseFrameKeys;

  public CaseFrameKey[] getCaseFrameKeys() {
    return m_caseFrameKeys;
  }

  /**
   * ForwardToType, ForwardToUser, ForwardToTeam and ForwardToTeamRole are independent holders;
   * nothing here ties the chosen type to which of the others is filled.
   */
  public static class ForwardToType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ForwardToType getForwardToType() {
    return getFieldByClass(ForwardToType.class);
  }

  /**
   * A boxed Integer, so it stays null until set.
   */
  private Integer m_changedCaseCount;

  public void setChangedCaseCount(Integer changedCaseCount) {
    m_changedCaseCount = changedCaseCount;
  }

  public static class ForwardToUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public ForwardToUser getForwardToUser() {
    return getFieldByClass(ForwardToUser.class);
  }

  public static class ForwardToTeam extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ForwardToTeam getForwardToTeam() {
    return getFieldByClass(ForwardToTeam.class);
  }

  public static class ForwardToTeamRole extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public ForwardToTeamRole getForwardToTeamRole() {
    return getFieldByClass(ForwardToTeamRole.class);
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  /**
   * Process holds a code Uid, separate from the case keys.
   */
  public static class Process extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public Process getProcess() {
    return getFieldByClass(Process.class);
  }

  public void setCaseKeys(CaseKey[] caseKeys) {
    m_caseKeys = caseKeys;
  }

  public void setCaseFrameKeys(CaseFrameKey[] caseFrameKeys) {
    m_caseFrameKeys = caseFrameKeys;
  }
}
