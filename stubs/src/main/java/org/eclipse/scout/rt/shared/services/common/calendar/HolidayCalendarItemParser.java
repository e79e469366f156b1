/*
 * Stand-in for the framework's holiday calendar reader, written from the project's callers (the holiday file written
 * by PublicHolidayCalendarBaseService): <holidays><holiday id=".." date="dd.MM.yyyy" weekday="Monday" instance="n"
 * color=".." text_<lang>=".." tooltip_<lang>=".."/></holidays>. A year 0000 repeats every year; with weekday and
 * instance the holiday is the instance-th such weekday of the date's month (negative counts from the month's end).
 * Entries relative to another holiday (relativeTo) are not supported and are skipped.
 */
package org.eclipse.scout.rt.shared.services.common.calendar;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HolidayCalendarItemParser {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(HolidayCalendarItemParser.class);
  private static final String[] WEEKDAYS = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};

  private final List<Element> m_holidays = new ArrayList<Element>();

  public HolidayCalendarItemParser(URL url) throws ProcessingException {
    if (url == null) {
      return;
    }
    try (InputStream in = url.openStream()) {
      parse(in, url.toString());
    }
    catch (IOException e) {
      throw new ProcessingException("reading " + url, e);
    }
  }

  public HolidayCalendarItemParser(InputStream in, String name) throws ProcessingException {
    parse(in, name);
  }

  private void parse(InputStream in, String name) throws ProcessingException {
    if (in == null) {
      return;
    }
    try {
      NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("holiday");
      for (int i = 0; i < list.getLength(); i++) {
        m_holidays.add((Element) list.item(i));
      }
    }
    catch (Exception e) {
      throw new ProcessingException("parsing holiday calendar " + name, e);
    }
  }

  /**
   * The holidays between from and to (both days included), with texts in the locale's language.
   */
  public ICalendarItem[] getItems(Locale locale, Date from, Date to) {
    List<ICalendarItem> result = new ArrayList<ICalendarItem>();
    Calendar c = Calendar.getInstance();
    c.setTime(from);
    int firstYear = c.get(Calendar.YEAR);
    c.setTime(to);
    int lastYear = c.get(Calendar.YEAR);
    String lang = locale == null ? Locale.getDefault().getLanguage() : locale.getLanguage();
    for (Element h : m_holidays) {
      if (!h.getAttribute("relativeTo").isEmpty()) {
        LOG.warn("holiday " + h.getAttribute("id") + " relative to " + h.getAttribute("relativeTo") + " is skipped");
        continue;
      }
      String[] dmy = h.getAttribute("date").split("\\.");
      if (dmy.length != 3) {
        continue;
      }
      int day = Integer.parseInt(dmy[0].trim());
      int month = Integer.parseInt(dmy[1].trim()) - 1;
      int year = Integer.parseInt(dmy[2].trim());
      for (int y = firstYear; y <= lastYear; y++) {
        if (year != 0 && year != y) {
          continue;
        }
        Date d = dayOf(y, month, day, h.getAttribute("weekday"), h.getAttribute("instance"));
        if (d != null && !d.before(truncate(from)) && !d.after(to)) {
          result.add(new HolidayItem(h.getAttribute("id"), d, attr(h, "text_", lang), attr(h, "tooltip_", lang), h.getAttribute("color")));
        }
      }
    }
    return result.toArray(new ICalendarItem[result.size()]);
  }

  private static Date dayOf(int year, int month, int day, String weekday, String instance) {
    Calendar c = Calendar.getInstance();
    c.clear();
    c.set(year, month, 1);
    int wd = -1;
    for (int i = 0; i < WEEKDAYS.length; i++) {
      if (WEEKDAYS[i].equalsIgnoreCase(weekday)) {
        wd = i + 1;
      }
    }
    if (wd < 0 || instance.isEmpty()) {
      c.set(Calendar.DAY_OF_MONTH, day);
      return c.getTime();
    }
    int n = Integer.parseInt(instance.trim());
    if (n > 0) {
      while (c.get(Calendar.DAY_OF_WEEK) != wd) {
        c.add(Calendar.DAY_OF_MONTH, 1);
      }
      c.add(Calendar.DAY_OF_MONTH, 7 * (n - 1));
    }
    else {
      c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
      while (c.get(Calendar.DAY_OF_WEEK) != wd) {
        c.add(Calendar.DAY_OF_MONTH, -1);
      }
      c.add(Calendar.DAY_OF_MONTH, 7 * (n + 1));
    }
    return c.get(Calendar.MONTH) == month ? c.getTime() : null;
  }

  private static Date truncate(Date d) {
    Calendar c = Calendar.getInstance();
    c.setTime(d);
    c.set(Calendar.HOUR_OF_DAY, 0);
    c.set(Calendar.MINUTE, 0);
    c.set(Calendar.SECOND, 0);
    c.set(Calendar.MILLISECOND, 0);
    return c.getTime();
  }

  private static String attr(Element h, String prefix, String lang) {
    String v = h.getAttribute(prefix + lang);
    return v.isEmpty() ? null : v;
  }
}
