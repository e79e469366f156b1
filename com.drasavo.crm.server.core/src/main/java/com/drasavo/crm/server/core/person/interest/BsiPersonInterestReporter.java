/*
 * Maps one row of BSI_PERSON_INTEREST_REPORTER, which ties a person and an interest uid to a
 * second person held in REPORT_PERSON_NR, with a creation timestamp and a version. All three
 * identifying values live in one composite key. Their getters read from that key, and their
 * columns are neither inserted nor updated, so they change only through setCompositeKey. Both
 * person columns point at PERSON_NR of BsiPerson. Each is offered as a private join mapping that
 * returns null when called and as a transient getter that loads the person through JPA.get. The
 * static find builds a query from whichever of the three filters are non-null.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestReporterKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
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
 * Rows of this class carry discriminator value 0 in DTYPE. The meta finder lists the three key
 * parts in the same order as the parameters of find.
 */
@Table(name = "BSI_PERSON_INTEREST_REPORTER")
@MetaFinders({@MetaFinder(name = "find", propertyNames = {"personKey", "interestUid", "reportPersonKey"})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPersonInterestReporter extends AbstractPersistenceEntityWithCompositeKey<PersonInterestReporterKey> implements IBsiPersonInterestReporter {

  private static final long serialVersionUID = 1L;

  // Three non-null key columns: person, interest uid and report person together identify a row.
  @Override
  @Id
  @Columns(columns = {@Column(name = "PERSON_NR", nullable = false), @Column(name = "INTEREST_UID", nullable = false), @Column(name = "REPORT_PERSON_NR", nullable = false)})
  public PersonInterestReporterKey getCompositeKey() {
    return (PersonInterestReporterKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(PersonInterestReporterKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type = "Uid_71081")
  @Column(name = "INTEREST_UID", nullable = false, insertable = false, updatable = false)
  public Uid getInterestUid() {
    // Null while no composite key is set; otherwise the interest part of that key.
    return (getCompositeKey() != null) ? getCompositeKey().getInterestUid() : null;
  }

  // Private no-op setter: anything passed in is dropped, because the value comes only from the
  // composite key.
  private void setInterestUid(Uid interestUid) {
    // nop
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getPersonKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getPersonKey() : null;
  }

  private void setPersonKey(PersonKey personKey) {
    // nop
  }

  // Second person reference in the key. Like the other parts, it is read from the composite key
  // and is null while no key is set.
  @Override
  @Column(name = "REPORT_PERSON_NR", nullable = false, insertable = false, updatable = false)
  public PersonKey getReportPersonKey() {
    return (getCompositeKey() != null) ? getCompositeKey().getReportPersonKey() : null;
  }

  private void setReportPersonKey(PersonKey reportPersonKey) {
    // nop
  }

  // Stored with date and time. Nothing in this class sets it, so it stays null until a caller
  // calls setEvtCreate.
  @Override
  @Column(name = "EVT_CREATE")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate() {
    return (Date) getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl("evtCreate", evtCreate);
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing on unboxing a null Long.
    Long value = (Long) getPropertyImpl("versionId");
    return (value != null) ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Loads the person through JPA.get on every call. A null person key gives null without a lookup.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiPerson getJoinPerson() {
    return null;
  }

  private void setJoinPerson(BsiPerson joinPerson) {
    // nop
  }

  // Loads the person named by REPORT_PERSON_NR. Both this getter and getBsiPerson read BsiPerson,
  // but through different key parts.
  @Transient
  public BsiPerson getBsiReportPerson() {
    if (getReportPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getReportPersonKey());
  }

  // Joins REPORT_PERSON_NR to PERSON_NR of the person table, and like the other join mapping it
  // returns null when called from Java.
  @ManyToOne
  @JoinColumn(name = "REPORT_PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @ForeignKey(name = "none")
  private BsiPerson getJoinReportPerson() {
    return null;
  }

  private void setJoinReportPerson(BsiPerson joinReportPerson) {
    // nop
  }

  // Each non-null filter adds one where part. With all three filters null, the method returns an
  // empty list without querying. For example, find(null, uid, rpk) adds only the interestUid and
  // reportPersonKey conditions.
  public static List<BsiPersonInterestReporter> find(PersonKey personKeyFilter, Uid interestUidFilter, PersonKey reportPersonKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiPersonInterestReporter").toContribution();
    if (personKeyFilter != null) {
      contrib.where(
          QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
    }
    if (interestUidFilter != null) {
      contrib.where(
          QL.eq("interestUid", binds.setUid(interestUidFilter)));
    }
    if (reportPersonKeyFilter != null) {
      contrib.where(
          QL.eq("reportPersonKey", binds.setPersonKey(reportPersonKeyFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiPersonInterestReporter.class, contrib.toString()))
        .list();
  }
}
