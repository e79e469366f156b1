/*
 * Code type listing four import filter codes. Each code is a nested holder class with a private
 * constructor, and its only member is a Uid built from a number and this code type class.
 */
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class ImportFilterCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 403917L;

  public static final class CompanyNameCode {
    /**
     * Private constructors keep these holders from being instantiated, so callers read the static
     * UID fields directly.
     */
    public static final Uid UID = Uid.create(403919L, ImportFilterCodeType.class);

    private CompanyNameCode() {
    }
  }

  public static final class PersonLastnameCode {
    public static final Uid UID = Uid.create(403921L, ImportFilterCodeType.class);

    private PersonLastnameCode() {
    }
  }

  public static final class StreetCode {
    public static final Uid UID = Uid.create(252426752L, ImportFilterCodeType.class);

    private StreetCode() {
    }
  }

  public static final class StreetStartOrEndCode {
    public static final Uid UID = Uid.create(410072L, ImportFilterCodeType.class);

    private StreetStartOrEndCode() {
    }
  }
}
