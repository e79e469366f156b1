/*
 * Defines the weekday code type: one code class per weekday plus a public holiday code, each with
 * a fixed ID and a Uid built from that ID and this type class. The Day enum links the seven
 * weekday Uids to a Monday-first order. It converts in two directions: from a 0-based index
 * through getDay, and from a Uid through getDayForId.
 */
package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.configuration.code.AbstractSqlCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

/**
 * Weekday codes.
 */
public class WeekdayCodeType extends AbstractSqlCodeType<ICoreCode> {
  private static final long serialVersionUID = 1L;
  public static final long ID = 119503L;

  @Override
  public String getConfiguredText() {
    return "Weekday";
  }

  /**
   * The days of the week, Monday first.
   */
  public enum Day {
    /**
     * The order of declaration is the index contract of getDay: MONDAY has ordinal 0 and SUNDAY
     * has ordinal 6, so reordering the constants changes what every index means.
     */
    MONDAY(MondayCode.UID), TUESDAY(TuesdayCode.UID), WEDNESDAY(WednesdayCode.UID), THURSDAY(ThursdayCode.UID), FRIDAY(FridayCode.UID), SATURDAY(SaturdayCode.UID), SUNDAY(SundayCode.UID);

    private final Uid m_uid;

    /**
     * Each constant keeps the Uid of its code, which is read once from that code's UID field.
     */
    Day(Uid uid) {
      m_uid = uid;
    }

    public Uid getUid() {
      return m_uid;
    }

    /**
     * @param index
     *          0 for Monday ... 6 for Sunday
     */
    public static Day getDay(int index) {
      // Indexes values() directly: getDay(2) gives WEDNESDAY, and an index outside 0 to 6 throws
      // ArrayIndexOutOfBoundsException.
      return values()[index];
    }

    /**
     * @return the day of the code, null if it is no weekday
     */
    public static Day getDayForId(Uid weekdayUid) {
      // A linear search over the seven days, comparing with the stored Uid's equals. For a null
      // argument, or for the public holiday Uid, no day matches and the method returns null.
      for (Day d : values()) {
        if (d.m_uid.equals(weekdayUid)) {
          return d;
        }
      }
      return null;
    }
  }

  /**
   * Monday.
   */
  public static final class MondayCode {
    public static final long ID = 119504L;
    /**
     * Each code's Uid pairs its ID with WeekdayCodeType.class, which marks it as a code of this
     * type.
     */
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);

    private MondayCode() {
    }
  }

  /**
   * Tuesday.
   */
  public static final class TuesdayCode {
    public static final long ID = 119505L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);

    private TuesdayCode() {
    }
  }

  /**
   * Wednesday.
   */
  public static final class WednesdayCode {
    public static final long ID = 119506L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);

    private WednesdayCode() {
    }
  }

  /**
   * Thursday.
   */
  public static final class ThursdayCode {
    public static final long ID = 119507L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);

    private ThursdayCode() {
    }
  }

  /**
   * Friday.
   */
  public static final class FridayCode {
    public static final long ID = 119508L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);

    private FridayCode() {
    }
  }

  /**
   * Saturday.
   */
  public static final class SaturdayCode {
    public static final long ID = 119509L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);

    private SaturdayCode() {
    }
  }

  /**
   * Sunday.
   */
  public static final class SundayCode {
    public static final long ID = 119510L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);

    private SundayCode() {
    }
  }

  /**
   * Public Holiday.
   */
  public static final class PublicHolidayCode {
    /**
     * A code of this type that has no Day constant, so getDayForId returns null for it.
     */
    public static final long ID = 112170L;
    public static final Uid UID = Uid.create(ID, WeekdayCodeType.class);

    private PublicHolidayCode() {
    }
  }
}
