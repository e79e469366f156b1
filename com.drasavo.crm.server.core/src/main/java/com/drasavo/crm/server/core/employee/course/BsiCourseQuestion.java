/*
 * Maps one question of a course to the BSI_COURSE_QUESTION table as a single-table entity whose
 * rows carry DTYPE 0. Each column value lives in the base entity's property store and is read and
 * written through getPropertyImpl and setPropertyImpl under the names in BsiCourseQuestion_, so
 * those constants and the mapped properties must stay in step. The course is held only as a
 * CourseKey, and getBsiCourse loads it on demand. BsiCourseQuestionPerson rows refer back to a
 * question through COURSE_QUESTION_NR.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;

import java.util.List;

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
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_COURSE_QUESTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCourseQuestion extends AbstractPersistenceEntityWithSingleKey<com.drasavo.crm.shared.core.employee.course.CourseQuestionKey> implements com.drasavo.crm.server.core.employee.course.IBsiCourseQuestion {

  private static final long serialVersionUID = 1L;

  /**
   * Starts each new question in the master partition, the same value the MetaDefaultValue on
   * getPartitionUid declares, so the non-null PARTITION_UID column is filled before any caller
   * sets it.
   */
  public BsiCourseQuestion() {
    this.setPartitionUid(com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID);
  }

  /**
   * The key comes from the DomainKeySequenceGenerator on sequence BSI_SEQ, starting at 1000000000
   * and stepping by 1; BsiGlobalCourseQuestion names the same sequence, so both entities draw
   * their numbers from it.
   */
  @Override
  @Id
  @Column(name = "COURSE_QUESTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ")
      , @Parameter(name = "initial_value", value = "1000000000")
      , @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CourseQuestionKey getKey() {
    return (CourseQuestionKey) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.key);
  }

  @Override
  public void setKey(CourseQuestionKey key) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.key, key);
  }

  /**
   * @return {@link CourseKey}
   */
  @Override
  @Column(name = "COURSE_NR"  , nullable = false)
  public CourseKey getCourseKey() {
    // COURSE_NR is written only through this property, because getJoinCourse maps the same column
    // with insertable and updatable false.
    return (CourseKey) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.courseKey);
  }

  @Override
  public void setCourseKey(CourseKey courseKey) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.courseKey, courseKey);
  }

  /**
   * @return {@link String}
   */
  @Override
  @Column(name = "DISPLAY_NAME", length = 250, unique = false, nullable = true)
  public java.lang.String getDisplayName() {
    return (String) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.displayName, displayName);
  }

  /**
   * @return {@link Uid}
   */
  @Type(type = "Uid_71063")
  @Override
  @Column(name = "PARTITION_UID"  , nullable = false)
  @MetaDefaultValue(java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID", sql = "1")
  public Uid getPartitionUid() {
    return (Uid) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.partitionUid, partitionUid);
  }

  /**
   * @return {@link Long}
   */
  @Override
  @Column(name = "SORTCODE", precision = 19, scale = 0,   nullable = true)
  public java.lang.Long getSortcode() {
    return (Long) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.sortcode);
  }

  @Override
  public void setSortcode(Long sortcode) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.sortcode, sortcode);
  }

  /**
   * @return {@link Long}
   */
  @Override
  @Column(name = "VERSION_ID"  , nullable = false)
  public long getVersionId() {
    // A missing stored value reads as 0, so a fresh entity whose version was never set returns 0
    // instead of failing when a null Long is unboxed to the long return type.
    final Long property = (Long) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.versionId);
    return property != null ? property : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestion_.versionId, versionId);
  }

  /**
   * Declares a lazy one-to-many relation to the BsiCourseQuestionPerson rows that share
   * COURSE_QUESTION_NR, read-only on the join column; the getter itself returns null, so Java code
   * cannot reach those rows through it.
   */
  @OneToMany(fetch=FetchType.LAZY)
  @ForeignKey(name="none")
  @JoinColumn(name = "COURSE_QUESTION_NR", referencedColumnName = "COURSE_QUESTION_NR", insertable = false, updatable = false)
  private List<BsiCourseQuestionPerson> getJoinCourseQuestionPersons() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCourseQuestionPersons(List<BsiCourseQuestionPerson> joinCourseQuestionPersons) {
  }

  /**
   * Returns null when no course key is set; otherwise it looks the course up through JPA.get by
   * that key, so each call goes through JPA.get instead of a stored reference.
   */
  @Transient
  public BsiCourse getBsiCourse() {
    if (getCourseKey() == null) return null;
    return JPA.get(BsiCourse.class, getCourseKey());
  }

  /**
   * Declares a many-to-one relation to BsiCourse over COURSE_NR, read-only so it never competes
   * with courseKey for the column; the getter returns null, so getBsiCourse is the way to reach
   * the course from Java.
   */
  @ManyToOne
  @ForeignKey(name="none")
  @JoinColumn(name = "COURSE_NR", referencedColumnName = "COURSE_NR", insertable = false, updatable = false)
  private BsiCourse getJoinCourse() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCourse(BsiCourse joinCourse) {
  }
}
