/*
 * Builds and runs the business report table query: one row per business, with customer, pricing,
 * address and aggregated text columns. getBusinessReportTableData creates a
 * BusinessReportTablePageQuery for each call and executes it. That query's constructor creates the
 * root business entity part that supplies the business and currency aliases.
 * createQueryContribution assembles the main select with outer joins to the customer person or
 * company and their default address and city. productsColumn, deliveriesColumn and
 * customerRolesColumn each render an inner query to native SQL text. That text is embedded through
 * bsiutl_.innerSelect, correlated by the outer business key.
 */
package com.drasavo.crm.server.core.business;

import static org.eclipse.scout.ql.QL.*;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.address.BsiAddress_aliased;
import com.drasavo.crm.server.core.address.BsiCity_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts.IBusinessEntityPart;
import com.drasavo.crm.server.core.business.delivery.BsiDelivery_aliased;
import com.drasavo.crm.server.core.business.product.BsiBusinessProduct_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessCompany_aliased;
import com.drasavo.crm.server.core.business.role.BsiBusinessPerson_aliased;
import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.company.BsiCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.person.BsiPerson_aliased;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.address.AddressChannelCodeType;
import com.drasavo.crm.shared.core.business.BusinessReportTablePageData;
import com.drasavo.crm.shared.core.business.BusinessReportTablePageParam;
import com.drasavo.crm.shared.core.business.IBusinessStandardReportPageService;
import com.drasavo.crm.shared.core.business.ReadBusinessPermission;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;

public class BusinessStandardReportPageService extends AbstractService implements IBusinessStandardReportPageService {

  /**
   * Holds the request parameter and the root entity part for the lifetime of one query execution.
   */
  protected static class BusinessReportTablePageQuery extends AbstractTablePageQuery<BusinessReportTablePageData> {

    private final BusinessReportTablePageParam m_param;

    private final IBusinessEntityPart m_entityPart;

    public BusinessReportTablePageQuery(BusinessReportTablePageParam param) {
      m_param = param;
      // The root part is created from the builder once per query, so getBusiness and getCurrency
      // always return the same aliases within that query.
      m_entityPart = getBuilder().newRootEntityPart(IBusinessEntityPart.class);
    }

    public BusinessReportTablePageParam getParam() {
      return m_param;
    }

