/*
 * Serializable bean of administrative workflow settings: a workflow uid, a code name, escalation
 * type and unit ids, an external key, an active value and a virtual team code. Each setting has a
 * getter and setter that store and return the value unchanged, with no validation or defaults, so
 * every field starts as null.
 */
package com.drasavo.crm.shared.services.workflow;

import com.drasavo.scout.shared.services.common.workflow.AbstractWorkflowData;

public class AbstractCommonWorkflowAdminData extends AbstractWorkflowData {

  private static final long serialVersionUID = 1L;

  private Long workflowUid;
  private String codeName;
  private Long escalationTipeId;
  private Long escalationUnitId;
  private String extKey;
  /**
   * Held as a Long rather than a boolean, so any number or null can be stored; this class gives no
   * meaning to particular values.
   */
  private Long active;
  private String codVirtualTeam;

  public AbstractCommonWorkflowAdminData() {

  }

  public Long getWorkflowUid() {
    return this.workflowUid;
  }

  public void setWorkflowUid(final Long workflowUid) {
    this.workflowUid = workflowUid;
  }

  public String getCodeName() {
    return this.codeName;
  }

  public void setCodeName(final String codeName) {
    this.codeName = codeName;
  }

  public Long getEscalationTipeId() {
    return this.escalationTipeId;
  }

  public void setEscalationTipeId(final Long escalationTipeId) {
    this.escalationTipeId = escalationTipeId;
  }

  public Long getEscalationUnitId() {
    return this.escalationUnitId;
  }

  public void setEscalationUnitId(final Long escalationUnitId) {
    this.escalationUnitId = escalationUnitId;
  }

  public String getExtKey() {
    return this.extKey;
  }

  public void setExtKey(final String extKey) {
    this.extKey = extKey;
  }

  public Long getActive() {
    return this.active;
  }

  public void setActive(final Long active) {
    this.active = active;
  }

  public String getCodVirtualTeam() {
    return this.codVirtualTeam;
  }

  public void setCodVirtualTeam(final String codVirtualTeam) {
    this.codVirtualTeam = codVirtualTeam;
  }

}
