/*
 * Code type for bank connection attributes with the fixed ID below; BankConnectionDomainSupport
 * registers it.
 */
package com.drasavo.crm.shared.core.bankconnection;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class BankConnectionAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 112640L;
}
