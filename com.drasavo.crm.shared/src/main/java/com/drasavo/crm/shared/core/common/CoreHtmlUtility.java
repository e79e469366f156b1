/*
 * Builds HTML strings for notification mails: head, heading and table tags, td cells, and
 * label/value rows appended to a caller's StringBuffer. It also has helpers that list or rewrite
 * img src values. Callers put a mail together by joining the pieces in order, for example a table
 * tag, rows from appendTableRow, then getTableEndTag; nothing here checks that tags are balanced.
 * Cell texts go in unescaped, and nvl writes null as empty.
 */
package com.drasavo.crm.shared.core.common;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.eclipse.scout.commons.HTMLUtility;

/**
 * Building blocks of the html notification mails (tables of label/value rows). Texts are inserted as
 * given; callers encode them where needed.
 */
public final class CoreHtmlUtility {
  /**
   * Group 1 captures a quoted src value inside a single img tag. The src must follow whitespace,
   * either quote kind is accepted, the value cannot contain a quote, and case is ignored.
   */
  private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE);
  private static final String FONT = "font-family:Arial,sans-serif;font-size:10pt;";
  private static final String BORDER_RIGHT = "border-right:1px solid #c0c0c0;";

  private CoreHtmlUtility() {
  }

  public static String getDoctypeTag() {
    return "<!DOCTYPE html PUBLIC \"-//W3C//DTD HTML 4.01 Transitional//EN\">";
  }

  public static String getHeadTagForNotifiaction() {
    return "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><style type=\"text/css\">body,td{" + FONT + "}</style></head>";
  }

  /**
   * @param fontSizeOffset
   *          added to the default font size (10pt)
   */
  public static String getHTMLHeadWithCorrectFontSize(int fontSizeOffset) {
    // The size is computed here rather than taken from FONT: an offset of 2 gives 12pt and -2
    // gives 8pt, with no lower bound checked.
    return "<head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\"><style type=\"text/css\">body,td{font-family:Arial,sans-serif;font-size:" + (10 + fontSizeOffset) + "pt;}</style></head>";
  }

  public static String getH2TagForNotification(String title) {
    return "<h2 style=\"" + FONT + "font-size:12pt;\">" + nvl(title) + "</h2>";
  }

  public static String getNotificationTableTag() {
    return "<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\">";
  }

  public static String getSummaryTableTag() {
    return "<table border=\"0\" cellspacing=\"0\" cellpadding=\"2\" width=\"100%\" style=\"border:1px solid #c0c0c0;\">";
  }

  public static String getTableEndTag() {
    return "</table>";
  }

  public static String getTd(String text) {
    return "<td valign=\"top\">" + nvl(text) + "</td>";
  }

  public static String getTd(String text, int widthPx) {
    return "<td valign=\"top\" width=\"" + widthPx + "\">" + nvl(text) + "</td>";
  }

  public static String getTdBold(String text) {
    return "<td valign=\"top\"><b>" + nvl(text) + "</b></td>";
  }

  public static String getTdBold(String text, int widthPx) {
    return "<td valign=\"top\" width=\"" + widthPx + "\"><b>" + nvl(text) + "</b></td>";
  }

  public static String getTdBoldPercent(String text, int widthPercent) {
    return "<td valign=\"top\" width=\"" + widthPercent + "%\"><b>" + nvl(text) + "</b></td>";
  }

  public static String getTdWithBorderRight(String text) {
    return "<td valign=\"top\" style=\"" + BORDER_RIGHT + "\">" + nvl(text) + "</td>";
  }

  public static String getTdBoldPercentWithBorderRight(String text, int widthPercent) {
    return "<td valign=\"top\" width=\"" + widthPercent + "%\" style=\"" + BORDER_RIGHT + "\"><b>" + nvl(text) + "</b></td>";
  }

  /**
   * appends a row with a bold label and a value
   */
  public static void appendTableRow(StringBuffer html, String label, String value) {
    // The label cell is fixed at 150 px, so the value cell takes the rest of the width.
    html.append("<tr>").append(getTdBold(label, 150)).append(getTd(value)).append("</tr>");
  }

  public static void appendTableRowPercent(StringBuffer html, String label, String value, int labelWidthPercent) {
    html.append("<tr>").append(getTdBoldPercent(label, labelWidthPercent)).append(getTd(value)).append("</tr>");
  }

  /**
   * appends "label value" as a line of plain text
   */
  public static void appendSingleField(StringBuffer plain, String label, String value) {
    // A null label or value becomes empty, so a missing value still yields the label, a space and
    // a newline.
    plain.append(nvl(label)).append(' ').append(nvl(value)).append('\n');
  }

  public static String getPlainText(String html) {
    return html != null ? HTMLUtility.getPlainText(html) : null;
  }

  /**
   * @return the src attributes of the img tags
   */
  public static List<String> getAllImageSources(String html) {
    List<String> list = new ArrayList<String>();
    if (html != null) {
      // Each find resumes after the previous match, so sources come in document order and
      // duplicates are kept.
      Matcher m = IMG_SRC.matcher(html);
      while (m.find()) {
        list.add(m.group(1));
      }
    }
    return list;
  }

  /**
   * @return the html with the img sources "cid:contentId" replaced by the file names of the map
   */
  public static String cleanImageSourceLocations(String html, Map<String, String> contentIdToFileName) {
    if (html == null || contentIdToFileName == null) {
      return html;
    }
    StringBuffer sb = new StringBuffer();
    Matcher m = IMG_SRC.matcher(html);
    while (m.find()) {
      String src = m.group(1);
      // A cid: prefix in any case is stripped before the lookup; any other src is used whole as
      // the map key.
      String cid = src.regionMatches(true, 0, "cid:", 0, 4) ? src.substring(4) : src;
      String fileName = contentIdToFileName.get(cid);
      // Only the captured value is swapped and the text around it is kept. For <img src="cid:a1">
      // with a1 mapped to a1.png, this gives <img src="a1.png">. Offsets are taken relative to
      // start(0) because they index into m.group(0).
      String replaced = fileName != null ? m.group(0).substring(0, m.start(1) - m.start(0)) + fileName + m.group(0).substring(m.end(1) - m.start(0)) : m.group(0);
      // quoteReplacement stops a $ or backslash in a file name from being read as a group
      // reference.
      m.appendReplacement(sb, Matcher.quoteReplacement(replaced));
    }
    // Copies the text after the last match; without it the tail of the html would be lost.
    m.appendTail(sb);
    return sb.toString();
  }

  private static String nvl(String s) {
    return s != null ? s : "";
  }
}
