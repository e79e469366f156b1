/*
 * Moves global texts between systems as part of the configuration transfer. Export loads each text
 * through the process service and labels its transfer item, and import writes data back through
 * store. A string global key in the GLOBAL_KEY column links a record across systems. getGlobalKey
 * and resolveDomainKey translate between that string and the local GlobalTextKey by SQL query.
 * createNewDomainKey persists a blank entity to obtain a local key, and assignGlobalKey writes the
 * global key onto that row.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUidThreadLocal;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormParam;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.IGlobalTextProcessService;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class GlobalTextTransferServerDomainAdapter extends AbstractConfigurationTransferServerDomainAdapter<GlobalTextKey, AbstractFormData> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
  }

  @Override
  public void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData domainNode) throws ProcessingException {
    // A node without a key has no record to export and is skipped.
    if (domainNode.getKey() == null) {
      return;
    }

    // The transfer item is looked up in the session by the node's key, and the inherited export
    // then runs with it.
    ConfigurationTransferItem item = session.getItems().getOrCreateConfigurationTransferItem(domainNode.getKey());
    export(session, item);
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, GlobalTextKey key) throws ProcessingException {
    // Loading goes through the process service, so the read permission check applies to exports as
    // well.
    GlobalTextFormParam param = DomainRegistry.newFormParam(GlobalTextFormParam.class, PartitionUidThreadLocal.get());
    param.setGlobalTextKey(key);
    GlobalTextFormData formData = (GlobalTextFormData) SERVICES.getService(IGlobalTextProcessService.class).load(param);

    // The label joins the type code text, the language code text and the text value with " - ",
    // e.g. "Type - English - Hello".
    String displayText = StringUtility.join(" - ",
        CoreUtility.getCodeText(formData.getTypeUid()),
        CoreUtility.getCodeText(formData.getLanguage().getValue()),
        formData.getText().getValue());

    item.setDisplayText(displayText);
    return formData;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // create is the same as store => force store
    SERVICES.getService(IGlobalTextProcessService.class).store(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data) throws ProcessingException {
    // Import overwrites the record whose key is carried in the data, and store rejects data with a
    // null key.
    SERVICES.getService(IGlobalTextProcessService.class).store(data);
  }

  @Override
  public GlobalTextKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // Persisting a blank entity makes the sequence assign a key, and only that key is returned; no
    // text fields are set here.
    BsiGlobalText entity = ServerDomainRegistry.newJPAEntity(BsiGlobalText.class);
    JPA.persist(entity);
    return entity.getKey();
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, GlobalTextKey key) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiGlobalText_aliased globalText = new BsiGlobalText_aliased(builder.newAlias("ts"));
    // The lookup is by primary key, so at most one global key can match.
    String globalKey = builder.getBinds().applyQueryParameters(
        JPA.createSQL92Query(String.class,
            QL.select(globalText.globalKey)
                .from(globalText.TABLE)
                .where(QL.eq(globalText.key, builder.getBinds().setGlobalTextKey(key)))))
        .uniqueResult();
    return globalKey;
  }

  @Override
  public GlobalTextKey resolveDomainKey(String globalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiGlobalText_aliased globalText = new BsiGlobalText_aliased(builder.newAlias("ts"));
    // The unique index on GLOBAL_KEY keeps this lookup to at most one row.
    GlobalTextKey key = builder.getBinds().applyQueryParameters(
        JPA.createSQL92Query(GlobalTextKey.class,
            QL.select(globalText.key)
                .from(globalText.TABLE)
                .where(QL.eq(globalText.globalKey, builder.getBinds().setString(globalKey)))))
        .uniqueResult();
    return key;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, GlobalTextKey targetSystemDomainKey, String globalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = builder.getBinds();
    BsiGlobalText_aliased globalText = new BsiGlobalText_aliased(builder.newAlias("ts"));
    // The update filters on the primary key, so at most one row can change.
    int updated = binds
        .applyQueryParameters(
            JPA.createSQL92Query(
                QL.update(globalText.TABLE)
                    .set(globalText.globalKey, binds.setString(globalKey))
                    .where(QL.eq(globalText.key, binds.setGlobalTextKey(targetSystemDomainKey)))))
        .executeUpdate();
    // Any count other than 1 aborts with a ProcessingException stating the count, e.g. 0 when no
    // row has that key.
    if (updated != 1) {
      throw new ProcessingException(new StringBuilder("invalid number of updated items. expected 1, was ").append(updated).toString());
    }
  }

}
