/*
 * Serializable parameter for the all-course table page that holds no values.
 */
package com.drasavo.crm.shared.core.employee.course;

import java.io.Serializable;

public class AllCourseTablePageParam implements Serializable {
  private static final long serialVersionUID = 1L;
}
