/*
 * Declares a code type, identifier 703000, with ten fixed status codes whose texts come from the
 * Texts bundle by key. Codes run 703001 to 703009 in @Order sequence, and the tenth,
 * PartiallyAcceptedCode, takes 703019 instead of the next number. Display order comes from the
 * @Order values 10 to 100, not from the IDs.
 */
package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.annotations.Order;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCode;

public class FdiStatusCodeType extends AbstractSqlCodeType {
  private static final long serialVersionUID = 1L;
  /**
   * Unlike the inner codes, this constant is a boxed Long, so getId returns it without autoboxing;
   * compare it with other Long values using equals, since == compares references.
   */
  public static final Long ID = 703000L;

  @Override
  public Long getId() {
    return ID;
  }

  @Order(10.0)
  public class InsertedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703001;

    @Override
    public String getConfiguredText() {
      return Texts.get("Inserted");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(20.0)
  public class UpdatedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703002;

    @Override
    public String getConfiguredText() {
      return Texts.get("Updated");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(30.0)
  public class PendingCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703003;

    @Override
    public String getConfiguredText() {
      // Text keys are looked up exactly as written, including suffixes such as "Pending0" and
      // "Sent0"; changing a key here needs the matching entry in the text resources.
      return Texts.get("Pending0");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(40.0)
  public class SentCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703004;

    @Override
    public String getConfiguredText() {
      return Texts.get("Sent0");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(50.0)
  public class AcceptedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703005;

    @Override
    public String getConfiguredText() {
      return Texts.get("Accepted");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(60.0)
  public class RejectedCode extends AbstractCode<Long> {

    /**
     * RejectedCode and QueuedCode share their simple names with inner codes of
     * EmesResponseCodeType; FdiStatusCodeType.RejectedCode.ID is 703006, while the other class's
     * RejectedCode.ID is 703013.
     */
    private static final long serialVersionUID = 1L;
    public static final long ID = 703006;

    @Override
    public String getConfiguredText() {
      return Texts.get("RejectedCode");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(70.0)
  public class QueuedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703007;

    @Override
    public String getConfiguredText() {
      return Texts.get("Queued");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(80.0)
  public class PartiallyProcessedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703008;

    @Override
    public String getConfiguredText() {
      return Texts.get("PartitiallyProcessed");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(90.0)
  public class DeletedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    public static final long ID = 703009;

    @Override
    public String getConfiguredText() {
      return Texts.get("Deleted");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }

  @Order(100.0)
  public class PartiallyAcceptedCode extends AbstractCode<Long> {

    private static final long serialVersionUID = 1L;
    /**
     * 703019 breaks the 703001 to 703009 run, so a check for that range would not include this
     * code; refer to it by its constant.
     */
    public static final long ID = 703019;

    @Override
    public String getConfiguredText() {
      return Texts.get("PartiallyAccepted");
    }

    @Override
    public Long getId() {
      return ID;
    }
  }
}
