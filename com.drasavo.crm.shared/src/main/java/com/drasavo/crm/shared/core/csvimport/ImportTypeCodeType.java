/*
 * Code type with a single code, PersonCode, whose Uid is built from its number and this class; the
 * private constructor blocks instances of the holder.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ImportTypeCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 342145L;

  public static final class PersonCode {
    public static final Uid UID = Uid.create(520588199L, ImportTypeCodeType.class);

    private PersonCode() {
    }
  }
}
