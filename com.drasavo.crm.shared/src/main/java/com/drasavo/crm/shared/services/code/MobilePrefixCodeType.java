/*
 * Declares the mobile prefix code type by ID and Texts label, with a constructor that only calls
 * super and declares the ProcessingException from that call.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.exception.ProcessingException;
import com.drasavo.crm.shared.Texts;

public class MobilePrefixCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;

  public static final long ID = 755940L;

  public MobilePrefixCodeType() throws ProcessingException {
    super();
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("MobilePrefix1");
  }
}
