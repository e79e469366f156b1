/*
 * Defines query-builder parts for cities: an entity part that owns an aliased BsiCity table, and
 * column parts that each map a search-form field to a column expression of that table. Each column
 * part asks its parent entity part for the alias object, so all conditions built under one entity
 * part are qualified by the same alias. The two use-count parts compare against a correlated count
 * of the addresses that reference the city.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.qb.AbstractColumnPartByField;
import com.drasavo.crm.server.core.common.qb.AbstractEntityPart;
import com.drasavo.crm.server.core.common.qb.IEntityPart;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.shared.core.address.CitySearchFormData;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.model.DataModelConstants;

/**
 * Query-builder parts for entity {@link BsiCity}
 */
public final class CityBuilderParts implements DataModelConstants {

  /**
   * Private constructor: the class only groups nested types and is not instantiated.
   */
  private CityBuilderParts() {
  }

  public interface ICityEntityPart extends IEntityPart {
    BsiCity_aliased getBsiCity();
  }

  public static abstract class AbstractCityEntityPart<PARENT extends IEntityPart> extends AbstractEntityPart<PARENT> implements ICityEntityPart {
    private final BsiCity_aliased m_city;

    protected AbstractCityEntityPart(IQueryBuilder builder, PARENT parent) {
      super(builder, parent);
      // The alias comes from the builder's newAlias with prefix "c", created once per part, and
      // every column of m_city is qualified by it.
      m_city = new BsiCity_aliased(getBuilder().newAlias("c"));
    }

    @Override
    public BsiCity_aliased getBsiCity() {
      return m_city;
    }

    @Override
    public String getPrimaryAttribute() {
      // The city key column, qualified by this part's alias, serves as the primary attribute.
      return m_city.key;
    }
  }

  public static class CityEntityPart extends AbstractCityEntityPart<IEntityPart> implements ICityEntityPart {

    public CityEntityPart(IQueryBuilder builder) {
      // A null parent makes this a root part whose table clause is the aliased BsiCity table.
      super(builder, null);
    }

    @Override
    protected CharSequence tableClause() {
      return getBsiCity().TABLE;
    }
  }

  public static class AddressZipCodeFieldPart extends AbstractColumnPartByField<ICityEntityPart, CitySearchFormData.ZipCode> {

    public AddressZipCodeFieldPart(ICityEntityPart parent, CitySearchFormData.ZipCode data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiCity().zipCode;
    }

  }

  public static class AddressCityFieldPart extends AbstractColumnPartByField<ICityEntityPart, CitySearchFormData.City> {

    public AddressCityFieldPart(ICityEntityPart parent, CitySearchFormData.City data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiCity().city;
    }

  }

  public static class AddressStateProvinceFieldPart extends AbstractColumnPartByField<ICityEntityPart, CitySearchFormData.StateProvince> {

    public AddressStateProvinceFieldPart(ICityEntityPart parent, CitySearchFormData.StateProvince data) {
      super(parent, data, 36);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiCity().state;
    }

  }

  public static class AddressCountryFieldPart extends AbstractColumnPartByField<ICityEntityPart, CitySearchFormData.Country> {

    public AddressCountryFieldPart(ICityEntityPart parent, CitySearchFormData.Country data) {
      super(parent, data, 20);
    }

    @Override
    protected CharSequence columnClause() {
      return getParent().getBsiCity().countryUid;
    }

  }

  public static class AddressUseCountFromFieldPart extends AbstractColumnPartByField<ICityEntityPart, CitySearchFormData.UseCountFrom> {

    public AddressUseCountFromFieldPart(ICityEntityPart parent, CitySearchFormData.UseCountFrom data) {
      super(parent, data, 22);
    }

    @Override
    protected CharSequence columnClause() {
      // Correlated subquery counting the addresses whose cityKey equals this city's key, so the
      // From field is compared with the number of addresses that use the city.
      return QL.col(QL.select(QL.count("1"))
          .from("BsiAddress")
          .where(QL.eq("cityKey", getParent().getBsiCity().key)));
    }

  }

  public static class AddressUseCountToFieldPart extends AbstractColumnPartByField<ICityEntityPart, CitySearchFormData.UseCountTo> {

    public AddressUseCountToFieldPart(ICityEntityPart parent, CitySearchFormData.UseCountTo data) {
      super(parent, data, 25);
    }

    @Override
    protected CharSequence columnClause() {
      // Same count expression as the From part; the two parts differ only in the search field and
      // the constant passed to the base class.
      return QL.col(QL.select(QL.count("1"))
          .from("BsiAddress")
          .where(QL.eq("cityKey", getParent().getBsiCity().key)));
    }

  }

}
