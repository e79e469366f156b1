/*
 * Extends the common code form data with four multi-value Uid fields: Assignable, Responsible,
 * FollowupPhase and Role. It also holds two business phase group keys as plain properties. Each
 * field getter looks its field up by class through getFieldByClass.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.business.BusinessPhaseGroupKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;

public class TicketPhaseCodeFormData extends CodeFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Holds a Uid array, so one phase can name several values; like the other three, the value is
   * null while nothing is set.
   */
  public static class Assignable extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Assignable getAssignable() {
    return getFieldByClass(Assignable.class);
  }

  public static class Responsible extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Responsible getResponsible() {
    return getFieldByClass(Responsible.class);
  }

  public static class FollowupPhase extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public FollowupPhase getFollowupPhase() {
    return getFieldByClass(FollowupPhase.class);
  }

  public static class Role extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public Role getRole() {
    return getFieldByClass(Role.class);
  }

  /**
   * The two group keys are plain properties, not form fields, so they travel with the form data
   * without a field entry of their own.
   */
  private BusinessPhaseGroupKey m_assignableGroupKey;

  public BusinessPhaseGroupKey getAssignableGroupKey() {
    return m_assignableGroupKey;
  }

  private BusinessPhaseGroupKey m_responsibleGroupKey;

  public BusinessPhaseGroupKey getResponsibleGroupKey() {
    return m_responsibleGroupKey;
  }

  public void setAssignableGroupKey(BusinessPhaseGroupKey assignableGroupKey) {
    m_assignableGroupKey = assignableGroupKey;
  }

  public void setResponsibleGroupKey(BusinessPhaseGroupKey responsibleGroupKey) {
    m_responsibleGroupKey = responsibleGroupKey;
  }
}
