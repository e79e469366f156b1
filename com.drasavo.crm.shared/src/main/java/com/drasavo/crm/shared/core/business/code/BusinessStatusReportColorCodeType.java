/*
 * Maps report colors to business statuses. Each business status code carries a value Uid, and
 * collectStatusUids keeps the statuses whose value is one of the requested color constants
 * declared here, narrowed to one business type when one is given. The public helpers only choose
 * the colors and the type: one for any set of colors, one per color, and one for yellow within a
 * business type.
 */
package com.drasavo.crm.shared.core.business.code;

import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCode;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import java.util.List;
import java.util.Arrays;
import java.util.ArrayList;
import com.drasavo.crm.shared.core.configuration.code.AbstractCoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Business Status Report Color codes.
 */
public class BusinessStatusReportColorCodeType extends AbstractCoreCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 504914747L;

  @Override
  public String getConfiguredText() {
    return "Business Status Report Color";
  }

  /**
   * @return the business statuses whose report color (the value of the status code) is one of the colors
   */
  public static Uid[] getStatusUidsForColor(Uid... colorUids) {
    // Passing null as the business type turns the type filter off.
    return collectStatusUids(null, colorUids);
  }

  public static Uid[] getStatusUidsForBlue() {
    return getStatusUidsForColor(BlueCode.UID);
  }

  public static Uid[] getStatusUidsForGray() {
    return getStatusUidsForColor(GrayCode.UID);
  }

  public static Uid[] getStatusUidsForGreen() {
    return getStatusUidsForColor(GreenCode.UID);
  }

  public static Uid[] getStatusUidsForRed() {
    return getStatusUidsForColor(RedCode.UID);
  }

  public static Uid[] getStatusUidsForYellow() {
    return getStatusUidsForColor(YellowCode.UID);
  }

  /**
   * @return the yellow business statuses that apply to the business type
   */
  public static Uid[] getStatusUidsForYellow(Uid businessTypeUid) {
    return collectStatusUids(businessTypeUid, YellowCode.UID);
  }

  /**
   * Example: with statuses A (yellow, applies to type T), B (yellow, not T) and C (red),
   * getStatusUidsForYellow() returns A and B, while getStatusUidsForYellow(T) returns only A.
   */
  private static Uid[] collectStatusUids(Uid businessTypeUid, Uid... colorUids) {
    List<Uid> result = new ArrayList<Uid>();
    BusinessStatusCodeType statusCodeType = CODES.getCodeType(BusinessStatusCodeType.class);
    // An unregistered status code type or a null color array yields an empty array; an empty color
    // array yields one too, since nothing is contained in it.
    if (statusCodeType == null || colorUids == null) {
      return new Uid[0];
    }
    List<Uid> colors = Arrays.asList(colorUids);
    // Passes activeOnly as false, unlike the status type's own getCodes().
    for (ICoreCode code : statusCodeType.getCodes(false)) {
      // A status without a value never matches a color; contains compares Uids with equals.
      if (code.getValueUid() == null || !colors.contains(code.getValueUid())) {
        continue;
      }
      // Statuses that are not IDependentCode pass this filter whatever the business type.
      if (businessTypeUid != null && code instanceof IDependentCode && !((IDependentCode) code).implies(businessTypeUid)) {
        continue;
      }
      result.add(code.getId());
    }
    return result.toArray(new Uid[result.size()]);
  }

  /**
   * Blue.
   */
  public static final class BlueCode {
    public static final long ID = 108446L;
    /**
     * Status values are compared against these UIDs, each built from its ID and this type's class.
     */
    public static final Uid UID = Uid.create(ID, BusinessStatusReportColorCodeType.class);

    private BlueCode() {
    }
  }

  /**
   * Gray.
   */
  public static final class GrayCode {
    public static final long ID = 712053127L;
    public static final Uid UID = Uid.create(ID, BusinessStatusReportColorCodeType.class);

    private GrayCode() {
    }
  }

  /**
   * Green.
   */
  public static final class GreenCode {
    public static final long ID = 107844L;
    public static final Uid UID = Uid.create(ID, BusinessStatusReportColorCodeType.class);

    private GreenCode() {
    }
  }

  /**
   * Red.
   */
  public static final class RedCode {
    public static final long ID = 768665611L;
    public static final Uid UID = Uid.create(ID, BusinessStatusReportColorCodeType.class);

    private RedCode() {
    }
  }

  /**
   * Yellow.
   */
  public static final class YellowCode {
    public static final long ID = 107845L;
    public static final Uid UID = Uid.create(ID, BusinessStatusReportColorCodeType.class);

    private YellowCode() {
    }
  }
}
