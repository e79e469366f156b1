/*
 * Declares the persistence mapping for one test case row in table BSI_TESTCASE as annotated getter
 * and setter pairs on an interface. The Scout persistence meta model builds the entity from it,
 * with AbstractPersistenceEntityWithSingleKey as superclass, JPA as wrapper and CoreBinds for
 * query binds. Each test case must have a business, a test cycle, a responsible person and a
 * status, and may also carry a name, completion date, topic and large notes text. Joins lead to
 * its business, person and test cycle, and a one-to-many join reaches the link rows of
 * IBsiTestcaseTicket through TESTCASE_NR.
 */
package com.drasavo.crm.server.core.ticket.testcase;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.business.IBsiBusiness;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.server.core.ticket.testcycle.IBsiTestcycle;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.ticket.testcase.TestcaseKey;
import com.drasavo.crm.shared.core.ticket.testcycle.TestcycleKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Both secondary indexes sit on foreign key columns that the joinBusiness and joinTestcycle
 * relations below start from.
 */
@Table(name = "BSI_TESTCASE")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_TESTCASEX1", columnNames = {
        "BUSINESS_NR"
    }),                                                      //
    @DatabaseIndex(name = "BSI_TESTCASEX2", columnNames = {
        "TESTCYCLE_NR"
    })                                                       //
})
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "BUSINESS_NR", property = "joinBusiness", toEntity = IBsiBusiness.class, toColumn = "BUSINESS_NR"),
    @MetaManyToOne(fromColumn = "RESPONSIBLE_PERSON_NR", property = "joinResponsiblePerson", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "TESTCYCLE_NR", property = "joinTestcycle", toEntity = IBsiTestcycle.class, toColumn = "TESTCYCLE_NR")}, oneToMany = {
    @MetaOneToMany(fromColumn = "TESTCASE_NR", property = "joinTestcaseTickets", toEntity = IBsiTestcaseTicket.class, toColumn = "TESTCASE_NR")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiTestcase extends IPersistenceEntity<TestcaseKey> {

  // The key comes from the DomainKeySequenceGenerator over the database sequence BSI_SEQ,
  // configured with an initial value of 1000000000 and a step of 1, and JPA assigns it when the
  // entity is persisted rather than when it is created.
  @Id
  @Column(name = "TESTCASE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  TestcaseKey getKey();

  void setKey(TestcaseKey key);

  // As with every property here, only the getter carries the column mapping and the setter stays
  // unannotated, which is how property access mapping is declared.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Required, and the source column of joinBusiness and of index BSI_TESTCASEX1.
  @Column(name = "BUSINESS_NR", nullable = false)
  BusinessKey getBusinessKey();

  void setBusinessKey(BusinessKey businessKey);

  // Required link to the owning test cycle, the source of joinTestcycle and indexed by
  // BSI_TESTCASEX2.
  @Column(name = "TESTCYCLE_NR", nullable = false)
  TestcycleKey getTestcycleKey();

  void setTestcycleKey(TestcycleKey testcycleKey);

  // Optional name, bounded to 60 characters.
  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  // Required key of the person in charge, the source column of joinResponsiblePerson.
  @Column(name = "RESPONSIBLE_PERSON_NR", nullable = false)
  PersonKey getResponsiblePersonKey();

  void setResponsiblePersonKey(PersonKey responsiblePersonKey);

  // Notes text stored as a LOB with a length bound of 2000000000, requested lazily so the provider
  // may defer reading it until the getter is used, and marked through ColumnContent for full text
  // search.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  // Required status, converted to and from the column through the named Hibernate type Uid_103940.
  @Type(type = "Uid_103940")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

  // Nullable completion date; TemporalType.DATE keeps only the date part, so any time of day on
  // the Date is dropped when stored.
  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // Optional topic, bounded to 250 characters.
  @Column(name = "TOPIC", length = 250)
  String getTopic();

  void setTopic(String topic);
}
