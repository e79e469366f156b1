/*
 * Stores a rating and a free text for one pair of course question and person in
 * BSI_COURSE_QUESTION_PERSON, identified by a composite key over COURSE_QUESTION_NR and PERSON_NR.
 * The two key columns are written only through that composite key: getCourseQuestionKey and
 * getPersonKey read its parts, and the join relations map the same columns read-only.
 * getBsiCourseQuestion and getBsiPerson load the referenced entities by those keys, and the static
 * find selects rows by either key or by both.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionKey;
import com.drasavo.crm.shared.core.employee.course.CourseQuestionPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.math.BigDecimal;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.Lob;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.ForeignKey;

/**
 * PERSON_NR gets its own index, BSI_COURSE_QUESTION_PERSONX1, and the declared finder find takes
 * the two key properties, matching the static find method below.
 */
@Table(name = "BSI_COURSE_QUESTION_PERSON")
@com.drasavo.crm.db.annotation.DatabaseIndexes(
  indexes = @com.drasavo.crm.db.annotation.DatabaseIndex(name = "BSI_COURSE_QUESTION_PERSONX1",
     columnNames = "PERSON_NR"
   )
)
@MetaFinders(
  @MetaFinder(name = "find", propertyNames = {"courseQuestionKey", "personKey"})
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiCourseQuestionPerson extends AbstractPersistenceEntityWithCompositeKey<com.drasavo.crm.shared.core.employee.course.CourseQuestionPersonKey> implements com.drasavo.crm.server.core.employee.course.IBsiCourseQuestionPerson {

  private static final long serialVersionUID = 1L;

  // Both key columns live in this one composite value, so setting it is the only way a new row
  // gets its question and person numbers.
  @Override
  @Id()
  @org.hibernate.annotations.Columns(columns = {
      @Column(name = "COURSE_QUESTION_NR", nullable = false),
      @Column(name = "PERSON_NR", nullable = false)
    })
  public CourseQuestionPersonKey getCompositeKey() {
    return (CourseQuestionPersonKey) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson_.compositeKey);
  }

  @Override
  public void setCompositeKey(CourseQuestionPersonKey compositeKey) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson_.compositeKey, compositeKey);
  }

  @Column(name = "COURSE_QUESTION_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public CourseQuestionKey getCourseQuestionKey() {
    // Derived from the composite key instead of stored separately, so it always agrees with it;
    // returns null while no composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getCourseQuestionKey() : null;
  }

  // Has no body: the column is mapped insertable and updatable false, so the value reaches
  // COURSE_QUESTION_NR only through setCompositeKey.
  @SuppressWarnings("unused")
  private void setCourseQuestionKey(CourseQuestionKey courseQuestionKey) {
  }

  @Column(name = "PERSON_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public PersonKey getPersonKey() {
    return getCompositeKey() != null ? getCompositeKey().getPersonKey() : null;
  }

  @SuppressWarnings("unused")
  private void setPersonKey(PersonKey personKey) {
  }

  // A nullable decimal with up to 30 digits, 10 of them after the point.
  @Column(name = "RATING", precision = 30, scale = 10,   nullable = true)
  @Override
  public BigDecimal getRating() {
    return (BigDecimal) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson_.rating);
  }

  @Override
  public void setRating(BigDecimal rating) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson_.rating, rating);
  }

  // Mapped as a lazily fetched LOB of plain text; under JPA lazy fetching is only a hint, so the
  // text may still be loaded with the row.
  @Column(name = "TEXT", length = 2000000000, unique = false, nullable = true)
  @Lob()
  @Basic(fetch=FetchType.LAZY)
  @ColumnContent(contentType=ColumnContentType.PLAIN_TEXT)
  @Override
  public String getText() {
    return (String) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson_.text);
  }

  @Override
  public void setText(String text) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson_.text, text);
  }

  @Column(name = "VERSION_ID", nullable = false)
  @Override
  public long getVersionId() {
    // Reads a missing version as 0 so that unboxing to long does not fail on a fresh entity.
    final Long property = (Long) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson_.versionId);
    return property != null ? property : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiCourseQuestionPerson_.versionId, versionId);
  }

  // Returns null without a question key, otherwise looks the question up through JPA.get;
  // getBsiPerson does the same with the person key.
  @Transient
  public BsiCourseQuestion getBsiCourseQuestion() {
    if (getCourseQuestionKey() == null) return null;
    return JPA.get(BsiCourseQuestion.class, getCourseQuestionKey());
  }

  @ManyToOne()
  @ForeignKey(name="none")
  @JoinColumn(name = "COURSE_QUESTION_NR", referencedColumnName = "COURSE_QUESTION_NR", insertable = false, updatable = false)
  private BsiCourseQuestion getJoinCourseQuestion() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinCourseQuestion(BsiCourseQuestion joinCourseQuestion) {
  }

  @Transient
  public BsiPerson getBsiPerson() {
    if (getPersonKey() == null) return null;
    return JPA.get(BsiPerson.class, getPersonKey());
  }

  @ManyToOne()
  @ForeignKey(name="none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getJoinPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setJoinPerson(BsiPerson joinPerson) {
  }
  
  // A null argument drops that filter, and each non-null filter adds one equality where part whose
  // value goes through a CoreBinds bind rather than into the query text. With both filters null
  // there are no where parts, and the method returns an empty list instead of every row:
  // find(null, null) gives an empty list, while find(q, null) gives the rows for question q.
  public static java.util.List<BsiCourseQuestionPerson> find(
      CourseQuestionKey courseQuestionKeyFilter
      , PersonKey personKeyFilter
  ) {
    com.drasavo.crm.server.core.persistence.CoreBinds binds = new com.drasavo.crm.server.core.persistence.CoreBinds();
    org.eclipse.scout.ql.IContribution contrib = org.eclipse.scout.ql.QL.select(org.eclipse.scout.ql.QL.col("*")).from("BsiCourseQuestionPerson").toContribution();
    if (courseQuestionKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq("courseQuestionKey", binds.setCourseQuestionKey(courseQuestionKeyFilter)));
    }
    if (personKeyFilter != null) {
      contrib.where(org.eclipse.scout.ql.QL.eq("personKey", binds.setPersonKey(personKeyFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) return java.util.Collections.emptyList();
    // The QL contribution is turned into a query string and run as an SQL92 query for
    // BsiCourseQuestionPerson, with the collected binds applied before list() executes it.
    return (java.util.List<BsiCourseQuestionPerson>) binds.applyQueryParameters(JPA.createSQL92Query(BsiCourseQuestionPerson.class, contrib.toString())).list();
  }
}
