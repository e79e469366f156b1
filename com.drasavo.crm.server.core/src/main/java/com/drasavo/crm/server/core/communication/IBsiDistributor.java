/*
 * Persists a distributor list owned by one user in BSI_DISTRIBUTOR, with an optional display name.
 * Its member persons live in IBsiDistributorPerson rows that point back through DISTRIBUTOR_NR,
 * and the one-to-many join below exposes them as joinDistributorPersons. The key is generated from
 * the shared sequence on first persist. The owner's USER_NR is joined both to persons and to
 * users.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.user.IBsiUser;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.user.UserKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * USER_NR is indexed so that the distributors of one user can be found quickly. Both many-to-one
 * joins start from that same column, and they differ only in the target table and column.
 * Single-table inheritance writes DTYPE 0 for this base type.
 */
@Table(name = "BSI_DISTRIBUTOR")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_DISTRIBUTORX1", columnNames = { "USER_NR" }), })
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false), @MetaManyToOne(fromColumn = "USER_NR", toEntity = IBsiUser.class, toColumn = "USER_NR", property = "joinUser", requiresReverseJoin = false) }, oneToMany = { @MetaOneToMany(fromColumn = "DISTRIBUTOR_NR", toEntity = IBsiDistributorPerson.class, toColumn = "DISTRIBUTOR_NR", property = "joinDistributorPersons") })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiDistributor extends IPersistenceEntity<DistributorKey> {
  // The key is generated by DomainKeySequence on BSI_SEQ, configured to start at 1000000000 and
  // step by 1.
  @Id
  @Column(name = "DISTRIBUTOR_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  DistributorKey getKey();

  void setKey(DistributorKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The owner column is mandatory, so every distributor must belong to a user.
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  void setUserKey(UserKey userKey);

  // The display name may be null and is limited to 60 characters.
  @Column(name = "DISPLAY_NAME", nullable = true, length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);
}
