/*
 * Attribute code type for tasks, registered by TaskDomainSupport; ID is its fixed numeric
 * constant.
 */
package com.drasavo.crm.shared.core.task;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class TaskAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;

  public static final long ID = 108197L;
}
