/*
 * The legal form code type, with fourteen fixed codes whose ids run consecutively from 730101 to
 * 730114, right after the type id 730100. getConfiguredText and getConfiguredIconId supply the
 * type's label and icon. The inner classes' Order values rank the codes for display.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class LegalFormCodeType extends AbstractSqlCodeType {
  private static IScoutLogger logger = ScoutLogManager.getLogger(LegalFormCodeType.class);
  private static final long serialVersionUID = 1L;

  /**
   * Each code id in this class is this value plus its position in declaration order, from 1 to 14.
   */
  public static final long ID = 730100L;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    // The label comes from the LegalForm text key, so its translations are kept outside this
    // class.
    return Texts.get("LegalForm");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear";
  }

  /**
   * Each inner code has the same shape: a serialVersionUID, a constant ID and a getId override
   * that returns it. Referring to ID above its declaration is legal Java, because a method may use
   * any field of its class.
   */
  @Order(10.0)
  public class AGCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * A primitive constant; getId autoboxes it to a Long on each call.
     */
    public static final long ID = 730101L;
  }

  @Order(20.0)
  public class GmbHCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730102L;
  }

  @Order(30.0)
  public class CollectivCorporationCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730103L;
  }

  @Order(40.0)
  public class FoundationCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730104L;
  }

  @Order(50.0)
  public class CooperativeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730105L;
  }

  @Order(60.0)
  public class AssociationCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730106L;
  }

  @Order(70.0)
  public class SingleCompanyCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730107L;
  }

  @Order(80.0)
  public class SimpleCooperativeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730108L;
  }

  /**
   * A separate code from AGCode, with its own id 730109.
   */
  @Order(90.0)
  public class OneManAGCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730109L;
  }

  @Order(100.0)
  public class PublicLegalInstituteCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730110L;
  }

  @Order(110.0)
  public class PublicCorporationCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730111L;
  }

  @Order(110.0)
  public class LimitedCommercialPartnershipCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730112L;
  }

  @Order(120.0)
  public class Raiffeisen1Code extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730113L;
  }

  /**
   * The last code in both id and Order. A new code listed after it needs an Order above 130.0, and
   * the next free id after 730114.
   */
  @Order(130.0)
  public class Raffeisen2Code extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    @Override
    public Long getId() {
      return ID;
    }

    public static final long ID = 730114L;
  }
}
