/*
 * Links one person to one distributor in BSI_DISTRIBUTOR_PERSON, with two mandatory flags for
 * whether the person participates and whether the person is to be informed. The distributor and
 * person numbers together form the primary key, so each pair appears at most once. Both numbers
 * are also exposed as read-only properties, and a generated finder looks a row up by that pair.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.communication.DistributorKey;
import com.drasavo.crm.shared.core.communication.DistributorPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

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

/**
 * The joins lead back to the owning distributor and to the person. Together with the distributor's
 * one-to-many join, they allow navigation in both directions.
 */
@Table(name = "BSI_DISTRIBUTOR_PERSON")
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "DISTRIBUTOR_NR", toEntity = IBsiDistributor.class, toColumn = "DISTRIBUTOR_NR", property = "joinDistributor"), @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson") }, oneToMany = { })
@MetaFinders(value = { @MetaFinder(name = "find", propertyNames = { "distributorKey", "personKey" }) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiDistributorPerson extends IPersistenceEntity<DistributorPersonKey> {
  // To move a person to another distributor, replace this composite key. The separate key
  // properties below cannot be written.
  @Id
  @Columns(columns = { @Column(name = "DISTRIBUTOR_NR", nullable = false), @Column(name = "PERSON_NR", nullable = false) })
  DistributorPersonKey getCompositeKey();

  void setCompositeKey(DistributorPersonKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // This maps the same column as the key but is neither insertable nor updatable, so it only
  // mirrors the composite key.
  @Column(name = "DISTRIBUTOR_NR", nullable = false, insertable = false, updatable = false)
  DistributorKey getDistributorKey();

  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  // The flag is stored as a one-digit number with no decimals and may not be null.
  @Column(name = "IS_PARTICIPANT", nullable = false, precision = 1, scale = 0)
  boolean isParticipant();

  void setParticipant(boolean isParticipant);

  @Column(name = "IS_TO_BE_INFORMED", nullable = false, precision = 1, scale = 0)
  boolean isToBeInformed();

  void setToBeInformed(boolean isToBeInformed);
}
