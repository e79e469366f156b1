package com.drasavo.crm.shared.core.configuration.code;

/**
 * Change codes.
 */
public class ChangeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 139457207L;

  @Override
  public String getConfiguredText() {
    return "Change";
  }

  /**
   * Changed.
   */
  public static final class ChangedCode {
    public static final long ID = 623785962L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);

    private ChangedCode() {
    }
  }

  /**
   * Merge.
   */
  public static final class MergeCode {
    public static final long ID = 145987502L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);

    private MergeCode() {
    }
  }

  /**
   * Registered.
   */
  public static final class RegisteredCode {
    public static final long ID = 779132358L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);

    private RegisteredCode() {
    }
  }
}
