/*
 * Maps course questions to the BSI_COURSE_QUESTION table as an entity interface whose getters
 * carry the column mapping and whose setters write the same properties. Each question belongs to
 * one course through COURSE_NR, exposed as the joinCourse join to IBsiCourse. It is the parent
 * side of joinCourseQuestionPersons, which links person answers by COURSE_QUESTION_NR. Rows use
 * single-table inheritance on the integer DTYPE column, with this base type stored as 0.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.employee.course.CourseKey;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Course questions
 */
@Table(name = "BSI_COURSE_QUESTION")
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "COURSE_NR", property = "joinCourse", toColumn = "COURSE_NR", toEntity = IBsiCourse.class) }, oneToMany = { @MetaOneToMany(fromColumn = "COURSE_QUESTION_NR", property = "joinCourseQuestionPersons", toColumn = "COURSE_QUESTION_NR", toEntity = IBsiCourseQuestionPerson.class) })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCourseQuestion extends IPersistenceEntity<CourseQuestionKey> {
  // The key is generated, not assigned. The DomainKeySequence generator is given sequence BSI_SEQ,
  // initial value 1000000000 and increment 1. IBsiGlobalCourseQuestion names the same sequence
  // BSI_SEQ for its key.
  @Id
  @Column(name = "COURSE_QUESTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  CourseQuestionKey getKey();

  void setKey(CourseQuestionKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Mandatory course reference; the joinCourse join is built on this same COURSE_NR column.
  @Column(name = "COURSE_NR", nullable = false)
  CourseKey getCourseKey();

  void setCourseKey(CourseKey courseKey);

  @Column(name = "DISPLAY_NAME", nullable = true, length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  // Optional ordering value with precision 19 and scale 0, so it holds whole numbers only and may
  // be null.
  @Column(name = "SORTCODE", nullable = true, precision = 19, scale = 0)
  Long getSortcode();

  void setSortcode(Long sortcode);

  // PARTITION_UID is required. The declared default is 1 on the SQL side and the master partition
  // code UID on the Java side, and the value is mapped through the custom Hibernate type named in
  // @Type.
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID", nullable = false)
  @MetaDefaultValue(sql = "1", java = "com.drasavo.crm.shared.core.configuration.code.PartitionCodeType.MasterPartitionCode.UID")
  Uid getPartitionUid();

  void setPartitionUid(Uid partitionUid);
}
