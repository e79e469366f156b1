/*
 * Loads and stores the partition settings of the activate-code form for one or more codes, and
 * hands the partition table work to ICodeBaseService. Loading one code shows that code's partition
 * table and whether it is builtin. Loading several codes requires that they share a single code
 * type. It then fills the table, limited to the master partition when that type's configuration is
 * global. Storing keeps only codes the user may update that are not builtin, stores the partition
 * table for each of them, and reloads the affected code types when asked to.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ActivateCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.ActivateCodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.ICoreRelationCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.ListUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActivateCodeBaseService extends AbstractService implements IActivateCodeBaseService {

  @Override
  public void load(ActivateCodeFormParam formParam, AbstractFormData formData) throws ProcessingException {
    ActivateCodeFormData data = ((ActivateCodeFormData) formData);
    Uid[] codeUids = formParam.getCodeUids();
    data.setCodeUids(codeUids);

    // With one code, the table is loaded from that code; with several there is no single code to
    // load from, so the table is only filled.
    if (formParam.getCodeUids().length == 1) {
      Uid codeUid = formParam.getCodeUids()[0];

      SERVICES.getService(ICodeBaseService.class).loadPartitionTable(data.getPartitionGroupBox().getPartitionTable(), codeUid);

      BsiUc uc = JPA.get(BsiUc.class, codeUid);
      // A builtin code is shown as protected.
      data.setProtectedCode(uc.isBuiltin());
    }
    else {
      CoreBinds binds = new CoreBinds();
      // Collects the distinct code types of all given codes. For example, three codes of one type
      // give one id and pass, while codes from two types give two ids and fail below.
      List<Long> codeTypeIds = binds.applyQueryParameters(JPA.createSQL92Query(Long.class, QL.selectDistinct("codeType").from("BsiUc").where(QL.in("key", binds.setList(codeUids, Uid.class)))))
          .list();

      // check that only one codeType has been referenced
      if (codeTypeIds.size() != 1) {
        throw new ProcessingException("could not resolve given codeUids into one (1) code type id. codeTypeIds: [" + ListUtility.format(codeTypeIds) + "]");
      }
      Long codeTypeId = codeTypeIds.get(0);

      @SuppressWarnings({"unchecked", "rawtypes"})
      ICodeType<Uid> codeType = (ICodeType<Uid>) CODES.getCodeType((Class<? extends ICodeType>) DomainRegistry.getCodeTypeClass(codeTypeId));
      boolean masterPartitionOnly = false;
      if (codeType instanceof ICoreCodeTypeWithConfiguration) {
        masterPartitionOnly = ((ICoreCodeTypeWithConfiguration) codeType).getConfigurationType() == ICoreCodeTypeWithConfiguration.ConfigurationType.GLOBAL;
      }

      SERVICES.getService(ICodeBaseService.class).fillPartitionTable(data.getPartitionGroupBox().getPartitionTable(), masterPartitionOnly);

      //TODO: Check if it's useful to have protected test here.
      data.setProtectedCode(false);
    }
  }

  @Override
  public void store(AbstractFormData formData, ProcessingInstructions pi) throws ProcessingException {
    ActivateCodeFormData data = ((ActivateCodeFormData) formData);

    // Keying by Uid collapses duplicate uids in the input into one entry.
    Map<Uid, BsiUc> modifiedCodeUids = new HashMap<>();

    for (Uid codeUid : data.getCodeUids()) {
      BsiUc uc = JPA.get(BsiUc.class, codeUid);
      // Codes that fail the update permission check or are builtin are dropped without an error.
      if (CoreAccess.check(new UpdateCodePermission(codeUid)) && !uc.isBuiltin()) {
        modifiedCodeUids.put(codeUid, uc);
      }
    }

    // The form data is narrowed to the codes actually kept.
    data.setCodeUids(modifiedCodeUids.keySet().toArray(new Uid[0]));

    Set<Long> codeTypesToReload = new HashSet<>();

    for (BsiUc uc : modifiedCodeUids.values()) {
      // child codes of relation code types are skipped here
      if (uc.getParentUid() != null && ICoreRelationCodeType.class.isAssignableFrom(DomainRegistry.getCodeTypeClass(uc.getCodeType()))) {
        continue;
      }
      SERVICES.getService(ICodeBaseService.class).storePartitionTable(data.getPartitionGroupBox().getPartitionTable(), uc.getKey());
      codeTypesToReload.add(uc.getCodeType());
    }

    // The reload flag comes from the processing instructions. The set reloads each code type once;
    // for example, five codes of two types reload two types.
    Boolean reloadCodeTypes = (Boolean) pi.get(ICodeBaseService.RELOAD_CODE_TYPE);
    if (reloadCodeTypes) {
      SERVICES.getService(ICodeBaseService.class).reloadCodeTypes(codeTypesToReload.toArray(new Long[codeTypesToReload.size()]));
    }
  }
}
