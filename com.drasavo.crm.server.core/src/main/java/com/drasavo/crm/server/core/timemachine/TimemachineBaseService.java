/*
 * Records and reads the change history of domain records, handing all storage work to an adapter
 * that TimemachineUtility.getAdapter picks by each key's descriptor. The create methods diff two
 * form data objects with CoreFormDataUtility.computeDifferences, skipping the field types in
 * FIELD_BLACK_LIST, and serialize the diff to bytes. They then pass the bytes with a
 * ChangeCodeType uid to the adapter. Single-key paths go through createImpl, which checks the uid
 * and each key before calling singleCreateImpl. Batch paths build parallel arrays of keys and
 * payloads and make one multiCreateImpl call.
 */
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.shared.core.common.CoreFormDataUtility;
import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.common.monitoring.JobFormData;
import com.drasavo.crm.shared.core.configuration.code.ChangeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRootKeyDescriptorLookupCall;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.timemachine.AbstractTimemachineTableBoxData;
import com.drasavo.crm.shared.core.timemachine.TimemachineUtility;
import com.drasavo.crm.shared.core.util.DiffMergeContentTypePropertyData;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.lookup.LookupRow;
import org.eclipse.scout.service.AbstractService;

public class TimemachineBaseService extends AbstractService implements ITimemachineBaseService {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(TimemachineBaseService.class);

  /**
   * Field data classes handed to computeDifferences as the exclusion set, so changes to table box
   * data and to the job's next-run field never appear in a stored diff.
   */
  protected static final Set<Class<?>> FIELD_BLACK_LIST = new HashSet<Class<?>>() {
    // The double-brace initializer makes an anonymous HashSet subclass, which is Serializable and
    // so gets its own version id.
    private static final long serialVersionUID = 1L;
    {
      add(AbstractTimemachineTableBoxData.class);
      add(JobFormData.NextRun.class);
    }
  };

  /************************************* SEARCHING ***************************************************/

  @Override
  public <PK extends IDomainKey> List<TimemachineBean> loadFlat(final PK primaryKey) throws ProcessingException {
    // The adapter is chosen by the key's descriptor, and the list it returns is passed through
    // unchanged.
    ITimemachineServerDomainAdapter<PK> domainAdapter = TimemachineUtility.getAdapter(ITimemachineServerDomainAdapter.class, primaryKey.getDescriptor());
    return domainAdapter.loadFlat(primaryKey);
  }

  /************************************* DIFFING ***************************************************/

  @Override
  public <PK extends AbstractFormData> PK computeDifferencesWithoutExcludedFields(PK oldFormData, PK newFormData) throws ProcessingException {
    // Passes an empty include set, the black list as excluded classes, an empty per-class map and
    // the shared diff/merge comparators.
    return CoreFormDataUtility.computeDifferences(oldFormData, newFormData, Collections.<Class<?>> emptySet(), FIELD_BLACK_LIST, Collections.<Class<?>, Set<Class<?>>> emptyMap(), TimemachineUtility.getDiffMergeComparators());
  }

  /************************************* LOADING ***************************************************/
  @Override
  public <PK extends IDomainKey> void loadChangesTable(final AbstractTimemachineTableBoxData.ChangesTable changesTable, final PK primaryKey) throws ProcessingException {
    ITimemachineServerDomainAdapter<PK> domainAdapter = TimemachineUtility.getAdapter(ITimemachineServerDomainAdapter.class, primaryKey.getDescriptor());
    // If no adapter is registered for the descriptor, the table is left as the caller passed it.
    if (domainAdapter != null) {
      domainAdapter.loadChangesTable(changesTable, primaryKey);
    }
  }

  /************************************* CREATING ***************************************************/
  // single entries

  @Override
  public void createRegisteredEntry(IDomainKey key) throws ProcessingException {
    // Registered entries carry no diff payload, only the change type and key.
    createImpl(null, ChangeCodeType.RegisteredCode.UID, key);
  }

  @Override
  public void createMergeEntry(AbstractFormData oldFormData, AbstractFormData newFormData, IDomainKey itemKey) throws ProcessingException {
    AbstractFormData formDataDiff = null;
    // Without old data there is nothing to compare, so the entry is stored with a null diff; the
    // new data is passed as the first argument and the old as the second.
    if (oldFormData != null) {
      formDataDiff = computeDifferencesWithoutExcludedFields(newFormData, oldFormData);
    }
    createImpl(formDataDiff, ChangeCodeType.MergeCode.UID, itemKey);
  }

  @Override
  public void createChangedEntry(AbstractFormData oldFormData, AbstractFormData newFormData, IDomainKey itemKey) throws ProcessingException {
    createChangedEntry(oldFormData, newFormData, itemKey, false);
  }

