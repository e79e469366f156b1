/*
 * Connects code types to configuration transfer. Export builds a tree of transfer nodes for a code
 * type and its codes, and import resolves the Uid a code is stored under or creates a new one.
 * Codes are matched across systems by a global key in the BsiUc table: getGlobalKey reads it,
 * resolveDomainKey looks it up and assignGlobalKey writes it, then reloads the code type. The data
 * hooks for loading, creating and storing do nothing here. prepareExport and exportConfiguration
 * are final no-ops, so the work runs through prepareExportCodeType, exportCodeItem and
 * importCodeItem.
 */
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.server.core.common.qb.IQueryBuilder;
import com.drasavo.crm.server.core.configuration.io.AbstractConfigurationTransferServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.io.ConfigurationExportSession;
import com.drasavo.crm.server.core.configuration.io.ConfigurationImportSession;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUserDefinedCodesCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeType;
import com.drasavo.crm.shared.core.configuration.code.ICoreCodeTypeWithConfiguration;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferItem;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;

import java.io.Serializable;
import java.util.Collections;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.shared.services.common.code.ICodeType;

public abstract class AbstractCodeTransferHandler<F extends Serializable> extends AbstractConfigurationTransferServerDomainAdapter<Uid, F> implements ICodeTransferHandler {

  @Override
  public boolean acceptExport(ConfigurationExportSession session, Class<? extends ICoreCodeType> codeTypeClass, Uid realAncestorKey) throws ProcessingException {
    //all uids are exported
    return true;
  }

  @Override
  public void prepareExportCodeType(ConfigurationExportSession session, ICoreCodeType codeType, ConfigurationTransferNodeData rootNode, ConfigurationTransferNodeData parentDataNode)
      throws ProcessingException {
    // Only configurable code types take part; any other code type adds no node to the tree.
    if (!(codeType instanceof ICoreCodeTypeWithConfiguration)) {
      return;
    }
    @SuppressWarnings("deprecation")
    ICoreCodeTypeWithConfiguration bsicrmCodeType = (ICoreCodeTypeWithConfiguration) codeType;

    // A configurable code type without a code folder is skipped, unless it is the user-defined
    // attribute codes type, which is exported even without a folder.
    if (bsicrmCodeType.getCodeFolder() == null && !(bsicrmCodeType instanceof AttributeUserDefinedCodesCodeType)) {
      return;
    }

    // The code type node gets the handler's descriptor and the type text but no key or order; its
    // codes are added beneath it as children.
    ConfigurationTransferNodeData codeTypeNode = new ConfigurationTransferNodeData();
    codeTypeNode.setDomainKeyDescriptor(getDomainKeyDescriptor());
    codeTypeNode.setDisplayText(codeType.getText());
    parentDataNode.getChildNodes().add(codeTypeNode);
    addChildCodes(codeTypeNode, codeType);

  }

  /**
   * Numbers the top-level codes 10, 20, 30 and so on in list order, leaving gaps of 10 between
   * siblings; the inner block only scopes the counter. Passing false to getCodes includes inactive
   * codes.
   */
  protected void addChildCodes(TreeNodeData parentNode, ICoreCodeType codeType) {
    {
      int order = 10;
      for (ICode<Uid> childCode : codeType.getCodes(false)) {
        addChildCodesRec(parentNode, childCode, order);
        order += 10;
      }
    }
  }

  /**
   * Adds one node for a code and recurses into its children, and each level restarts its own order
   * at 10. For example, the second child of a code gets order 20 whatever the parent's order is.
   */
  protected void addChildCodesRec(TreeNodeData parentNode, ICode<Uid> code, int order) {
    // A null code adds no node, but the caller still advances its counter, so the next sibling's
    // order skips a step.
    if (code == null) {
      return;
    }

    ConfigurationTransferNodeData codeNode = new ConfigurationTransferNodeData();
    codeNode.setDomainKeyDescriptor(getDomainKeyDescriptor());
    StringBuilder displayText = new StringBuilder();
    displayText.append(code.getText());
    // Inactive codes are still exported; their text gets a translated inactive marker in
    // parentheses after the code text.
    if (!code.isActive()) {
      displayText.append(" (").append(TEXTS.get("InactiveState")).append(")");
    }
    codeNode.setDisplayText(displayText.toString());
    // The code's Uid becomes the node key.
    codeNode.setKey((IDomainKey) code.getId());
    codeNode.setOrder(order);
    parentNode.getChildNodes().add(codeNode);
    ICode[] childCodes = code.getChildCodes(false);
    // A code whose child array is null or empty becomes a leaf; any other code stays a branch and
    // is filled by the loop below.
    if (childCodes == null || childCodes.length == 0) {
      codeNode.setLeaf(true);
    }
    else {
      int childOrder = 10;
      for (ICode<Uid> childCode : childCodes) {
        addChildCodesRec(codeNode, childCode, childOrder);
        childOrder += 10;
      }
    }
  }

