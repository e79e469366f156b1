/*
 * Attribute code type with fixed id 108198 and no overrides, so all its behavior comes from
 * AbstractAttributeCodeType.
 */
package com.drasavo.crm.shared.core.employee;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class EmployeeAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108198L;
}
