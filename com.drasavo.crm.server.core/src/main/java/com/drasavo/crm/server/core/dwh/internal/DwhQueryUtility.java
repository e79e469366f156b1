/*
 * Static helpers for DWH queries. They look up the partition subtree under a user's default
 * partition, find index_NNN_ references in a calculation script, evaluate such a script into a
 * DwhValue, and fill missing display texts of a data-range lookup through a visitor. The first
 * script helper maps each variable name to an index uid, and the second binds values keyed by
 * those same names as script variables.
 */
package com.drasavo.crm.server.core.dwh.internal;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.configuration.code.PartitionCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.dwh.DwhValue;
import com.drasavo.crm.shared.core.dwh.JavaScriptUtility;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public final class DwhQueryUtility {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(DwhQueryUtility.class);

  private DwhQueryUtility() {
  }

  /**
   * Liefert den Organisationsbaum unterhalb der Standard-Partition des Benutzers zurück.
   */
  public static Uid[] getPartitionSubtree(UserKey userKey) {
    // The alias names the user table in the SQL built below. The binds object collects the user
    // key parameter and applies it to the query.
    BsiUser_aliased u = new BsiUser_aliased("u");
    CoreBinds binds = new CoreBinds();
    Uid orgUid = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class, "SELECT "
        + u.defaultPartitionUid + " FROM  " + u + " WHERE " + u.key + "="
        + binds.setUserKey(userKey)
        )).uniqueResult();
    // A null default partition gives an empty array rather than null.
    if (orgUid == null) {
      return new Uid[0];
    }
    PartitionCodeType ct = CODES.getCodeType(PartitionCodeType.class);
    return ct.getRecSubDepartmentUids(orgUid, true, true);
  }

  /**
   * Matches the whole token, for example index_42_, and group 1 captures only the digits.
   */
  private static final Pattern SCRIPT_REFERENCE_PATTERN = Pattern.compile("index_([0-9]+)_");

  public static Map<String/*reference*/, Uid/*dwhIndex*/> parseIndexReferencesInScript(String script) {
    if (script == null) {
      return Collections.emptyMap();
    }
    Map<String, Uid> varMap = new HashMap<String, Uid>();
    Matcher m = SCRIPT_REFERENCE_PATTERN.matcher(script);
    while (m.find()) {
      // The key is the full match, and the value is a DwhIndexCodeType uid built from the digits,
      // so index_42_ maps to uid 42. A repeated reference overwrites the same entry. A digit run
      // too long for a long makes parseLong throw NumberFormatException.
      varMap.put(m.group(), Uid.create(Long.parseLong(m.group(1)), DwhIndexCodeType.class));
    }
    return varMap;
  }

  /**
   * Aggregiert einen skriptbasierten Wert. Variablen im Script haben den Namen index_NNN_, wobei NNN die Nummer des
   * Index ist.
   * 
   * @return true wenn die Verarbeitung erfolgreich fertiggestellt wurde.
   */
  public static boolean aggregateScriptedValue(String script, Map<String, DwhValue> varMap, DwhValue result, boolean logOnError) {
    // Without a result object there is nothing to fill, so the script is not run and success is
    // reported.
    if (result == null) {
      return true;
    }
    NVPair[] vars = new NVPair[varMap.size()];
    if (varMap.size() > 0) {
      int i = 0;
      for (Map.Entry<String, DwhValue> e : varMap.entrySet()) {
        // A null value leaves its slot in vars null while i still advances, so vars has exactly
        // one slot per map entry.
        if (e.getValue() != null) {
          vars[i] = new NVPair(e.getKey(), e.getValue().getActualValue().doubleValue());
        }
        i++;
      }
    }
    try {
      Number n = (Number) JavaScriptUtility.eval(script, vars);
      // NaN and infinite results, for example from dividing by a zero index value, are stored as
      // zero.
      if (Double.isNaN(n.doubleValue()) || Double.isInfinite(n.doubleValue())) {
        result.setActualValue(DECIMAL.ZERO);
      }
      else {
        result.setActualValue(DECIMAL.create(n.doubleValue()));
      }
      return true;
    }
    catch (Throwable t) {
      if (logOnError) {
        LOG.error("Script failed:\n" +
            " code: " + script +
            "\n variables: " + varMap, t);
      }
      return false;
    }
  }

  /**
   * Decorates the lookup defined by <code>dataRangeUid</code> with missing display texts.
   */
  public static void decorateDataRangeDisplayText(Uid dataRangeUid, IDisplayTextVisitor visitor) {
    if (dataRangeUid == null || visitor == null || visitor.getRowCount() <= 0) {
      return;
    }

    // Only the data range uid handled below gets display texts, and any other uid leaves the
    // visitor unchanged.
    switch (Uid.intValue(dataRangeUid)) {
      case 106221: {
        //decorate organization missing display text
        PartitionCodeType ct = CODES.getCodeType(PartitionCodeType.class);
        // Rows whose key is null or unknown to PartitionCodeType keep their current display text.
        for (int i = 0, n = visitor.getRowCount(); i < n; i++) {
          Long key = visitor.getKey(i);
          if (key != null) {
            ICode<?> orgCode = ct.getCode(key);
            if (orgCode != null) {
              visitor.setDisplayText(i, orgCode.getText());
            }
          }
        }
        break;
      }
    }
  }

  /**
   * Adapter over a lookup result with rows indexed from 0 to getRowCount()-1. The decorator reads
   * each row's key and writes a text back to the same row.
   */
  public interface IDisplayTextVisitor {

    int getRowCount();

    Long getKey(int row);

    void setDisplayText(int row, String text);
  }
}
