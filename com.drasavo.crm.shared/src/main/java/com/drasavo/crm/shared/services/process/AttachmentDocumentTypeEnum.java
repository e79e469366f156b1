/*
 * Fixed set of attachment document types, each with a lowercase name string, plus INVALID as the
 * fallback of lookup.
 */
package com.drasavo.crm.shared.services.process;

public enum AttachmentDocumentTypeEnum {
  ID("identification_document"),
  AF("application_forms"),
  AC("asset_confirmation"),
  CL("complaints_letters"),
  BG("bank_guarantee"),
  CA("credit_agreement"),
  PA("power_attorney"),
  PC("payment_confirmation"),
  INVALID("invalid");

  private String name;

  AttachmentDocumentTypeEnum(String name) {

    this.name = name;

  }

  public String getName() {

    return name;

  }

  public static AttachmentDocumentTypeEnum lookup(String name) {

    // valueOf matches the constant name, not getName(): lookup("ID") gives ID,
    // lookup("identification_document") gives INVALID, and a null name throws an uncaught
    // NullPointerException.
    try {
      return AttachmentDocumentTypeEnum.valueOf(name);
    }
    catch (IllegalArgumentException e) {
      return INVALID;
    }
  }
}
