/*
 * Maps BSI_SERVICE_LINE_ROUTING rows, which give a service line a team and a role for one channel
 * and routing info text. Channel and routing info are part of the composite key together with the
 * service line, so they cannot be changed in place. Team and role have setters and can be changed.
 * The find finder looks a row up by service line, channel and routing info.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineRoutingKey;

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

@Table(name = "BSI_SERVICE_LINE_ROUTING")
@DatabaseIndexes(indexes = {})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "SERVICE_LINE_NR", toColumn = "SERVICE_LINE_NR", toEntity= IBsiServiceLine.class, property = "joinServiceLine")
}, oneToMany = {})
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"serviceLineKey", "channelUid", "routingInfo"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiServiceLineRouting extends IPersistenceEntity<ServiceLineRoutingKey> {
  // ROUTING_INFO holds at most 60 characters and belongs to the key, so two rows for the same
  // service line and channel differ only in this text.
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "CHANNEL_UID", nullable = false),
      @Column(name = "ROUTING_INFO", length = 60)
  })
  ServiceLineRoutingKey getCompositeKey();

  void setCompositeKey(ServiceLineRoutingKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The three key parts are exposed read-only, with insertable and updatable false, and are
  // written only through setCompositeKey.
  @Column(name = "SERVICE_LINE_NR", nullable = false, insertable = false, updatable = false)
  ServiceLineKey getServiceLineKey();

  @Type(type = "Uid_71074")
  @Column(name = "CHANNEL_UID", nullable = false, insertable = false, updatable = false)
  Uid getChannelUid();

  @Column(name = "ROUTING_INFO", length = 60, nullable = false, insertable = false, updatable = false)
  String getRoutingInfo();

  // Team and role are required and, unlike the key parts, can be changed with their setters.
  @Type(type = "Uid_109730")
  @Column(name = "TEAM_UID", nullable = false)
  Uid getTeamUid();

  void setTeamUid(Uid teamUid);

  @Type(type = "Uid_109485")
  @Column(name = "ROLE_UID", nullable = false)
  Uid getRoleUid();

  void setRoleUid(Uid roleUid);
}
