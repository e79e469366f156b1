/*
 * Defines a java.security permission with the fixed name UpdateMarketingReferenceNumber and no
 * target id.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class UpdateMarketingReferenceNumberPermission extends BasicPermission {
  
  private static final long serialVersionUID = 1L;
  
  public UpdateMarketingReferenceNumberPermission() {
   super("UpdateMarketingReferenceNumber");
  }
  
}
