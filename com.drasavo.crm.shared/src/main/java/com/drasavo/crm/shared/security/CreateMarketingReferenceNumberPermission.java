/*
 * Fixed-name java.security permission "CreateMarketingReferenceNumber"; with no target, any two
 * instances imply each other.
 */
package com.drasavo.crm.shared.security;

import java.security.BasicPermission;

public class CreateMarketingReferenceNumberPermission extends BasicPermission {

  private static final long serialVersionUID = 1L;

  public CreateMarketingReferenceNumberPermission() {
    super("CreateMarketingReferenceNumber");
  }
}
