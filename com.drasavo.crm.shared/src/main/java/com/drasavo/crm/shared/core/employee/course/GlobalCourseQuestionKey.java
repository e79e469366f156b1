/*
 * Root key for a global course question, wrapping a long id together with its own descriptor.
 * Instances come only from create, because the constructor is private.
 */
package com.drasavo.crm.shared.core.employee.course;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

public final class GlobalCourseQuestionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(GlobalCourseQuestionKey.class, 113961092L, "GlobalCourseQuestion", "GlobalCourseQuestions");

  private GlobalCourseQuestionKey(long value) {
    super(value);
  }

  /**
   * @return the key of this value, null for null or 0 (the database stores a missing key as 0)
   */
  public static GlobalCourseQuestionKey create(Long value) {
    // create(null) and create(0L) both return null. create(7L) returns a key wrapping 7, and a
    // negative id such as -3 also yields a key.
    return value == null || value.longValue() == 0 ? null : new GlobalCourseQuestionKey(value);
  }

  @Override
  public IDomainKeyDescriptor getDescriptor() {
    return DESCRIPTOR;
  }
}
