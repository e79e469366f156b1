/*
 * Attribute code type for users, identified by a fixed id constant.
 */
package com.drasavo.crm.shared.core.user;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class UserAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 111996L;
}
