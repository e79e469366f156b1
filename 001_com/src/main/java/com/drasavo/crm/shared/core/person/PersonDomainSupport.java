package com.drasavo.crm.shared.core.person;

import com.drasavo.crm.shared.core.common.CoreUtility;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.person.advisor.ReadPersonAdvisorPermission;
import com.drasavo.crm.shared.core.person.advisor.UpdatePersonAdvisorPermission;
import com.drasavo.crm.shared.core.person.interest.CreatePersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.DeletePersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.PersonInterestCodeType;
import com.drasavo.crm.shared.core.person.interest.PersonInterestKey;
import com.drasavo.crm.shared.core.person.interest.PersonInterestReporterKey;
import com.drasavo.crm.shared.core.person.interest.ReadPersonInterestPermission;
import com.drasavo.crm.shared.core.person.interest.UpdateMultiAssignmentOfInterestPermission;
import com.drasavo.crm.shared.core.person.interest.UpdatePersonInterestPermission;
import com.drasavo.crm.shared.services.code.PersonCivilStatusCodeType;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

/**
 * Shared support of the domain: registers its keys, code types and permissions.
 */
public class PersonDomainSupport implements IPersonDomain {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(PersonDomainSupport.class);
  public static final int ID = 69862;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(PersonChangeKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonImportKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonListKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonPartitionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonRelationKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonTokenKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonInterestKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(PersonInterestReporterKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(PersonAttributeCodeType.class);
    DomainRegistry.registerCodeType(PersonFunctionLevelCodeType.class);
    DomainRegistry.registerCodeType(PersonFunctionTypeCodeType.class);
    DomainRegistry.registerCodeType(PersonSalutationCodeType.class);
    DomainRegistry.registerCodeType(PersonInterestCodeType.class);
    DomainRegistry.registerCodeType(PersonCivilStatusCodeType.class);
    DomainRegistry.registerPermission(ChoosePersonMainAccountManagerPermission.class);
    DomainRegistry.registerPermission(CreatePersonPartitionPermission.class);
    DomainRegistry.registerPermission(CreatePersonPermission.class);
    DomainRegistry.registerPermission(ReadPersonPermission.class);
    DomainRegistry.registerPermission(UpdateMergePersonPermission.class);
    DomainRegistry.registerPermission(UpdatePersonMainAccountManagerPermission.class);
    DomainRegistry.registerPermission(UpdatePersonPermission.class);
    DomainRegistry.registerPermission(CreatePersonInterestPermission.class);
    DomainRegistry.registerPermission(DeletePersonInterestPermission.class);
    DomainRegistry.registerPermission(ReadPersonInterestPermission.class);
    DomainRegistry.registerPermission(UpdateMultiAssignmentOfInterestPermission.class);
    DomainRegistry.registerPermission(UpdatePersonInterestPermission.class);
    DomainRegistry.registerPermission(ReadPersonAdvisorPermission.class);
    DomainRegistry.registerPermission(UpdatePersonAdvisorPermission.class);
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    if (key instanceof PersonKey) {
      try {
        return CoreUtility.getKeyLookupText(PersonLookupCall.class, key);
      }
      catch (ProcessingException e) {
        LOG.warn("no text for " + key, e);
      }
    }
    return null;
  }
}
