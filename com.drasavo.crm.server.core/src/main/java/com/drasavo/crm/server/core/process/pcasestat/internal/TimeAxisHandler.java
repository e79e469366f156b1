/*
 * Turns time-axis keys from statistics rows into display labels and sort keys. The constructor
 * picks a date pattern from the axis uid, where pairs of uids share one pattern, using the
 * thread's locale at construction. lookupText builds quarter and weekday labels itself and formats
 * all other keys with that pattern. createLabelSortKey and the TreeMap from createLabelSortMap
 * keep the labels ordered by key.
 */
package com.drasavo.crm.server.core.process.pcasestat.internal;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcasestat.AxisLabel;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.CompositeObject;
import org.eclipse.scout.commons.LocaleThreadLocal;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.rt.shared.TEXTS;

public class TimeAxisHandler extends AbstractAxisHandler {

private final DateFormat m_dateFormat;
private Uid m_axisTimeUid;

public TimeAxisHandler(Uid axisTimeUid) {
  this(axisTimeUid, 1);
  m_axisTimeUid = axisTimeUid;
}

public TimeAxisHandler(Uid axisTimeUid, int levels) {
  super(levels);
  m_axisTimeUid = axisTimeUid;
  switch (Uid.intValue(axisTimeUid)) {
    case 106255:
    case 112448:
      m_dateFormat = new SimpleDateFormat("yyyy", LocaleThreadLocal.get());
      break;
    case 106254:
    case 112449:
      m_dateFormat = new SimpleDateFormat("MMM yyyy", LocaleThreadLocal.get());
      break;
    case 106261:
    case 113394:
      m_dateFormat = new SimpleDateFormat("MMM yyy", LocaleThreadLocal.get());
      break;
    case 106253:
    case 112450:
      // The localized "Week" text is quoted so it prints literally before the week number and
      // year.
      m_dateFormat = new SimpleDateFormat("'" + TEXTS.get("Week") + "' ww',' yyyy", LocaleThreadLocal.get());
      break;
    case 106262:
    case 113395:
      m_dateFormat = new SimpleDateFormat("EE", LocaleThreadLocal.get());
      break;
    default:
      // Any other uid gets the locale's short date format.
      m_dateFormat = SimpleDateFormat.getDateInstance(DateFormat.SHORT, LocaleThreadLocal.get());
  }
}

@Override
protected Map<Object, AxisLabel> createLabelSortMap() {
  // The TreeMap keeps labels in ascending order of their CompositeObject sort keys.
  return new TreeMap<Object, AxisLabel>();
}

@Override
protected Object createLabelSortKey(Object[] key) {
  // on a weekday axis, Sunday (1) is sorted after Saturday (7)
  if (m_axisTimeUid != null && (CompareUtility.equals(Integer.valueOf(Uid.intValue((m_axisTimeUid))), 106262) || CompareUtility.equals(Integer.valueOf(Uid.intValue((m_axisTimeUid))), 113395))) {
    if (CompareUtility.equals(key, new Long[]{1L})) {
      return new CompositeObject(8L);
    }
  }
  // Wrapping the key in a CompositeObject gives the TreeMap a comparable key.
  return new CompositeObject(key);
}

@Override
protected String lookupText(Object key) {
  // Only Date or Long keys get a label; any other key, or null, yields null. A quarter label is
  // "Q", the quarter number, a space and the year.
  if (key != null && (key instanceof Date || key instanceof Long)) {
    if (m_axisTimeUid != null && (CompareUtility.equals(Integer.valueOf(Uid.intValue((m_axisTimeUid))), 106261) || CompareUtility.equals(Integer.valueOf(Uid.intValue((m_axisTimeUid))), 113394))) {
      return "Q" + getQuartal(key) + " " + getYear(key);
    }
    else if (m_axisTimeUid != null && (CompareUtility.equals(Integer.valueOf(Uid.intValue((m_axisTimeUid))), 106262) || CompareUtility.equals(Integer.valueOf(Uid.intValue((m_axisTimeUid))), 113395))) {
      return getWeekday(key);
    }
    else {
      return m_dateFormat.format((Date) key);
    }
  }
  else {
    return null;
  }
}

// maps the day-of-week number (1 = Sunday) to its short name
protected String getWeekday(Object day) {
  // Values outside 1 to 7 return null.
  Integer d = TypeCastUtility.castValue(day, Integer.class);
  switch (d) {
    case 1:
      return TEXTS.get("SundayCodeShort");
    case 2:
      return TEXTS.get("MondayCodeShort");
    case 3:
      return TEXTS.get("TuesdayCodeShort");
    case 4:
      return TEXTS.get("WednesdayCodeShort");
    case 5:
      return TEXTS.get("ThursdayCodeShort");
    case 6:
      return TEXTS.get("FridayCodeShort");
    case 7:
      return TEXTS.get("SaturdayCodeShort");
  }
  return null;
}

protected int getQuartal(Object date) {
  long time = 0;
  if (date instanceof Timestamp) {
    time = ((Timestamp) date).getTime();
  }
  else if (date instanceof java.sql.Date) {
    time = ((java.sql.Date) date).getTime();
  }
  Calendar calendar = Calendar.getInstance();
  calendar.setTimeInMillis(time);
  int month = calendar.get(Calendar.MONTH) + 1;
  // Calendar.MONTH counts from 0, hence the added 1. Example: May gives month 5, and (5 + 2) / 3 =
  // 2 in integer division, so quarter 2.
  return TypeCastUtility.castValue(Math.floor((month + 2) / 3), Integer.class);
}

protected int getYear(Object date) {
  long time = 0;
  if (date instanceof Timestamp) {
    time = ((Timestamp) date).getTime();
  }
  else if (date instanceof java.sql.Date) {
    time = ((java.sql.Date) date).getTime();
  }
  Calendar calendar = Calendar.getInstance();
  calendar.setTimeInMillis(time);
  // The year is read from a calendar in the default time zone.
  return calendar.get(Calendar.YEAR);
}

}
