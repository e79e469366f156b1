/*
 * Form data for defining one phase. The phase Uid and the assignable and responsible business
 * phase group keys are plain properties, while four field data entries, the assignable and
 * responsible Uid arrays, the followup phases and the definition text, are reached through
 * getFieldByClass. The BusinessPhaseGroupKey accessors forward to the shorter-named ones, so both
 * name pairs read and write the same two fields.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public class PhaseDefinitionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  private BusinessPhaseGroupKey m_assignableGroupKey;

  public BusinessPhaseGroupKey getAssignableGroupKey() {
    return m_assignableGroupKey;
  }

  /**
   * Value is a Uid array, so the field can hold several Uids at once.
   */
  public static class Assignable extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Assignable getAssignable() {
    // Looks the field up by its class, so each nested field class must stay distinct within this
    // form.
    return getFieldByClass(Assignable.class);
  }

  private BusinessPhaseGroupKey m_responsibleGroupKey;

  public BusinessPhaseGroupKey getResponsibleGroupKey() {
    return m_responsibleGroupKey;
  }

  public static class Responsible extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  private Uid m_phaseUid;

  public Uid getPhaseUid() {
    return m_phaseUid;
  }

  public void setPhaseUid(Uid phaseUid) {
    m_phaseUid = phaseUid;
  }

  public static class DefinitionText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public DefinitionText getDefinitionText() {
    return getFieldByClass(DefinitionText.class);
  }

  /**
   * Also a Uid array field, like Assignable and Responsible.
   */
  public static class FollowupPhase extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public FollowupPhase getFollowupPhase() {
    return getFieldByClass(FollowupPhase.class);
  }

  public void setAssignableGroupKey(BusinessPhaseGroupKey assignableGroupKey) {
    m_assignableGroupKey = assignableGroupKey;
  }

  public void setResponsibleGroupKey(BusinessPhaseGroupKey responsibleGroupKey) {
    m_responsibleGroupKey = responsibleGroupKey;
  }

  /**
   * The assignable and responsible group keys as the phase definition facade names them (AssignableBusinessPhaseGroupKey,
   * ResponsibleBusinessPhaseGroupKey).
   */
  public BusinessPhaseGroupKey getAssignableBusinessPhaseGroupKey() {
    return getAssignableGroupKey();
  }

  /**
   * Writes through to m_assignableGroupKey, so this and setAssignableGroupKey are interchangeable.
   */
  public void setAssignableBusinessPhaseGroupKey(BusinessPhaseGroupKey assignableGroupKey) {
    setAssignableGroupKey(assignableGroupKey);
  }

  public BusinessPhaseGroupKey getResponsibleBusinessPhaseGroupKey() {
    return getResponsibleGroupKey();
  }

  public void setResponsibleBusinessPhaseGroupKey(BusinessPhaseGroupKey responsibleGroupKey) {
    setResponsibleGroupKey(responsibleGroupKey);
  }
}
