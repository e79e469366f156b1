/*
 * Maps rows of BSI_SERVICE_LINE_TEAM, each tying one service line to one team, as a persistence
 * entity keyed by a two-column composite key. The metadata annotations describe its joins: to the
 * owning service line by SERVICE_LINE_NR, and to the team users that share its TEAM_UID. They also
 * declare a lookup by both key parts. The key parts are written only through the composite key and
 * are read back through read-only column getters.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.team.IBsiTeamUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineTeamKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance with an integer DTYPE discriminator; rows of this base type carry
 * 0, so any subtype mapped to the same table needs another value.
 */
@Table(name = "BSI_SERVICE_LINE_TEAM")
@DatabaseIndexes(indexes = {

})
@MetaJoins(
    manyToOne = @MetaManyToOne(fromColumn = "SERVICE_LINE_NR", toEntity = IBsiServiceLine.class, toColumn = "SERVICE_LINE_NR", property = "joinServiceLine"),
    oneToMany = @MetaOneToMany(fromColumn = "TEAM_UID", toEntity = IBsiTeamUser.class, toColumn = "TEAM_UID", property = "joinTeamUsers")
)
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"serviceLineKey", "teamUid"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiServiceLineTeam extends IPersistenceEntity<ServiceLineTeamKey> {
  // Both key columns are required, and this is the only mapping that writes them.
  @Id
  @Columns(columns = {
      @Column(name = "SERVICE_LINE_NR", nullable = false),
      @Column(name = "TEAM_UID", nullable = false)
  })
  ServiceLineTeamKey getCompositeKey();

  void setCompositeKey(ServiceLineTeamKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only mirror of the first key column, so finders and joins can name it as a property; to
  // change it, set a new composite key.
  @Column(name = "SERVICE_LINE_NR", nullable = false, insertable = false, updatable = false)
  ServiceLineKey getServiceLineKey();

  // Same read-only rule; the value is converted through the named Hibernate type, not a default
  // mapping.
  @Type(type = "Uid_109730")
  @Column(name = "TEAM_UID", nullable = false, insertable = false, updatable = false)
  Uid getTeamUid();

}
