/*
 * SQL-backed code type with ID 75989 that declares four category codes, each with a literal ID,
 * placed by @Order from 10 to 40.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class DocumentCategoryCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  public static final long ID = 75989;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10)
  public class AuthorizedSignatoriesCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Code IDs are separate literals rather than sums, so editing one never moves another. They
     * are 75990, 75992, 75993 and 75994, and no code here takes 75991 between this code and
     * ApplicationCode.
     */
    public static final long ID = 75990;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class ApplicationCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75992;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30)
  public class RrsCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75993;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class EmesCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 75994;

    @Override
    public Long getId() {
      return ID;
    }
  }
}
