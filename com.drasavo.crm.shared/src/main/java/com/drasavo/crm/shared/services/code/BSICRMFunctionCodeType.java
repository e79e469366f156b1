/*
 * Declares a fixed Scout code type with the long id 318593, labelled from the "BSICRMFunction"
 * text key and shown with the "gear" icon. Its inner AbstractCode classes are its codes, listed in
 * @Order sequence. Each code's getId returns its own ID constant, and most codes fetch a localized
 * label through Texts.get. Codes that override getConfiguredActive to return false stay declared
 * but inactive. That leaves Company, Person, Account, Card and the three unlabelled codes at the
 * end active under the framework's default.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;

public class BSICRMFunctionCodeType extends AbstractCodeType<Long> {
  private static IScoutLogger logger = ScoutLogManager.getLogger(BSICRMFunctionCodeType.class);
  /**
   * The serial version is fixed so that serialized code type instances keep deserializing after
   * compatible edits.
   */
  private static final long serialVersionUID = 1L;
  /**
   * It is public so other classes can compare against the type id without an instance.
   */
  public static final long ID = 318593;

  /**
   * getId boxes the primitive ID to a Long; this is the key that identifies the code type among
   * code types.
   */
  @Override
  public Long getId() {
    return ID;
  }

  public String getConfiguredText() {
    return Texts.get("BSICRMFunction");
  }

  public String getConfiguredIconId() {
    return "gear";
  }

  @Order(10)
  public class CompanyCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Inside the inner class this ID shadows the outer one, so getId below yields 318594, not the
     * type's 318593.
     */
    public static final long ID = 318594;

    public String getConfiguredText() {
      return Texts.get("Company");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20)
  public class ProductCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318912;

    public String getConfiguredText() {
      return Texts.get("ProductCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    /**
     * Returning false makes this code inactive: it stays part of the code type but is flagged as
     * not active.
     */
    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(30)
  public class PersonCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318596;

    public String getConfiguredText() {
      return Texts.get("PersonCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40)
  public class CampaignCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    /**
     * Campaign uses 359571, outside the 3185xx block that most codes here use, so the ids do not
     * form one contiguous range.
     */
    public static final long ID = 359571;

    public String getConfiguredText() {
      return Texts.get("CampaignCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(50)
  public class TicketCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318599;

    public String getConfiguredText() {
      return Texts.get("TicketCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(60)
  public class ContactCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318597;

    public String getConfiguredText() {
      return Texts.get("ContactCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(70)
  public class ActionCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318600;

    public String getConfiguredText() {
      return Texts.get("ActionCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(80)
  public class PaymentCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 472606;

    public String getConfiguredText() {
      return Texts.get("PaymentCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(90)
  public class TaskCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318598;

    public String getConfiguredText() {
      return Texts.get("TaskCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(100)
  public class ProjectCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318595;

    public String getConfiguredText() {
      return Texts.get("ProjectCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(100)
  public class CaseCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318604;

    public String getConfiguredText() {
      return Texts.get("Case");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(110)
  public class KnowledgeCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318601;

    public String getConfiguredText() {
      return Texts.get("Knowledge");
    }

    @Override
    public Long getId() {
      return ID;
    }

    public boolean getConfiguredActive() {
      return false;
    }
  }

  @Order(120)
  public class AccountCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318602;

    public String getConfiguredText() {
      return Texts.get("Account");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(130)
  public class CardCode extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 318603;

    /**
     * This code shares the "Card" text key with BonusEntityTypeCodeType.CardEntityCode, so both
     * display the same translation.
     */
    public String getConfiguredText() {
      return Texts.get("Card");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  /**
   * This code configures no text, so its label is whatever AbstractCode supplies by default; the
   * same holds for FraudPerson and AdditionalInfo.
   */
  @Order(140)
  public class IndexingPerson extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680020;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(140)
  public class FraudPerson extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 680021;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(150)
  public class AdditionalInfo extends AbstractCode<Long> {
    private static final long serialVersionUID = 1L;
    public static final long ID = 755608;

    @Override
    public Long getId() {
      return ID;
    }
  }

}
