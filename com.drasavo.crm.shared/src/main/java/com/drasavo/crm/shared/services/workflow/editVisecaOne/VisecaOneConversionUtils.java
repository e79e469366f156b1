/*
 * Static helpers that move VisecaOne data between service-side types, step forms and plain
 * Object[][] tables. copyVisecaOneOverviewData fills a step form from overview data. One
 * convertActivationCodeLetterTableRows overload flattens typed rows into a table, while the other
 * overload and convertPostReturnTableRows rebuild typed row lists from tables. The methods share
 * no state beyond the static logger, which only the post-return conversion writes to. Each
 * conversion returns a new, possibly empty, collection and never null.
 */
package com.drasavo.crm.shared.services.workflow.editVisecaOne;

import com.zalvovio.commons.logging.ZalvovioLogManager;
import com.zalvovio.commons.logging.IZalvovioLogger;
import com.drasavo.crm.shared.services.process.VisecaOneOverviewStepFormData;
import com.drasavo.crm.shared.services.process.zalvovio.ActivationCodeLetterTableRow;
import com.drasavo.crm.shared.services.process.zalvovio.VisecaOneOverviewData;

import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class VisecaOneConversionUtils {

  private static IZalvovioLogger agiosExtLogger = ZalvovioLogManager.getLogger(VisecaOneConversionUtils.class);

  public static void copyVisecaOneOverviewData(VisecaOneOverviewStepFormData formData, VisecaOneOverviewData visecaOneOverviewData) {
    // Does nothing when either argument is null. Only seven form properties are written, and the
    // rest of the form keeps its previous values. The names differ between the two types:
    // digitalId goes to visecaOneId and defaultChannel goes to authenticationType.
    if (formData != null && visecaOneOverviewData != null) {
      formData.setVisecaOneId(visecaOneOverviewData.getDigitalId());
      formData.setRegistrationDate(visecaOneOverviewData.getRegistrationDate());
      formData.setEmailAddress(visecaOneOverviewData.getEmailAddress());
      formData.setStatus(visecaOneOverviewData.getStatus());
      formData.setRegistrationIp(visecaOneOverviewData.getRegistrationIp());
      formData.setEmailAddressStatus(visecaOneOverviewData.getEmailAddressStatus());
      formData.setAuthenticationType(visecaOneOverviewData.getDefaultChannel());
    }
  }

  public static Object[][] convertActivationCodeLetterTableRows(List<ActivationCodeLetterTableRow> rows) {
    ArrayList<Object[]> newRows = new ArrayList<Object[]>();
    // A null or empty list yields a zero-length array rather than null.
    if (rows != null && rows.size() > 0) {
      for (ActivationCodeLetterTableRow row : rows) {
        // Each row becomes ten cells in a fixed order: type of letter, send date, expiration date,
        // ACL code, cardholder name, target address, source, GfNr, agent id, verification status.
        Object[] r = new Object[10];
        r[0] = row.getTypeOfLetter();
        r[1] = row.getSendDate();
        r[2] = row.getExpirationDate();
        r[3] = row.getAclCode();
        r[4] = row.getCardholderName();
        r[5] = row.getTargetAddress();
        r[6] = row.getSource();
        r[7] = row.getGfNr();
        r[8] = row.getAgentId();
        r[9] = row.getLetterVerificationStatus();
        newRows.add(r);
      }
    }
    // Passing a typed array makes toArray return Object[][]. The inner arrays are the ones built
    // above, not copies.
    return newRows.toArray(new Object[newRows.size()][]);
  }

  public static List<ActivationCodeLetterTableRowData> convertActivationCodeLetterTableRows(Object[][] rows) {
    List<ActivationCodeLetterTableRowData> aclRows = new ArrayList<ActivationCodeLetterTableRowData>();
    // Cells are cast without type checks. A cell of the wrong type throws ClassCastException, and
    // a row with fewer than nine cells throws ArrayIndexOutOfBoundsException. Null cells in the
    // String columns pass through as null.
    if (rows != null && rows.length > 0) {
      for (Object[] row : rows) {
        ActivationCodeLetterTableRowData newWfDataRow = new ActivationCodeLetterTableRowData();
        // This layout reads nine columns and no ACL code: type, send date, expiration date,
        // cardholder name, target address, source, GfNr, agent id, verification status. Cardholder
        // name is therefore read from index 3.
        newWfDataRow.setTypeOfLetter((String) row[0]);
        // Each date is set only when its cell is non-null; otherwise the field keeps whatever the
        // new row object starts with.
        if (row[1] != null) {
          newWfDataRow.setSendDate((Date) row[1]);
          GregorianCalendar tmp = new GregorianCalendar();
          tmp.setTime(newWfDataRow.getSendDate());
        }
        if (row[2] != null) {
          newWfDataRow.setExpirationDate((Date) row[2]);
          GregorianCalendar tmp = new GregorianCalendar();
          tmp.setTime(newWfDataRow.getExpirationDate());
        }
        newWfDataRow.setCardholderName((String) row[3]);
        newWfDataRow.setTargetAddress((String) row[4]);
        newWfDataRow.setSource((String) row[5]);
        newWfDataRow.setGfNr((String) row[6]);
        newWfDataRow.setAgentId((String) row[7]);
        newWfDataRow.setLetterVerificationStatus((String) row[8]);
        aclRows.add(newWfDataRow);
      }
    }
    return aclRows;
  }

  public static List<PostReturnTableRowData> convertPostReturnTableRows(Object[][] rows) {
    List<PostReturnTableRowData> prRows = new ArrayList<PostReturnTableRowData>();
    // Expects at least four cells per row, in the order GfNr, cardholder name, opening date,
    // status; a shorter row throws ArrayIndexOutOfBoundsException. Unlike the activation code
    // letter import, every cell is type-checked before it is cast.
    if (rows != null && rows.length > 0) {
      for (Object[] row : rows) {
        PostReturnTableRowData newWfDataRow = new PostReturnTableRowData();
        // columCount is advanced between the blocks, so the order of the blocks fixes which index
        // maps to which field. Moving one block shifts every later mapping.
        int columCount = 0;
        // Null cells are skipped silently. A cell of the wrong type is logged with its index and
        // class, and its field stays unset, but the row is still added. Example: the row {"A1",
        // 42, null, "X"} gives GfNr A1, logs column 1 as Integer, leaves the opening date unset
        // and sets status X.
        if (row[columCount] != null) {
          if (row[columCount] instanceof String) {
            newWfDataRow.setGfNr((String) row[columCount]);
          }
          else {
            agiosExtLogger.logError("Convertion error. Waiting a String at column %s of post retouren table but found: %s", columCount, row[columCount].getClass());
          }
        }

        columCount++;
        if (row[columCount] != null) {
          if (row[columCount] instanceof String) {
            newWfDataRow.setCardholderName((String) row[columCount]);
          }
          else {
            agiosExtLogger.logError("Convertion error. Waiting a String at column %s of post retouren table but found: %s", columCount, row[columCount].getClass());
          }
        }

        columCount++;
        if (row[columCount] != null) {
          if (row[columCount] instanceof Date) {
            newWfDataRow.setOpeningDate((Date) row[columCount]);
            GregorianCalendar tmp = new GregorianCalendar();
            tmp.setTime(newWfDataRow.getOpeningDate());
          }
          else {
            agiosExtLogger.logError("Convertion error. Waiting a Date at column %s of post retouren table but found: %s", columCount, row[columCount].getClass());
          }
        }

        columCount++;
        if (row[columCount] != null) {
          if (row[columCount] instanceof String) {
            newWfDataRow.setStatus((String) row[columCount]);
          }
          else {
            agiosExtLogger.logError("Convertion error. Waiting a String at column %s of post retouren table but found: %s", columCount, row[columCount].getClass());
          }
        }

        prRows.add(newWfDataRow);
      }
    }
    return prRows;
  }

}
