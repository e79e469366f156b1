/*
 * Builds the time machine timeline for one domain record as a table of rows, one per stored change
 * plus an optional leading row for unsaved edits. The load method copies the persisted form data
 * and replays each change's stored form data difference onto it, so every row holds a full
 * reconstructed form state along with the field ids it changed and the union of the field ids
 * changed so far. The protected helpers extract changed field ids and custom attribute ids from a
 * diff, union sets, format the row tooltip and deserialize stored diffs. A second entry point
 * lists the global key merges as an old-key to new-key map.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.common.BsiGlobalKeyMerge;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.PartitionUid;
import com.drasavo.crm.shared.core.common.CoreFormDataUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.form.AbstractConfigurableFormData;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.timemachine.IChangeKey;
import com.drasavo.crm.shared.core.timemachine.ITimemachineProcessService;
import com.drasavo.crm.shared.core.timemachine.ReadTimemachinePermission;
import com.drasavo.crm.shared.core.timemachine.TimemachineFieldIds;
import com.drasavo.crm.shared.core.timemachine.TimemachineFormData;
import com.drasavo.crm.shared.core.timemachine.TimemachineFormData.TimelineTable;
import com.drasavo.crm.shared.core.timemachine.TimemachineFormData.TimelineTable.TimelineTableRowData;
import com.drasavo.crm.shared.core.timemachine.TimemachineFormParam;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class TimemachineProcessService extends AbstractService implements ITimemachineProcessService {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TimemachineProcessService.class);

  @Override
  public AbstractFormData load(TimemachineFormParam param) throws ProcessingException {
    if (!CoreAccess.check(new ReadTimemachinePermission(PartitionUid.get()))) {
      throw new VetoException(TEXTS.get("NotAllowedToSeeThisData"));
    }
    TimemachineFormData formData = DomainRegistry.newFormData(TimemachineFormData.class);
    ITimemachineBaseService timemachineBaseService = SERVICES.getService(ITimemachineBaseService.class);
    List<TimemachineBean> changesBeanHolder = timemachineBaseService.loadFlat(param.getDomainKey());
    // Each row later gets its own deep copy of the state, so no two rows share form data objects.
    AbstractFormData oldProviderFormData = CoreUtility.createDeepCopyBySerializing(param.getOldFormData());
    AbstractFormData newProviderFormData = param.getNewFormData() != null ? CoreUtility.createDeepCopyBySerializing(param.getNewFormData()) : null;
    IChangeKey previousChangeKey = null;
    // Never assigned, so the current-state row's change key is always null.
    IChangeKey currentFormDataChangeKey = null;
    TimelineTableRowData previousRow = null;
    TimelineTable timelineTable = formData.getTimelineTable();
    AbstractFormData persistentToCurrentDiffFormData = null;
    boolean isAddCurrentFormData = false;

    // check if the current form data differ from the persisted form data
    if (newProviderFormData != null) {
      persistentToCurrentDiffFormData = timemachineBaseService.computeDifferencesWithoutExcludedFields(newProviderFormData, oldProviderFormData);
      // An empty fields array means the unsaved form matches the persisted one, so no
      // current-state row is added.
      if (persistentToCurrentDiffFormData.getFields().length != 0) {
        isAddCurrentFormData = true;
      }
      if (LOG.isTraceEnabled()) {
        LOG.trace(new StringBuilder("PersistentToCurrentDiffFormData:\n").append(CoreFormDataUtility.toString(persistentToCurrentDiffFormData)).toString());
      }
    }

    // add current form data
    if (isAddCurrentFormData) {
      // Added before the loop so it becomes the first row of the table.
      TimelineTableRowData currentFormDataRow = timelineTable.addRow();
      currentFormDataRow.setChangeKey(currentFormDataChangeKey);
      currentFormDataRow.setPreviousChangeKey(null);
      currentFormDataRow.setPerson(TEXTS.get("CurrentState"));
      currentFormDataRow.setFormData(CoreUtility.createDeepCopyBySerializing(newProviderFormData));
      currentFormDataRow.setIsCompleteFormData(true);
    }
    for (int i = 0; i < changesBeanHolder.size(); i++) {
      TimelineTableRowData row = timelineTable.addRow();
      row.setChangeKey(changesBeanHolder.get(i).getChangeKey());
      row.setPreviousChangeKey(previousChangeKey);
      previousChangeKey = changesBeanHolder.get(i).getChangeKey();
      row.setEvtChange(changesBeanHolder.get(i).getEvtChange());
      row.setPerson(changesBeanHolder.get(i).getDisplayName());
      row.setToolTip(createToolTip(changesBeanHolder.get(i)));
      // The first bean row shows the persisted state unchanged; its field ids mark what the
      // unsaved edits changed, or stay null when there are none.
      if (i == 0) {
        row.setFormData(CoreUtility.createDeepCopyBySerializing(oldProviderFormData));
        row.setIsCompleteFormData(true);
        if (isAddCurrentFormData) {
          Set<String> changedFieldIds = getChangedFields(persistentToCurrentDiffFormData);
          Set<Uid> changedCustomFieldIds = getChangedCustomFields(persistentToCurrentDiffFormData);
          // The same set serves as both the changed and the cumulated set, since nothing came
          // before this row.
          row.setFieldIds(new TimemachineFieldIds(changedFieldIds, changedFieldIds, changedCustomFieldIds, changedCustomFieldIds));
        }
        else {
          // Null sets are allowed here because composeSet treats null as empty when the next row
          // builds its cumulated sets.
          row.setFieldIds(new TimemachineFieldIds(null, null, null, null));
        }
      }
      else {
        // Row i is derived from bean i-1's stored diff, so each row applies the change recorded on
        // the bean just before it.
        if (changesBeanHolder.get(i - 1).getFormDataSer() != null) {
          AbstractFormData diffData = deserialize(changesBeanHolder.get(i - 1).getFormDataSer());
          // oldProviderFormData is rebound, so the merges accumulate. With three beans where bean
          // 0 and bean 1 carry diffs, row 1 is the persisted data plus diff 0, and row 2 is that
          // state plus diff 1.
          oldProviderFormData = CoreFormDataUtility.mergeDifferences(oldProviderFormData, diffData, Collections.emptyMap());
          if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder().append(i).append(". FormDataDiff: ").append(changesBeanHolder.get(i - 1).getFormDataSer().length).append(" Byte").toString());
            LOG.debug(new StringBuilder().append(i).append(". FormData: ").append(CoreUtility.convertToByte(oldProviderFormData).length).append(" Byte").toString());
          }
          if (LOG.isTraceEnabled()) {
            LOG.trace(new StringBuilder().append(i).append(". FormDataDiff:\n").append(CoreFormDataUtility.toString(diffData)).toString());
            LOG.trace(new StringBuilder().append(i).append(". FormData: ").append(CoreFormDataUtility.toString(oldProviderFormData)).toString());
          }
          row.setFormData(CoreUtility.createDeepCopyBySerializing(oldProviderFormData));
          Set<String> changedFieldIds = getChangedFields(diffData);
          // Unions the previous row's cumulated ids with this diff's ids. For example, {a} from
          // before and {b} from this diff give {a, b}.
          Set<String> cumulatedChangedFieldIds = composeSet(previousRow.getFieldIds().getCumulatedChangedFieldIds(), changedFieldIds);
          Set<Uid> changedCustomFieldIds = getChangedCustomFields(diffData);
          Set<Uid> cumulatedChangedCustomFieldIds = composeSet(previousRow.getFieldIds().getCumulatedChangedCustomFieldIds(), changedCustomFieldIds);
          row.setFieldIds(new TimemachineFieldIds(changedFieldIds, cumulatedChangedFieldIds, changedCustomFieldIds, cumulatedChangedCustomFieldIds));
          // The completeness flag also comes from bean i-1, matching the diff that was merged.
          row.setIsCompleteFormData(changesBeanHolder.get(i - 1).getIsCompleteFormData());
        }
        else {
          // Without a stored diff nothing is counted as changed; the cumulated sets and a copy of
          // the previous row's form data carry over unchanged.
          Set<String> changedFieldIds = Collections.emptySet();
          Set<String> cumulatedChangedFieldIds = previousRow.getFieldIds().getCumulatedChangedFieldIds();
          Set<Uid> changedCustomFieldIds = Collections.emptySet();
          Set<Uid> cumulatedChangedCustomFieldIds = previousRow.getFieldIds().getCumulatedChangedCustomFieldIds();
          row.setFieldIds(new TimemachineFieldIds(changedFieldIds, cumulatedChangedFieldIds, changedCustomFieldIds, cumulatedChangedCustomFieldIds));
          row.setIsCompleteFormData(changesBeanHolder.get(i - 1).getIsCompleteFormData());
          row.setFormData(CoreUtility.createDeepCopyBySerializing(previousRow.getFormData()));

        }
      }
      // Kept so the next iteration can read this row's cumulated sets and form data.
      previousRow = row;
    }
    return formData;
  }


  /**
   * Returns an empty set for a null diff. Otherwise collects the keys of every nested field that
   * is a value field or a table field, so container fields without values are skipped.
   */
  protected Set<String> getChangedFields(AbstractFormData diffData) {
    Set<String> changedFields = new HashSet<String>();
    if (diffData == null) {
      return changedFields;
    }
    for (Map<String, AbstractFormFieldData> fieldsMap : diffData.getAllFieldsRec().values()) {
      for (Entry<String, AbstractFormFieldData> entry : fieldsMap.entrySet()) {
        if ((entry.getValue() instanceof AbstractValueFieldData<?>) || (entry.getValue() instanceof AbstractTableFieldData<?>) || (entry.getValue() instanceof AbstractTableFieldBeanData)) {
          changedFields.add(entry.getKey());
        }
      }
    }
    return changedFields;
  }

  /**
   * Returns the attribute uids of the diff's custom attribute beans. Group box and tab box
   * attributes are left out, and any form data that is not configurable yields an empty set.
   */
  protected Set<Uid> getChangedCustomFields(AbstractFormData diffData) {
    Set<Uid> changedCustomFields = new HashSet<Uid>();
    if (diffData == null) {
      return changedCustomFields;
    }
    // Both the property holder and its value are checked before iterating over the beans.
    if (diffData instanceof AbstractConfigurableFormData && ((AbstractConfigurableFormData) diffData).getAttributeBeansProperty() != null && ((AbstractConfigurableFormData) diffData).getAttributeBeans() != null) {
      for (AttributeBean bean : ((AbstractConfigurableFormData) diffData).getAttributeBeans()) {
        if (!AttributeFieldTypeCodeType.GroupBoxCode.UID.equals(bean.getAttributeDefinition().getFieldTypeUid()) &&
            !AttributeFieldTypeCodeType.TabBoxCode.UID.equals(bean.getAttributeDefinition().getFieldTypeUid())) {
          changedCustomFields.add(bean.getAttributeDefinition().getAttributeUid());
        }
      }
    }
    return changedCustomFields;
  }

  /**
   * Always returns a new set and treats null as empty, so the result never aliases a set held by
   * an earlier row.
   */
  protected <T> Set<T> composeSet(Set<T> first, Set<T> second) {
    Set<T> changedFields = new HashSet<T>();
    if (first != null) {
      changedFields.addAll(first);
    }
    if (second != null) {
      changedFields.addAll(second);
    }
    return changedFields;
  }

  /**
   * Builds a tooltip of up to three parts: the change type text, then "On" with the change time,
   * then "By" with the display name. A part is left out when its value is null, or when the code
   * or its text is missing.
   */
  protected String createToolTip(TimemachineBean timemachineBean) throws ProcessingException {
    StringBuilder toolTip = new StringBuilder();
    ChangeCodeType codeType = CODES.getCodeType(ChangeCodeType.class);
    ICode<?> code = codeType.getCode(timemachineBean.getTypeUid());
    if (code != null && code.getText() != null) {
      toolTip.append(code.getText());
      toolTip.append(" ");
    }
    if (timemachineBean.getEvtChange() != null) {
      toolTip.append(TEXTS.get("On"));
      toolTip.append(" ");
      // A new formatter is made on each call, with the full weekday, day, full month name, year
      // and 24-hour time.
      toolTip.append(new SimpleDateFormat("EEEE d MMMM yyyy HH:mm:ss").format(timemachineBean.getEvtChange()));
      toolTip.append(" ");
    }
    if (timemachineBean.getDisplayName() != null) {
      toolTip.append(TEXTS.get("By"));
      toolTip.append(" ");
      toolTip.append(timemachineBean.getDisplayName());
    }
    return toolTip.toString();
  }

  /**
   * Turns a stored diff back into form data. A deserialization failure is logged with its cause
   * and then rethrown as a VetoException carrying only the localized message.
   */
  protected AbstractFormData deserialize(byte[] serialData) throws ProcessingException {
    try {
      return (AbstractFormData) CoreUtility.convertToObject(serialData, AbstractFormData.class);
    }
    catch (ProcessingException e) {
      LOG.error(TEXTS.get("TimemachineDeserializationException"), e);
      throw new VetoException(TEXTS.get("TimemachineDeserializationException"));
    }
  }

  @Override
  public Map<IDomainRootKey, IDomainRootKey> getMergedKeys() {
    List<BsiGlobalKeyMerge> result = (List<BsiGlobalKeyMerge>) JPA.createSuperUserSQL92Query(
        BsiGlobalKeyMerge.class,
        QL.select("*").from("BsiGlobalKeyMerge")
        ).list();

    Map<IDomainRootKey, IDomainRootKey> map = new HashMap<IDomainRootKey, IDomainRootKey>();
    for (BsiGlobalKeyMerge merge : result) {
      map.put(merge.getItemKey(), merge.getNewItemKey());
    }

    return map;
  }

}
