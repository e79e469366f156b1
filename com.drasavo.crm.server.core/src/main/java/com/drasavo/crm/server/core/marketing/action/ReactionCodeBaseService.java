/*
 * Handles reaction code persistence by pairing the generic code service with a BsiUcReaction
 * entity that holds each code's attribute mapping key. Create and store first let ICodeBaseService
 * write the code itself with code type reloading switched off. They then write the reaction entity
 * under the same code uid. Load reads the code through the code service, derives the data type
 * flags, and then copies the mapping key from the entity.
 */
package com.drasavo.crm.server.core.marketing.action;

import com.drasavo.crm.server.core.communication.BsiUcReaction;
import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormData;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormParam;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class ReactionCodeBaseService extends AbstractService implements IReactionCodeBaseService {

  @Override
  public void prepareCreate(ReactionCodeFormParam input, AbstractFormData abstractFormData) throws ProcessingException {
    ReactionCodeFormData formData = (ReactionCodeFormData) abstractFormData;

    ICodeBaseService codeService = SERVICES.getService(ICodeBaseService.class);
    codeService.prepareCreate(input, formData);
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    ReactionCodeFormData formData = (ReactionCodeFormData) abstractFormData;

    ICodeBaseService codeService = SERVICES.getService(ICodeBaseService.class);
    // Reloading is switched off here because create reloads the code type only after the reaction
    // entity has been persisted.
    codeService.create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    BsiUcReaction ucReaction = ServerDomainRegistry.newJPAEntity(BsiUcReaction.class);

    // getCodeUid is read after codeService.create, so the entity key equals the new code's uid.
    // Load and store later find the entity by that uid.
    ucReaction.setKey(formData.getCodeUid());
    ucReaction.setGroupUid(formData.getParentUid());
    fromFormDataToEntityBean(formData, ucReaction);

    JPA.persist(ucReaction);

    CODES.reloadCodeType(formData.getCodeTypeClass());
  }

  @Override
  public void load(ReactionCodeFormParam input, AbstractFormData abstractFormData) throws ProcessingException {
    ReactionCodeFormData formData = (ReactionCodeFormData) abstractFormData;

    ICodeBaseService codeService = SERVICES.getService(ICodeBaseService.class);
    codeService.load(input, formData);
    // visibility
    formData.getDataType().setValue(formData.getValueUidSmart().getValue());
    formData.getNoDataType().setValue(formData.getDataType().getValue() == null);

    // The entity is looked up by the key in input, the same uid the code service loaded.
    BsiUcReaction ucReaction = JPA.get(BsiUcReaction.class, input.getKey());
    fromEntityBeanToFormData(ucReaction, formData);
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    ReactionCodeFormData formData = (ReactionCodeFormData) abstractFormData;

    ICodeBaseService codeService = SERVICES.getService(ICodeBaseService.class);
    codeService.store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, false));

    // No code type reload happens in this method. ReactionCodeProcessService.store reloads
    // CommunicationReactionAttributeCodeType after calling it.
    BsiUcReaction ucReaction = JPA.get(BsiUcReaction.class, formData.getCodeUid());

    fromFormDataToEntityBean(formData, ucReaction);
  }

  /**
   * The mapping id field is the only value mapped onto the entity; fromEntityBeanToFormData copies
   * it back the other way.
   */
  protected void fromFormDataToEntityBean(ReactionCodeFormData formData, BsiUcReaction ucReaction) throws ProcessingException {
    ucReaction.setAttributeMappingKey(formData.getMappingId().getValue());
  }

  protected void fromEntityBeanToFormData(BsiUcReaction ucReaction, ReactionCodeFormData formData) throws ProcessingException {
    formData.getMappingId().setValue(ucReaction.getAttributeMappingKey());
  }

}
