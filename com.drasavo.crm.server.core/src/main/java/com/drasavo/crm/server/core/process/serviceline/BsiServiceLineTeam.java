/*
 * JPA entity for one row of BSI_SERVICE_LINE_TEAM, which links a service line to a team through a
 * composite key of the SERVICE_LINE_NR and TEAM_UID columns. Property values are kept in the base
 * class under string names through getPropertyImpl and setPropertyImpl. The serviceLineKey and
 * teamUid properties are read-only views of the composite key, mapped onto the same columns. The
 * static find method builds an SQL query from the optional filters and returns the matching
 * entities.
 */
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.team.BsiTeamUser;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineTeamKey;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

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
 * Single-table inheritance uses an integer DTYPE column, and this class writes 0 there; the
 * MetaFinder declares a finder named find over the same two properties that the static find method
 * filters on.
 */
@DatabaseIndexes(indexes = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { BsiServiceLineTeam_.serviceLineKey, BsiServiceLineTeam_.teamUid }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Table(name = "BSI_SERVICE_LINE_TEAM")
@Entity
public class BsiServiceLineTeam extends AbstractPersistenceEntityWithCompositeKey<ServiceLineTeamKey> implements IBsiServiceLineTeam {
  private static final long serialVersionUID = 1L;

  public BsiServiceLineTeam() {
  }

  // Both key columns are non-null, so each service line and team pair can appear at most once in
  // the table.
  @Id
  @Columns(columns = { @Column(nullable = false, name = "SERVICE_LINE_NR"), @Column(nullable = false, name = "TEAM_UID") })
  @Override
  public ServiceLineTeamKey getCompositeKey() {
    return (ServiceLineTeamKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(ServiceLineTeamKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // This mapping is not insertable or updatable, so the column is written only through the
  // composite key; it returns null until a composite key is set.
  @Column(nullable = false, insertable = false, updatable = false, name = "SERVICE_LINE_NR")
  @Override
  public ServiceLineKey getServiceLineKey() {
    return getCompositeKey() != null ? getCompositeKey().getServiceLineKey() : null;
  }

  // The body is empty, so any value passed in is dropped; to change the service line, set a new
  // composite key instead.
  private void setServiceLineKey(ServiceLineKey serviceLineKey) {
  }

  // The column uses a named Hibernate custom type for Uid values; like getServiceLineKey, it is
  // read-only and depends on the composite key.
  @Type(type = "Uid_109730")
  @Column(nullable = false, insertable = false, updatable = false, name = "TEAM_UID")
  @Override
  public Uid getTeamUid() {
    return getCompositeKey() != null ? getCompositeKey().getTeamUid() : null;
  }

  private void setTeamUid(Uid teamUid) {
  }

  // A missing versionId property yields 0 instead of a NullPointerException from unboxing a null
  // Long.
  @Column(nullable = false, name = "VERSION_ID")
  @Override
  public long getVersionId() {
    return Optional.ofNullable((Long) getPropertyImpl("versionId")).orElse(0l);
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // The annotations map a lazy one-to-many relation to team users through matching TEAM_UID
  // values, with no database foreign key and no writes through this side.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "TEAM_UID", referencedColumnName = "TEAM_UID", insertable = false, updatable = false)
  private List<BsiTeamUser> getJoinTeamUsers() {
    return null;
  }

  private void setJoinTeamUsers(List<BsiTeamUser> joinTeamUsers) {
  }

  // Each call loads the service line through JPA.get with the key from the composite key, and
  // returns null when no key is set.
  @Transient
  public BsiServiceLine getBsiServiceLine() {
    return getServiceLineKey() == null ? null : JPA.get(BsiServiceLine.class, getServiceLineKey());
  }

  // A many-to-one relation to the service line through SERVICE_LINE_NR, declared read-only and
  // without a database foreign key.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "SERVICE_LINE_NR", referencedColumnName = "SERVICE_LINE_NR", insertable = false, updatable = false)
  private BsiServiceLine getJoinServiceLine() {
    return null;
  }

  private void setJoinServiceLine(BsiServiceLine joinServiceLine) {
  }

  // Each non-null filter adds one equality condition, whose value is registered in binds. For
  // example, find(key, null) yields a query with only the serviceLineKey condition, and find(key,
  // uid) yields a query with both conditions.
  public static List<BsiServiceLineTeam> find(ServiceLineKey serviceLineKeyFilter, Uid teamUidFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiServiceLineTeam_.TABLE).toContribution();

    if (serviceLineKeyFilter != null) {
      contrib.where(QL.eq(BsiServiceLineTeam_.serviceLineKey, binds.setServiceLineKey(serviceLineKeyFilter)));
    }
    if (teamUidFilter != null) {
      contrib.where(QL.eq(BsiServiceLineTeam_.teamUid, binds.setUid(teamUidFilter)));
    }

    // With both filters null there is no condition, and an empty list is returned rather than
    // every row of the table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }

    // The bound values are applied to the native query only after the text is built, so each
    // placeholder from binds has its value at execution.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiServiceLineTeam.class, contrib.toString())).list();
  }
}
