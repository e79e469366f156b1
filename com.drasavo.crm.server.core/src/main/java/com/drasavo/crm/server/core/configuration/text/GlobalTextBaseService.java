/*
 * Backs the global text form: a new form is filled with the session language, new texts are
 * persisted under a freshly created global key, and existing ones are loaded and stored by key.
 * Deletion goes through the process service registered for each text's type code and happens only
 * where that service agrees. For export, it adds a folder for a text type, with one leaf per text
 * of that type, under every code-root child whose display text matches a code folder's label.
 */
package com.drasavo.crm.server.core.configuration.text;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.server.core.common.IGlobalKeyBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.configuration.code.CodeTransferNodeData;
import com.drasavo.crm.shared.core.configuration.code.ICodeFolder;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.configuration.io.ConfigurationTransferNodeData;
import com.drasavo.crm.shared.core.configuration.text.AbstractGlobalTextTypeCode;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextFormParam;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTransferNodeData;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTypeCodeType;
import com.drasavo.crm.shared.core.configuration.text.IGlobalTextCodeProcessService;

import java.util.List;

import org.eclipse.scout.commons.CompareUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.treefield.TreeNodeData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class GlobalTextBaseService extends AbstractService implements IGlobalTextBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(GlobalTextBaseService.class);

  /**
   * A type Uid must be supplied before creation. The form's language defaults to the current
   * session's language, so the user starts in their own language.
   */
  @Override
  public void prepareCreate(GlobalTextFormParam param, AbstractFormData formData) throws ProcessingException {
    if (param.getTypeUid() == null) {
      throw new IllegalArgumentException("typeUis is required");
    }
    GlobalTextFormData formdata = (GlobalTextFormData) formData;
    formdata.getLanguage().setValue(AbstractCoreServerSession.get().getLanguageUid());
  }

  /**
   * The type is checked on the form data here because create receives no param. The global key
   * comes from IGlobalKeyBaseService, and after persist the generated entity key is copied back
   * into the form so the caller can refer to the new row.
   */
  @Override
  public void create(AbstractFormData formdata) throws ProcessingException {
    GlobalTextFormData formData = (GlobalTextFormData) formdata;
    if (formData.getTypeUid() == null) {
      throw new IllegalArgumentException("typeUis is required");
    }
    String globalKey = SERVICES.getService(IGlobalKeyBaseService.class).createGlobalKey();
    // insert entity
    BsiGlobalText globalText = ServerDomainRegistry.newJPAEntity(BsiGlobalText.class);
    globalText.setLanguageUid(formData.getLanguage().getValue());
    globalText.setTypeUid(formData.getTypeUid());
    globalText.setText(formData.getText().getValue());
    globalText.setGlobalKey(globalKey);
    JPA.persist(globalText);
    formData.setKey(globalText.getKey());
  }

  /**
   * Copies key, type, language and text from the stored row into the form; the global key is not
   * copied.
   */
  @Override
  public void load(GlobalTextFormParam param, AbstractFormData formData) throws ProcessingException {
    GlobalTextFormData formdata = (GlobalTextFormData) formData;
    BsiGlobalText ts = JPA.get(BsiGlobalText.class, param.getGlobalTextKey());
    formdata.setKey(ts.getKey());
    formdata.setTypeUid(ts.getTypeUid());
    formdata.getLanguage().setValue(ts.getLanguageUid());
    formdata.getText().setValue(ts.getText());
  }

  /**
   * Sets the form's language, type and text on the entity returned by JPA.get, with no persist
   * call here. The global key is left unchanged.
   */
  @Override
  public void store(AbstractFormData formData) throws ProcessingException {
    GlobalTextFormData formdata = (GlobalTextFormData) formData;
    BsiGlobalText ts = JPA.get(BsiGlobalText.class, formdata.getKey());
    ts.setLanguageUid(formdata.getLanguage().getValue());
    ts.setTypeUid(formdata.getTypeUid());
    ts.setText(formdata.getText().getValue());
  }

  /**
   * Returns how many rows were actually deleted, which can be fewer than keys.length. For example,
   * with three keys where one has no row and one is vetoed by its type's service, the result is 1
   * if the third delete succeeds.
   */
  @Override
  public int remove(GlobalTextKey... keys) throws ProcessingException {
    //keys is null or empty
    if (keys == null || keys.length == 0) {
      return 0;
    }
    int deleteCount = 0;

    for (GlobalTextKey key : keys) {
      //check if there is an globaltext to delete
      BsiGlobalText bsiGlobalText = JPA.getSuperUser(BsiGlobalText.class, key);
      // Rows without a type, and types without a code, have no removal check to ask, so they are
      // skipped rather than deleted.
      if (bsiGlobalText == null || bsiGlobalText.getTypeUid() == null) {
        continue;
      }
      //find the service to check if the delete is allowed for every globaltext given
      GlobalTextTypeCodeType globalTextType = CODES.getCodeType(GlobalTextTypeCodeType.class);
      AbstractGlobalTextTypeCode code = globalTextType.getCode(bsiGlobalText.getTypeUid());
      if (code == null) {
        continue;
      }
      // The check service is chosen per type code. A missing service counts as a refusal, so a row
      // is deleted only after an explicit yes.
      IGlobalTextCodeProcessService svc = SERVICES.getService(code.getProcessServiceInterfaceForRemoveCheck());
      if (svc == null ||
          !svc.isRemovePossible(key)) {
        //service returned false do not delete this globaltext
        continue;
      }
      // Only deletes that report success are counted.
      if (JPA.delete(BsiGlobalText.class, key)) {
        deleteCount++;
      }

    }
    return deleteCount;
  }

  /**
   * For a non-null type, gets or creates the global text folder and titles it with the type's code
   * text. It then adds one leaf per text of that type, labelled with the text and its language's
   * code text, e.g. Hello (English).
   */
  protected void adaptExportTreeNode(Uid globalTextTypeUid, ConfigurationTransferNodeData exportNode) throws ProcessingException {
    if (globalTextTypeUid == null) {
      return;
    }

    // create/get export node

    GlobalTextTransferNodeData globalkeyFolderNode = exportNode.getOrCreateNode(GlobalTextTransferNodeData.class);
    globalkeyFolderNode.setDisplayText(CoreUtility.getCodeText(globalTextTypeUid));

    // load data
    CoreBinds binds = new CoreBinds();

    // Rows whose key equals QL.NULL_KEY are excluded. The type Uid is bound through CoreBinds,
    // whose values are applied to the query before list runs.
    List<BsiGlobalText> data = binds.applyQueryParameters(JPA.createSQL92Query(BsiGlobalText.class,
        QL.select("*").from("BsiGlobalText")
            .where(
                QL.ne("key", QL.NULL_KEY),
                QL.eq("typeUid", binds.setUid(globalTextTypeUid))))).list();
    for (BsiGlobalText globalText : data) {
      ConfigurationTransferNodeData node = new ConfigurationTransferNodeData();
      node.setDomainKeyDescriptor(GlobalTextKey.DESCRIPTOR);
      node.setLeaf(true);
      node.setKey(globalText.getKey());

      node.setDisplayText(StringUtility.concatenateTokens(globalText.getText(), " (", CoreUtility.getCodeText(globalText.getLanguageUid()), ")"));

      globalkeyFolderNode.getChildNodes().add(node);
    }

  }

  /**
   * Instantiates the code folder class only to read its label. It then runs adaptExportTreeNode
   * for each child of the code root whose display text equals that label; if none matches, nothing
   * is added. Any exception, such as failing to instantiate the folder class, is logged and
   * swallowed, so export goes on without this folder.
   */
  @Override
  public void addGlobalKeyOnCodeFolder(Uid globalKeyTypeUid, Class<? extends ICodeFolder> codeFolder, ConfigurationTransferNodeData exportNode) {
    try {
      CodeTransferNodeData codeRoot = exportNode.getOrCreateNode(CodeTransferNodeData.class);

      ICodeFolder folder = codeFolder.newInstance();
      String text = folder.getLabel();

      for (TreeNodeData child : codeRoot.getChildNodes()) {
        if (child instanceof ConfigurationTransferNodeData) {

          if (child instanceof ConfigurationTransferNodeData) {
            if (CompareUtility.equals(((ConfigurationTransferNodeData) child).getDisplayText(), text)) {
              adaptExportTreeNode(globalKeyTypeUid, (ConfigurationTransferNodeData) child);
            }
          }
        }
      }
    }
    catch (Exception e) {
      LOG.error("unable to add folder for eporting GlobalKey: [" + globalKeyTypeUid.getCodeTypeClass().getSimpleName() + "]", e);
    }
  }
}
