/*
 * Declares the options for a person's "EcoAuthorizedIs" setting as a code type with four nested
 * codes. The code IDs run consecutively from 730201 to 730204, directly after the type ID 730200.
 * Their @Order values 10 to 40 follow the same sequence, so ID order and display order agree. Each
 * code's label comes from its own translation key through Texts.get.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PersonEcoAuthOptionsCodeType extends AbstractSqlCodeType {

  private static final long serialVersionUID = 1L;
  public static final long ID = 730200L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("EcoAuthorizedIs");
  }

  @Order(10)
  public class MainCardHolderCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 730201L;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("MainCardHolder");
    }

  }

  @Order(20)
  public class AdditionalCardHolderCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 730202L;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("AdditionalCardHolder");
    }

  }
  
  /**
   * The label key "MCandACHolder" is used as it stands. This code sits between
   * AdditionalCardHolderCode and OthersCode in the list.
   */
  @Order(30)
  public class MCandACHolderCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 730203L;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("MCandACHolder");
    }

  }
  
  @Order(40)
  public class OthersCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 730204L;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("Others");
    }

  }

}
