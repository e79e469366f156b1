/*
 * Maps one row of BSI_COMMUNICATION_PERSON, which links a communication to a person with a role
 * Uid, an inform flag and a version, onto a JPA entity. Its values are read and written through
 * getPropertyImpl and setPropertyImpl under property-name strings. Both key parts are read out of
 * the CommunicationPersonKey composite key, so they stay null until setCompositeKey is called.
 * getBsiCommunication and getBsiPerson load the related entities by those parts, and the static
 * find runs a filtered select as an SQL92 query.
 */
package com.drasavo.crm.server.core.communication;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.communication.CommunicationPersonKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.Collections;
import java.util.List;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Type;

/**
 * Under SINGLE_TABLE inheritance any subclasses share this one table, told apart by the integer
 * DTYPE column; rows of this class carry 0.
 */
@Table(name = "BSI_COMMUNICATION_PERSON")
@DatabaseIndexes({

  // The primary key starts with COMMUNICATION_NR, so this separate index is what a filter on
  // PERSON_NR alone can use, as find does when only personKeyFilter is given.
  @DatabaseIndex(name = "BSI_COMMUNICATION_PERSONX1", columnNames = {
      "PERSON_NR"
  })
})
@MetaFinders({

  @MetaFinder(name = "find", propertyNames = {
      "communicationKey",
      "personKey"
  })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCommunicationPerson extends AbstractPersistenceEntityWithCompositeKey<CommunicationPersonKey> implements IBsiCommunicationPerson {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @org.hibernate.annotations.Columns(columns = {
      @javax.persistence.Column(name = "COMMUNICATION_NR", nullable = false),
      @javax.persistence.Column(name = "PERSON_NR", nullable = false)
  })
  public CommunicationPersonKey getCompositeKey() {
    return (CommunicationPersonKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(CommunicationPersonKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @javax.persistence.Column(name = "COMMUNICATION_NR", nullable = false, insertable = false, updatable = false)
  public CommunicationKey getCommunicationKey() {
    // Derived from the composite key, with the column mapped insertable and updatable false
    // because the key mapping already writes COMMUNICATION_NR; returns null while no composite key
    // is set.
    return getCompositeKey() != null ? getCompositeKey().getCommunicationKey() : null;
  }

  private void setCommunicationKey(CommunicationKey communicationKey) {
  }

  @Override
  @javax.persistence.Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  private void setPersonKey(PersonKey personKey) {
  }

  @Override
  @Type(type = "Uid_336470")
  @javax.persistence.Column(name = "ROLE_UID", nullable = false)
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl("roleUid");
  }

  @Override
  public void setRoleUid(Uid roleUid) {
    setPropertyImpl("roleUid", roleUid);
  }

  @Override
  @javax.persistence.Column(name = "IS_TO_BE_INFORMED", nullable = false, precision = 1, scale = 0)
  public boolean isToBeInformed() {
    Boolean value = (Boolean) getPropertyImpl("toBeInformed");
    // An unset property reads as false instead of failing on unboxing, so a new entity reports
    // false until setToBeInformed is called.
    return value != null ? value : false;
  }

  @Override
  public void setToBeInformed(boolean toBeInformed) {
    setPropertyImpl("toBeInformed", toBeInformed);
  }

  @Override
  @javax.persistence.Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0L for the same reason.
    return value != null ? value : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @javax.persistence.Transient
  public BsiCommunication getBsiCommunication() {
    // No lookup is made without a communication key; otherwise JPA.get loads the communication by
    // that key.
    if (getCommunicationKey() == null) {
      return null;
    }
    return JPA.get(BsiCommunication.class, getCommunicationKey());
  }

  // Read-only many-to-one join on COMMUNICATION_NR, so this mapping never writes the column that
  // the composite key owns.
  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
  private BsiCommunication getJoinCommunication() {
    return null;
  }

  private void setJoinCommunication(BsiCommunication joinCommunication) {
  }

  @javax.persistence.Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @javax.persistence.ManyToOne()
  @org.hibernate.annotations.ForeignKey(name = "none")
  @javax.persistence.JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
  }

  public static List<BsiCommunicationPerson> find(CommunicationKey communicationKeyFilter, PersonKey personKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiCommunicationPerson_.TABLE).toContribution();
    if (communicationKeyFilter != null) {
      // The filter value is registered in binds and the returned reference is what the condition
      // compares, so this same binds object has to be applied to the query at the end.
      contrib.where(QL.eq(BsiCommunicationPerson_.communicationKey, binds.setCommunicationKey(communicationKeyFilter)));
    }
    if (personKeyFilter != null) {
      contrib.where(QL.eq(BsiCommunicationPerson_.personKey, binds.setPersonKey(personKeyFilter)));
    }
    // With both filters null no condition exists, and an empty list comes back instead of the
    // whole table: find(null, null) is empty, while find(c, null) runs one condition on
    // communicationKey.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // applyQueryParameters attaches the collected bind values to the query before list() runs it.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiCommunicationPerson.class, contrib.toString())).list();
  }
}
