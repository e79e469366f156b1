/*
 * Links a person to a communication in BSI_COMMUNICATION_PERSON and records the person's role and
 * whether the person is to be informed. The composite key of COMMUNICATION_NR and PERSON_NR lets a
 * person appear at most once per communication, so each person carries a single role there. The
 * communication and person getters read the key columns without writing them. Besides the version,
 * the role and the inform flag are the only writable fields. Meta joins lead to the communication
 * and to the person, and a finder named find takes communicationKey and personKey.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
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
import org.hibernate.annotations.Type;

/**
 * The primary key starts with COMMUNICATION_NR, so the extra index on PERSON_NR serves the reverse
 * lookup of all communications that involve one person.
 */
@Table(name = "BSI_COMMUNICATION_PERSON")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_COMMUNICATION_PERSONX1", columnNames = { "PERSON_NR" })
})
@MetaJoins(manyToOne = {
  @MetaManyToOne(fromColumn = "COMMUNICATION_NR", toEntity = IBsiCommunication.class, toColumn = "COMMUNICATION_NR", property = "joinCommunication"),
  @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson"),
}, oneToMany = {
})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "communicationKey", "personKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCommunicationPerson extends IPersistenceEntity<CommunicationPersonKey> {
  // Example: adding person 12 to communication 40 twice with different roles would produce the
  // same key (40, 12); to change the role, update the existing row.
  @Id
  @Columns(columns = {
    @Column(name = "COMMUNICATION_NR", nullable = false),
    @Column(name = "PERSON_NR", nullable = false)
  })
  CommunicationPersonKey getCompositeKey();

  void setCompositeKey(CommunicationPersonKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only views of the key columns, since the composite key already writes COMMUNICATION_NR
  // and PERSON_NR.
  @Column(name = "COMMUNICATION_NR", nullable = false, insertable = false, updatable = false)
  CommunicationKey getCommunicationKey();

  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  // ROLE_UID is non-null and uses a custom Hibernate type, so every link needs a role before it
  // can be inserted.
  @Type(type = "Uid_336470")
  @Column(name = "ROLE_UID", nullable = false)
  Uid getRoleUid();

  void setRoleUid(Uid roleUid);

  // Stored as a non-null one-digit number, so it reads back as a plain true or false.
  @Column(name = "IS_TO_BE_INFORMED", nullable = false, precision = 1, scale = 0)
  boolean isToBeInformed();

  void setToBeInformed(boolean toBeInformed);
}
