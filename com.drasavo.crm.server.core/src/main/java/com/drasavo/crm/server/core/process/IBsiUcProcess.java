/*
 * Maps one process row of BSI_UC_PROCESS, keyed by PROCESS_UID. Each row holds overdue and
 * escalation assignment targets and timings, anonymous-handling settings and legacy identifiers.
 * Each settings column has a getter and setter pair. The generator also gets one-to-many joins to
 * language rows and to IBsiUcProcessInfo rows, both matched on PROCESS_UID, and IBsiUcProcessInfo
 * declares the matching many-to-one back to this entity.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PROCESS")
@MetaJoins(
    oneToMany = { 
        @MetaOneToMany(fromColumn = "PROCESS_UID", property = "joinUcProcessLanguages", toEntity = IBsiUcProcessLanguage.class, toColumn = "PROCESS_UID"), 
        @MetaOneToMany(fromColumn = "PROCESS_UID", property = "joinUcProcessInfos", toEntity = IBsiUcProcessInfo.class, toColumn = "PROCESS_UID")
    })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiUcProcess extends IPersistenceEntity<Uid> {

  // The type name on the key matches PROCESS_UID in IBsiUcProcessInfo and IBsiUcProcessInfoList,
  // so the joins compare values converted the same way.
  @Id
  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long value);

  // Nullable and up to 60 characters; IBsiUcProcessFavorite keys its rows by a column of the same
  // name, with the same length on its read-only getter.
  @Column(name = "PRIMARY_PROCESS_ID", length = 60)
  String getPrimaryProcessId();

  void setPrimaryProcessId(String value);

  // Each Uid column names its Hibernate type explicitly. The overdue and escalation targets reuse
  // the same four type names pairwise, so a responsible, team, team role or unit value is
  // converted identically in both groups.
  @Type(type = "Uid_71401")
  @Column(name = "OVERDUE_RESPONSIBLE_UID", nullable = false)
  Uid getOverdueResponsibleUid();

  void setOverdueResponsibleUid(Uid value);

  @Type(type = "Uid_109730")
  @Column(name = "OVERDUE_TEAM_UID", nullable = false)
  Uid getOverdueTeamUid();

  void setOverdueTeamUid(Uid value);

  @Type(type = "Uid_109485")
  @Column(name = "OVERDUE_TEAM_ROLE_UID", nullable = false)
  Uid getOverdueTeamRoleUid();

  void setOverdueTeamRoleUid(Uid value);

  @Type(type = "Uid_71414")
  @Column(name = "OVERDUE_UNIT_UID", nullable = false)
  Uid getOverdueUnitUid();

  void setOverdueUnitUid(Uid value);

  // Nullable number mapped to Integer, since a primitive int could not carry a missing value.
  @Column(name = "OVERDUE_SEC", precision = 19, scale = 0)
  Integer getOverdueSec();

  void setOverdueSec(Integer value);

  // A one-digit numeric column mapped to boolean; it is non-null, so the primitive type is used.
  @Column(name = "IS_OVERDUE_ASSIGNEMENT", nullable = false, precision = 1, scale = 0)
  boolean isOverdueAssignement();

  void setOverdueAssignement(boolean value);

  // BigDecimal keeps the stored percentage exact; the column is nullable, so an unset warning
  // threshold reads as null.
  @Column(name = "OVERDUE_WARNING_PERCENTAGE")
  BigDecimal getOverdueWarningPercentage();

  void setOverdueWarningPercentage(BigDecimal value);

  @Type(type = "Uid_71401")
  @Column(name = "ESCALATION_RESPONSIBLE_UID", nullable = false)
  Uid getEscalationResponsibleUid();

  void setEscalationResponsibleUid(Uid value);

  @Type(type = "Uid_109730")
  @Column(name = "ESCALATION_TEAM_UID", nullable = false)
  Uid getEscalationTeamUid();

  void setEscalationTeamUid(Uid value);

  @Type(type = "Uid_109485")
  @Column(name = "ESCALATION_TEAM_ROLE_UID", nullable = false)
  Uid getEscalationTeamRoleUid();

  void setEscalationTeamRoleUid(Uid value);

  @Type(type = "Uid_71414")
  @Column(name = "ESCALATION_UNIT_UID", nullable = false)
  Uid getEscalationUnitUid();

  void setEscalationUnitUid(Uid value);

  @Column(name = "ESCALATION_SEC", precision = 19, scale = 0)
  Integer getEscalationSec();

  void setEscalationSec(Integer value);

  @Column(name = "IS_ESCALATION_ASSIGNED", nullable = false, precision = 1, scale = 0)
  boolean isEscalationAssigned();

  void setEscalationAssigned(boolean value);

  @Column(name = "ESCALATION_WARNIN_PERCENTAGE")
  BigDecimal getEscalationWarningPercentage();

  void setEscalationWarningPercentage(BigDecimal value);

  // Only the anonymous group has a unit and a duration, with no responsible, team or role column.
  @Type(type = "Uid_71414")
  @Column(name = "ANONYMOUS_UNIT_UID", nullable = false)
  Uid getAnonymousUnitUid();

  void setAnonymousUnitUid(Uid value);

  @Column(name = "ANONYMOUS_SEC", precision = 19, scale = 0)
  Integer getAnonymousSec();

  void setAnonymousSec(Integer value);

  @Column(name = "IS_PERSON_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isPersonRequired();

  void setPersonRequired(boolean value);

  @Column(name = "LEGACY_IDENTIFIER", length = 250)
  String getLegacyIdentifier();

  void setLegacyIdentifier(String value);

  // Unlike LEGACY_IDENTIFIER, this legacy column is non-null and so maps to a primitive long.
  @Column(name = "LEGACY_PROCESS_KEY", nullable = false, precision = 19, scale = 0)
  long getLegacyProcessKey();

  void setLegacyProcessKey(long value);
}
