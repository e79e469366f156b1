/*
 * Attribute code type for company-to-company relations; it adds only its ID constant to
 * AbstractAttributeCodeType.
 */
package com.drasavo.crm.shared.core.company.relation;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class CompanyCompanyRelationAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108981L;
}
