/*
 * Serves the form for one role assignment that links a person or company to a business. load fills
 * the form from the parameter and checks read access. It then counts how often each role is
 * already used in the business across person and company assignments, and runs handleFieldChange
 * to fill influence, rating or the category rating table. Finally it asks the notification service
 * to remove the notification for the business. store and remove check update permission and hand
 * persistence to IBusinessRoleBaseService. handleFieldChange can also be called on its own; it
 * clears the dependent fields each time and refills them from the current business and customer.
 */
package com.drasavo.crm.server.core.business.role;

import com.drasavo.crm.db.bsiutl_;
import com.drasavo.crm.server.core.business.IBusinessBaseService;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanCategory_aliased;
import com.drasavo.crm.server.core.business.captureplan.BsiCapturePlanInfluence;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.notification.INotificationBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.business.BusinessKey;
import com.drasavo.crm.shared.core.business.captureplan.CapturePlanInfluenceKey;
import com.drasavo.crm.shared.core.business.code.BusinessTypeCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeType;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleFormParam;
import com.drasavo.crm.shared.core.business.role.IBusinessRoleProcessService;
import com.drasavo.crm.shared.core.business.role.ReadBusinessRolePermission;
import com.drasavo.crm.shared.core.business.role.UpdateBusinessRolePermission;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class BusinessRoleProcessService extends AbstractService implements IBusinessRoleProcessService {

  @Override
  public AbstractFormData load(BusinessRoleFormParam formParam) throws ProcessingException {
    BusinessRoleFormData formData = DomainRegistry.newFormData(BusinessRoleFormData.class);

    // The old value is set to the same key, so the loaded field starts out equal to the stored
    // state.
    if (formParam.getBusinessKey() != null) {
      formData.getBusiness().setValue(formParam.getBusinessKey());
      formData.getBusiness().setOldValue(formData.getBusiness().getValue());
    }

    if (formParam.getCustomerKey() != null) {
      formData.getCustomer().setValue(formParam.getCustomerKey());
      formData.getCustomer().setOldValue(formParam.getCustomerKey());
    }

    if (formParam.getRoleUid() != null) {
      formData.getRole().setValue(formParam.getRoleUid());
      formData.getRole().setOldValue(formData.getRole().getValue());
    }

    // The read check runs only when a business is known; a form opened without a business skips
    // it.
    if (formData.getBusiness().getValue() != null && !CoreAccess.check(new ReadBusinessRolePermission(formData.getBusiness().getValue()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // Maps each role uid to the number of assignments already using it in this business.
    formData.setUsedRoles(new HashMap<Uid, Integer>());
    // these roles start with a usage count of one
    formData.getUsedRoles().put(BusinessRoleCodeType.SalesManagerCode.UID, 1);
    formData.getUsedRoles().put(BusinessRoleCodeType.ProjectManagerCode.UID, 1);
    formData.getUsedRoles().put(BusinessRoleCodeType.CustomerCode.UID, 1);

    BsiBusinessPerson_aliased aBusinessPerson = new BsiBusinessPerson_aliased("BP");
    BsiBusinessCompany_aliased aBusinessCompany = new BsiBusinessCompany_aliased("BC");
    CoreBinds binds = new CoreBinds();
    String aliasRoleUid = "roleUid";
    String aliasCnt = "CNT";
    // Each inner select counts assignments per role with SUM(1): one over person assignments, one
    // over company assignments. UNION ALL keeps both counts, so a role used by both kinds appears
    // twice. The outer select groups by role and adds the counts: a role held by 2 persons and 1
    // company gives 2 + 1 = 3. The business key is bound once for each subselect.
    List<Object[]> list = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
        QL.select(aliasRoleUid, QL.sum(aliasCnt)).from(
            QL.select(
                QL.as(aBusinessPerson.roleUid, aliasRoleUid),
                QL.as(QL.sum("1"), aliasCnt)).from(aBusinessPerson.TABLE)
                .where(QL.eq(aBusinessPerson.businessKey, binds.setBusinessKey(formData.getBusiness().getValue())))
                .groupBy(aBusinessPerson.roleUid)
                .unionAllSelect(
                    QL.as(aBusinessCompany.roleUid, aliasRoleUid),
                    QL.as(QL.sum("1"), aliasCnt)).from(aBusinessCompany.TABLE)
                .where(QL.eq(aBusinessCompany.businessKey, binds.setBusinessKey(formData.getBusiness().getValue())))
                .groupBy(aBusinessCompany.roleUid)).groupBy(aliasRoleUid)))
        .list();

    for (Object[] row : list) {
      // The raw numeric role is wrapped as a Uid of BusinessRoleCodeType, and castValue converts
      // the summed count, whatever numeric type it has, to int.
      formData.getUsedRoles().put(Uid.create((Number) row[0], BusinessRoleCodeType.class), TypeCastUtility.castValue(row[1], int.class));
    }

    // With null as the changed field, the influence, rating and rating table are filled from the
    // business and customer just loaded.
    handleFieldChange(formData, null);

    INotificationBaseService notificationBaseService = SERVICES.getService(INotificationBaseService.class);
    notificationBaseService.removeNotificationFromUser(formData.getBusiness().getValue());

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    // The cast throws ClassCastException for any form data type other than BusinessRoleFormData.
    BusinessRoleFormData businessRoleFormData = (BusinessRoleFormData) formData;

    // Update permission is checked against the form's business before anything is written; a
    // denial vetoes the store.
    if (!CoreAccess.check(new UpdateBusinessRolePermission(businessRoleFormData.getBusiness().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    IBusinessRoleBaseService service = SERVICES.getService(IBusinessRoleBaseService.class);
    service.store(businessRoleFormData);
    return businessRoleFormData;
  }

  @Override
  public AbstractFormData handleFieldChange(AbstractFormData formData, Class<? extends AbstractFormFieldData> changedField) throws ProcessingException {
    BusinessRoleFormData businessRoleFormData = (BusinessRoleFormData) formData;
    // The partition is read once and bound into the active-code check of the company query.
    Uid currentPartitionUid = PartitionUid.get();

    // The read check is repeated here because this method can be called directly, not only from
    // load.
    if (businessRoleFormData.getBusiness().getValue() != null && !CoreAccess.check(new ReadBusinessRolePermission(businessRoleFormData.getBusiness().getValue()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    // Dependent values are cleared first, so switching the customer from a person to a company, or
    // clearing it, leaves no stale influence, rating or table rows.
    businessRoleFormData.getInfluence().setValue(null);
    businessRoleFormData.getRating().setValue(null);
    businessRoleFormData.getRatingTable().clearRows();

    // The business type code is resolved from the business's type uid through
    // BusinessTypeCodeType.
    if (businessRoleFormData.getBusiness().getValue() != null) {
      IBusinessBaseService businessBaseService = SERVICES.getService(IBusinessBaseService.class);
      Uid businessTypeUid = businessBaseService.getBusinessTypeUid(businessRoleFormData.getBusiness().getValue());
      businessRoleFormData.setBusinessTypeCode(CODES.getCodeType(BusinessTypeCodeType.class).getCode(businessTypeUid));
    }

    ILegalEntityKey customerLegalEntityKey = businessRoleFormData.getCustomer().getValue();

    // Nothing is refilled unless both customer and business are set; a customer key that is
    // neither a PersonKey nor a CompanyKey also leaves the fields empty.
    if (customerLegalEntityKey != null && businessRoleFormData.getBusiness().getValue() != null) {
      if (customerLegalEntityKey instanceof PersonKey) {
        PersonKey customerPersonKey = null;
        if (customerLegalEntityKey instanceof PersonKey) {
          customerPersonKey = (PersonKey) customerLegalEntityKey;
        }

        // The influence is looked up by the composite key of business and person; when no row
        // exists, influence and rating stay null.
        BsiCapturePlanInfluence capturePlanInfluence = JPA.get(
            BsiCapturePlanInfluence.class,
            CapturePlanInfluenceKey.createEx(
                businessRoleFormData.getBusiness().getValue(),
                customerPersonKey));

        if (capturePlanInfluence != null) {
          businessRoleFormData.getInfluence().setValue(capturePlanInfluence.getInfluenceUid());
          businessRoleFormData.getRating().setValue(capturePlanInfluence.getRatingUid());
        }
      }
      else if (customerLegalEntityKey instanceof CompanyKey) {
        CoreBinds binds = new CoreBinds();
        BsiUc_aliased uc = new BsiUc_aliased("U");
        BsiCapturePlanCategory_aliased capturePlanCategory = new BsiCapturePlanCategory_aliased("PC");

        BusinessRoleFormData.RatingTable rt = businessRoleFormData.getRatingTable();
        rt.clearRows();

        // Selects every code of the code type given by the literal that is active in the current
        // partition. The left outer join keeps categories that have no rating for this company in
        // this business. For example, three active categories with one rating give three rows, two
        // of them with a null rating.
        List<Object[]> list = binds.applyQueryParameters(JPA.createSQL92Query(Object[].class,
            QL.select(uc.key, capturePlanCategory.ratingUid).from(uc.TABLE)
                .leftOuterJoin(capturePlanCategory.TABLE,
                    QL.eq(capturePlanCategory.businessKey, binds.setBusinessKey(businessRoleFormData.getBusiness().getValue())),
                    QL.eq(capturePlanCategory.companyKey, binds.setCompanyKey((CompanyKey) customerLegalEntityKey)),
                    QL.eq(capturePlanCategory.categoryUid, uc.key))
                .where(
                    QL.eq(uc.codeType, "336924"),
                    QL.eq(bsiutl_.ucActive(uc.key, binds.setUid(currentPartitionUid)), "1"))))
            .list();

        for (Object[] row : list) {
          // Both values are cast to Uid, so the query is expected to return them in that type.
          Uid categoryUid = (Uid) row[0];
          Uid ratingUid = (Uid) row[1];
          BusinessRoleFormData.RatingTable.RatingTableRowData rtr = rt.addRow();
          rtr.setCategory(categoryUid);
          rtr.setRating(ratingUid);
        }
      }
    }

    return formData;
  }

  @Override
  public int remove(BusinessRoleFormParam... formDataArray) throws ProcessingException {
    // When no element is non-null, nothing is checked or removed and 0 is returned.
    if (!ArrayUtility.containsAnyNonNullElement(formDataArray)) {
      return 0;
    }
    // Collects the distinct business keys of the given parameters to decide which business the
    // overall permission check refers to.
    Set<BusinessKey> businessKeySet = new HashSet<BusinessKey>(1);
    for (BusinessRoleFormParam formParam : formDataArray) {
      if (formParam != null) {
        businessKeySet.add(formParam.getBusinessKey());
      }
    }

    // Parameters that all share business B are checked against B; parameters from B and C together
    // are checked with a null business key.
    BusinessKey businessKey = businessKeySet.size() == 1 ? businessKeySet.iterator().next() : null;

    // A failed overall check vetoes the whole call before anything is removed.
    if (!CoreAccess.checkPermissionOrLevel(new UpdateBusinessRolePermission(businessKey), PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    List<BusinessRoleFormParam> businessRoleFormParamList = new ArrayList<BusinessRoleFormParam>();
    // Each parameter is then checked on its own. Parameters missing a business, customer or role,
    // or lacking update permission for their business, are skipped silently instead of failing the
    // call.
    for (int i = 0; i < formDataArray.length; i++) {
      businessKey = formDataArray[i] == null ? null : formDataArray[i].getBusinessKey();
      if (businessKey == null || formDataArray[i].getCustomerKey() == null || formDataArray[i].getRoleUid() == null || !CoreAccess.check(new UpdateBusinessRolePermission(businessKey))) {
        continue;
      }
      else {
        businessRoleFormParamList.add(formDataArray[i]);
      }
    }

    // Returns whatever count the base service reports, and 0 when no parameter qualified.
    if (businessRoleFormParamList.size() > 0) {
      IBusinessRoleBaseService baseService = SERVICES.getService(IBusinessRoleBaseService.class);
      return baseService.remove(businessRoleFormParamList.toArray(new BusinessRoleFormParam[businessRoleFormParamList.size()]));
    }

    return 0;
  }
}
