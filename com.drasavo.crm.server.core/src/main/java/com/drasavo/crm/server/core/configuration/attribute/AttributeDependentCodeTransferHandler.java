/*
 * Configuration export and import handler for dependent attribute codes. Export loads form data
 * through IAttributeDependentCodeProcessService.load, and import writes it back through create or
 * store. Every transfer therefore passes through that service's permission checks and code type
 * reloads. Uids are mapped to global keys and back by querying the code table exposed by
 * BsiUc_aliased, so transferred items can be identified by global key rather than by uid.
 */
package com.drasavo.crm.server.core.configuration.attribute;

import static org.eclipse.scout.ql.QL.eq;
import static org.eclipse.scout.ql.QL.select;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.code.BsiUc_aliased;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDependentCodeFormParam;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeDependentCodeProcessService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class AttributeDependentCodeTransferHandler extends AbstractAttributeCodeTransferHandler<AbstractFormData> {

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession exportSession, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    // The form param is bound to the current partition from PartitionUid.get(), not to a partition
    // taken from the export session.
    final AttributeDependentCodeFormParam formParam = DomainRegistry.newFormParam(AttributeDependentCodeFormParam.class, PartitionUid.get());
    formParam.setKey(key);
    return SERVICES.getService(IAttributeDependentCodeProcessService.class).load(formParam);
  }

  @Override
  protected void createData(ConfigurationImportSession importSession, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // The base class decides whether createData or storeData runs; the result form data returned
    // by create is discarded here.
    SERVICES.getService(IAttributeDependentCodeProcessService.class).create(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession importSession, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // store() vetoes unless the caller holds update permission both for this code uid and for the
    // current partition, so an import can fail here even when export succeeded.
    SERVICES.getService(IAttributeDependentCodeProcessService.class).store(data);
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, Uid key) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiUc_aliased root = new BsiUc_aliased(builder.newAlias("u"));
    // Selects the global key of the row whose key equals the uid. The uid is passed as a bind
    // parameter, not concatenated into the SQL.
    String result = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(String.class, //
        select(root.globalKey).from(root.TABLE).where(eq(root.key, builder.getBinds().setUid(key)))) //
    ).uniqueResult();
    return result;
  }

  @Override
  public Uid resolveDomainKey(String globalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiUc_aliased root = new BsiUc_aliased(builder.newAlias("u"));
    // The inverse of getGlobalKey: it looks up the key for a global key string, again bound as a
    // parameter, using a fresh query builder and alias.
    Uid result = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(Uid.class, //
        select(root.key).from(root.TABLE).where(eq(root.globalKey, builder.getBinds().setString(globalKey)))) //
    ).uniqueResult();
    return result;
  }

}
