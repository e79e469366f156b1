package com.drasavo.crm.server.core.configuration.sourcesystem;

import com.drasavo.crm.server.core.configuration.code.BsiSourceMapping;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.sourcesystem.MappingFormData;
import com.drasavo.crm.shared.core.configuration.sourcesystem.MappingFormParam;
import com.drasavo.crm.shared.core.domain.AttributeMappingDefinitionFactory;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainUtility;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;
import org.eclipse.scout.service.AbstractService;

public class MappingBaseService extends AbstractService implements IMappingBaseService {
  IScoutLogger LOG = ScoutLogManager.getLogger(MappingBaseService.class);

  @Override
  public void prepareCreate(MappingFormParam param, AbstractFormData abstractFormData) {
    MappingFormData formData = (MappingFormData) abstractFormData;
    formData.setSourceMappingKey(param.getSourceMappingKey());
    formData.setSystemUid(param.getSystemUid());
    formData.setAttributeMappingKey(param.getAttributeMappingKey());
    formData.getItemKey().setValue(param.getItemKey());
    formData.getExtKey().setValue(param.getExtKey());
  }

  @Override
  public void create(AbstractFormData abstractFormData) throws ProcessingException {
    MappingFormData formData = (MappingFormData) abstractFormData;
    // The form's external number is part of the primary key, so a changed external number
    // addresses a different entity; store handles that case.
    SourceMappingKey key = SourceMappingKey.createEx(formData.getSystemUid(), formData.getAttributeMappingKey(), formData.getExtKey().getValue());

    BsiSourceMapping sm = JPA.get(BsiSourceMapping.class, key);
    // An existing mapping with the same system, attribute and external number vetoes the create
    // instead of being overwritten.
    if (sm != null) {
      throw new VetoException(TEXTS.get("DataAlreadyExists"));
    }
    sm = ServerDomainRegistry.newJPAEntity(BsiSourceMapping.class);
    sm.setCompositeKey(key);
    // The form's item key must be an IDomainRootKey; its value is wrapped as the stored attribute
    // value key.
    sm.setAttributeValueKey(AttributeValueKey.create(DomainUtility.valueOf((IDomainRootKey) formData.getItemKey().getValue())));
    JPA.persist(sm);
    // Writing the key back lets the caller return it as the identity of the new record.
    formData.setSourceMappingKey(sm.getCompositeKey());
  }

  @Override
  public void load(MappingFormParam param, AbstractFormData abstractFormData) {
    MappingFormData formData = (MappingFormData) abstractFormData;
    formData.setSourceMappingKey(param.getSourceMappingKey());
    // System and attribute keys are taken from the param's source mapping key, not from separate
    // fields as in prepareCreate.
    formData.setSystemUid(param.getSourceMappingKey().getSystemUid());
    formData.setAttributeMappingKey(param.getSourceMappingKey().getAttributeMappingKey());
    BsiSourceMapping sm = JPA.get(BsiSourceMapping.class, param.getSourceMappingKey());
    if (sm != null) {
      // With no entity the item and external fields stay empty; otherwise the item key is rebuilt
      // from the stored value key, or left null when no definition exists for the attribute
      // mapping key.
      IAttributeMappingDefinition mapping = AttributeMappingDefinitionFactory.create(sm.getAttributeMappingKey());
      formData.getItemKey().setValue(mapping == null ? null : mapping.createDomainKey(sm.getAttributeValueKey()));
      formData.getExtKey().setValue(sm.getExtNo());
    }
  }

