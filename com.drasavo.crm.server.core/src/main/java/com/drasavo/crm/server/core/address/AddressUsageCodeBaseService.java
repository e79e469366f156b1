/*
 * Keeps the per-code address usage configuration in step with the generic code record. Each usage
 * row links a code uid to one key descriptor and one channel uid. prepareCreate and load fill the
 * form's descriptor-to-channels map from those rows. create and store hand the code itself to
 * ICodeBaseService and rewrite the rows from the map. loadAddressUsageCodes reads every usage row
 * in one query and attaches, to each code row, the channels and descriptors configured for it.
 */
package com.drasavo.crm.server.core.address;

import com.drasavo.crm.server.core.configuration.code.ICodeBaseService;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.ProcessingInstructions;
import com.drasavo.crm.shared.core.address.AddressUsageCodeFormData;
import com.drasavo.crm.shared.core.address.AddressUsageCodeFormParam;
import com.drasavo.crm.shared.core.address.AddressUsageCodeRow;
import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.address.UcAddressUsageKey;
import com.drasavo.crm.shared.core.company.CompanyKeyDescriptor;
import com.drasavo.crm.shared.core.configuration.code.ICodePageService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import com.drasavo.crm.shared.core.person.PersonKeyDescriptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class AddressUsageCodeBaseService extends AbstractService implements IAddressUsageCodeBaseService {
  @Override
  public AbstractFormData prepareCreate(AddressUsageCodeFormParam param) throws ProcessingException {
    // Only this typed form data is passed to the generic service, so any code fields it sets stay
    // on the object returned below.
    AddressUsageCodeFormData formData = DomainRegistry.newFormData(AddressUsageCodeFormData.class);
    ICodeBaseService service = SERVICES.getService(ICodeBaseService.class);
    service.prepareCreate(param, formData);

    // The usage map is read by the code uid already held in the form data, so it has to be loaded
    // after the generic prepare step has run.
    loadAddressUsageMap(formData);

    return formData;
  }

  @Override
  public AbstractFormData create(AbstractFormData abstractFormData) throws ProcessingException {
    AddressUsageCodeFormData formData = (AddressUsageCodeFormData) abstractFormData;
    ICodeBaseService service = SERVICES.getService(ICodeBaseService.class);
    // RELOAD_CODE_TYPE is set to true so that the code type is reloaded once the new code is
    // written.
    service.create(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));

    // Runs after the generic create, so the usage rows are keyed by formData.getCodeUid() as it
    // stands after that call.
    storeAddressUsageMap(formData);

    // The caller gets a fresh form data object that carries only the code uid, not the submitted
    // fields.
    AddressUsageCodeFormData newFormData = DomainRegistry.newFormData(AddressUsageCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  @Override
  public AbstractFormData load(AddressUsageCodeFormParam param) throws ProcessingException {

    AddressUsageCodeFormData formData = DomainRegistry.newFormData(AddressUsageCodeFormData.class);
    ICodeBaseService service = SERVICES.getService(ICodeBaseService.class);
    service.load(param, formData);

    // The code uid is taken from the param key rather than from what the generic load wrote, and
    // loadAddressUsageMap queries by it on the next line.
    formData.setCodeUid(param.getKey());

    loadAddressUsageMap(formData);

    return formData;
  }

  @Override
  public AbstractFormData store(AbstractFormData abstractFormData) throws ProcessingException {
    AddressUsageCodeFormData formData = (AddressUsageCodeFormData) abstractFormData;
    // Here the usage rows are rewritten before the generic store, unlike create, because the code
    // uid is already known from the submitted form data.
    storeAddressUsageMap(formData);
    ICodeBaseService service = SERVICES.getService(ICodeBaseService.class);
    service.store(formData, new ProcessingInstructions().set(ICodeBaseService.RELOAD_CODE_TYPE, true));
    AddressUsageCodeFormData newFormData = DomainRegistry.newFormData(AddressUsageCodeFormData.class);
    newFormData.setCodeUid(formData.getCodeUid());
    return newFormData;
  }

  protected void loadAddressUsageMap(AddressUsageCodeFormData formData) {
    // Fetches the usage rows for this code, with the code uid as the only non-null argument of
    // find.
    List<BsiUcAddressUsage> addressUsageConfigs = BsiUcAddressUsage.find(null, formData.getCodeUid(), null);
    Map<IDomainKeyDescriptor, List<Uid>> addressUsageMap = new HashMap<>();
    // add all known keydescriptor
    addressUsageMap.put(CompanyKeyDescriptor.INSTANCE, new ArrayList<Uid>());
    // Company and person are seeded with empty lists, so the form always gets both keys even when
    // no row exists; any other descriptor gets a list only when a row names it. Example: rows
    // (person, chA) and (person, chB) give person [chA, chB] and company [].
    addressUsageMap.put(PersonKeyDescriptor.INSTANCE, new ArrayList<Uid>());
    for (BsiUcAddressUsage addressUsageConfig : addressUsageConfigs) {
      if (addressUsageMap.get(addressUsageConfig.getCompositeKey().getItemKeyDescriptor()) == null) {
        addressUsageMap.put(addressUsageConfig.getCompositeKey().getItemKeyDescriptor(), new ArrayList<Uid>());
      }
      addressUsageMap.get(addressUsageConfig.getCompositeKey().getItemKeyDescriptor()).add(addressUsageConfig.getChannelUid());
    }

    formData.setAddressUsageMap(addressUsageMap);
  }

  /**
   * Replace-all write: it deletes every usage row for the code and then persists one row per
   * descriptor and channel pair in the map. A descriptor with an empty list therefore ends up with
   * no rows.
   */
  protected void storeAddressUsageMap(AddressUsageCodeFormData formData) {

    CoreBinds binds = new CoreBinds();

    // binds.setUid registers the code uid as a bind parameter, and applyQueryParameters then
    // supplies it to the native delete query.
    String deleteSQL = QL.deleteFrom("BsiUcAddressUsage").where(QL.eq("usageUid", binds.setUid(formData.getCodeUid()))).toString();
    binds.applyQueryParameters(JPA.createSQL92Query(deleteSQL)).executeUpdate();

    for (IDomainKeyDescriptor domainKeyDescriptor : formData.getAddressUsageMap().keySet()) {
      for (Uid addressChannelUid : formData.getAddressUsageMap().get(domainKeyDescriptor)) {
        BsiUcAddressUsage addressUsageConfig = ServerDomainRegistry.newJPAEntity(BsiUcAddressUsage.class);
        // The composite key combines the descriptor, the channel and the code uid, so each
        // persisted row is one (descriptor, channel) pair for this code.
        addressUsageConfig.setCompositeKey(UcAddressUsageKey.createEx(domainKeyDescriptor, addressChannelUid, formData.getCodeUid()));
        JPA.persist(addressUsageConfig);
      }
    }
  }

  @Override
  public <T extends AddressUsageCodeRow> List<T> loadAddressUsageCodes(Class<T> codeRowType) throws ProcessingException {
    // Code rows come from the generic code page service, filtered to the address usage code type.
    List<T> codeRows = SERVICES.getService(ICodePageService.class).loadCodeDataByCodeTypeId(AddressUsageCodeType.ID, codeRowType);

    Map<Uid, Set<Uid>> usageChannelSet = new HashMap<>();
    Map<Uid, Set<IDomainKeyDescriptor>> usageKeyDescriptorSet = new HashMap<>();

    // The alias "AUC" is only used to build the select below. The query has no where clause, so it
    // reads the usage rows of all codes.
    BsiUcAddressUsage_aliased usageConfig = new BsiUcAddressUsage_aliased("AUC");

    // add all address usages
    List<BsiUcAddressUsage> usageConfigs = JPA.createSQL92Query(BsiUcAddressUsage.class, QL.select(usageConfig.ALIAS)
        .from(usageConfig.TABLE)).list();

    // Groups the rows by usage uid into two independent sets, so the pairing of channel to
    // descriptor is lost. Example: rows (U1, person, chA) and (U1, company, chB) give U1 the
    // channels {chA, chB} and the descriptors {person, company}.
    for (BsiUcAddressUsage config : usageConfigs) {
      Set<Uid> channels = usageChannelSet.get(config.getUsageUid());
      Set<IDomainKeyDescriptor> descriptors = usageKeyDescriptorSet.get(config.getUsageUid());
      // Both maps gain their entry for a usage uid in the same step, so a null channel set means
      // the descriptor set is absent too.
      if (channels == null) {
        channels = new HashSet<>();
        descriptors = new HashSet<>();
        usageChannelSet.put(config.getUsageUid(), channels);
        usageKeyDescriptorSet.put(config.getUsageUid(), descriptors);
      }
      channels.add(config.getChannelUid());
      descriptors.add(config.getItemKeyDescriptor());
    }

    // attach the allowed channels and key descriptors to each code row
    for (T row : codeRows) {
      Set<Uid> channels = usageChannelSet.get(row.getKey());
      Set<IDomainKeyDescriptor> descriptors = usageKeyDescriptorSet.get(row.getKey());
      // A code row with no usage rows receives null for both sets, not empty sets.
      row.setAllowedChannelUidSet(channels);
      row.setAllowedKeyDesriptorSet(descriptors);
    }

    return codeRows;
  }
}
