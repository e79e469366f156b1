/*
 * Attribute code type for tickets; it only fixes the numeric code type ID and leaves behaviour to
 * its base.
 */
package com.drasavo.crm.shared.core.ticket;

import com.drasavo.crm.shared.core.configuration.attribute.AbstractAttributeCodeType;

public class TicketAttributeCodeType extends AbstractAttributeCodeType {
  private static final long serialVersionUID = 1L;

  public static final long ID = 108199L;
}
