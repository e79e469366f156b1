/*
 * Attribute code type that adds only a numeric ID constant to its base class.
 */
package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class PersonAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108195L;
}
