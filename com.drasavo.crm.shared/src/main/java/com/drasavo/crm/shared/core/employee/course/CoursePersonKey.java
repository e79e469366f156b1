/*
 * Identifies one course-person pairing by an immutable course key and person key. The factories
 * return null only when both parts are null, so a key can exist with one null part. Equality,
 * hashing and toString all work on unwrap, which turns each part into its raw value or null, so
 * two keys built from equal parts are equal.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainCompositeKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Arrays;

/**
 * Key made of courseKey, personKey.
 */
public final class CoursePersonKey implements IDomainCompositeKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CoursePersonKey.class, 16056435L, "CoursePerson", "CoursePersons");
  private final CourseKey m_courseKey;
  private final PersonKey m_personKey;

  private CoursePersonKey(CourseKey courseKey, PersonKey personKey) {
    m_courseKey = courseKey;
    m_personKey = personKey;
  }

  /**
   * @return the key of these raw values, null if all are null
   */
  public static CoursePersonKey create(Long courseKey, Long personKey) {
    // Each raw value goes through its part's factory first. CourseKey.create turns 0 or null into
    // null, so a course value of 0 arrives at createEx as a null course part.
    return createEx(CourseKey.create(courseKey), PersonKey.create(personKey));
  }

  /**
   * @return the key of these parts, null if all are null
   */
  public static CoursePersonKey createEx(CourseKey courseKey, PersonKey personKey) {
    // For example, createEx(null, null) returns null, while createEx(courseKey, null) still builds
    // a key whose unwrap gives the course value followed by null.
    if (courseKey == null && personKey == null) {
      return null;
    }
    return new CoursePersonKey(courseKey, personKey);
  }

  public CourseKey getCourseKey() {
    return m_courseKey;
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
    return new Object[]{m_courseKey != null ? m_courseKey.unwrap() : null, m_personKey != null ? m_personKey.unwrap() : null};
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode over the unwrapped values agrees with the Arrays.equals in equals, so equal
    // keys hash alike in maps and sets.
    return Arrays.hashCode(unwrap());
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof CoursePersonKey && Arrays.equals(unwrap(), ((CoursePersonKey) obj).unwrap());
  }

  @Override
  public String toString() {
    // Arrays.toString lists the two parts in brackets after the class name, and a missing part
    // prints as null.
    return "CoursePersonKey" + Arrays.toString(unwrap());
  }
}
