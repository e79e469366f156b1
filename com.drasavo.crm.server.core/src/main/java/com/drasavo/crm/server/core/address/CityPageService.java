/*
 * Serves two table pages: a city list with the number of addresses that use each city, and a city
 * detail list of the persons and companies whose addresses use one city. Each public method builds
 * a new query object from its param and calls execute with the form data and custom columns. Both
 * query classes extend AbstractTablePageQuery, which supplies the binds, builder, query creation
 * and fetching used here. Each class's checkPermissions throws a VetoException when
 * ReadCityPermission is missing.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.common.JPAOutline;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.PersonBuilderParts;
import com.drasavo.crm.shared.core.address.CityDetailTablePageData;
import com.drasavo.crm.shared.core.address.CityDetailTablePageParam;
import com.drasavo.crm.shared.core.address.CityTablePageData;
import com.drasavo.crm.shared.core.address.CityTablePageParam;
import com.drasavo.crm.shared.core.address.ICityPageService;
import com.drasavo.crm.shared.core.address.ReadCityPermission;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.HQuery;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class CityPageService extends AbstractService implements ICityPageService {

  /**
   * Has no root entity part and no single query contribution; instead its own execute runs a
   * person query and a company query into one page data.
   */
  protected static class CityDetailTablePageQuery extends AbstractTablePageQuery<CityDetailTablePageData> {

    private final CityDetailTablePageParam m_param;

    public CityDetailTablePageQuery(CityDetailTablePageParam param) {
      m_param = param;
    }

    public CityDetailTablePageParam getParam() {
      return m_param;
    }

    @Override
    public PersonBuilderParts.IPersonEntityPart getRootEntityPart() {
      return null;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadCityPermission())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return null;
    }

    /**
     * Selects the id and display name of each person whose key appears as key0 of an address
     * pointing at the param's city. The typeId condition restricts those addresses to person
     * owners, so a company address whose key0 equals a person key does not match.
     */
    protected IContribution createPersonContribution() throws ProcessingException {
      return QL.select(
          QL.col("key", "id"),
          QL.col("displayName", "name"))
          .from("BsiPerson")
          .where(QL.in("key",
              QL.select("itemKey.key0")
                  .from("BsiAddress")
                  .where(QL.eq("cityKey", getBinds().setCityKey(getParam().getCityKey())), QL.eq("itemKey.typeId", getBinds().setDomainKeyDescriptor(PersonKey.DESCRIPTOR)))))
          .toContribution();
    }

    /**
     * Same shape as the person query, with address owners restricted to the company type.
     */
    protected IContribution createCompanyContribution() throws ProcessingException {
      return QL.select(
          QL.col("key", "id"),
          QL.col("displayName", "name"))
          .from("BsiCompany")
          .where(QL.in("key",
              QL.select("itemKey.key0")
                  .from("BsiAddress")
                  .where(QL.eq("cityKey", getBinds().setCityKey(getParam().getCityKey())), QL.eq("itemKey.typeId", getBinds().setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)))))
          .toContribution();
    }

    @Override
    public CityDetailTablePageData execute(AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
      checkPermissions();
      CityDetailTablePageData tablePageData = createTablePageData();
      HQuery<?> personQuery = createQuery(createPersonContribution(), formData, customColumns);
      fetchTablePageData(personQuery, tablePageData);
      if (!tablePageData.isLimitedResult()) {
        // query companies
        HQuery<?> companyQuery = createQuery(createCompanyContribution(), formData, customColumns);
        if (tablePageData.getRowCount() > 0) {
          int allowedMaxRowCount = NumberUtility.nvl(JPAOutline.validateMaxRowCount(null), -1);
          if (allowedMaxRowCount > 0) {
            companyQuery.setMaxResults(Math.max(allowedMaxRowCount - tablePageData.getRowCount(), 0));
          }
        }
        fetchTablePageData(companyQuery, tablePageData);
      }
      // Runs once, after both fetches, over the combined rows.
      postProcessData(tablePageData);
      return tablePageData;
    }
  }

  /**
   * City list page whose root entity part is created from the builder when the query object is
   * constructed.
   */
  protected static class CityTablePageQuery extends AbstractTablePageQuery<CityTablePageData> {

    private final CityTablePageParam m_param;
    private final CityBuilderParts.ICityEntityPart m_entityPart;

    public CityTablePageQuery(CityTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(CityBuilderParts.ICityEntityPart.class);
    }

    public CityTablePageParam getParam() {
      return m_param;
    }

    @Override
    public CityBuilderParts.ICityEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiCity_aliased getBsiCity() {
      return getRootEntityPart().getBsiCity();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      if (!CoreAccess.check(new ReadCityPermission())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      return QL.select(
          QL.col(getBsiCity().key, "cityKey"),
          QL.col(getBinds().printf("%s %s %s", getBsiCity().zipCode, getBsiCity().city, getBsiCity().state), "display"),
          QL.col(getBsiCity().zipCode, "zipCode"),
          QL.col(getBsiCity().city, "city"),
          QL.col(getBsiCity().state, "stateProvince"),
          QL.col(getBsiCity().countryUid, "country"),
          QL.col(QL.coalesce("X.QUANTITY", "0"), "quantity"))
          .from(getBsiCity().TABLE)
          .leftOuterJoin(QL.as(QL.select(
              QL.as("Y.cityKey", "cityKey"),
              QL.as(QL.sum(QL.coalesce("Y.QUANTITY", "0")), "QUANTITY"))
              .from(QL.as(QL.select(
                  "cityKey",
                  QL.as(QL.count("1"), "QUANTITY"))
                  .from("BsiAddress")
                  .groupBy("cityKey"), "Y"))
              .groupBy("Y.cityKey"), "X"), QL.eq(getBsiCity().key, "X.cityKey"))
          .where(QL.ne(getBsiCity().key, QL.NULL_KEY))
          .toContribution();
    }

  }

  /**
   * Package-level alias of the city table, named "c".
   */
  static final BsiCity_aliased ALIAS_CITY = new BsiCity_aliased("c");

  @Override
  public AbstractTablePageData getCityTableData(CityTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CityTablePageQuery pageQuery = new CityTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }

  @Override
  public AbstractTablePageData getCityDetailTableData(CityDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    CityDetailTablePageQuery pageQuery = new CityDetailTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);

  }
}
