/*
 * Supplies the data for two client preference pages. The overview lists the "all" and "unknown"
 * placeholders first, followed by every standard preference type. The detail page queries every
 * user with their person's display name, loads each user's stored preference properties, and
 * returns one row per property that passes all search filters. The preference type of a key is the
 * first standard type whose name occurs in it, ignoring case. The prefix is the part of the key
 * before that type. An optional maximum row count stops the scan early.
 */
package com.drasavo.crm.server.core.common.consistency;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.CoreResults;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.server.core.user.BsiUser_aliased;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.consistency.AbstractClientPreferencePageService;
import com.drasavo.crm.shared.core.common.consistency.ClientPreferenceDetailSearchFormData;
import com.drasavo.crm.shared.core.common.consistency.ClientPreferenceDetailTablePageData;
import com.drasavo.crm.shared.core.common.consistency.ClientPreferenceDetailTablePageParam;
import com.drasavo.crm.shared.core.common.consistency.ClientPreferenceTablePageData;
import com.drasavo.crm.shared.core.common.consistency.ClientPreferenceTablePageParam;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.user.IUserPreferencesSupportService;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.SERVICES;

public class ClientPreferencePageService extends AbstractClientPreferencePageService {

  @Override
  public AbstractTablePageData getClientPreferencesTableData(ClientPreferenceTablePageParam param, AbstractFormData searchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ClientPreferenceTablePageData pageData = DomainRegistry.newPageData(ClientPreferenceTablePageData.class);

    // The two placeholder rows always come first. The same string serves as both preference and
    // outline value for every row.
    ClientPreferenceTablePageData.ClientPreferenceTableRowData row = pageData.addRow();
    row.setClientPreference(getPreferencePlaceholderAll());
    row.setOutline(row.getClientPreference());

    row = pageData.addRow();
    row.setClientPreference(getClientPreferencePlaceholderUnknown());
    row.setOutline(row.getClientPreference());

    for (String prop : getAllStandardClientPreferenceTypes()) {
      row = pageData.addRow();
      row.setClientPreference(prop);
      row.setOutline(prop);
    }

    return pageData;
  }

