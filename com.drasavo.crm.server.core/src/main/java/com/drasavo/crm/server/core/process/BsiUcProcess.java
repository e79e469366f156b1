/*
 * Maps one row of the BSI_UC_PROCESS table to an entity keyed by a Uid. Each row holds a process's
 * timing and routing settings for two parallel cases, escalation and overdue, plus anonymity,
 * legacy and version data. Every property is read and written by name through the base class's
 * getPropertyImpl and setPropertyImpl, so this class declares no data fields. The two private join
 * accessors carry no data. They only describe how BsiUcProcessInfo and BsiUcProcessLanguage rows
 * attach to a process through PROCESS_UID.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;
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
 * Single-table inheritance: subtypes share this table and are told apart by the integer DTYPE
 * column, where rows of this base type hold 0.
 */
@Table(name = "BSI_UC_PROCESS")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiUcProcess extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiUcProcess {
  private static final long serialVersionUID = 1L;

  public BsiUcProcess() {
  }

  /**
   * Primary key mapped to PROCESS_UID. Its user type name is the same one BsiUcProcessInfo uses
   * for processUid, so an info row's process Uid converts exactly like this key.
   */
  @Override
  @Type(type = "Uid_45831")
  @Id
  @Column(name = "PROCESS_UID", nullable = false)
  public Uid getKey() {
    return (Uid) getPropertyImpl("key");  
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  /**
   * A nullable Integer, unlike the boolean and long properties, so null comes back as is when no
   * value was ever set.
   */
  @Override
  @Column(name = "ANONYMOUS_SEC", precision = 19, scale = 0)
  public Integer getAnonymousSec() {
    return (Integer) getPropertyImpl("anonymousSec");  
  }

  @Override
  public void setAnonymousSec(Integer anonymousSec) {
    setPropertyImpl("anonymousSec", anonymousSec);
  }

  /**
   * The unit, responsible, team role and team columns come in matching sets for the anonymous,
   * escalation and overdue cases. Within each kind, the sets share one Hibernate user type name,
   * so the same Uid converts identically in every case.
   */
  @Override
  @Type(type = "Uid_71414")
  @Column(name = "ANONYMOUS_UNIT_UID", nullable = false)
  public Uid getAnonymousUnitUid() {
    return (Uid) getPropertyImpl("anonymousUnitUid");  
  }

  @Override
  public void setAnonymousUnitUid(Uid anonymousUnitUid) {
    setPropertyImpl("anonymousUnitUid", anonymousUnitUid);
  }

  /**
   * The stored value is a boxed Boolean that is absent on a new entity, so a missing value reads
   * as false instead of failing on unboxing. The setter autoboxes, so once set the stored value is
   * never null.
   */
  @Override
  @Column(name = "IS_ESCALATION_ASSIGNED", nullable = false, precision = 1, scale = 0)
  public boolean isEscalationAssigned() {
  	Boolean value = (Boolean) getPropertyImpl("escalationAssigned");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setEscalationAssigned(boolean escalationAssigned) {
    setPropertyImpl("escalationAssigned", escalationAssigned);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "ESCALATION_RESPONSIBLE_UID", nullable = false)
  public Uid getEscalationResponsibleUid() {
    return (Uid) getPropertyImpl("escalationResponsibleUid");  
  }

  @Override
  public void setEscalationResponsibleUid(Uid escalationResponsibleUid) {
    setPropertyImpl("escalationResponsibleUid", escalationResponsibleUid);
  }

  /**
   * Escalation group: the flag, responsible, seconds, team role, team, unit and warning percentage
   * mirror the overdue group below, property for property.
   */
  @Override
  @Column(name = "ESCALATION_SEC", precision = 19, scale = 0)
  public Integer getEscalationSec() {
    return (Integer) getPropertyImpl("escalationSec");  
  }

  @Override
  public void setEscalationSec(Integer escalationSec) {
    setPropertyImpl("escalationSec", escalationSec);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "ESCALATION_TEAM_ROLE_UID", nullable = false)
  public Uid getEscalationTeamRoleUid() {
    return (Uid) getPropertyImpl("escalationTeamRoleUid");  
  }

  @Override
  public void setEscalationTeamRoleUid(Uid escalationTeamRoleUid) {
    setPropertyImpl("escalationTeamRoleUid", escalationTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "ESCALATION_TEAM_UID", nullable = false)
  public Uid getEscalationTeamUid() {
    return (Uid) getPropertyImpl("escalationTeamUid");  
  }

  @Override
  public void setEscalationTeamUid(Uid escalationTeamUid) {
    setPropertyImpl("escalationTeamUid", escalationTeamUid);
  }

  @Override
  @Type(type = "Uid_71414")
  @Column(name = "ESCALATION_UNIT_UID", nullable = false)
  public Uid getEscalationUnitUid() {
    return (Uid) getPropertyImpl("escalationUnitUid");  
  }

  @Override
  public void setEscalationUnitUid(Uid escalationUnitUid) {
    setPropertyImpl("escalationUnitUid", escalationUnitUid);
  }

  /**
   * Returns null when unset; the mapping gives no precision or scale for this decimal.
   */
  @Override
  @Column(name = "ESCALATION_WARNIN_PERCENTAGE")
  public BigDecimal getEscalationWarningPercentage() {
    return (BigDecimal) getPropertyImpl("escalationWarningPercentage");  
  }

  @Override
  public void setEscalationWarningPercentage(BigDecimal escalationWarningPercentage) {
    setPropertyImpl("escalationWarningPercentage", escalationWarningPercentage);
  }

  @Override
  @Column(name = "LEGACY_IDENTIFIER", length = 250)
  public String getLegacyIdentifier() {
    return (String) getPropertyImpl("legacyIdentifier");  
  }

  @Override
  public void setLegacyIdentifier(String legacyIdentifier) {
    setPropertyImpl("legacyIdentifier", legacyIdentifier);
  }

  /**
   * Same null-to-default rule as the boolean getters, so a key that was never set reads as 0 and
   * cannot be told apart from a stored 0. Example: new BsiUcProcess().getLegacyProcessKey()
   * returns 0L.
   */
  @Override
  @Column(name = "LEGACY_PROCESS_KEY", nullable = false, precision = 19, scale = 0)
  public long getLegacyProcessKey() {
  	Long value = (Long) getPropertyImpl("legacyProcessKey");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setLegacyProcessKey(long legacyProcessKey) {
    setPropertyImpl("legacyProcessKey", legacyProcessKey);
  }

  /**
   * First property of the overdue group; like the other boolean flags, it reads false until set.
   */
  @Override
  @Column(name = "IS_OVERDUE_ASSIGNEMENT", nullable = false, precision = 1, scale = 0)
  public boolean isOverdueAssignement() {
  	Boolean value = (Boolean) getPropertyImpl("overdueAssignement");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setOverdueAssignement(boolean overdueAssignement) {
    setPropertyImpl("overdueAssignement", overdueAssignement);
  }

  @Override
  @Type(type = "Uid_71401")
  @Column(name = "OVERDUE_RESPONSIBLE_UID", nullable = false)
  public Uid getOverdueResponsibleUid() {
    return (Uid) getPropertyImpl("overdueResponsibleUid");  
  }

  @Override
  public void setOverdueResponsibleUid(Uid overdueResponsibleUid) {
    setPropertyImpl("overdueResponsibleUid", overdueResponsibleUid);
  }

  @Override
  @Column(name = "OVERDUE_SEC", precision = 19, scale = 0)
  public Integer getOverdueSec() {
    return (Integer) getPropertyImpl("overdueSec");  
  }

  @Override
  public void setOverdueSec(Integer overdueSec) {
    setPropertyImpl("overdueSec", overdueSec);
  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "OVERDUE_TEAM_ROLE_UID", nullable = false)
  public Uid getOverdueTeamRoleUid() {
    return (Uid) getPropertyImpl("overdueTeamRoleUid");  
  }

  @Override
  public void setOverdueTeamRoleUid(Uid overdueTeamRoleUid) {
    setPropertyImpl("overdueTeamRoleUid", overdueTeamRoleUid);
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "OVERDUE_TEAM_UID", nullable = false)
  public Uid getOverdueTeamUid() {
    return (Uid) getPropertyImpl("overdueTeamUid");  
  }

  @Override
  public void setOverdueTeamUid(Uid overdueTeamUid) {
    setPropertyImpl("overdueTeamUid", overdueTeamUid);
  }

  @Override
  @Type(type = "Uid_71414")
  @Column(name = "OVERDUE_UNIT_UID", nullable = false)
  public Uid getOverdueUnitUid() {
    return (Uid) getPropertyImpl("overdueUnitUid");  
  }

  @Override
  public void setOverdueUnitUid(Uid overdueUnitUid) {
    setPropertyImpl("overdueUnitUid", overdueUnitUid);
  }

  @Override
  @Column(name = "OVERDUE_WARNING_PERCENTAGE")
  public BigDecimal getOverdueWarningPercentage() {
    return (BigDecimal) getPropertyImpl("overdueWarningPercentage");  
  }

  @Override
  public void setOverdueWarningPercentage(BigDecimal overdueWarningPercentage) {
    setPropertyImpl("overdueWarningPercentage", overdueWarningPercentage);
  }

  @Override
  @Column(name = "IS_PERSON_REQUIRED", nullable = false, precision = 1, scale = 0)
  public boolean isPersonRequired() {
  	Boolean value = (Boolean) getPropertyImpl("personRequired");
    return value != null ? value.booleanValue() : false;
  }

  @Override
  public void setPersonRequired(boolean personRequired) {
    setPropertyImpl("personRequired", personRequired);
  }

  @Override
  @Column(name = "PRIMARY_PROCESS_ID", length = 60)
  public String getPrimaryProcessId() {
    return (String) getPropertyImpl("primaryProcessId");  
  }

  @Override
  public void setPrimaryProcessId(String primaryProcessId) {
    setPropertyImpl("primaryProcessId", primaryProcessId);
  }

  /**
   * Version column, read as 0 until a value has been set.
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * Mapping-only association: the getter always returns null and the setter ignores its argument,
   * so nothing can be read or changed through it on the object. The annotations only declare a
   * lazy one-to-many join from this process's PROCESS_UID to BsiUcProcessInfo rows. The join is
   * marked not insertable and not updatable, so it never writes that column.
   */
  @OneToMany(fetch = FetchType.LAZY)
	@ForeignKey(name = "none")
	@JoinColumn(name = "PROCESS_UID", referencedColumnName = "PROCESS_UID", insertable = false, updatable = false)
  private List<BsiUcProcessInfo> getJoinUcProcessInfos() {
  	return null;
  }

  /**
   * Private and empty; it exists only so the mapped property has a setter.
   */
  @SuppressWarnings("unused")
  private void setJoinUcProcessInfos(List<BsiUcProcessInfo> joinUcProcessInfos) {
  }
  
  /**
   * Same mapping-only pattern, joining BsiUcProcessLanguage rows on PROCESS_UID.
   */
  @OneToMany(fetch = FetchType.LAZY)
	@ForeignKey(name = "none")
	@JoinColumn(name = "PROCESS_UID", referencedColumnName = "PROCESS_UID", insertable = false, updatable = false)
  private List<BsiUcProcessLanguage> getJoinUcProcessLanguages() {
  	return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUcProcessLanguages(List<BsiUcProcessLanguage> joinUcProcessLanguages) {
  }
}
