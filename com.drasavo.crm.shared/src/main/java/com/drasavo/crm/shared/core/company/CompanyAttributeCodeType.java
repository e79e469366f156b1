/*
 * Company attribute code type, identified by the constant ID and registered by class in
 * CompanyDomainSupport.initialize.
 */
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class CompanyAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 108194L;
}
