/*
 * Provides the checked entry points for company type codes. Each of prepareCreate, create, load
 * and store throws a VetoException when its permission is missing, then hands the work to
 * ICompanyTypeCodeBaseService. create and store reload the CompanyTypeCodeType cache afterwards
 * and return a new form data holding only the code uid, not the submitted values.
 * loadCompanyTypeCodes works apart from the form calls: it lists the code rows of the whole type
 * and enriches each with its company flags, read in one query.
 */
package com.drasavo.crm.server.core.company.code;

import com.drasavo.crm.server.core.company.BsiUcCompany;
import com.drasavo.crm.server.core.company.BsiUcCompany_aliased;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeFormData;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeFormParam;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeRow;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.company.code.ICompanyTypeCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CompanyTypeCodeProcessService extends AbstractService implements ICompanyTypeCodeProcessService {

  public AbstractFormData prepareCreate(CompanyTypeCodeFormParam param) throws ProcessingException {
    // Creation is checked here against the partition in the parameter, whereas create checks the
    // owner field of the submitted data.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }
    CompanyTypeCodeFormData formData = DomainRegistry.newFormData(CompanyTypeCodeFormData.class);

    SERVICES.getService(ICompanyTypeCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData data) throws ProcessingException {
    CompanyTypeCodeFormData formData = (CompanyTypeCodeFormData) data;
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ICompanyTypeCodeBaseService.class).create(formData);

    CODES.reloadCodeType(CompanyTypeCodeType.class);
    // Only the code uid is returned, so a caller that needs the saved values has to load them
    // again.
    CompanyTypeCodeFormData newFormData = DomainRegistry.newFormData(CompanyTypeCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(CompanyTypeCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read rights are checked for the single key being loaded.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    CompanyTypeCodeFormData formData = DomainRegistry.newFormData(CompanyTypeCodeFormData.class);

    SERVICES.getService(ICompanyTypeCodeBaseService.class).load(param, formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData data) throws ProcessingException {
    CompanyTypeCodeFormData formData = (CompanyTypeCodeFormData) data;
    // Update rights are checked for the code uid carried by the data itself.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ICompanyTypeCodeBaseService.class).store(formData);

    // The base store does not reload, so on the store path this is the only reload.
    CODES.reloadCodeType(CompanyTypeCodeType.class);
    CompanyTypeCodeFormData newFormData = DomainRegistry.newFormData(CompanyTypeCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  public <T extends CompanyTypeCodeRow> List<T> loadCompanyTypeCodes(Class<T> codeRowType) throws ProcessingException {
    List<T> codeRowList = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(CompanyTypeCodeType.ID, codeRowType);

    // Company rows are indexed by uid so each code row is matched by a map lookup instead of a
    // query per row. If two rows share a key, the one listed later wins.
    Map<Uid, BsiUcCompany> ucCompanyByUid = new HashMap<>();

    BsiUcCompany_aliased ucCompany = new BsiUcCompany_aliased("UB");
    BsiUc_aliased uc = new BsiUc_aliased("U");

    // Selects every BsiUcCompany whose joined code row, alias U, has the company type code type
    // id, so company rows of other code types are not loaded.
    List<BsiUcCompany> list = JPA.createSQL92Query(BsiUcCompany.class, QL.select(ucCompany.ALIAS)
        .from(ucCompany.TABLE)
        .joinImplicit(ucCompany.joinUc, uc.ALIAS)
        .where(QL.eq(uc.codeType, CompanyTypeCodeType.ID))).list();
    for (BsiUcCompany item : list) {
      ucCompanyByUid.put(item.getKey(), item);
    }

    // link
    for (T row : codeRowList) {
      BsiUcCompany company = ucCompanyByUid.get(row.getKey());
      // A row with no company entity stays in the list with whatever flag values its row type
      // gives it by default.
      if (company != null) {
        row.setHasLogo(company.isHasLogo());
        row.setHasTargetPlan(company.isHasTargetPlan());
        row.setHasInstalledBase(company.isHasInstalledBase());
        row.setHasGroupStructure(company.isHasGroupStructure());
        row.setHasFinancialData(company.isHasFinancialData());
        row.setHasMarketing(company.isHasMarketing());
        row.setHasBankConnection(company.isHasBankConnection());
        row.setDefaultCompanyPersonRoleUid(company.getDefaultPersonRoleUid());
      }
    }

    // The list from ICodePageService is returned itself, with its rows changed in place.
    return codeRowList;
  }

}
