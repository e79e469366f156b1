/*
 * Declares the server-side operations on source mappings, each tying an external number from a
 * source system to an internal domain key: form-style prepare, create, load, store and remove,
 * plus lookups that turn an external number into a Uid, UserKey or general domain key.
 * MappingBaseService implements it, and MappingProcessService calls it once its permission checks
 * pass.
 */
package com.drasavo.crm.server.core.configuration.sourcesystem;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.SourceMappingKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.sourcesystem.MappingFormParam;
import com.drasavo.crm.shared.core.domain.IAttributeMappingDefinition;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.user.UserKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public interface IMappingBaseService extends IServerService {

  void prepareCreate(MappingFormParam param, AbstractFormData formData) throws ProcessingException;

  void create(AbstractFormData formData) throws ProcessingException;

  void load(MappingFormParam param, AbstractFormData formData) throws ProcessingException;

  void store(AbstractFormData formData) throws ProcessingException;

  void remove(SourceMappingKey[] param) throws ProcessingException;

  Uid toUid(Uid sourceSystemUid, Class<? extends ICodeType<?>> codeTypeClass, String extNo);

  UserKey toUserKey(Uid sourceSystemUid, String extNo);

  IDomainKey toDomainKey(Uid sourceSystemUid, IAttributeMappingDefinition attributeMappingDefinition, String extNo);
}
