/*
 * Identifies one person's link to one course question by an immutable question key and person key.
 * Both factories return null only when both parts are null, so a key may hold a single null part.
 * equals, hashCode and toString all compare or print the unwrapped raw values, so keys built from
 * equal parts are interchangeable.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of courseQuestionKey, personKey.
 */
public final class CourseQuestionPersonKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CourseQuestionPersonKey.class, 6257560L, "CourseQuestionPerson", "CourseQuestionPersons");
  private final CourseQuestionKey m_courseQuestionKey;
  private final PersonKey m_personKey;

  private CourseQuestionPersonKey(CourseQuestionKey courseQuestionKey, PersonKey personKey) {
    m_courseQuestionKey = courseQuestionKey;
    m_personKey = personKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static CourseQuestionPersonKey create(Long courseQuestionKey, Long personKey) {
    // Raw ids pass through the part factories before createEx. CourseQuestionKey.create maps 0 or
    // null to null, so create(0L, p) reaches createEx with a null question part.
    return createEx(CourseQuestionKey.create(courseQuestionKey), PersonKey.create(personKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static CourseQuestionPersonKey createEx(CourseQuestionKey courseQuestionKey, PersonKey personKey) {
    // A key is built as soon as either part is present. Only the pair (null, null) yields null,
    // and callers of create must handle that null.
    if (courseQuestionKey == null && personKey == null) {
      return null;
    }
    return new CourseQuestionPersonKey(courseQuestionKey, personKey);
  }

  public CourseQuestionKey getCourseQuestionKey() {
    return m_courseQuestionKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }

  @Override
  public Object[] unwrap() {
    // A null part unwraps to null in its slot, so equality treats two missing parts in the same
    // position as equal.
    return new Object[]{m_courseQuestionKey != null ? m_courseQuestionKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    // An object of any other class, a CoursePersonKey included, is never equal, because of the
    // instanceof check.
    return obj instanceof CourseQuestionPersonKey && Arrays.equals(unwrap(), ((CourseQuestionPersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    return "CourseQuestionPersonKey" + Arrays.toString(unwrap());
  }
}
