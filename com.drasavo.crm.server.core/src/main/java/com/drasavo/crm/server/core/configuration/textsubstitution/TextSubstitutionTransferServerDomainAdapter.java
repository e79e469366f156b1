/*
 * Connects text substitutions to the configuration export and import framework. On export,
 * prepareExport adds one leaf node per substitution under a shared text substitution node;
 * exportConfiguration turns a keyed node into a transfer item and hands it to the inherited
 * export, which reads the data through loadData. On import, createNewDomainKey persists an empty
 * entity to get a local key, assignGlobalKey stamps the portable global key onto it, and
 * createData or storeData write the form data through ITextSubstitutionProcessService.
 * getGlobalKey and resolveDomainKey translate between the local key and the global key with
 * single-column queries on the same table.
 */
package com.drasavo.crm.server.core.configuration.textsubstitution;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUidThreadLocal;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;
import com.drasavo.crm.shared.core.configuration.textsubstitution.ITextSubstitutionProcessService;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionFormData;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionFormParam;
import com.drasavo.crm.shared.core.configuration.textsubstitution.TextSubstitutionTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.SERVICES;

public class TextSubstitutionTransferServerDomainAdapter extends
    AbstractConfigurationTransferServerDomainAdapter<GlobalTextSubstitutionKey, AbstractFormData> {

  @Override
  public void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // All substitutions are listed, since null is passed as the locale, and each becomes a leaf
    // that carries its own key and a readable label.
    TextSubstitutionTransferNodeData textSubstitutionsNode = rootNode.getOrCreateNode(TextSubstitutionTransferNodeData.class);

    List<BsiGlobalTextSubstitution> textSubstitutions = SERVICES.getService(ITextSubstitutionBaseService.class).getTextSubstitutions(null);
    for (BsiGlobalTextSubstitution textSubstitution : textSubstitutions) {
      ConfigurationTransferNodeData nodeData = new ConfigurationTransferNodeData();
      nodeData.setDomainKeyDescriptor(getDomainKeyDescriptor());
      nodeData.setLeaf(true);
      nodeData.setKey(textSubstitution.getKey());
      nodeData.setDisplayText(formatDisplayText(textSubstitution.getLanguageUid(), textSubstitution.getExpression(), textSubstitution.getReplacement()));
      textSubstitutionsNode.getChildNodes().add(nodeData);
    }

  }

  /**
   * Joins the language's code text and the rule, for example language "English", expression "teh"
   * and replacement "the" give "English: teh -> the".
   */
  protected String formatDisplayText(Uid languageUid, String expression, String replacement) {
    return StringUtility.join(": ", CoreUtility.getCodeText(languageUid),
        StringUtility.join(" -> ", expression, replacement));
  }

  @SuppressWarnings("unchecked")
  @Override
  public void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData domainNode) throws ProcessingException {
    // A node without a key holds no substitution, so it is skipped without error.
    if (domainNode.getKey() == null) {
      return;
    }

    // The item is fetched or created under the node's key, so the data for that key is collected
    // in one item.
    ConfigurationTransferItem item = session.getItems().getOrCreateConfigurationTransferItem(domainNode.getKey());
    export(session, item);
  }

  @Override
  protected AbstractFormData loadData(ConfigurationExportSession session, ConfigurationTransferItem item, GlobalTextSubstitutionKey key) throws ProcessingException {
    // Loading goes through the process service, so export needs read permission and fails with a
    // VetoException without it.
    TextSubstitutionFormParam param = DomainRegistry.newFormParam(TextSubstitutionFormParam.class, PartitionUidThreadLocal.get());
    param.setTextSubstitutionKey(key);
    TextSubstitutionFormData formData = (TextSubstitutionFormData) SERVICES.getService(ITextSubstitutionProcessService.class).load(param);
    // The item's label uses the same format as the tree nodes, built from the freshly loaded
    // language, expression and replacement.
    item.setDisplayText(formatDisplayText(formData.getLanguage().getValue(),
        formData.getExpression().getValue(), formData.getReplacement().getValue()));
    return formData;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data)
      throws ProcessingException {
    SERVICES.getService(ITextSubstitutionProcessService.class).store(data);
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, AbstractFormData data)
      throws ProcessingException {
    // The process service's store checks update permission and requires a non-null key in the form
    // data.
    SERVICES.getService(ITextSubstitutionProcessService.class).store(data);
  }

  @Override
  public GlobalTextSubstitutionKey createNewDomainKey(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    // Only a generated key is wanted here; the persisted entity has no substitution content until
    // form data is stored under that key.
    BsiGlobalTextSubstitution ts = ServerDomainRegistry.newJPAEntity(BsiGlobalTextSubstitution.class);

    JPA.persist(ts);
    return ts.getKey();
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, GlobalTextSubstitutionKey key) throws ProcessingException {
    // Selects the global key of the row whose local key matches; uniqueResult expects at most one
    // such row.
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    BsiGlobalTextSubstitution_aliased textSubstitution = new BsiGlobalTextSubstitution_aliased(builder.newAlias("ts"));
    String globalKey = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(String.class,
        QL.select(textSubstitution.globalKey).from(textSubstitution.TABLE)
            .where(QL.eq(textSubstitution.key, builder.getBinds().setGlobalTextSubstitutionKey(key))))).uniqueResult();

    return globalKey;
  }

  @Override
  public GlobalTextSubstitutionKey resolveDomainKey(String globalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    // Reverses getGlobalKey by selecting the local key of the row whose global key matches the
    // given string.
    BsiGlobalTextSubstitution_aliased textSubstitution = new BsiGlobalTextSubstitution_aliased(builder.newAlias("ts"));
    GlobalTextSubstitutionKey key = builder.getBinds().applyQueryParameters(JPA.createSQL92Query(GlobalTextSubstitutionKey.class,
        QL.select(textSubstitution.key).from(textSubstitution.TABLE)
            .where(QL.eq(textSubstitution.globalKey, builder.getBinds().setString(globalKey))))).uniqueResult();
    return key;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, GlobalTextSubstitutionKey targetSystemDomainKey,
      String globalKey) throws ProcessingException {
    IQueryBuilder builder = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = builder.getBinds();
    BsiGlobalTextSubstitution_aliased textSubstitution = new BsiGlobalTextSubstitution_aliased(builder.newAlias("ts"));

    // The update sets the global key on the row with the given local key, and executeUpdate
    // returns how many rows changed.
    int updated = binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update(textSubstitution.TABLE).set(textSubstitution.globalKey, binds.setString(globalKey)).
            where(QL.eq(textSubstitution.key, binds.setGlobalTextSubstitutionKey(targetSystemDomainKey))))).
        executeUpdate();
    // Exactly one row must match; for example a key with no row gives 0 and leads to a
    // ProcessingException naming that count.
    if (updated != 1) {
      throw new ProcessingException("invalid number of updated items. expected 1, was " + updated);
    }
  }
}
