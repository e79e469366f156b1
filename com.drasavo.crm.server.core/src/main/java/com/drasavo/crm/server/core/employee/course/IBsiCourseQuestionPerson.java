/*
 * Stores one person's answer to one course question, as a numeric rating and free text, in
 * BSI_COURSE_QUESTION_PERSON. Rows are identified by the pair of question and person, so a person
 * has at most one answer per question. joinPerson and joinCourseQuestion follow those two columns
 * to IBsiPerson and IBsiCourseQuestion. The finder named find looks rows up by courseQuestionKey
 * and personKey, and the BSI_COURSE_QUESTION_PERSONX1 index covers lookups by PERSON_NR alone.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.IBsiPerson;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * Answers of persons to course questions (rating and text)
 */
@Table(name = "BSI_COURSE_QUESTION_PERSON")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_COURSE_QUESTION_PERSONX1", columnNames = { "PERSON_NR"
}) })
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "PERSON_NR", property = "joinPerson", toColumn = "PERSON_NR", toEntity = IBsiPerson.class),
    @MetaManyToOne(fromColumn = "COURSE_QUESTION_NR", property = "joinCourseQuestion", toColumn = "COURSE_QUESTION_NR", toEntity = IBsiCourseQuestion.class) }, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "courseQuestionKey", "personKey"
}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiCourseQuestionPerson extends IPersistenceEntity<CourseQuestionPersonKey> {
  // Both key columns are written only through this composite key. No generator is declared, so the
  // key must be set by the caller before the row is persisted.
  @Id
  @Columns(columns = {
      @Column(name = "COURSE_QUESTION_NR", nullable = false),
      @Column(name = "PERSON_NR", nullable = false)
  })
  CourseQuestionPersonKey getCompositeKey();

  void setCompositeKey(CourseQuestionPersonKey compositeKey);

  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // Read-only view of the question column already held in the composite key. Because insertable
  // and updatable are false and there is no setter, only getCompositeKey writes it.
  @Column(name = "COURSE_QUESTION_NR", nullable = false, insertable = false, updatable = false)
  CourseQuestionKey getCourseQuestionKey();

  // Read-only view of the person column. Like getCourseQuestionKey, it can change only through the
  // composite key.
  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  PersonKey getPersonKey();

  // Optional rating stored as a decimal of up to 30 digits, 10 of them after the decimal point.
  @Column(name = "RATING", nullable = true, precision = 30, scale = 10)
  BigDecimal getRating();

  void setRating(BigDecimal rating);

  // Answer text is a plain-text LOB marked for lazy fetching, with a declared length of
  // 2000000000, and may be null.
  @Column(name = "TEXT", nullable = true, length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.PLAIN_TEXT)
  String getText();

  void setText(String text);
}
