/*
 * JPA entity for a row of the team-user table, keyed by a four-part composite of team, partition,
 * role and user. The single-column getters read their values out of the composite key and are
 * mapped read-only onto the same columns, so writes go only through setCompositeKey. The private
 * join getters only carry mapping annotations for the person, user and service-line-team
 * relations, while getBsiPerson and getBsiUser load the related entity by key. The static find
 * builds a query from whichever of the four filters are given.
 */
package com.drasavo.crm.server.core.user.team;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.process.serviceline.BsiServiceLineTeam;
import com.drasavo.crm.server.core.user.BsiUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamUserKey;

import java.util.Collections;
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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Uses single-table inheritance with an integer DTYPE discriminator: plain team users are stored
 * with value 0, and any subclass entity would share this table with its own value.
 */
@Entity
@Table(name = "BSI_TEAM_USER")
@DatabaseIndexes(indexes = @DatabaseIndex(name = "BSI_TEAM_USERX1", columnNames = "USER_NR"))
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"teamUid", "partitionUid", "roleUid", "userKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
public class BsiTeamUser extends AbstractPersistenceEntityWithCompositeKey<TeamUserKey> implements IBsiTeamUser {

  /**
   * The serialVersionUID.
   */
  private static final long serialVersionUID = 1L;

  public BsiTeamUser() {

  }

  @Override
  @Id
  @Columns(columns = {
      @Column(name = "TEAM_UID", nullable = false),
      @Column(name = "PARTITION_UID", nullable = false),
      @Column(name = "ROLE_UID", nullable = false),
      @Column(name = "USER_NR", nullable = false)})
  public TeamUserKey getCompositeKey() {
    // Values live in the base class's property map under names from BsiTeamUser_, so the key and
    // the version use the same name constants as the queries.
    return (TeamUserKey) getPropertyImpl(BsiTeamUser_.compositeKey);
  }

  @Override
  public void setCompositeKey(TeamUserKey key) {
    setPropertyImpl(BsiTeamUser_.compositeKey, key);
  }

  // Setting insertable and updatable to false keeps the column from being written twice, since the
  // composite key already maps PARTITION_UID.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false, updatable = false, insertable = false)
  public Uid getPartitionUid() {
    // A null composite key yields null rather than an exception; the other key-part getters behave
    // the same way.
    return getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null;
  }

  /**
   * dummy
   */
  private void setPartitionUid(Uid partitionUid) {

  }

  @Override
  @Type(type = "Uid_109485")
  @Column(name = "ROLE_UID", nullable = false, updatable = false, insertable = false)
  public Uid getRoleUid() {
    return getCompositeKey() != null ? getCompositeKey().getRoleUid() : null;
  }

  /**
   * dummy
   */
  private void setRoleUid(Uid roleUid) {

  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "TEAM_UID", nullable = false, updatable = false, insertable = false)
  public Uid getTeamUid() {
    return getCompositeKey() != null ? getCompositeKey().getTeamUid() : null;
  }

  /**
   * dummy
   */
  private void setTeamUid(Uid teamUid) {

  }

  @Override
  @Column(name = "USER_NR", nullable = false, updatable = false, insertable = false)
  public UserKey getUserKey() {
    return getCompositeKey() != null ? getCompositeKey().getUserKey() : null;
  }

  /**
   * dummy
   */
  @SuppressWarnings("unused")
  private void setUserKey(UserKey userKey) {

  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long versionId = (Long) getPropertyImpl(BsiTeamUser_.versionId);
    // An unset version reads as 0 instead of failing on unboxing.
    return versionId != null ? versionId.longValue() : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl(BsiTeamUser_.versionId, Long.valueOf(versionId));
  }

  // Present only for its mapping annotations, which declare a join from TEAM_UID to
  // service-line-team rows.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TEAM_UID", referencedColumnName = "TEAM_UID", updatable = false, insertable = false)
  private List<BsiServiceLineTeam> getJoinServiceLineTeams() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinServiceLineTeams(List<BsiServiceLineTeam> joinServiceLineTeams) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    // Without a user key there is nothing to look up, so null is returned; the person is found by
    // converting the user key to a person key.
    if (getUserKey() == null) {
      return null;
    }

    return JPA.get(BsiPerson.class, getUserKey().toPersonKey());
  }

  // USER_NR joins to PERSON_NR, so a team user's person shares its number with the user.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "PERSON_NR", updatable = false, insertable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

  @Transient
  public BsiUser getBsiUser() {
    if (getUserKey() == null) {
      return null;
    }
    return JPA.get(BsiUser.class, getUserKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "USER_NR", referencedColumnName = "USER_NR", updatable = false, insertable = false)
  private BsiUser getJoinUser() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinUser(BsiUser joinUser) {

  }

  // Each non-null argument adds one equality condition on its column as another where part, and a
  // null means no filter on that column. Example: find(team, null, null, user) filters on team and
  // user only.
  public static List<BsiTeamUser> find(Uid teamUid, Uid partitionUid, Uid roleUid, UserKey userKey) {
    CoreBinds binds = new CoreBinds();

    IContribution contrib = QL.select(QL.col("*"))
        .from(BsiTeamUser_.TABLE)
        .toContribution();

    if (teamUid != null) {
      contrib.where(QL.eq(BsiTeamUser_.teamUid, binds.setUid(teamUid)));
    }

    if (partitionUid != null) {
      contrib.where(QL.eq(BsiTeamUser_.partitionUid, binds.setUid(partitionUid)));
    }

    if (roleUid != null) {
      contrib.where(QL.eq(BsiTeamUser_.roleUid, binds.setUid(roleUid)));
    }

    if (userKey != null) {
      contrib.where(QL.eq(BsiTeamUser_.userKey, binds.setUserKey(userKey)));
    }

    // With every argument null the method returns an empty list instead of reading the whole
    // table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The bind values collected while building the conditions are applied to the SQL92 query
    // before the list is read.
    return binds.applyQueryParameters(
        JPA.createSQL92Query(BsiTeamUser.class, contrib.toString())
    ).list();
  }
}
