/*
 * Maps one row of the step table, keyed by a single step UID. Each row holds the following step,
 * the planned duration and unit, the responsible parties, and flags for the back and next buttons
 * and step-list visibility. Values live in the base class's property store through getPropertyImpl
 * and setPropertyImpl, and the primitive getters turn a missing value into false or 0. Step
 * languages are linked by a read-only lazy association on STEP_UID.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance with an integer DTYPE column; rows of this base class carry 0.
 */
@Table(name = "BSI_UC_STEP")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcStep extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcStep {

  private static final long serialVersionUID = 1L;

  /**
   * The step UID is the sole primary key and is written through setKey, unlike the routing entity,
   * whose key is built from several columns.
   */
  @Override
  @Type(type = "Uid_45831")
  @Id
  @Column(name = "STEP_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  /**
   * Stored in a one-digit numeric column. The getter reads false when the property was never set,
   * so an unset flag and an explicit false look alike.
   */
  @Override
  @Column(name = "IS_HIDE_BACK_BUTTON", nullable = false, precision = 1, scale = 0)
  public boolean isHideBackButton() {
    Boolean value = (Boolean) getPropertyImpl("hideBackButton");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setHideBackButton(boolean hideBackButton) {
    setPropertyImpl("hideBackButton", hideBackButton);
  }

  @Override
  @Column(name = "IS_HIDE_NEXT_BUTTON", nullable = false, precision = 1, scale = 0)
  public boolean isHideNextButton() {
    Boolean value = (Boolean) getPropertyImpl("hideNextButton");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setHideNextButton(boolean hideNextButton) {
    setPropertyImpl("hideNextButton", hideNextButton);
  }

  /**
   * The next step is stored as a plain UID column, not as a mapped association, so reading it
   * loads no other step.
   */
  @Override
  @Type(type = "Uid_45831")
  @Column(name = "NEXT_STEP_UID", nullable = false)
  public Uid getNextStepUid() {
    return (Uid) getPropertyImpl("nextStepUid");
  }

  @Override
  public void setNextStepUid(Uid nextStepUid) {
    setPropertyImpl("nextStepUid", nextStepUid);
  }

  /**
   * This is the only column here without nullable=false, so a missing planned duration is stored
   * and returned as null, unlike the boolean and version getters, which default.
   */
  @Override
  @Column(name = "PLANNED_SEC", precision = 19, scale = 0)
  public Integer getPlannedSec() {
    return (Integer) getPropertyImpl("plannedSec");
  }

  @Override
  public void setPlannedSec(Integer plannedSec) {
    setPropertyImpl("plannedSec", plannedSec);
  }

  @Override
  @Type(type = "Uid_71414")
  @Column(name = "PLANNED_UNIT_UID", nullable = false)
  public Uid getPlannedUnitUid() {
    return (Uid) getPropertyImpl("plannedUnitUid");
  }

  @Override
  public void setPlannedUnitUid(Uid plannedUnitUid) {
    setPropertyImpl("plannedUnitUid", plannedUnitUid);
  }

  /**
   * The four responsible columns each have their own Uid type and are all required by the mapping;
   * the getters still return null until a value is set.
   */
  @Override
  @Type(type = "Uid_113690")
  @Column(name = "RESPONSIBLE_ADVISOR_UID", nullable = false)
  public Uid getResponsibleAdvisorUid() {
    return (Uid) getPropertyImpl("responsibleAdvisorUid");
  }

  @Override
  public void setResponsibleAdvisorUid(Uid responsibleAdvisorUid) {
    setPropertyImpl("responsibleAdvisorUid", responsibleAdvisorUid);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  public Uid getResponsibleTeamRoleUid() {
    return (Uid) getPropertyImpl("responsibleTeamRoleUid");
  }

  @Override
  public void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid) {
    setPropertyImpl("responsibleTeamRoleUid", responsibleTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl("responsibleTeamUid");
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    setPropertyImpl("responsibleTeamUid", responsibleTeamUid);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  public Uid getResponsibleUid() {
    return (Uid) getPropertyImpl("responsibleUid");
  }

  @Override
  public void setResponsibleUid(Uid responsibleUid) {
    setPropertyImpl("responsibleUid", responsibleUid);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing on unboxing null.
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Column(name = "IS_VISIBLE_IN_STEP_LIST", nullable = false, precision = 1, scale = 0)
  public boolean isVisibleInStepList() {
    Boolean value = (Boolean) getPropertyImpl("visibleInStepList");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setVisibleInStepList(boolean visibleInStepList) {
    setPropertyImpl("visibleInStepList", visibleInStepList);
  }

  /**
   * Lazy one-to-many over STEP_UID with inserts and updates disabled. The getter always returns
   * null, so the list is reachable only through the mapping, for example in a query join, and the
   * private setter ignores its argument.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "STEP_UID", referencedColumnName = "STEP_UID", updatable = false, insertable = false)
  private List<BsiUcStepLanguage> getJoinUcStepLanguages() {
    return null;
  }

  private void setJoinUcStepLanguages(List<BsiUcStepLanguage> joinUcStepLanguages) {
    // nop, read-only virtual property
  }

}
