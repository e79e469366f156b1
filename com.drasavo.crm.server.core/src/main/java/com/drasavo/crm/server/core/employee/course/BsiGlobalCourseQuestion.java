/*
 * Maps a question that has only a display name, a sort code and a version to
 * BSI_GLOBAL_COURSE_QUESTION, as a single-table entity with DTYPE 0. Unlike BsiCourseQuestion it
 * holds no course key, no partition and no relations, and no constructor sets defaults. Its values
 * live in the base entity's property store under the names in BsiGlobalCourseQuestion_.
 */
package com.drasavo.crm.server.core.employee.course;

import com.drasavo.crm.shared.core.employee.course.GlobalCourseQuestionKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_GLOBAL_COURSE_QUESTION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "0")
@Entity
public class BsiGlobalCourseQuestion extends AbstractPersistenceEntityWithSingleKey<com.drasavo.crm.shared.core.employee.course.GlobalCourseQuestionKey> implements com.drasavo.crm.server.core.employee.course.IBsiGlobalCourseQuestion {

  private static final long serialVersionUID = 1L;

  /**
   * Uses the same generator and sequence BSI_SEQ as BsiCourseQuestion, so keys of both kinds come
   * from one number series that starts at 1000000000 and steps by 1.
   */
  @Override
  @Id
  @Column(name = "GLOBAL_COURSE_QUESTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ")
      , @Parameter(name = "initial_value", value = "1000000000")
      , @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public GlobalCourseQuestionKey getKey() {
    return (GlobalCourseQuestionKey) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiGlobalCourseQuestion_.key);
  }

  @Override
  public void setKey(GlobalCourseQuestionKey key) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiGlobalCourseQuestion_.key, key);
  }

  /**
   * @return {@link String}
   */
  @Override
  @Column(name = "DISPLAY_NAME", length = 250, unique = false, nullable = true)
  public java.lang.String getDisplayName() {
    // May be null, and the column holds at most 250 characters.
    return (String) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiGlobalCourseQuestion_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiGlobalCourseQuestion_.displayName, displayName);
  }

  /**
   * @return {@link Long}
   */
  @Override
  @Column(name = "SORTCODE", precision = 19, scale = 0,   nullable = true)
  public java.lang.Long getSortcode() {
    // Precision 19 with scale 0 makes this a whole number; it may be null.
    return (Long) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiGlobalCourseQuestion_.sortcode);
  }

  @Override
  public void setSortcode(Long sortcode) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiGlobalCourseQuestion_.sortcode, sortcode);
  }

  /**
   * @return {@link Long}
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // A missing stored value reads as 0, so a fresh entity does not fail when the null Long is
    // unboxed to the long return type.
    final Long property = (Long) this.getPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiGlobalCourseQuestion_.versionId);
    return property != null ? property : 0;
  }

  @Override
  public void setVersionId(long versionId) {
    this.setPropertyImpl(com.drasavo.crm.server.core.employee.course.BsiGlobalCourseQuestion_.versionId, versionId);
  }
}
