package com.drasavo.crm.shared.core.configuration.code;

/**
 * Absolute Relative codes.
 */
public class AbsoluteRelativeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 100667242L;

  @Override
  public String getConfiguredText() {
    return "Absolute Relative";
  }

  /**
   * Absolute.
   */
  public static final class AbsoluteCode {
    public static final long ID = 945731112L;
    public static final Uid UID = Uid.create(ID, AbsoluteRelativeCodeType.class);

    private AbsoluteCode() {
    }
  }

  /**
   * Relative.
   */
  public static final class RelativeCode {
    public static final long ID = 9133309L;
    public static final Uid UID = Uid.create(ID, AbsoluteRelativeCodeType.class);

    private RelativeCode() {
    }
  }
}
