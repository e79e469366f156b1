/*
 * Declares the mapping of the BSI_COURSE table as an interface of annotated getters and setters.
 * It covers key generation, a version number, the partition, the owning company and person, event
 * dates, price, level, location, two text bodies and a web visibility flag. Class-level
 * annotations add indexes, many-to-one joins to company and person, and one-to-many joins to the
 * course's persons and questions, all keyed on COURSE_NR. The server domain partitions courses by
 * the partitionUid defined here and filters them through its course row-level constraint.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.math.BigDecimal;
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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Indexes cover LEVEL_UID, COMPANY_NR and PERSON_NR. The person join sets requiresReverseJoin to
 * false, while the company join keeps the default. Rows live in a single table with an integer
 * DTYPE column, and plain courses carry the value 0.
 */
@Table(name = "BSI_COURSE")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_COURSEX1", columnNames = {"LEVEL_UID"}),
  @DatabaseIndex(name = "BSI_COURSEX2", columnNames = {"COMPANY_NR"}),
  @DatabaseIndex(name = "BSI_COURSEX3", columnNames = {"PERSON_NR"})})
@MetaJoins(manyToOne = {@MetaManyToOne(fromColumn = "COMPANY_NR", toEntity = IBsiCompany.class, toColumn = "COMPANY_NR", property = "joinCompany"),
  @MetaManyToOne(fromColumn = "PERSON_NR", toEntity = IBsiPerson.class, toColumn = "PERSON_NR", property = "joinPerson", requiresReverseJoin = false)}, oneToMany = {@MetaOneToMany(
      fromColumn = "COURSE_NR", property = "joinCoursePersons", toEntity = IBsiCoursePerson.class, toColumn = "COURSE_NR"),
  @MetaOneToMany(fromColumn = "COURSE_NR", property = "joinCourseQuestions", toEntity = IBsiCourseQuestion.class, toColumn = "COURSE_NR")})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCourse extends IPersistenceEntity<CourseKey> {
  // Keys come from the BSI_SEQ sequence through DomainKeySequenceGenerator, with initial value
  // 1000000000 and increment 1, so successive keys run 1000000000, 1000000001, and so on.
  @Id
  @Column(name = "COURSE_NR", nullable = false)
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(
              name = "increment_size",
              value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  CourseKey getKey();

  void setKey(CourseKey key);

  void setVersionId(long versionId);

  // The version is stored as a non-null primitive long.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // The partition defaults to the master partition code's UID in Java and to 1 in SQL, so rows
  // created without a partition fall into the master partition.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(
      java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID",
      sql = "1")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);

  @Column(name = "DISPLAY_NAME", length = 60)
  String getDisplayName();

  void setDisplayName(String displayName);

  // Every course must name a company, because the column is non-null.
  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey companyKey);

  // PERSON_NR is also required. It is the personKey that the limited update check compares with
  // the session user's person key.
  @Column(name = "PERSON_NR", nullable = false)
  PersonKey getPersonKey();

  void setPersonKey(PersonKey personKey);

  // Start and end are stored as timestamps and keep the time of day, unlike the registration
  // deadline.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // The deadline is stored as a DATE without a time. The limited update check compares it,
  // truncated to the day, with the current date.
  @Column(name = "EVT_REGISTRATION_DEADLINE")
  @Temporal(TemporalType.DATE)
  Date getEvtRegistrationDeadline();

  void setEvtRegistrationDeadline(Date evtRegistrationDeadline);

  // Price may be null, so callers must handle a missing value.
  @Column(name = "PRICE")
  BigDecimal getPrice();

  void setPrice(BigDecimal price);

  // The level is required and has its own index.
  @Type(type = "Uid_71077")
  @Column(name = "LEVEL_UID", nullable = false)
  Uid getLevelUid();

  void setLevelUid(Uid levelUid);

  @Column(name = "LOCATION", length = 60)
  String getLocation();

  void setLocation(String location);

  // Both text bodies are lazy-loaded LOBs. The goal is marked as plain text.
  @Column(name = "GOAL_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getGoalLob();

  void setGoalLob(String goalLob);

  // The main text is marked for full-text search.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  String getTextLob();

  void setTextLob(String textLob);

  // Stored as a one-digit number with no decimals and never null.
  @Column(name = "IS_SHOW_ON_WEB", nullable = false, precision = 1, scale = 0)
  boolean isShowOnWeb();

  void setShowOnWeb(boolean showOnWeb);
}