    @Override
    public IBusinessEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // Rejects the request with a VetoException if the current partition lacks read access to
      // businesses, before any data is read.
      if (!CoreAccess.quickCheck(ReadBusinessPermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      IQueryBuilder builder = getBuilder();

      CoreBinds binds = getBinds();

      BsiBusiness_aliased business = getBusiness();

      BsiUcCurrency_aliased currency = getCurrency();

      BsiCompany_aliased company = new BsiCompany_aliased(builder.newAlias("c"));
      BsiAddress_aliased companyAddress = new BsiAddress_aliased(builder.newAlias("ca"));
      BsiCity_aliased companyCity = new BsiCity_aliased(builder.newAlias("cz"));

      BsiPerson_aliased person = new BsiPerson_aliased(builder.newAlias("p"));
      BsiAddress_aliased personAddress = new BsiAddress_aliased(builder.newAlias("pa"));
      BsiCity_aliased personCity = new BsiCity_aliased(builder.newAlias("pz"));

      // row level constraints are disabled for the outer joined address and city aliases
      enableRowLevelConstraintForTableAlias(companyAddress.ALIAS, false);
      enableRowLevelConstraintForTableAlias(companyCity.ALIAS, false);
      enableRowLevelConstraintForTableAlias(personAddress.ALIAS, false);
      enableRowLevelConstraintForTableAlias(personCity.ALIAS, false);

      // The customer can be a company or a person, and customerKey_typeId tells which. Each
      // address column uses a CASE on it to pick the matching city alias, and falls back to a
      // typed null for any other type. Rating exists only for companies. netPrice is divided by
      // the currency exchange rate; for example, netPrice 1000 with exchangeRate 0.8 gives 1250.
      return select(
          col(business.key, "businessKey"),
          col(business.displayName, "subject"),
          col(business.businessNo, "businessNo"),
          col(customerRolesColumn(), "role"),
          col(business.typeUid, "businessType"),
          col(business.customerKey, "customer"),
          col(business.salesManagerUserKey, "salesManager"),
          col(business.businessManagerUserKey, "projectManager"),
          col(business.launchProbabilityUid, "probabilityRealisation"),
          col(business.winProbabilityUid, "probabilityOwn"),
          col(business.statusUid, "status"),
          col(divideDec(business.netPrice, currency.exchangeRate), "netPrice"),
          col(business.evtStart, "startDate"),
          col(business.evtEnd, "endDate"),
          col(business.evtFollowup, "followupDate"),
          col(business.partitionUid, "businessOwner"),
          col(business.lostUid, "reasonLost"),
          col(productsColumn(), "products"),
          col(deliveriesColumn(), "delivery"),
          col(caseWhen(business.customerKey_typeId)
              .when(binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR), companyCity.zipCode)
              .when(binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR), personCity.zipCode)
              .otherwise(NULL_STRING), "zipCode"),
          col(caseWhen(business.customerKey_typeId)
              .when(binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR), companyCity.city)
              .when(binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR), personCity.city)
              .otherwise(NULL_STRING), "city"),
          col(caseWhen(business.customerKey_typeId)
              .when(binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR), companyCity.countryUid)
              .when(binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR), personCity.countryUid)
              .otherwise(NULL_LONG), "country"),
          col(caseWhen(business.customerKey_typeId)
              .when(binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR), company.ratingUid)
              .otherwise(NULL_LONG), "rating")
      )
          .from(business.TABLE)
          . // \
          leftOuterJoin(person.TABLE, eq(business.customerKey, person.key), eq(business.customerKey_typeId, binds.setDomainKeyDescriptor(PersonKey.DESCRIPTOR)))
          . // \
          leftOuterJoin(personAddress.TABLE, eq(personAddress.itemKey, person.key), eq(personAddress.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)), eq(personAddress.defaultAddress, binds.setBoolean(true)))
          . // \
          leftOuterJoinImplicit(personAddress.joinCity, personCity.ALIAS)
          . // \
          leftOuterJoin(company.TABLE, eq(business.customerKey, company.key), eq(business.customerKey_typeId, binds.setDomainKeyDescriptor(CompanyKey.DESCRIPTOR)))
          . // \
          leftOuterJoin(companyAddress.TABLE, eq(companyAddress.itemKey, company.key), eq(companyAddress.channelUid, binds.setUid(AddressChannelCodeType.AddressCode.UID)), eq(companyAddress.defaultAddress, binds.setBoolean(true)))
          . // \
          leftOuterJoinImplicit(companyAddress.joinCity, companyCity.ALIAS)
          . // \
          where(
              ne(business.key, "0"))
          . // \
          toContribution();

    }

    /**
     * Builds a list of "role:name" entries for all persons and companies attached to the business,
     * as a UNION of both role tables ordered by the text. The inner SQL refers to "$joinNr" and
     * "$languageUid" as literal placeholders rather than binds. It uses fixed aliases and its own
     * CoreBinds, which are applied before the SQL is rendered. Only the outer arguments (SQL text,
     * language and partition) are registered on the query's binds.
     */
    protected String customerRolesColumn() {
      BsiBusinessCompany_aliased businessCompany = new BsiBusinessCompany_aliased("bCo");
      BsiBusinessPerson_aliased businessPerson = new BsiBusinessPerson_aliased("bPe");
      BsiCompany_aliased company = new BsiCompany_aliased("c");
      BsiPerson_aliased person = new BsiPerson_aliased("p");

      CoreBinds nativeBinds = new CoreBinds();

      ISelectStatement contribution = select(
          col(nativeBinds.printf("%s:%s", bsiutl_.ucText(businessPerson.roleUid, "$languageUid"), person.displayName), "x"))
              .from(businessPerson.TABLE)
              .join(person.TABLE, eq(person.key, businessPerson.personKey))
              .where(eq(businessPerson.businessKey, "$joinNr"))
              . // \
              unionSelect(
                  col(nativeBinds.printf("%s:%s", bsiutl_.ucText(businessCompany.roleUid, "$languageUid"), company.displayName), "x"))
                      .from(businessCompany.TABLE)
                      .join(company.TABLE, eq(company.key, businessCompany.companyKey))
                      .where(eq(businessCompany.businessKey, "$joinNr"))
              . // \
              orderBy("1");

      // The inner query is rendered with row-level constraints off, and its native SQL string is
      // then bound as a single string parameter of the outer query.
      String nativeSql = nativeBinds.applyQueryParameters(JPA.createSQL92Query(contribution))
          .enableRowLevelConstraints(false)
          .toNativeSQL(true);

      String language = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());

      String partition = getBinds().setUid(PartitionUid.get());

      // Passes the outer business key column along with the SQL text, plus the session language
      // and the current partition.
      return bsiutl_.innerSelect(getBinds().setString(nativeSql), getBusiness().key, "0", language, partition, getBinds().printf(", "), NULL_LONG);
    }

    /**
     * Lists the display texts of the products linked to the business, ordered alphabetically,
     * using the same inner-select mechanism as customerRolesColumn.
     */
    protected String productsColumn() {
      BsiBusinessProduct_aliased businessProduct = new BsiBusinessProduct_aliased("bPr");

      ISelectStatement contribution = select(
          as(bsiutl_.ucText(businessProduct.productUid, "$languageUid"), "x"))
              .from(businessProduct.TABLE)
              .where(eq(businessProduct.businessKey, "$joinNr"))
              . // \
              orderBy("1");

      String nativeSql = JPA.createSQL92Query(contribution)
          .enableRowLevelConstraints(false)
          .toNativeSQL(true);

      String language = getBinds().setUid(AbstractCoreServerSession.get().getLanguageUid());

      // Passes the session language for the ucText lookup but "0" where customerRolesColumn passes
      // the partition.
      return bsiutl_.innerSelect(getBinds().setString(nativeSql), getBusiness().key, "0", language, "0", getBinds().printf(", "), NULL_LONG);
    }

    /**
     * Lists the delivery names of the business, in order. The inner query uses no language lookup,
     * so "0" is passed for both the language and the partition arguments.
     */
    protected String deliveriesColumn() {
      BsiDelivery_aliased delivery = new BsiDelivery_aliased("d");

      ISelectStatement contribution = select(
          as(delivery.displayName, "x"))
              .from(delivery.TABLE)
              .where(eq(delivery.businessKey, "$joinNr"))
              . // \
              orderBy("1");

      String nativeSql = JPA.createSQL92Query(contribution)
          .enableRowLevelConstraints(false)
          .toNativeSQL(true);

      return bsiutl_.innerSelect(getBinds().setString(nativeSql), getBusiness().key, "0", "0", "0", getBinds().printf(", "), NULL_LONG);
    }
  }

  @Override
  public AbstractTablePageData getBusinessReportTableData(BusinessReportTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A new query object is built for every request, so its aliases and binds are never shared
    // between calls.
    BusinessReportTablePageQuery pageQuery = new BusinessReportTablePageQuery(param);
    return pageQuery.execute(formData, customColumns);
  }
}
