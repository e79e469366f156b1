/*
 * Core code type of email types, identified by ID, with one predefined code, BounceCode, exposed
 * only as a Uid constant bound to this class.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class EmailTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 105886L;

  public static final class BounceCode {
    public static final Uid UID = Uid.create(587590868L, EmailTypeCodeType.class);

    private BounceCode() {
    }
  }
}
