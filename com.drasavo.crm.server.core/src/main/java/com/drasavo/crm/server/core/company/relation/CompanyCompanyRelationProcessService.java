/*
 * Guards the company relation form operations with permission checks and validation, then hands
 * the database work to ICompanyCompanyRelationBaseService. prepareCreate, load, store and remove
 * check access first and raise a VetoException with a translated message when access is denied.
 * store also validates the form: a company cannot be related to itself, and the share entered plus
 * the shares of the company's other relations of the same type may not exceed 100 percent, unless
 * the type's code value marks it as having no shares. store returns new form data that holds only
 * the key.
 */
package com.drasavo.crm.server.core.company.relation;

import com.drasavo.crm.server.core.configuration.attribute.IAttributeBaseService;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.DECIMAL;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyKey;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationCodeType;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormData;
import com.drasavo.crm.shared.core.company.relation.CompanyCompanyRelationFormParam;
import com.drasavo.crm.shared.core.company.relation.ICompanyCompanyRelationProcessService;
import com.drasavo.crm.shared.core.company.relation.ReadCompanyCompanyRelationPermission;
import com.drasavo.crm.shared.core.company.relation.UpdateCompanyCompanyRelationPermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.NumberUtility;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyCompanyRelationProcessService extends AbstractService implements ICompanyCompanyRelationProcessService {

  @Override
  public AbstractFormData prepareCreate(CompanyCompanyRelationFormParam param) throws ProcessingException {
    // quickCheck tests only the current partition, since no relation key exists yet.
    if (!CoreAccess.quickCheck(UpdateCompanyCompanyRelationPermission.class, PartitionUid.get())) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    CompanyCompanyRelationFormData formData = DomainRegistry.newFormData(CompanyCompanyRelationFormData.class);
    // The base service sets the group again from the same param, together with the company and the
    // type.
    formData.getGroup()
        .setValue(param.getGroupCompanyKey());

    SERVICES.getService(ICompanyCompanyRelationBaseService.class)
        .prepareCreate(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyCompanyRelationFormData formData = (CompanyCompanyRelationFormData) abstractFormData;

    // Checked against the target company and group, so storing under a pair the user may not
    // change is refused.
    if (!CoreAccess.check(new UpdateCompanyCompanyRelationPermission(formData.getCompany().getValue(), formData.getGroup().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // When editing, the existing key is checked as well, because the base store may delete the row
    // under that key when the type changes.
    if (formData.getKey() != null && !CoreAccess.check(new UpdateCompanyCompanyRelationPermission(formData.getKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // Validation runs before the base service writes anything.
    validateFormData(formData);

    SERVICES.getService(ICompanyCompanyRelationBaseService.class)
        .store(formData);

    // The key set by the base service may differ from the incoming one after a type change, so it
    // is the key returned to the caller.
    CompanyCompanyRelationFormData newFormData = DomainRegistry.newFormData(CompanyCompanyRelationFormData.class);
    newFormData.setKey(formData.getKey());

    return newFormData;
  }

  protected void validateFormData(CompanyCompanyRelationFormData formData) throws VetoException {
    // Check if a company relation is being established with itself
    if (formData.getCompany().getValue().equals(formData.getGroup().getValue())) {
      // A company related to itself, such as A with group A, is rejected.
      throw new VetoException(TEXTS.get("ActionAborted"));
    }

    // The sum of the percentages for the owners must not be larger than 100%
    if (!checkParticipationPercentageSum(formData)) {
      throw new VetoException(TEXTS.get("TheSumOfThePercentagesMustNotBeGreaterThan100"));
    }
  }

  @Override
  public AbstractFormData load(CompanyCompanyRelationFormParam param) throws ProcessingException {
    // A null param or a null key is rejected before the permission check, which needs the key.
    if (param == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    if (param.getCompanyCompanyKey() == null) {
      throw new VetoException(TEXTS.get("InvalidValue"));
    }

    if (!CoreAccess.check(new ReadCompanyCompanyRelationPermission(param.getCompanyCompanyKey()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToRegisterThisData"));
    }

    AbstractFormData formData = DomainRegistry.newFormData(CompanyCompanyRelationFormData.class);
    SERVICES.getService(ICompanyCompanyRelationBaseService.class)
        .load(param, formData);
    return formData;
  }

  protected boolean checkParticipationPercentageSum(CompanyCompanyRelationFormData formData) throws VetoException {
    BigDecimal percentageCurrentRecord = formData.getParticipationPercent()
        .getValue();

    // With no share entered there is nothing to limit.
    if (percentageCurrentRecord == null) {
      return true;
    }

    ICode<Uid> relationTypeCode = CODES.getCodeType(CompanyCompanyRelationCodeType.class)
        .getCode(formData.getType().getValue());

    // The type's code value is cast to a boolean and read as whether the type carries shares. For
    // a type marked false the share is cleared on the form, so the entity stores null, and the
    // check passes. An unknown type code still goes on to the sum.
    if (relationTypeCode != null && !TypeCastUtility.castValue(relationTypeCode.getValue(), boolean.class)) {
      formData.getParticipationPercent()
          .setValue(null);
      return true;
    }

    CoreBinds binds = new CoreBinds();
    // Sums the shares of all other relations of the same company and type, excluding the current
    // group and the loaded record (replaced on store when its group changes), so the record being
    // edited is not counted twice.
    CompanyCompanyKey loadedKey = formData.getKey();
    // Every value is registered in binds, and applyQueryParameters attaches them to the query
    // before uniqueResult returns the single sum. When the form has no key, null is passed where
    // the exclusion term would be.
    BigDecimal percentageSumExistingRecords = binds.applyQueryParameters(JPA.createSQL92Query(BigDecimal.class,
        QL.select(QL.sum("sharePercentage"))
            .from("BsiCompanyCompany")
            .where(QL.ne("groupCompanyKey", binds.setCompanyKey(formData.getGroup().getValue())),
                QL.eq("relationUid", binds.setUid(formData.getType().getValue())),
                QL.eq("companyKey", binds.setCompanyKey(formData.getCompany().getValue())),
                loadedKey == null ? null : QL.not(QL.and(QL.eq("groupCompanyKey", binds.setCompanyKey(loadedKey.getGroupCompanyKey())),
                    QL.eq("relationUid", binds.setUid(loadedKey.getRelationUid())),
                    QL.eq("companyKey", binds.setCompanyKey(loadedKey.getCompanyKey())))))))
        .uniqueResult();

    // 100 is built by moving ONE two places right, and a missing sum (no matching rows) counts as
    // zero. For example, others totalling 60 plus a current 40 gives 100 and passes, while a
    // current 41 gives 101 and fails.
    if (DECIMAL.add(percentageCurrentRecord, NumberUtility.nvl(percentageSumExistingRecords, DECIMAL.ZERO)).compareTo(DECIMAL.ONE.movePointRight(2)) <= 0) {
      return true;
    }

    return false;
  }

  @Override
  public int remove(CompanyCompanyKey... keys) throws ProcessingException {
    // Null or empty input returns 0 without any permission check.
    if (keys == null || keys.length == 0) {
      return 0;
    }

    List<CompanyCompanyKey> filteredCompanyCompanyKeys = new ArrayList<>();
    for (CompanyCompanyKey id : keys) {
      // Keys that fail the permission check are dropped without notice.
      if (CoreAccess.check(new UpdateCompanyCompanyRelationPermission(id))) {
        filteredCompanyCompanyKeys.add(id);
      }
    }

    // A veto is raised only when every key is refused. With partial permission, the permitted keys
    // are deleted and the count reflects only those.
    if (filteredCompanyCompanyKeys.isEmpty()) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToDeleteThisData"));
    }

    return SERVICES.getService(ICompanyCompanyRelationBaseService.class)
                   .remove(filteredCompanyCompanyKeys.toArray(new CompanyCompanyKey[filteredCompanyCompanyKeys.size()]));
  }

  protected void loadCustomFormFieldData(CompanyCompanyRelationFormData formData) throws ProcessingException {
    CompanyCompanyKey relationKey = CompanyCompanyKey.createEx(formData.getCompany().getValue(), formData.getGroup().getValue(), formData.getType().getValue());
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.loadAttributeBean(relationKey, formData);
  }

  protected void storeCustomFormFieldData(CompanyCompanyRelationFormData formData) throws ProcessingException {
    CompanyCompanyKey relationKey = CompanyCompanyKey.createEx(formData.getCompany().getValue(), formData.getGroup().getValue(), formData.getType().getValue());
    IAttributeBaseService svc = SERVICES.getService(IAttributeBaseService.class);
    svc.storeAttributeBeanValues(relationKey, formData);
  }

}
