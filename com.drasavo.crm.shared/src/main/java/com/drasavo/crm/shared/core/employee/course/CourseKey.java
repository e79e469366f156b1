package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class CourseKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  /**
   * Shared by every CourseKey. CourseDomainSupport.initialize registers it with DomainRegistry.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(CourseKey.class, 569602885L, "Course", "Courses");

  /**
   * Private, so keys come only from create, which turns null and 0 into null.
   */
  private CourseKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static CourseKey create(Long value) {
    return value == null || value.longValue() == 0 ? null : new CourseKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
