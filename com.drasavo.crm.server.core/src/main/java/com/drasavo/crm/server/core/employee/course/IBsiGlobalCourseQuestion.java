/*
 * Maps questions of the course question pool to BSI_GLOBAL_COURSE_QUESTION. Unlike
 * IBsiCourseQuestion, it has no course reference, no partition column and no joins. It keeps only
 * a generated key, version, display name and sort code. It uses the same DTYPE single-table
 * discriminator with base value 0 and the same single-key base class.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.employee.course.GlobalCourseQuestionKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Questions in the course question pool
 */
@Table(name = "BSI_GLOBAL_COURSE_QUESTION")
@MetaJoins(manyToOne = {}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiGlobalCourseQuestion extends IPersistenceEntity<GlobalCourseQuestionKey> {
  // The key is drawn from sequence BSI_SEQ with initial value 1000000000 and increment 1, the same
  // settings IBsiCourseQuestion uses.
  @Id
  @Column(name = "GLOBAL_COURSE_QUESTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  GlobalCourseQuestionKey getKey();

  void setKey(GlobalCourseQuestionKey key);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  @Column(name = "DISPLAY_NAME", nullable = true, length = 250)
  String getDisplayName();

  void setDisplayName(String displayName);

  // Optional ordering value with scale 0, so only whole numbers or null.
  @Column(name = "SORTCODE", nullable = true, precision = 19, scale = 0)
  Long getSortcode();

  void setSortcode(Long sortcode);
}