  @Override
  public void createChangedEntry(AbstractFormData oldFormData, AbstractFormData newFormData, IDomainKey itemKey, boolean createOnlyIfDeltaDataIsAvailable) throws ProcessingException {
    AbstractFormData formDataDiff = null;
    if (oldFormData != null) {
      formDataDiff = computeDifferencesWithoutExcludedFields(newFormData, oldFormData);
    }
    // With the flag set, nothing is written when the utility reports the diff empty; with it
    // unset, an entry is written even for an empty diff.
    if (createOnlyIfDeltaDataIsAvailable && CoreFormDataUtility.isFormDataDiffEmpty(formDataDiff)) {
      return;
    }
    createImpl(formDataDiff, ChangeCodeType.ChangedCode.UID, itemKey);
  }

  @Override
  public <T> void createSingleFieldChangedEntries(Class<? extends AbstractFormData> formDataClazz, Class<? extends AbstractValueFieldData<T>> formDataDiffFieldClazz, T oldValue, IDomainKey... itemKeys) throws ProcessingException {
    if (itemKeys == null) {
      throw new IllegalArgumentException("itemKeys is null");
    }
    AbstractFormData diffData;
    try {
      // Needs an accessible no-argument constructor; any failure, including a checked reflection
      // exception, is wrapped in a ProcessingException.
      diffData = formDataClazz.newInstance();
    }
    catch (Exception e) {
      throw new ProcessingException("Error while creating Diff-FormData instance", e);
    }
    Set<Class<? extends AbstractFormFieldData>> diffFields = new HashSet<>();
    diffFields.add(formDataDiffFieldClazz);

    // The old value goes into the one diff field; a form data class without that field is rejected
    // rather than writing an empty diff.
    AbstractValueFieldData<T> diffField = diffData.getFieldByClass(formDataDiffFieldClazz);
    if (diffField != null) {
      diffField.setValue(oldValue);
    }
    else {
      throw new ProcessingException("The formDataDiffFieldClazz " + formDataDiffFieldClazz + " does not exists on the formData " + formDataClazz);
    }

    // The one-element set makes the multi-field path keep only this field, so the stored diff
    // holds just the old value.
    createMultiFieldsChangedEntries(diffData, diffFields, itemKeys);
  }

  @Override
  public void createMultiFieldsChangedEntries(AbstractFormData formData, Set<Class<? extends AbstractFormFieldData>> formDataDiffFieldClazzes, IDomainKey... itemKeys) throws ProcessingException {
    if (itemKeys == null) {
      throw new IllegalArgumentException("itemKeys is null");
    }
    if (formData == null) {
      // Without form data, every key still gets a changed entry, but with no payload.
      createImpl(null, ChangeCodeType.ChangedCode.UID, itemKeys);
      return;
    }
    // Works on a serialized deep copy so that nulling fields below leaves the caller's form data
    // intact.
    AbstractFormData diffData = CoreUtility.createDeepCopyBySerializing(formData);
    for (AbstractFormFieldData f : diffData.getFields()) {
      // Matching is by exact class via contains, so a subclass of a listed field class is cleared
      // too.
      if (!formDataDiffFieldClazzes.contains(f.getClass())) {
        diffData.setFieldByClass(f.getClass(), null);
      }
    }
    // Every property is cleared, not only unlisted ones.
    for (AbstractPropertyData<?> p : diffData.getAllProperties()) {
      diffData.setPropertyByClass(p.getClass(), null);
    }
    // Must come after the property loop, which would otherwise also clear this content type
    // marker.
    CoreFormDataUtility.addDiffMergeContentType(diffData, DiffMergeContentTypePropertyData.DiffMergeContentType.DELTA);
    createImpl(diffData, ChangeCodeType.ChangedCode.UID, itemKeys);
  }

  @Override
  public <PK extends IDomainKey> int remove(final PK primaryKey) throws ProcessingException {
    ITimemachineServerDomainAdapter<PK> domainAdapter = TimemachineUtility.getAdapter(ITimemachineServerDomainAdapter.class, primaryKey.getDescriptor());
    return domainAdapter.remove(primaryKey);
  }

