/*
 * Attribute code type for communications whose only addition is the constant code type ID.
 */
package com.drasavo.crm.shared.core.communication;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class CommunicationAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108193L;
}
