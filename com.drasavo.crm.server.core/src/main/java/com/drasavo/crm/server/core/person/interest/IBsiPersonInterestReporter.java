/*
 * Maps a record of which person reported an interest for another person onto
 * BSI_PERSON_INTEREST_REPORTER. The key spans person, interest and reporting person, so one
 * person-interest pair can have several reporters. Both joins target IBsiPerson: one for the
 * subject and one for the reporter. A finder over all three key properties is declared.
 */
package com.drasavo.crm.server.core.person.interest;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestReporterKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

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
 * Only the REPORT_PERSON_NR join to IBsiPerson declares no reverse join. The discriminator setup
 * mirrors IBsiPersonInterest but applies to this separate table.
 */
@Table(name = "BSI_PERSON_INTEREST_REPORTER")
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "PERSON_NR", toColumn = "PERSON_NR", toEntity = IBsiPerson.class, property = "joinPerson"),
    @MetaManyToOne(fromColumn = "REPORT_PERSON_NR", toColumn = "PERSON_NR", toEntity = IBsiPerson.class, property = "joinReportPerson", requiresReverseJoin = false)
}, oneToMany = {})
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {
        "personKey",
        "interestUid",
        "reportPersonKey"
    })
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class , jpaWrapperClass = JPA.class , bindsClass = CoreBinds.class)
public interface IBsiPersonInterestReporter extends IPersistenceEntity<PersonInterestReporterKey>{

  // All three columns are part of the key, so the same reporter cannot record the same interest
  // for the same person twice.
  @Id
  @Columns(columns = {
      @Column(name = "PERSON_NR", nullable = false),
      @Column(name = "INTEREST_UID", nullable = false),
      @Column(name = "REPORT_PERSON_NR", nullable = false)
  })
  PersonInterestReporterKey getCompositeKey();

  void setVersionId(long value);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The person, interest and reporter getters each reread a key column with insertable and
  // updatable false. They have no setters, so their values change only through setCompositeKey.
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  @Type(type = "Uid_71081")
  @Column(name = "INTEREST_UID", nullable = false, insertable = false, updatable = false)
  Uid getInterestUid();

  @Column(name = "REPORT_PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getReportPersonKey();

  // The column is nullable and stores both date and time.
  @Column(name = "EVT_CREATE")
  @Temporal(value = TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setCompositeKey(PersonInterestReporterKey key);

  void setEvtCreate(Date value);
}
