/*
 * Defines the process status code type (id 75956) on AbstractSqlCodeType, with fixed child codes
 * and two static id sets. Fdi has four children of its own, which makes a two-level tree.
 * BAS_STATUS_SET groups those four Fdi children, and FINAL_STATUS_SET groups DoneCode, Rejected
 * and Canceled. isBasStatus and isFinalStatus test a raw status id against these sets, so a caller
 * can classify a status id without an instance of the code type.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.CollectionUtility;
import org.eclipse.scout.commons.annotations.Order;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.commons.logger.IScoutLogger;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

import java.util.Set;

public class ProcessStatusCodeType extends AbstractSqlCodeType {

  private static IScoutLogger logger = ScoutLogManager.getLogger(ProcessStatusCodeType.class);

  private static final long serialVersionUID = 1L;
  public static final long ID = 75956;

  /**
   * Holds the FdiSent, FdiApproved, FdiReady and FdiRejected ids.
   */
  public static final Set<Long> BAS_STATUS_SET = CollectionUtility.hashSet(Fdi.FdiSent.ID, Fdi.FdiApproved.ID, Fdi.FdiReady.ID, Fdi.FdiRejected.ID);

  /**
   * The long argument is autoboxed to Long, so contains matches by value. For example, 75975
   * (FdiSent) returns true, while 75962 (the Fdi parent itself) returns false, because the set
   * holds only the children.
   */
  public static boolean isBasStatus(long status) {
    return BAS_STATUS_SET.contains(status);
  }

  /**
   * Holds 75959 (DoneCode), 75964 (Rejected) and 75979 (Canceled). Ids not listed, such as
   * EscalateCode or SubmittedCode, count as not final.
   */
  public static final Set<Long> FINAL_STATUS_SET = CollectionUtility.hashSet(DoneCode.ID, Rejected.ID, Canceled.ID);

  /**
   * For example, isFinalStatus(75979) is true for Canceled, and isFinalStatus(75958) is false for
   * InProgessCode.
   */
  public static boolean isFinalStatus(long status) {
    return FINAL_STATUS_SET.contains(status);
  }

  @Override
  public Long getId() {
    return ID;
  }

  @Override
  public String getConfiguredText() {
    // The label key is ContactStatus, not a key named after the class.
    return Texts.get("ContactStatus");
  }

  @Override
  public String getConfiguredIconId() {
    return "gear_time";
  }

  @Order(10)
  public class NewEntryCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75957;

    @Override
    public String getConfiguredText() {
      return Texts.get("NewEntryCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(20)
  public class InProgessCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75958;

    @Override
    public String getConfiguredText() {
      return Texts.get("InProgressCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(30)
  public class DoneCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75959;

    @Override
    public String getConfiguredText() {
      return Texts.get("Done");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(40)
  public class PendingCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75960;

    @Override
    public String getConfiguredText() {
      return Texts.get("Pending");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(50)
  public class EscalateCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75961;

    @Override
    public String getConfiguredText() {
      return Texts.get("EscalateCode");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

  /**
   * Rejected declares only its id and no text of its own. The same holds for the Fdi children,
   * QualityCheck, Canceled, ScheduledCode, SiebelCode and SubmittedCode.
   */
  @Order(60)
  public class Rejected extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75964;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(70)
  public class Fdi extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75962;

    @Override
    public Long getId() {
      return ID;
    }

    @Order(80)
    public class FdiReady extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 75963;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(90)
    public class FdiSent extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 75975;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(100)
    public class FdiApproved extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 75976;

      @Override
      public Long getId() {
        return ID;
      }

    }

    @Order(110)
    public class FdiRejected extends AbstractCode<Long> {

      private static final long serialVersionUID = 1L;
      public static final long ID = 75977;

      @Override
      public Long getId() {
        return ID;
      }

    }

  }

  /**
   * Order 120 resumes the top-level sequence after Fdi's 70.
   */
  @Order(120)
  public class QualityCheck extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75978;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(130)
  public class Canceled extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75979;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(130)
  public class ScheduledCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75995;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(140)
  public class SiebelCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * The id 710056 lies outside the 75956 to 75997 span of the other codes in this type.
     */
    public static final long ID = 710056;

    @Override
    public Long getId() {
      return ID;
    }

  }

  @Order(150)
  public class SubmittedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75996;

    @Override
    public Long getId() {
      return ID;
    }

  }

  /**
   * TechnicalProcessing comes last at order 160, with its own text key.
   */
  @Order(160)
  public class TechnicalProcessing extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 75997;

    @Override
    public String getConfiguredText() {
      return Texts.get("TechnicalProcessing");
    }

    @Override
    public Long getId() {
      return ID;
    }

  }

}
