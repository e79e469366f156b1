/*
 * Defines the person role code type, ID 71098, as a Scout code type whose 21 inner classes each
 * extend AbstractCode<Long> and act as its role codes, ranked by their @Order values 10 to 210.
 * Each code returns its own static ID constant from getId. Sixteen codes also set a text key
 * through Texts.get and an icon id, while NonUserCode, FraudUser, ComplianceUser, InkassoKunde and
 * NewsletterSubscriber define only an ID. The static isCardholder check works on raw ID numbers,
 * not code instances, and groups seven of these roles.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class PersonRoleCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(PersonRoleCodeType.class);

  private static final long serialVersionUID = 1L;

  /**
   * Identifies the code type as a whole. Its member codes use IDs 624004 to 624041, plus 703122
   * and 755972, so none of them equals this value.
   */
  public final static long ID = 71098;

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Role");
  }

  @Override
  public String getConfiguredIconId() {
    return "user1";
  }

  /**
   * Returns true only when roleId equals one of seven code IDs: MainCustomer,
   * SupplementaryCustomer, the three AntragstellerMC/SCBus/SCPriv codes, Interessent and
   * Zeichnungsberechtigter. For example, isCardholder(624005) is true through MainCustomerCode.ID,
   * while isCardholder(624004), the CardHolderCode ID, and isCardholder(624009), the
   * AntragstellerInstantCreditCode ID, are both false.
   */
  public static boolean isCardholder(long roleId) {
    // The set is rebuilt on every call. The long constants and roleId are boxed to Long, so
    // contains compares by value, and a role added to this group needs its ID added here.
    return CollectionUtility.hashSet(MainCustomerCode.ID,
                                     SupplementaryCustomerCode.ID,
                                     AntragstellerMCCode.ID,
                                     AntragstellerSCBusCode.ID,
                                     AntragstellerSCPrivCode.ID,
                                     InteressentCode.ID,
                                     ZeichnungsberechtigterCode.ID).contains(roleId);
  }

  @Order(10)
  public class CardHolderCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624004;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("Cardholder");
    }

    public String getConfiguredIconId() {
      return "user1";
    }
  }

  @Order(20)
  public class SupplementaryCustomerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624008;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("SupplementaryCustomer");
    }

    public String getConfiguredIconId() {
      return "user1_add";
    }
  }

  /**
   * Uses the "user1_lock" icon that most later roles share. It differs from CardHolderCode
   * ("user1") and SupplementaryCustomerCode ("user1_add").
   */
  @Order(30)
  public class MainCustomerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624005;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("MainCustomer");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  /**
   * The only Antragsteller code outside the isCardholder group, although its ID 624009 sits
   * between the others' IDs.
   */
  @Order(40)
  public class AntragstellerInstantCreditCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624009;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("AntragstellerIC");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  @Order(50)
  public class AntragstellerMCCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624010;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("AntragstellerMC");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  @Order(60)
  public class AntragstellerSCBusCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624011;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("AntragstellerSCb");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  @Order(70)
  public class AntragstellerSCPrivCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624012;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("AntragstellerSCp");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  @Order(80)
  public class FremdkundeCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624013;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("Fremdkunde");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  /**
   * Counted as a cardholder by isCardholder, unlike its neighbours FremdkundeCode and
   * RiskSpezialfallCode.
   */
  @Order(90)
  public class InteressentCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624014;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("Interessent");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  @Order(100)
  public class RiskSpezialfallCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624015;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("RiskSpezialfall");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  @Order(110)
  public class WirtschaftlBerechtigerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624019;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("WirtschaftlBer");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  @Order(120)
  public class GesetzlicherVertreterCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624020;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("GesetzlicherVertr");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  @Order(130)
  public class FirmenreprCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624021;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("Firmenrep");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  /**
   * The last role that isCardholder accepts. Its ID is 624022.
   */
  @Order(140)
  public class ZeichnungsberechtigterCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624022;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("Zeichnungsber");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }

  /**
   * Its ID 703122 lies outside the 6240xx range. Its text key is "procurator", not a name built
   * from the class name.
   */
  @Order(150)
  public class DelegateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 703122;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("procurator");
    }

    public String getConfiguredIconId() {
      return "user1_message";
    }
  }

  /**
   * Defines only an ID, like the four codes after it, so its text and icon are whatever
   * AbstractCode provides by default.
   */
  @Order(160)
  public class NonUserCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624032;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(170)
  public class FraudUser extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624033;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(180)
  public class ComplianceUser extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624034;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(190)
  public class InkassoKunde extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624035;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(200)
  public class NewsletterSubscriber extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 624041;

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(210)
  public class ControllingOwnerCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;

    public final static long ID = 755972;

    @Override
    public Long getId() {
      return ID;
    }

    public String getConfiguredText() {
      return Texts.get("ControllingOwner");
    }

    public String getConfiguredIconId() {
      return "user1_lock";
    }
  }
}
