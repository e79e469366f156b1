/*
 * Fills the city table of the select-city form data with city records that match the form
 * parameters. The table is reset first and left empty if all four criteria are null. Otherwise zip
 * code, city and state become case-insensitive prefix conditions and country an exact match, and
 * the matching records are copied into rows by fillZipCodeTable. If nothing matches and both zip
 * and city were given, the search is repeated without the state. If that also finds nothing, a
 * single row holding the entered values is added.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.QueryBuilderUtility;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.SelectCityFormData;
import com.drasavo.crm.shared.core.address.SelectCityFormParam;
import com.drasavo.crm.shared.core.configuration.parameter.PARAMETERS;
import com.drasavo.crm.shared.core.configuration.parameter.implementation.DefaultCountryParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;

public class SelectCityBaseService extends AbstractService implements ISelectCityBaseService {

  /**
   * Each query fetches at most MAX_ROW_COUNT + 1 = 1001 records.
   */
  protected static final int MAX_ROW_COUNT = 1000;

  @Override
  public void load(SelectCityFormParam param, AbstractFormData abstractFormData) throws ProcessingException {
    SelectCityFormData formData = (SelectCityFormData) abstractFormData;
    // The table is marked as set and cleared before the early return, so even a call with no
    // criteria sends back an empty, set table.
    formData.getCityTable().setValueSet(true);
    formData.getCityTable().clearRows();

    if (param.getZipCode() == null &&
        param.getCity() == null &&
        param.getStateProvince() == null &&
        param.getCountry() == null) {
      return;
    }

    CoreBinds binds = new CoreBinds();
    BsiCity_aliased address = new BsiCity_aliased("a");
    List<QL.ICondition> conditions = new ArrayList<QL.ICondition>();

    if (param.getZipCode() != null) {
      // The converted pattern gets "%" appended, which makes this a prefix match: a zip code input
      // of "80" matches any zip code starting with "80", in any case.
      conditions.add(QL.ilike(address.zipCode, binds.setString(QueryBuilderUtility.toLikePattern(param.getZipCode()) + "%")));
    }
    if (param.getCity() != null) {
      conditions.add(QL.ilike(address.city, binds.setString(QueryBuilderUtility.toLikePattern(param.getCity()) + "%")));
    }
    if (param.getStateProvince() != null) {
      conditions.add(QL.ilike(address.state, binds.setString(QueryBuilderUtility.toLikePattern(param.getStateProvince()) + "%")));
    }
    if (param.getCountry() != null) {
      // Country is a Uid and must match exactly, not as a pattern.
      conditions.add(QL.eq(address.countryUid, binds.setUid(param.getCountry())));
    }

    fillZipCodeTable(formData.getCityTable(), binds
        .applyQueryParameters(JPA.createSQL92Query(BsiCity.class,
            QL.select(address.ALIAS)
                .from(address.TABLE)
                .where(conditions.toArray(new QL.ICondition[conditions.size()]))))
        .setMaxResults(MAX_ROW_COUNT + 1)
        .list());

    // if not found, try again without the state/province
    if (formData.getCityTable().getRowCount() == 0 && param.getZipCode() != null && param.getCity() != null) {
      // The condition list is reused, so it is cleared. The same binds object keeps collecting the
      // new bind values. The state/province condition is left out on purpose.
      conditions.clear();
      if (param.getZipCode() != null) {
        conditions.add(QL.ilike(address.zipCode, binds.setString(QueryBuilderUtility.toLikePattern(param.getZipCode()) + "%")));
      }
      if (param.getCity() != null) {
        conditions.add(QL.ilike(address.city, binds.setString(QueryBuilderUtility.toLikePattern(param.getCity()) + "%")));
      }
      if (param.getCountry() != null) {
        conditions.add(QL.eq(address.countryUid, binds.setUid(param.getCountry())));
      }
      fillZipCodeTable(formData.getCityTable(), binds
          .applyQueryParameters(JPA.createSQL92Query(BsiCity.class,
              QL.select(address.ALIAS)
                  .from(address.TABLE)
                  .where(conditions.toArray(new QL.ICondition[conditions.size()]))))
          .setMaxResults(MAX_ROW_COUNT + 1)
          .list());

      // Reached only after both queries returned nothing.
      if (formData.getCityTable().getRowCount() == 0) {
        // no match: add a row with the entered values
        SelectCityFormData.CityTable.CityTableRowData row = formData.getCityTable().addRow();
        // A null key marks this row as entered values rather than an existing city record.
        row.setCityKey(null);
        row.setZipCode(param.getZipCode());
        row.setCity(param.getCity());
        row.setCountry(param.getCountry());
        row.setStateProvince(param.getStateProvince());
        // With no country entered, the DefaultCountryParameter value is written to the form's
        // country field and copied into the row.
        if (param.getCountry() == null) {
          formData.getCountry().setValue(PARAMETERS.getValue(DefaultCountryParameter.class));
          row.setCountry(formData.getCountry().getValue());
        }
      }
    }
  }

  /**
   * Appends one row per record and never clears the table, so the retry adds to the table left
   * empty by the first pass.
   */
  protected void fillZipCodeTable(SelectCityFormData.CityTable table, Collection<BsiCity> zipCodeCollection) {
    for (BsiCity bsiCity : zipCodeCollection) {
      SelectCityFormData.CityTable.CityTableRowData row = table.addRow();
      row.setCityKey(bsiCity.getKey());
      row.setZipCode(bsiCity.getZipCode());
      row.setCity(bsiCity.getCity());
      row.setStateProvince(bsiCity.getState());
      row.setCountry(bsiCity.getCountryUid());
    }
  }

}
