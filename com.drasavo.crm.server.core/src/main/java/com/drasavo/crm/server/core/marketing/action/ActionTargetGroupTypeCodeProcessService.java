/*
 * Loads and stores the edit form for action target group type codes. Each operation first checks a
 * code permission and vetoes on failure. It then lets ICodeBaseService handle the generic code
 * fields and handles the address selection segments of that code through IActionBaseService.
 * Storing asks for the code type to be reloaded and returns a fresh form data that carries only
 * the code UID.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.CodeFormData;
import com.drasavo.crm.shared.core.configuration.code.CodeFormParam;
import com.drasavo.crm.shared.core.configuration.code.ICoreCode;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.ReadCodePermission;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.code.UpdateCodePermission;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.marketing.action.ActionAddressSelectionSegment;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeFormData;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeFormParam;
import com.drasavo.crm.shared.core.marketing.action.IActionTargetGroupTypeCodeProcessService;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ActionTargetGroupTypeCodeProcessService extends AbstractService implements IActionTargetGroupTypeCodeProcessService {

  @Override
  public AbstractFormData load(ActionTargetGroupTypeCodeFormParam param) throws ProcessingException {
    // The permission is checked before any data is read, so a denied caller gets a veto and no
    // form data.
    Uid key = param.getKey();
    if (!CoreAccess.check(new ReadCodePermission(key))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    AbstractFormData formData = DomainRegistry.newFormData(ActionTargetGroupTypeCodeFormData.class);
    SERVICES.getService(ICodeBaseService.class).load(param, formData);
    // The segment part is loaded after the base code fields, into the same form data instance.
    loadActionTargetGroupTypeCodeFromDataPart(param, formData);

    return formData;
  }

  /**
   * Looks up the code type class in the registry by a numeric ID, finds the code for the param
   * key, then sets the form's code type class and parent UID; the parent UID is null for a code
   * without a parent.
   */
  protected void loadCodeFormDataPart(CodeFormParam param, AbstractFormData formData0) throws ProcessingException {
    CodeFormData formData = (CodeFormData) formData0;
    Uid ucUid = param.getKey();

    @SuppressWarnings("unchecked")
    Class<? extends ICoreCodeTypeWithConfiguration> codeTypeClass = (Class<? extends ICoreCodeTypeWithConfiguration>) DomainRegistry.getCodeTypeClass(114668L);
    ICoreCodeTypeWithConfiguration codeType = CODES.getCodeType(codeTypeClass);
    ICoreCode code = codeType.getCode(ucUid);

    formData.setCodeTypeClass(codeTypeClass);

    ICoreCode parentCode = code.getParentCode();
    formData.setParentUid(parentCode != null ? parentCode.getId() : null);
  }

  protected void loadActionTargetGroupTypeCodeFromDataPart(ActionTargetGroupTypeCodeFormParam param, AbstractFormData formData0) throws ProcessingException {
    ActionTargetGroupTypeCodeFormData formData = (ActionTargetGroupTypeCodeFormData) formData0;
    // Segments are looked up by the code key with null as the first argument, and their list order
    // becomes the order of the priority array.
    List<ActionAddressSelectionSegment> segments = SERVICES.getService(IActionBaseService.class).loadAddressSelectionSegments(null, param.getKey());
    formData.getAddressSelectionPriority().setValue(segments.toArray(new ActionAddressSelectionSegment[segments.size()]));
  }

  @Override
  public AbstractFormData store(AbstractFormData formData0) throws ProcessingException {
    ActionTargetGroupTypeCodeFormData formData = (ActionTargetGroupTypeCodeFormData) formData0;

    // The update permission is checked against the code UID taken from the submitted form data.
    if (!CoreAccess.check(new UpdateCodePermission(formData.getCodeUid()))) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }

    // RELOAD_CODE_TYPE is set to true so the base store reloads the code type after writing; the
    // segments are stored only after the base store returns.
    SERVICES.getService(ICodeBaseService.class).store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    storeActionTargetGroupTypeCodeFromDataPart(formData);
    // Returns a new form data with only the code UID set, not the submitted values.
    ActionTargetGroupTypeCodeFormData newFormData = DomainRegistry.newFormData(ActionTargetGroupTypeCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());

    return newFormData;
  }

  protected void storeActionTargetGroupTypeCodeFromDataPart(AbstractFormData formData0) throws ProcessingException {
    ActionTargetGroupTypeCodeFormData formData = (ActionTargetGroupTypeCodeFormData) formData0;

    // Writes the priority array for the code UID with the same null first argument used when
    // loading.
    SERVICES.getService(IActionBaseService.class).storeAddressSelectionSegments(null, formData.getCodeUid(), formData.getAddressSelectionPriority().getValue());

  }

}
