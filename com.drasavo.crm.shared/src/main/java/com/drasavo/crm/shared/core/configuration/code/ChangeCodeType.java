/*
 * Code type with three built-in codes, each a nested class whose UID combines its ID with
 * ChangeCodeType. As an AbstractSqlCodeType, it takes its codes from the code table and adds any
 * of the three that the table lacks. Their texts come from the class name minus "Code", for
 * example "Merge".
 */
package com.drasavo.crm.shared.core.configuration.code;

/**
 * Change codes.
 */
public class ChangeCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 75965L;

  @Override
  public String getConfiguredText() {
    return "Change";
  }

  /**
   * Changed.
   */
  public static final class ChangedCode {
    public static final long ID = 75967L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);

    /**
     * The private constructor means the class only carries constants. Its code row is built by
     * reflection from the public UID field.
     */
    private ChangedCode() {
    }
  }

  /**
   * Merge.
   */
  public static final class MergeCode {
    public static final long ID = 101589L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);

    private MergeCode() {
    }
  }

  /**
   * Registered.
   */
  public static final class RegisteredCode {
    public static final long ID = 75966L;
    public static final Uid UID = Uid.create(ID, ChangeCodeType.class);

    private RegisteredCode() {
    }
  }
}