  @Override
  public Set<ConfigurationTransferItem> exportCodeItem(ConfigurationExportSession session, ConfigurationTransferItem item, Class<? extends ICoreCodeType> codeTypeClass)
      throws ProcessingException {
    // Runs the inherited export for the item and reports that same item as the only one
    // transferred.
    export(session, item);
    return Collections.singleton(item);
  }

  @Override
  public void importCodeItem(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    importDomain(session, item);
  }

  @Override
  public final void prepareExport(ConfigurationExportSession session, ConfigurationTransferNodeData rootNode) throws ProcessingException {
    // nop
  }

  @Override
  public final void exportConfiguration(ConfigurationExportSession session, ConfigurationTransferNodeData domainNode) throws ProcessingException {
    //nop
  }

  @Override
  public Uid resolveUid(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    return resolveDomainKey(session, item);
  }

  /**
   * New codes get a Uid built from the next BSI_SEQ sequence value and the code type class
   * registered for the item's codeTypeId property. If that property is missing or not numeric,
   * Long.valueOf throws NumberFormatException before the sequence is touched.
   */
  @Override
  public Uid createNewUid(ConfigurationImportSession session, ConfigurationTransferItem item) throws ProcessingException {
    long codeTypeId = Long.valueOf(item.getProperty("codeTypeId"));
    Class<? extends ICodeType<?>> codeTypeClass = DomainRegistry.getCodeTypeClass(codeTypeId);
    Long nextVal = JPA.generateSequenceNextValue("BSI_SEQ");
    return Uid.create(nextVal, codeTypeClass);
  }

  /**
   * Code items carry no loaded payload here: loading yields null, and the create and store hooks
   * below leave the target unchanged.
   */
  @Override
  protected F loadData(ConfigurationExportSession session, ConfigurationTransferItem item, Uid key) throws ProcessingException {
    return null;
  }

  @Override
  protected void createData(ConfigurationImportSession session, ConfigurationTransferItem item, F data) throws ProcessingException {
  }

  @Override
  protected void storeData(ConfigurationImportSession session, ConfigurationTransferItem item, F data) throws ProcessingException {
  }

  @Override
  public String getGlobalKey(ConfigurationExportSession session, Uid key) throws ProcessingException {
    // Each query uses a fresh query builder, so the alias "u" and the bound Uid belong to this
    // query alone.
    IQueryBuilder qb = ServerDomainRegistry.newQueryBuilder();
    BsiUc_aliased table = new BsiUc_aliased(qb.newAlias("u"));

    String globalKey = qb.getBinds().applyQueryParameters(JPA.createSQL92Query(
        String.class,
        QL.select(table.globalKey).from(table.TABLE)
            .where(QL.eq(table.key, qb.getBinds().setUid(key))))).uniqueResult();
    return globalKey;
  }

  @Override
  public Uid resolveDomainKey(String globalKey) throws ProcessingException {
    // The reverse of getGlobalKey: selects the key column of the BsiUc row whose global key equals
    // the given string.
    IQueryBuilder qb = ServerDomainRegistry.newQueryBuilder();
    BsiUc_aliased table = new BsiUc_aliased(qb.newAlias("u"));

    Uid key = qb.getBinds().applyQueryParameters(JPA.createSQL92Query(
        Uid.class,
        QL.select(table.key).from(table.TABLE)
            .where(QL.eq(table.globalKey, qb.getBinds().setString(globalKey))))).uniqueResult();
    return key;
  }

  @Override
  protected void assignGlobalKey(ConfigurationImportSession session, Uid targetSystemDomainKey, String globalKey) throws ProcessingException {
    IQueryBuilder qb = ServerDomainRegistry.newQueryBuilder();
    CoreBinds binds = qb.getBinds();

    BsiUc_aliased table = new BsiUc_aliased(qb.newAlias("u"));

    // Writes the global key onto the target code's row.
    int c = binds.applyQueryParameters(JPA.createSQL92Query(
        QL.update(table.TABLE)
            .set(table.globalKey, binds.setString(globalKey))
            .where(QL.eq(table.key, binds.setUid(targetSystemDomainKey))))).executeUpdate();
    // Exactly one row must change: zero (no code with that key) or more than one raises a
    // ProcessingException, and the code type is then not reloaded.
    if (c != 1) {
      throw new ProcessingException("invalid number of updated items. expected 1, was " + c);
    }

    //refresh code cache
    CODES.reloadCodeType(targetSystemDomainKey.getCodeTypeClass());

  }

}
