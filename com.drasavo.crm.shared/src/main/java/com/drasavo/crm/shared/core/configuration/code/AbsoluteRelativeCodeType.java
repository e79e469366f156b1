/*
 * Code type with two fixed codes, absolute and relative. Each holder class only pairs its numeric
 * ID with a Uid built from that ID and this code type class, so Uids can be compared to these
 * constants by equals.
 */
package com.drasavo.crm.shared.core.configuration.code;

/**
 * Absolute Relative codes.
 */
public class AbsoluteRelativeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 88349L;

  @Override
  public String getConfiguredText() {
    return "Absolute Relative";
  }

  /**
   * Absolute.
   */
  public static final class AbsoluteCode {
    public static final long ID = 88350L;
    public static final Uid UID = Uid.create(ID, AbsoluteRelativeCodeType.class);

    private AbsoluteCode() {
    }
  }

  /**
   * Relative.
   */
  public static final class RelativeCode {
    public static final long ID = 88351L;
    public static final Uid UID = Uid.create(ID, AbsoluteRelativeCodeType.class);

    private RelativeCode() {
    }
  }
}
