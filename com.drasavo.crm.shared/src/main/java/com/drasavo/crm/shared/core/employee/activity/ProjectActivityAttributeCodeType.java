/*
 * Attribute code type for project activities; its behaviour comes from AbstractAttributeCodeType,
 * and ID is its fixed identifier.
 */
package com.drasavo.crm.shared.core.employee.activity;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class ProjectActivityAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 109176L;
}
