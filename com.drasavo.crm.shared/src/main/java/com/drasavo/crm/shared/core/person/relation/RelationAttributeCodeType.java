/*
 * Attribute code type for relations, with its own fixed ID; its behaviour comes from the base
 * class.
 */
package com.drasavo.crm.shared.core.person.relation;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class RelationAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108976L;
}
