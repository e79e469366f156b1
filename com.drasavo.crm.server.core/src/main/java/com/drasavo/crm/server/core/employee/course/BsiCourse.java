/*
 * Maps a course row of table BSI_COURSE to a JPA entity whose column values live in the property
 * map of the Scout base class, read and written by name through getPropertyImpl and
 * setPropertyImpl. Each mapped getter carries the column annotations and its setter stores under
 * the same property name, so the two strings in each pair must stay identical. The public
 * transient getters reach the related company and person by key through JPA.get. The private join
 * methods only declare read-only associations for queries and return null.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: subclasses would share BSI_COURSE and be told apart by the integer
 * DTYPE column, where 0 marks this base type. The three indexes cover lookups by level, company
 * and person.
 */
@Table(name = "BSI_COURSE")
@DatabaseIndexes(indexes = { @DatabaseIndex(columnNames = "LEVEL_UID", name = "BSI_COURSEX1"), @DatabaseIndex(columnNames = "COMPANY_NR", name = "BSI_COURSEX2"), @DatabaseIndex(columnNames = "PERSON_NR", name = "BSI_COURSEX3") })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCourse extends AbstractPersistenceEntityWithSingleKey<CourseKey> implements IBsiCourse {

  private static final long serialVersionUID = 1L;

  // Every new instance starts in the master partition, matching the MetaDefaultValue on
  // getPartitionUid, so a course saved without an explicit partition still fills the non-null
  // PARTITION_UID column.
  public BsiCourse() {
    super();

    this.setPartitionUid(PartitionCodeType.MasterPartitionCode.UID);
  }

  // The key is assigned on insert by the DomainKeySequence generator, which draws from BSI_SEQ
  // with initial value 1000000000 and increment 1, so a new course has no key until the provider
  // assigns one on persist.
  @Override
  @Id
  @Column(name = "COURSE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = { @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1") })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CourseKey getKey() {
    return (CourseKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(CourseKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey() {
    return (CompanyKey)getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 60)
  public String getDisplayName() {
    return (String)getPropertyImpl("displayName");
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl("displayName", displayName);
  }

  @Override
  @Column(name = "EVT_END")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtEnd() {
    return (Date)getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  // Mapped as DATE, unlike the TIMESTAMP start and end, so only the day part of the deadline is
  // kept.
  @Override
  @Column(name = "EVT_REGISTRATION_DEADLINE")
  @Temporal(TemporalType.DATE)
  public Date getEvtRegistrationDeadline() {
    return (Date)getPropertyImpl("evtRegistrationDeadline");
  }

  @Override
  public void setEvtRegistrationDeadline(Date evtRegistrationDeadline) {
    setPropertyImpl("evtRegistrationDeadline", evtRegistrationDeadline);
  }

  @Override
  @Column(name = "EVT_START")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtStart() {
    return (Date)getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  // Large plain-text column fetched lazily, so a provider that supports lazy basic attributes can
  // defer loading the LOB until this getter is first called.
  @Override
  @Column(name = "GOAL_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  public String getGoalLob() {
    return (String)getPropertyImpl("goalLob");
  }

  @Override
  public void setGoalLob(String goalLob) {
    setPropertyImpl("goalLob", goalLob);
  }

  // LEVEL_UID is non-null and indexed; its value is converted through the custom Hibernate type
  // named in @Type rather than mapped as a plain number.
  @Override
  @Type(type = "Uid_71077")
  @Column(name = "LEVEL_UID", nullable = false)
  public Uid getLevelUid() {
    return (Uid)getPropertyImpl("levelUid");
  }

  @Override
  public void setLevelUid(Uid levelUid) {
    setPropertyImpl("levelUid", levelUid);
  }

  @Override
  @Column(name = "LOCATION", length = 60)
  public String getLocation() {
    return (String)getPropertyImpl("location");
  }

  @Override
  public void setLocation(String location) {
    setPropertyImpl("location", location);
  }

  // The sql default 1 and the java default are declared together so the schema and new objects
  // agree; the constructor applies the java side.
  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid)getPropertyImpl("partitionUid");
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  @Override
  @Column(name = "PERSON_NR", nullable = false)
  public PersonKey getPersonKey() {
    return (PersonKey)getPropertyImpl("personKey");
  }

  @Override
  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl("personKey", personKey);
  }

  @Override
  @Column(name = "PRICE")
  public BigDecimal getPrice() {
    return (BigDecimal)getPropertyImpl("price");
  }

  @Override
  public void setPrice(BigDecimal price) {
    setPropertyImpl("price", price);
  }

  // A property never set is null in the map, and the getter turns that into false so unboxing
  // cannot throw; for example, a fresh course reads false until setShowOnWeb is called.
  @Override
  @Column(name = "IS_SHOW_ON_WEB", nullable = false, precision = 1, scale = 0)
  public boolean isShowOnWeb() {
    Boolean value = (Boolean)getPropertyImpl("showOnWeb");
    return value != null ? value : false;
  }

  @Override
  public void setShowOnWeb(boolean showOnWeb) {
    setPropertyImpl("showOnWeb", showOnWeb);
  }

  // Same LOB handling as the goal text, but this column is tagged for full-text search.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.FULL_TEXT_SEARCH)
  public String getTextLob() {
    return (String)getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }

  // An unset version reads as 0 instead of failing to unbox.
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long)getPropertyImpl("versionId");
    return value != null ? value : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Declares the course's participant rows for query joins only: the mapping is read-only and the
  // getter returns null, so code loads BsiCoursePerson rows by course key instead, for example
  // through BsiCoursePerson.find.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COURSE_NR", referencedColumnName = "COURSE_NR", insertable = false, updatable = false)
  private List<BsiCoursePerson> getJoinCoursePersons() {
    return null;
  }

  // Empty, so whatever the provider writes here is discarded and the entity keeps no state for
  // this association.
  @SuppressWarnings("unused")
  private void setJoinCoursePersons(List<BsiCoursePerson> joinCoursePersons) {
  }

  // Same query-only mapping, here for the course question rows keyed on COURSE_NR.
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COURSE_NR", referencedColumnName = "COURSE_NR", insertable = false, updatable = false)
  private List<BsiCourseQuestion> getJoinCourseQuestions() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCourseQuestions(List<BsiCourseQuestion> joinCourseQuestions) {
  }

  // Transient, so it is not mapped; with no company key it returns null without a lookup,
  // otherwise it fetches the company by key through JPA.get.
  @Transient
  public BsiCompany getBsiCompany() {
    if (getCompanyKey() == null) {
      return null;
    }
    return JPA.get(BsiCompany.class, getCompanyKey());
  }

  // Query-only many-to-one over COMPANY_NR, read-only because that column is already written
  // through companyKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getJoinCompany() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCompany(BsiCompany joinCompany) {
  }

  // Same pattern as getBsiCompany, for the person referenced by PERSON_NR.
  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) {
      return null;
    }
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  // Read-only because PERSON_NR is already written through personKey.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }

}