  @Override
  public void store(AbstractFormData abstractFormData) throws ProcessingException {
    MappingFormData formData = (MappingFormData) abstractFormData;
    // Clearing either the external number or the item turns the store into a delete of the mapping
    // the form was loaded with.
    if (formData.getExtKey().getValue() == null || formData.getItemKey().getValue() == null) {
      // delete
      deleteSourceMappingImpl(formData.getSourceMappingKey());
    }
    else {
      // create or update
      SourceMappingKey newKey = SourceMappingKey.createEx(formData.getSourceMappingKey().getSystemUid(), formData.getSourceMappingKey().getAttributeMappingKey(), formData.getExtKey().getValue());
      // The new key keeps system and attribute from the form's original key and takes the possibly
      // edited external number, e.g. original (A, M, "X1") edited to "X2" gives (A, M, "X2").
      BsiSourceMapping sm = JPA.get(BsiSourceMapping.class, newKey);
      if (sm == null) {
        // create
        deleteSourceMappingImpl(formData.getSourceMappingKey());
        sm = ServerDomainRegistry.newJPAEntity(BsiSourceMapping.class);
        sm.setCompositeKey(newKey);
      }
      else {
        // update
        if (CompareUtility.notEquals(formData.getSourceMappingKey(), newKey)) {
          throw new VetoException(TEXTS.get("DataAlreadyExists"));
        }
      }
      sm.setAttributeValueKey(AttributeValueKey.create(DomainUtility.valueOf((IDomainRootKey) formData.getItemKey().getValue())));
      // persistOrOverwrite serves both branches: the fresh entity from the create path and the
      // loaded one from the update path.
      JPA.persistOrOverwrite(sm);
    }

  }

  /**
   * Deletes one mapping by key; a null key or a key without an entity does nothing, which lets
   * store and remove call it without checks.
   */
  protected void deleteSourceMappingImpl(SourceMappingKey key) {
    if (key == null) {
      return;
    }
    BsiSourceMapping sm = JPA.get(BsiSourceMapping.class, key);
    if (sm != null) {
      JPA.delete(sm);
    }
  }

  @Override
  public void remove(SourceMappingKey[] sourceMappingKeyArray) {
    if (sourceMappingKeyArray == null) {
      return;
    }

    // Each key is deleted separately, so null entries and missing records are passed over and the
    // rest are still deleted.
    for (SourceMappingKey key : sourceMappingKeyArray) {
      deleteSourceMappingImpl(key);
    }
  }

  @SuppressWarnings("unchecked")
  @Override
  public Uid toUid(Uid sourceSystemUid, Class<? extends ICodeType<?>> codeTypeClass, String extNo) {
    // The definition is built from a code type class, and the cast assumes such a definition
    // yields Uid keys.
    IAttributeMappingDefinition attributeMappingDefinition = AttributeMappingDefinitionFactory.create(codeTypeClass);
    return (Uid) toDomainKey(sourceSystemUid, attributeMappingDefinition, extNo);
  }

  @Override
  public UserKey toUserKey(Uid sourceSystemUid, String extNo) {
    // Same lookup for users, with the UserKey descriptor as the definition.
    IAttributeMappingDefinition attributeMappingDefinition = AttributeMappingDefinitionFactory.create(UserKey.DESCRIPTOR);
    return (UserKey) toDomainKey(sourceSystemUid, attributeMappingDefinition, extNo);
  }

  @Override
  public IDomainKey toDomainKey(Uid sourceSystemUid, IAttributeMappingDefinition attributeMappingDefinition, String extNo) {
    // Any missing input, or an empty external number, returns null without touching persistence.
    if (sourceSystemUid == null || attributeMappingDefinition == null || StringUtility.isNullOrEmpty(extNo)) {
      return null;
    }

    SourceMappingKey key = SourceMappingKey.createEx(sourceSystemUid, attributeMappingDefinition.getAttributeMappingKey(), extNo);
    // createEx may still yield no key; that case also maps to null.
    if (key == null) {
      return null;
    }
    BsiSourceMapping mapping = JPA.get(BsiSourceMapping.class, key);
    if (mapping == null) {
      return null;
    }
    // The stored value key is turned back into the domain key type the definition describes.
    return attributeMappingDefinition.createDomainKey(mapping.getAttributeValueKey());
  }
}
