/*
 * Code type with a single constant code, RootCode. Its uid is interned with this type's id.
 * createCode is not overridden, so codes are created by the inherited SQL code type.
 */
package com.drasavo.crm.shared.core.configuration.code;

/**
 * Move Code Root codes.
 */
public class MoveCodeRootCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 340310631L;

  @Override
  public String getConfiguredText() {
    return "Move Code Root";
  }

  /**
   * Root.
   */
  public static final class RootCode {
    public static final long ID = 396513206L;
    public static final Uid UID = Uid.create(ID, MoveCodeRootCodeType.class);

    private RootCode() {
    }
  }
}
