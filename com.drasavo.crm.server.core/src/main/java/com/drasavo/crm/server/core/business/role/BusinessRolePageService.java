/*
 * Builds the table of roles that persons and companies hold in one business. The service makes a
 * new query object from the page parameter for each call and runs it. The query checks read
 * permission and selects each person assignment of the given business, joined with any
 * capture-plan influence and rating for that person. Post-processing then marks each person row as
 * a user or a plain person, and appends one row per company assignment of the same business.
 * Company roles are therefore added in memory after the SQL has run, not selected by it.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.server.core.business.BsiBusiness_aliased;
import com.drasavo.crm.server.core.business.BusinessBuilderParts;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanInfluence_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUcCurrency_aliased;
import com.drasavo.crm.server.core.persistence.query.AbstractTablePageQuery;
import com.drasavo.crm.server.core.user.IUserBaseService;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTablePageData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleTablePageParam;
import com.drasavo.crm.shared.core.business.role.IBusinessRolePageService;
import com.drasavo.crm.shared.core.business.role.ReadBusinessRolePermission;
import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.person.IConvertibleToPersonKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessRolePageService extends AbstractService implements IBusinessRolePageService {
  @Override
  public AbstractTablePageData getBusinessRoleTableData(BusinessRoleTablePageParam pageParam, AbstractFormData pageSearchFormData, List<CustomColumnDescriptor> customColumns) throws ProcessingException {
    // A fresh query is built per call because it holds the page parameter and its own table
    // aliases.
    BusinessRoleTablePageQuery query = new BusinessRoleTablePageQuery(pageParam);
    return query.execute(pageSearchFormData, customColumns);
  }

  protected static class BusinessRoleTablePageQuery extends AbstractTablePageQuery<BusinessRoleTablePageData> {

    /**
     * Holds the business key that both the SQL where clause and the company lookup in
     * postProcessData read.
     */
    private final BusinessRoleTablePageParam m_param;

    private final BusinessBuilderParts.IBusinessEntityPart m_entityPart;

    private final BsiBusinessPerson_aliased m_businessPerson;

    private final BsiCapturePlanInfluence_aliased m_capturePlanInfluence;

    public BusinessRoleTablePageQuery(BusinessRoleTablePageParam param) {
      m_param = param;
      m_entityPart = getBuilder().newRootEntityPart(BusinessBuilderParts.IBusinessEntityPart.class);
      // The "pp" and "pi" aliases give the person and influence tables separate names in the
      // generated SQL, so both can be joined to the business table at once.
      m_businessPerson = new BsiBusinessPerson_aliased(getBuilder().newAlias("pp"));
      m_capturePlanInfluence = new BsiCapturePlanInfluence_aliased(getBuilder().newAlias("pi"));
    }

    public BusinessRoleTablePageParam getParam() {
      return m_param;
    }

    @Override
    public BusinessBuilderParts.IBusinessEntityPart getRootEntityPart() {
      return m_entityPart;
    }

    /**
     * Business and currency are taken from the root entity part rather than kept in fields of this
     * class.
     */
    public BsiBusiness_aliased getBusiness() {
      return getRootEntityPart().getBusiness();
    }

    public BsiUcCurrency_aliased getCurrency() {
      return getRootEntityPart().getCurrency();
    }

    public BsiBusinessPerson_aliased getBusinessPerson() {
      return m_businessPerson;
    }

    public BsiCapturePlanInfluence_aliased getCapturePlanInfluence() {
      return m_capturePlanInfluence;
    }

    @Override
    public void checkPermissions() throws ProcessingException {
      // The check is made for the permission class in the current partition, not for the specific
      // business; a failure vetoes the call with a localized text before any data is read.
      if (!CoreAccess.quickCheck(ReadBusinessRolePermission.class, PartitionUid.get())) {
        throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
      }
    }

    @Override
    public IContribution createQueryContribution() throws ProcessingException {
      // The column aliases match the row properties (business key, role, domain key) that
      // postProcessData later reads and sets. The inner join yields one row per person assignment
      // of the business. The left outer join keeps persons without an influence, leaving their
      // influence and rating null. Its extra condition on the person key pairs each person only
      // with their own influence; without it, every person would be paired with every influence of
      // the business.
      return
          QL.select(
              QL.col(getBusinessPerson().businessKey, "businessKey"),
              QL.col(getBusinessPerson().roleUid, "role"),
              QL.col(getBusinessPerson().personKey, "domainKey"),
              QL.col(getCapturePlanInfluence().influenceUid, "influence"),
              QL.col(getCapturePlanInfluence().ratingUid, "rating"))
              .from(getBusiness().TABLE)
              .joinImplicit(getBusiness().joinBusinessPersons, getBusinessPerson().ALIAS)
              .leftOuterJoinImplicit(getBusiness().joinCapturePlanInfluences, getCapturePlanInfluence().ALIAS,
                  QL.eq(getBusinessPerson().personKey, getCapturePlanInfluence().personKey))
              .where(
                  QL.eq(getBusinessPerson().businessKey, getBinds().setBusinessKey(getParam().getBusinessKey())))
              .toContribution();
    }

    @Override
    public void postProcessData(BusinessRoleTablePageData tablePageData) throws ProcessingException {
      super.postProcessData(tablePageData);

      IUserBaseService userBaseService = SERVICES.getService(IUserBaseService.class);
      // Only rows loaded by the SQL are visited here, because the company rows are appended after
      // this loop.
      for (BusinessRoleTablePageData.BusinessRoleTableRowData row : tablePageData.getRows()) {
        IDomainRootKey key = row.getDomainKey();
        // Keys that cannot be turned into a person key keep their customer type unset. For
        // example, a person key for which resolveUserKey returns null is marked
        // PersonKey.DESCRIPTOR, and one that resolves to a user is marked UserKey.DESCRIPTOR.
        if (key instanceof IConvertibleToPersonKey) {
          // One user lookup is made per person row, so the cost grows with the number of persons
          // in the business.
          UserKey userKey = userBaseService.resolveUserKey(((IConvertibleToPersonKey) key).toPersonKey());
          if (userKey == null) {
            row.setCustomerType(PersonKey.DESCRIPTOR);
          }
          else {
            row.setCustomerType(UserKey.DESCRIPTOR);
          }
        }
      }

      // Only the business key is given to the finder; company and role are passed as null.
      List<BsiBusinessCompany> companies = BsiBusinessCompany.find(getParam().getBusinessKey(), null, null);
      for (BsiBusinessCompany company : companies) {
        // Company rows set business, role, domain key and customer type only, so their influence
        // and rating stay empty.
        BusinessRoleTablePageData.BusinessRoleTableRowData row = tablePageData.addRow();
        row.setBusinessKey(company.getBusinessKey());
        row.setRole(company.getRoleUid());
        row.setDomainKey(company.getCompanyKey());
        row.setCustomerType(CompanyKey.DESCRIPTOR);
      }
    }
  }

}
