/*
 * Maps the BSI_SERVICE_LINE_CHAN_STATUS rows that attach reaction and responsibility settings to a
 * service line for one pair of channel and status. Each row is identified by a composite key of
 * service line, channel and status. Those three columns are also exposed as read-only getters, and
 * the find finder looks a row up by them. The remaining columns hold the reaction time with its
 * unit, the responsible party, team and team role, and whether assignment is automatic.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineChannelStatusKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_SERVICE_LINE_CHAN_STATUS")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity= IBsiServiceLine.class, property = "joinServiceLine")
}, oneToMany = {})
@MetaFinders({
  // find filters on the same three columns that make up the primary key, in the order service
  // line, channel, status.
  @MetaFinder(name="find", propertyNames = {"serviceLineKey", "channelUid", "statusUid"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiServiceLineChannelStatus extends IPersistenceEntity<ServiceLineChannelStatusKey> {
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "CHANNEL_UID", nullable = false),
      @Column(name = "STATUS_UID", nullable = false)
  })
  ServiceLineChannelStatusKey getCompositeKey();

  void setCompositeKey(ServiceLineChannelStatusKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // SERVICE_LINE_NR, CHANNEL_UID and STATUS_UID are mapped twice, once in the composite key and
  // once here with insertable and updatable false. These getters therefore only read, and moving a
  // row to another service line, channel or status means setting a new composite key.
  @Column(name = "SERVICE_LINE_NR", nullable = false, insertable = false, updatable = false)
  ServiceLineKey getServiceLineKey();

  @Type(type = "Uid_71074")
  @Column(name = "CHANNEL_UID", nullable = false, insertable = false, updatable = false)
  Uid getChannelUid();

  @Type(type = "Uid_75956")
  @Column(name = "STATUS_UID", nullable = false, insertable = false, updatable = false)
  Uid getStatusUid();

  // REACTION_TIME is the only optional column here, a boxed Long that may be null; precision 19
  // holds any Java long value.
  @Column(name = "REACTION_TIME", precision = 19, scale = 0)
  Long getReactionTime();

  void setReactionTime(Long reactionTime);

  @Type(type = "Uid_71414")
  @Column(name = "TIME_UNIT_UID", nullable = false)
  Uid getTimeUnitUid();

  void setTimeUnitUid(Uid timeUnitUid);

  @Type(type = "Uid_71401")
  @Column(name = "RESPONSIBLE_UID", nullable = false)
  Uid getResponsibleUid();

  void setResponsibleUid(Uid responsibleUid);

  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_UID", nullable = false)
  Uid getResponsibleTeamUid();

  void setResponsibleTeamUid(Uid responsibleTeamUid);

  @Type(type = "Uid_81726")
  @Column(name = "RESPONSIBLE_TEAM_ROLE_UID", nullable = false)
  Uid getResponsibleTeamRoleUid();

  void setResponsibleTeamRoleUid(Uid responsibleTeamRoleUid);

  @Column(name = "IS_AUTO_ASSIGNED", precision = 1, scale = 0, nullable = false)
  boolean isAutoAssigned();

  void setAutoAssigned(boolean autoAssigned);
}