  @Override
  public AbstractTablePageData getClientPreferencesDetailTableData(ClientPreferenceDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    ClientPreferenceDetailSearchFormData searchFormData = (ClientPreferenceDetailSearchFormData) formData;
    ClientPreferenceDetailTablePageData pageData = DomainRegistry.newPageData(ClientPreferenceDetailTablePageData.class);

    BsiPerson_aliased person = new BsiPerson_aliased("p");
    BsiUser_aliased user = new BsiUser_aliased("u");

    CoreBinds binds = new CoreBinds();

    QL.ICondition userCondition;
    if (StringUtility.hasText(searchFormData.getUser().getValue())) {
      // The user filter is a case-insensitive match on the person's display name, with the search
      // text wrapped as %text%.
      userCondition = QL.ilike(person.displayName, binds.setString(QueryBuilderUtility.toLikePattern("%" + searchFormData.getUser().getValue() + "%")));
    }
    else {
      userCondition = null;
    }

    // Selects column 0 as the user key and column 1 as the display name, excluding users whose key
    // is QL.NULL_KEY, and orders them by display name.
    HQuery<Object[]> query = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(
            QL.col(user.key),
            QL.col(person.displayName)
            )
            .from(user.TABLE)
            .joinImplicit(user.joinPerson, person.ALIAS)
            .where(
                userCondition,
                QL.ne(user.key, QL.NULL_KEY)
                )
            .orderBy(
                person.displayName
                )
        ));

    IUserPreferencesSupportService svc = SERVICES.getService(IUserPreferencesSupportService.class);

    // nvl turns a missing type into "", so the equals check cannot fail on null. An empty type
    // accepts every key in accept().
    String searchClientPreferenceType = StringUtility.nvl((String) searchFormData.getClientPreferenceType().getValue(), "");
    boolean unknown = searchClientPreferenceType.equals(getClientPreferencePlaceholderUnknown());
    String searchKey = (String) searchFormData.getKey().getValue();
    String searchValue = (String) searchFormData.getValue().getValue();
    // When this yields null, the loop below has no row cap.
    Integer maxRowCount = JPAOutline.validateMaxRowCount(null);
    int rowCount = 0;
    for (CoreResults result = new CoreResults(query.scroll()); result.next();) {
      UserKey userKey = result.getUserKey(0);
      // Users without stored properties add no rows.
      Properties p = svc.loadInternal(userKey, null);
      if (p != null) {

        for (Map.Entry<Object, Object> e : p.entrySet()) {
          String clientPreferenceKey = (String) e.getKey();

          // filter_Key
          if (StringUtility.hasText(searchKey)) {
            // Key filter: a case-insensitive substring match on the property key.
            if (!clientPreferenceKey.toLowerCase().contains(searchKey.toLowerCase())) {
              continue;
            }
          }

          String value = (String) e.getValue();

          // filter_Value
          if (StringUtility.hasText(searchValue)) {
            // Once a value filter is set, properties with a null value are always dropped.
            if (value == null || !value.toLowerCase().contains(searchValue.toLowerCase())) {
              continue;
            }
          }

          String clientPreferenceType = getClientPreferenceType(clientPreferenceKey);

          // With the "unknown" placeholder selected, only keys that match no standard type remain.
          // Otherwise accept() decides, and it also keeps untyped keys when the type search is
          // blank.
          boolean accept = (unknown && clientPreferenceType == null) || (!unknown && accept(searchClientPreferenceType, clientPreferenceType));
          if (!accept) {
            continue;
          }

          // Takes everything before the first case-insensitive occurrence of the type. For
          // example, key "Grid.ColumnWidth" with type "columnwidth" gives the prefix "Grid.". For
          // unknown or untyped keys the prefix is null.
          String prefix = (!unknown && clientPreferenceType != null) ? clientPreferenceKey.substring(0, clientPreferenceKey.toLowerCase().indexOf(clientPreferenceType.toLowerCase())) : null;

          // filter_prefix
          String searchPrefix = (String) searchFormData.getPrefix().getValue();
          // A prefix filter drops every row whose prefix is null.
          if (StringUtility.hasText(searchPrefix)) {
            if (prefix == null || !prefix.toLowerCase().contains(searchPrefix.toLowerCase())) {
              continue;
            }
          }

          Boolean patternValid = validatePattern(clientPreferenceType, clientPreferenceKey, value);

          // filter_PatternValid
          Boolean searchPatternValid = (Boolean) searchFormData.getPatternValid().getValue();
          // When the search value is set, only rows with an equal Boolean pass. A null
          // patternValid never equals a non-null search value.
          if (searchPatternValid != null && !searchPatternValid.equals(patternValid)) {
            continue;
          }

          ClientPreferenceDetailTablePageData.ClientPreferenceDetailTableRowData row = pageData.addRow();

          row.setPrefix(prefix);
          row.setUserKey(userKey);
          row.setUser(result.getString(1));
          row.setClientPreferenceType(clientPreferenceType);
          row.setClientPreferenceKey(clientPreferenceKey);
          row.setPatternValid(patternValid);
          row.setValue(value);

          // Rows are counted only when a limit exists. With a maximum of 3, the method returns
          // right after the third row is added, even in the middle of a user's properties.
          if (maxRowCount != null) {
            rowCount++;
            if (rowCount >= maxRowCount) {
              return pageData;
            }
          }
        }
      }
    }

    return pageData;
  }

  /**
   * When several types occur in the key, the order of getAllStandardClientPreferenceTypes decides
   * which one wins. Returns null when no type matches.
   */
  protected String getClientPreferenceType(String clientPreferenceKey) {
    String clientPreferenceKeyLowerCase = clientPreferenceKey.toLowerCase();
    for (String clientPreferenceType : getAllStandardClientPreferenceTypes()) {
      if (clientPreferenceKeyLowerCase.contains(clientPreferenceType.toLowerCase())) {
        return clientPreferenceType;
      }
    }
    return null;
  }

  /**
   * A blank search accepts every key, including one with a null type. Otherwise a null type is
   * rejected, and a type passes when it contains the search text, ignoring case.
   */
  protected boolean accept(String searchClientPreferenceKey, String clientPreferenceType) {
    if (!StringUtility.hasText(searchClientPreferenceKey)) {
      // no search text -> accept all cases
      return true;
    }

    if (clientPreferenceType == null) {
      return false;
    }

    return clientPreferenceType.toLowerCase().contains(searchClientPreferenceKey.toLowerCase());
  }

}