  protected void createImpl(AbstractFormData diffData, Uid changeTypeUid, IDomainKey... keys) throws ProcessingException {
    // The uid must resolve to a code of ChangeCodeType, and a null uid is rejected before the
    // lookup.
    if (changeTypeUid == null || CODES.getCodeType(ChangeCodeType.class).getCode(changeTypeUid) == null) {
      throw new ProcessingException("The changeTypeUid " + changeTypeUid + " is not of the correct codeType");
    }
    // Serialized once; the same byte array is shared by the entries for all keys.
    byte[] serializedDiffData = null;
    if (diffData != null) {
      serializedDiffData = CoreUtility.convertToByte(diffData);
    }
    // The guard avoids building the form data string when trace logging is off.
    if (LOG.isTraceEnabled()) {
      LOG.trace("diffData:\n" + CoreFormDataUtility.toString(diffData));
    }
    // Keys are checked one at a time, so when a later key fails its check, the entries for the
    // keys before it have already been written.
    for (IDomainKey key : keys) {
      DomainRootKeyDescriptorLookupCall lookupCall = new DomainRootKeyDescriptorLookupCall();
      lookupCall.setKey(key.getDescriptor());
      // The descriptor must match a root key descriptor lookup row; an empty or null result aborts
      // with an exception.
      LookupRow[] lookupData = lookupCall.getDataByKey();
      if (lookupData == null || lookupData.length == 0) {
        throw new ProcessingException("The primaryKeyDescriptorID" + key.getDescriptor().getKeyId() + " is not of the correct type");
      }
      singleCreateImpl(key, changeTypeUid, serializedDiffData);
    }
  }

  protected <PK extends IDomainKey> void singleCreateImpl(final PK primaryKey, final Uid changeTypeUid, final byte[] serializedDiffData) throws ProcessingException {
    ITimemachineServerDomainAdapter<PK> domainAdapter = TimemachineUtility.getAdapter(ITimemachineServerDomainAdapter.class, primaryKey.getDescriptor());
    // When no adapter exists for the descriptor, nothing is written and no error is raised.
    if (domainAdapter != null) {
      domainAdapter.singleCreateImpl(primaryKey, changeTypeUid, serializedDiffData);
    }
  }

  // multiple entries

  @Override
  public void createChangedEntries(AbstractFormData[] oldFormDatas, AbstractFormData[] newFormDatas, IDomainKeyDescriptor domainKeyDescriptor) throws ProcessingException {
    // Null or empty arrays on either side end the call without writing anything.
    if (oldFormDatas == null || oldFormDatas.length == 0 || newFormDatas == null || newFormDatas.length == 0) {
      return;
    }
    if (oldFormDatas.length != newFormDatas.length) {
      throw new ProcessingException("oldFormData.length (" + oldFormDatas.length + ") does not match newFormData.length (" + newFormDatas.length + ")");
    }
    ITimemachineServerDomainAdapter domainAdapter = TimemachineUtility.getAdapter(ITimemachineServerDomainAdapter.class, domainKeyDescriptor);

    // Both arrays are indexed like the input, so slot i always refers to the pair oldFormDatas[i]
    // and newFormDatas[i].
    byte[][] serializedDiffDatas = new byte[oldFormDatas.length][];
    IDomainRootKey[] domainKeys = new IDomainRootKey[oldFormDatas.length];

    for (int i = 0; i < oldFormDatas.length; i++) {
      // A null old entry leaves both the key and payload slot at i null, and the adapter receives
      // those nulls as they are.
      if (oldFormDatas[i] != null) {
        AbstractFormData formDataDiff = computeDifferencesWithoutExcludedFields(newFormDatas[i], oldFormDatas[i]);
        // A null diff leaves only the payload slot empty; the key at i is still set.
        if (formDataDiff != null) {
          serializedDiffDatas[i] = CoreUtility.convertToByte(formDataDiff);
        }
        // The key is taken from the new form data.
        domainKeys[i] = domainAdapter.getDomainKey(newFormDatas[i]);
      }
    }
    domainAdapter.multiCreateImpl(domainKeys, ChangeCodeType.ChangedCode.UID, serializedDiffDatas);
  }

  @Override
  public void createRegisteredEntries(AbstractFormData[] formDatas, IDomainKeyDescriptor domainKeyDescriptor) throws ProcessingException {
    ITimemachineServerDomainAdapter domainAdapter = TimemachineUtility.getAdapter(ITimemachineServerDomainAdapter.class, domainKeyDescriptor);
    IDomainRootKey[] domainKeys = new IDomainRootKey[formDatas.length];
    for (int i = 0; i < formDatas.length; i++) {
      // Null form data entries leave a null key at the same index.
      if (formDatas[i] != null) {
        domainKeys[i] = domainAdapter.getDomainKey(formDatas[i]);
      }
    }
    // Registered entries get no payload array at all.
    domainAdapter.multiCreateImpl(domainKeys, ChangeCodeType.RegisteredCode.UID, null);
  }
}
