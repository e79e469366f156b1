/*
 * Handles the server side of the code form: each method first checks a permission and throws a
 * VetoException if it fails, then has ICodeBaseService fill or persist a CodeFormData created
 * through DomainRegistry. Both write paths, create and store, ask the base service not to reload
 * the code type and then reload it once through CODES. Their returned form data carries only the
 * code uid and the child uid, not the stored field values, so a caller that needs the saved state
 * must call load again.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.AbstractPartitionGroupBoxData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.CreateCodePermission;
import com.drasavo.crm.shared.core.configuration.code.ICodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class CodeProcessService extends AbstractService implements ICodeProcessService {

  public AbstractFormData prepareCreate(CodeFormParam param) throws ProcessingException {
    // Checked against the partition uid from the param, while create checks the owner value of the
    // submitted data, so passing one check does not imply passing the other.
    if (!CoreAccess.check(new CreateCodePermission(param.getPartitionUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    CodeFormData formData = DomainRegistry.newFormData(CodeFormData.class);
    SERVICES.getService(ICodeBaseService.class).prepareCreate(param, formData);
    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData formData) throws ProcessingException {
    CodeFormData codeFormData = (CodeFormData) formData;
    if (!CoreAccess.check(new CreateCodePermission(codeFormData.getOwner().getValue()))) {
      throw new VetoException(TEXTS.get("YouAreNotAuthorizedToPerformThisAction"));
    }

    // RELOAD_CODE_TYPE is set to false here because the code type is reloaded on the next line,
    // once the base service has returned without an exception.
    SERVICES.getService(ICodeBaseService.class).create(codeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    CODES.reloadCodeType(codeFormData.getCodeTypeClass());

    CodeFormData returnCodeFormData = DomainRegistry.newFormData(CodeFormData.class);
    returnCodeFormData.setCodeUid(codeFormData.getCodeUid());
    returnCodeFormData.setChildUid(codeFormData.getChildUid());
    return returnCodeFormData;
  }

  @Override
  public AbstractFormData load(CodeFormParam param) throws ProcessingException {
    Uid key = param.getKey();
    // Read access is checked on the requested key itself, before any data is loaded.
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    CodeFormData codeFormData = DomainRegistry.newFormData(CodeFormData.class);
    SERVICES.getService(ICodeBaseService.class).load(param, codeFormData);
    return codeFormData;
  }

  @Override
  public AbstractFormData store(AbstractFormData formData) throws ProcessingException {
    CodeFormData codeFormData = (CodeFormData) formData;
    // The full store needs both the update permission on this code and a quick check of the owner
    // partition; if either fails, only the partition activation table is considered.
    if (CoreAccess.check(new UpdateCodePermission(codeFormData.getCodeUid())) && CoreAccess.quickCheck(UpdateCodePermission.class, codeFormData.getOwner().getValue())) {
      SERVICES.getService(ICodeBaseService.class).store(codeFormData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));
    }
    else {
      // without full update permission only the partition activation may be changed, and only for permitted partitions
      AbstractPartitionGroupBoxData.PartitionTable oldFieldData = new AbstractPartitionGroupBoxData.PartitionTable();
      // The currently stored partition rows are the baseline for deciding which activation flags
      // the user is trying to change.
      SERVICES.getService(ICodeBaseService.class).loadPartitionTable(oldFieldData, codeFormData.getCodeUid());
      for (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData oldRow : oldFieldData.getRows()) {
        for (AbstractPartitionGroupBoxData.PartitionTable.PartitionTableRowData newRow : codeFormData.getPartitionBox().getPartitionTable().getRows()) {
          // A row counts as changed when both tables hold the same partition and its active flag
          // differs; for example, an old row active true and a new row active false for the same
          // partition requires the update permission on that partition, and a denial vetoes the
          // whole store before anything is written.
          if (oldRow.getPartition() == newRow.getPartition() && !oldRow.getActive().equals(newRow.getActive())) {
            if (!CoreAccess.quickCheck(UpdateCodePermission.class, newRow.getPartition())) {
              throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
            }
          }
        }
      }

      // Reached only after every changed row passed its check; the whole submitted table is then
      // stored, not just the changed rows.
      SERVICES.getService(ICodeBaseService.class).storePartitionTable(codeFormData.getPartitionBox().getPartitionTable(), codeFormData.getCodeUid());
    }
    // Runs in both branches, so the code type cache reflects either the full store or the
    // partition table change.
    CODES.reloadCodeType(codeFormData.getCodeTypeClass());

    CodeFormData returnCodeFormData = DomainRegistry.newFormData(CodeFormData.class);
    returnCodeFormData.setCodeUid(codeFormData.getCodeUid());
    returnCodeFormData.setChildUid(codeFormData.getChildUid());
    return returnCodeFormData;
  }

}
