/*
 * Maintains which processes carry a given info attribute; each link is a process info row keyed by
 * process and attribute. load checks read permission on the info key and preselects the processes
 * that already have a row for it. store compares the submitted selection with the stored rows: it
 * inserts rows for newly selected processes and deletes rows for deselected ones. Processes that
 * have cases, or whose case check fails, are left untouched and listed in the form's error
 * message.
 */
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.ArrayUtility;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.ProcessCodeType;
import com.drasavo.crm.shared.core.process.ProcessInfoMappingFormData;
import com.drasavo.crm.shared.core.process.ProcessInfoMappingFormParam;
import com.drasavo.crm.shared.core.process.UcProcessInfoKey;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ProcessInfoMappingBaseService extends AbstractService implements IProcessInfoMappingBaseService {

  @Override
  public void load(ProcessInfoMappingFormParam param, AbstractFormData formData0) throws ProcessingException {
    ProcessInfoMappingFormData formData = (ProcessInfoMappingFormData) formData0;
    formData.getInfo().setValue(param.getInfoUid());

    if (!CoreAccess.check(new ReadCodePermission(formData.getInfo().getValue()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }

    List<Uid> processUids = getProcessUidsForInfoUid(formData.getInfo().getValue());
    formData.getProcessesBox().getProcess().setValue(processUids.toArray(new Uid[processUids.size()]));
  }

  @Override
  public void store(AbstractFormData formData0) {
    ProcessInfoMappingFormData formData = (ProcessInfoMappingFormData) formData0;

    List<Uid> lockedProcessUids = new ArrayList<Uid>();

    List<Uid> processUidsToDelete = new ArrayList<Uid>();
    List<Uid> selectedProcessUidList = new ArrayList<Uid>();

    // A null or empty selection leaves the list empty, so every stored link counts as deselected.
    if (ArrayUtility.getLength(formData.getProcessesBox().getProcess().getValue()) > 0) {
      for (Uid processUid : formData.getProcessesBox().getProcess().getValue()) {
        selectedProcessUidList.add(processUid);
      }
    }
    List<Uid> processUids = getProcessUidsForInfoUid(formData.getInfo().getValue());
    for (Uid existingProcessUid : processUids) {
      // Removing matches leaves only newly selected processes in the list for the insert loop.
      if (selectedProcessUidList.contains(existingProcessUid)) {
        selectedProcessUidList.remove(existingProcessUid);
      }
      else {
        // deselected: check whether removal from the database is allowed
        if (isInfoUpdateAllowed(existingProcessUid)) {
          processUidsToDelete.add(existingProcessUid);
        }
        else {
          lockedProcessUids.add(existingProcessUid);
        }
      }
    }

    // Deletions run only after the whole comparison, so locked processes are already separated
    // out.
    for (Uid processUid : processUidsToDelete) {
      JPA.delete(BsiUcProcessInfo.class, UcProcessInfoKey.createEx(processUid, formData.getInfo().getValue()));
    }

    for (Uid processUid : selectedProcessUidList) {
      if (isInfoUpdateAllowed(processUid)) {
        // The existence check keeps a repeated store from inserting a second row for the same
        // process and info.
        if (BsiUcProcessInfo.find(processUid, formData.getInfo().getValue()).isEmpty()) {
          BsiUcProcessInfo processInfo = ServerDomainRegistry.newJPAEntity(BsiUcProcessInfo.class);
          processInfo.setCompositeKey(UcProcessInfoKey.createEx(processUid, formData.getInfo().getValue()));
          JPA.persist(processInfo);
        }
      }
      else {
        lockedProcessUids.add(processUid);
      }
    }

    // The message is set after the allowed deletions and inserts have already been issued; it
    // lists the display name of each locked process on its own line.
    if (lockedProcessUids.size() > 0) {
      StringBuilder errorMessage = new StringBuilder();
      errorMessage.append(TEXTS.get("CategoriesWithOpenCases"));
      errorMessage.append(":");
      for (Uid processUid : lockedProcessUids) {
        errorMessage.append("\n- ").append(getProcessName(processUid));
      }
      formData.setErrorMessage(errorMessage.toString());
      return;
    }
  }

  @SuppressWarnings("unchecked")
  protected List<Uid> getProcessUidsForInfoUid(Uid infoUid) {
    CoreBinds binds = new CoreBinds();
    List<Uid> processUids = binds.applyQueryParameters(JPA.createSQL92Query(Uid.class,
        QL.select("processUid")
            .from("BsiUcProcessInfo")
            .where(QL.eq("attributeUid", binds.setUid(infoUid))))).list();
    return processUids;
  }

  /**
   * Falls back to the key itself when the process code type has no code for it, which is why the
   * return type is Object.
   */
  protected Object getProcessName(Uid processUid) {
    ICode<?> code = CODES.getCodeType(ProcessCodeType.class).getCode(processUid);
    if (code == null) {
      return processUid;
    }
    else {
      return code.getText();
    }

  }

  /**
   * Treats a process as locked when it has cases and also when the case check throws.
   */
  protected boolean isInfoUpdateAllowed(Uid processUid) {
    boolean allowed = false;
    try {
      allowed = !SERVICES.getService(IProcessDefinitionBaseService.class).hasCases(processUid);
    }
    catch (ProcessingException e) {
      // not allowed if the check fails
    }
    return allowed;
  }
}
