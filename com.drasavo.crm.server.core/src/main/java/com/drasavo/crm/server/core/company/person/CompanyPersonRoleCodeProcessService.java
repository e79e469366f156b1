/*
 * Entry points for company person role codes: each form operation checks a code permission, vetoes
 * with a translated message when it fails, and then delegates to
 * ICompanyPersonRoleCodeBaseService. create and store reload the affected code types after
 * writing, so cached codes reflect the change, and they return a fresh form data carrying only the
 * code uid. loadCompanyPersonRoleCodes lists the dependent codes of type 71073 and adds the
 * use-in-display-name flag of each one from the role entities.
 */
package com.drasavo.crm.server.core.company.person;

import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.company.code.CompanyTypeCodeType;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeFormData;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeFormParam;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeRow;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.company.person.ICompanyPersonRoleCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.dependent.IDependentCodeProcessService;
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

public class CompanyPersonRoleCodeProcessService extends AbstractService implements ICompanyPersonRoleCodeProcessService {
  
  public AbstractFormData prepareCreate(CompanyPersonRoleCodeFormParam param) throws ProcessingException {
    // The create permission is checked against the partition uid from the param, because no code
    // exists yet.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    CompanyPersonRoleCodeFormData formData = DomainRegistry.newFormData(CompanyPersonRoleCodeFormData.class);
    SERVICES.getService(ICompanyPersonRoleCodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }
  
  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleCodeFormData formData = (CompanyPersonRoleCodeFormData) abstractFormData;
    // Here the create permission is checked against the form's owner value instead of a partition
    // uid from a param.
    if (!CoreAccess.check(new CreateCodePermission(formData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    SERVICES.getService(ICompanyPersonRoleCodeBaseService.class).create(formData);
    // Reloaded after the write, so cached codes include the new entry.
    CODES.reloadCodeType(CompanyPersonRoleCodeType.class);
    // Only the code uid is sent back, so a caller that needs the other fields has to load again.
    CompanyPersonRoleCodeFormData newFormData = DomainRegistry.newFormData(CompanyPersonRoleCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }
  
  @Override
  public AbstractFormData load(CompanyPersonRoleCodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read permission is checked for the single code key being loaded.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    CompanyPersonRoleCodeFormData formData = DomainRegistry.newFormData(CompanyPersonRoleCodeFormData.class);
    SERVICES.getService(ICompanyPersonRoleCodeBaseService.class).load(param, formData);
    return formData;
  }
  
  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    CompanyPersonRoleCodeFormData formData = (CompanyPersonRoleCodeFormData) abstractFormData;
    // Update permission is checked for the code uid taken from the submitted form.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    SERVICES.getService(ICompanyPersonRoleCodeBaseService.class).store(formData);
    // Store reloads CompanyTypeCodeType as well as the role code type.
    CODES.reloadCodeTypes(CompanyPersonRoleCodeType.class, CompanyTypeCodeType.class);
    CompanyPersonRoleCodeFormData newFormData = DomainRegistry.newFormData(CompanyPersonRoleCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }
  
  public CompanyPersonRoleCodeRow[] loadCompanyPersonRoleCodes() throws ProcessingException {
    // The same code type number 71073 is used for the dependent-code load and for the entity query
    // below, so both sides cover the same codes.
    List<CompanyPersonRoleCodeRow> codeRows = SERVICES.getService(IDependentCodeProcessService.class).loadDependentCodes(71073l, CompanyPersonRoleCodeRow.class);
    // A null or empty code list returns an empty array, never null.
    if (codeRows != null && codeRows.isEmpty() == false) {
      BsiUcCompanyPersonRole_aliased ucRole = new BsiUcCompanyPersonRole_aliased("UBR");
      BsiUc_aliased uc = new BsiUc_aliased("U");

      Map<Uid, BsiUcCompanyPersonRole> ucRoleByUid = new HashMap<>();

      // Fetches all role entities of that code type in one query joined to their code rows and
      // indexes them by key, which avoids a lookup per row.
      for (BsiUcCompanyPersonRole role : JPA.createSQL92Query(BsiUcCompanyPersonRole.class,
          QL.select(ucRole.ALIAS)
          .from(ucRole.TABLE)
          .joinImplicit(ucRole.joinUc, uc.ALIAS)
          .where(QL.eq(uc.codeType, 71073l)))
          .list()) {
        ucRoleByUid.put(role.getKey(), role);
      }

      for (CompanyPersonRoleCodeRow row : codeRows) {
        BsiUcCompanyPersonRole role = ucRoleByUid.get(row.getKey());
        // A row without a role entity keeps the flag value it was loaded with.
        if (role != null) {
          row.setUseInDisplayName(role.isUseForDisplayName());
        }
      }
      return codeRows.toArray(new CompanyPersonRoleCodeRow[0]);
    }
    return new CompanyPersonRoleCodeRow[0];
  }

}
