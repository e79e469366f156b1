package com.drasavo.crm.shared.services.code;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.holders.NVPair;
import org.eclipse.scout.service.SERVICES;
import com.drasavo.crm.shared.Texts;
import org.eclipse.scout.rt.shared.services.common.code.AbstractCodeType;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.CodeRow;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.rt.server.services.common.jdbc.ISqlService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CodeType for Synonyms, which corresponds to keywords stored in the ORS_WORKFLOW_LANGUAGE table. The Ids of
 * The Codes are a {@link SynonymCodeId} object, an object that encapsulates a synonym (=keyword) and the workflows it applies to.
 * 
 */
public class SynonymsCodeType extends AbstractCodeType<String> {
  /**
   * Keys are SynonymCodeId objects at runtime even though the type parameter is String.
   */
  private static final long serialVersionUID = 1L;
  public static final String ID = "SynonymsCodeType";

  /**
   * Builds one code per distinct keyword, each listing every active workflow that uses it.
   */
  @Override
  public CodeRow[] execLoadCodes() throws ProcessingException {
    //at the moment synonmys are only stored for workflows
    String sql = ""
        + "SELECT  U.UC_UID, "
        + "        NVL(WLU.KEY_WORDS, WLD.KEY_WORDS) "
        + "FROM    ORS_UC U "
        + "        LEFT OUTER JOIN ORS_WORKFLOW_LANGUAGE WLU ON WLU.WORKFLOW_UID = U.UC_UID AND WLU.LANGUAGE_ID = :languageUid "
        + "        JOIN ORS_WORKFLOW_LANGUAGE WLD ON  WLD.WORKFLOW_UID = U.UC_UID "
        + "                                       AND WLD.LANGUAGE_ID = (SELECT VALUE_INTEGER "
        + "                                                               FROM   ORS_DEFAULT_VALUE "
        + "                                                               WHERE TYPE = 'default_application_language') "
        + "WHERE   U.ACTIVE = 1 "
        + "AND     U.CODE_TYPE = ::code(GenericWorkflowCodeType) "
        + "";

    ISqlService service = SERVICES.getService(ISqlService.class);
    // Binds codeTypeId, while the statement refers to languageUid; any binding for that name must
    // come from elsewhere.
    Object[][] data = service.select(sql, new NVPair("codeTypeId", getId()));

    HashMap<String, List<Long>> synonymWorkflowMapping = new HashMap<String, List<Long>>();

    //In case the default (if no specific keywords are defined) keywords are returned, we need a reference to the workflow code type.
    //In this case we must add the activeKeyWord explicitly to the mapping, because an activeSynonym is not a real synonym
    GenericWorkflowCodeType workflowCt = CODES.getCodeType(GenericWorkflowCodeType.class);

    for (Object[] row : data) {
      // A null keyword column is passed to split as is; each comma-separated piece becomes its own
      // synonym after trimming, e.g. "card, visa" gives card and visa.
      String[] keyWords = StringUtility.split((String) row[1], ",");
      Long workflowUid = (Long) row[0];
      for (String keyWord : keyWords) {
        String key = StringUtility.trim(keyWord);
        addWorkflowSynonym(synonymWorkflowMapping, workflowUid, key);
      }
      // The workflow's own text is added as a synonym too, but only for active, enabled codes with
      // a Long id.
      @SuppressWarnings("unchecked")
      ICode<Long> c = (ICode<Long>) workflowCt.getCode(workflowUid);
      //code not relevant if it has a string id or is disabled or inactive
      if (!(c != null && c.getId() instanceof Long && c.isActive() && c.isEnabled())) {
        continue;
      }
      addWorkflowSynonym(synonymWorkflowMapping, (Long) c.getId(), c.getText());
    }

    List<Object[]> result = new ArrayList<Object[]>();
    // The keyword is both the synonym inside the key and the code text.
    for (Map.Entry<String, List<Long>> entry : synonymWorkflowMapping.entrySet()) {
      result.add(new Object[]{new SynonymCodeId(entry.getKey(), entry.getValue()), entry.getKey()});
    }
    //replace data with  result
    data = result.toArray(new Object[result.size()][]);
    // Sorts the rows by text so the codes come out alphabetically; HashMap iteration order is
    // otherwise random.
    sortData(data, new int[]{1});

    return createCodeRowArray(data, 1);
  }

  /**
   * Method to add a to the map with key keyword and value a list of workflow uids the keyword is applicable to.
   * If the keyword already exists, then the workflow is added to the existing list. No exception is thrown if it is already present.
   * 
   * @param synonymWorkflowMapping
   * @param workflowUid
   *          the id of the workflow the keyword belongs to
   * @param key
   *          the keyword
   */
  private void addWorkflowSynonym(HashMap<String, List<Long>> synonymWorkflowMapping, Long workflowUid, String key) {
    // Keeps each workflow uid at most once per keyword, so a keyword repeated in one row or
    // matching the workflow text adds no duplicate.
    List<Long> workflowUids = synonymWorkflowMapping.get(key);
    if (workflowUids == null) {
      workflowUids = new ArrayList<Long>();
      synonymWorkflowMapping.put(key, workflowUids);
    }
    if (!workflowUids.contains(workflowUid)) {
      workflowUids.add(workflowUid);
    }
  }

  @Override
  public String getConfiguredText() {
    return Texts.get("Synonyms");
  }

  @Override
  public String getId() {
    return ID;
  }
}
