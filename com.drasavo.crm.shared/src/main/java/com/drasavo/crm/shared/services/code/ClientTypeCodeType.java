/*
 * Catalog code type whose getId names group CLN_TYPE of source VAMPIR, with CODE_VALUE_1 as id and
 * LONG text. It also declares six fixed codes with Integer ids 85 to 90. Unlike the Long codes of
 * the types based on AbstractSqlCodeType, these ids are Integer, so a lookup has to pass Integer
 * values.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class ClientTypeCodeType extends AbstractCatalogCodeGroupCodeType {
  private static final long serialVersionUID = 1L;

  @Override
  public CatalogCodeId getId() {
    return new CatalogCodeId("VAMPIR", "CLN_TYPE", CatalogCodeId.CatalogCodeIdChoice.CODE_VALUE_1, CatalogCodeId.CatalogCodeTextChoice.LONG);
  }

  /**
   * Orders 10 to 60 follow the ids in step: HL 85, LC 86, CI 87, BP 88, AP 89, DP 90. None
   * declares a text, so every label comes from the inherited default.
   */
  @Order(10.0)
  public class HL extends AbstractCode<Integer> {
    private static final long serialVersionUID = 1L;
    /**
     * The int constant is boxed to Integer by getId, and
     * Integer.valueOf(85).equals(Long.valueOf(85L)) is false, so a Long key never matches this
     * code.
     */
    public static final int ID = 85;

    @Override
    public Integer getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class LC extends AbstractCode<Integer> {
    private static final long serialVersionUID = 1L;
    public static final int ID = 86;

    @Override
    public Integer getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class CI extends AbstractCode<Integer> {
    private static final long serialVersionUID = 1L;
    public static final int ID = 87;

    @Override
    public Integer getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class BP extends AbstractCode<Integer> {
    private static final long serialVersionUID = 1L;
    public static final int ID = 88;

    @Override
    public Integer getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class AP extends AbstractCode<Integer> {
    private static final long serialVersionUID = 1L;
    public static final int ID = 89;

    @Override
    public Integer getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class DP extends AbstractCode<Integer> {
    private static final long serialVersionUID = 1L;
    public static final int ID = 90;

    @Override
    public Integer getId() {
      return ID;
    }
  }

}
