/*
 * Registers the configuration domain with DomainRegistry when initialize is called: five key
 * descriptors, then eleven code types, then nineteen permission classes, each by a single static
 * call. Some of these code types and permissions belong to other packages, such as cockpit, chart
 * and timemachine, yet are registered here. The domain identifies itself by the fixed id 71002
 * through getId. It gives no display names, since getDisplayName returns null for every key.
 */
package com.drasavo.crm.shared.core.configuration;

import com.drasavo.crm.shared.core.chart.UpdateCustomChartPermission;
import com.drasavo.crm.shared.core.cockpit.CockpitReminderCodeType;
import com.drasavo.crm.shared.core.cockpit.ReadCockpitPermission;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeFieldTypeCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeUserDefinedCodesCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.CreateAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.attribute.DeleteAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.attribute.ReadAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.attribute.UpdateAttributeConfigurationPermission;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeType;
import com.drasavo.crm.shared.core.configuration.country.CreatePublicHolidayCalendarPermission;
import com.drasavo.crm.shared.core.configuration.country.DeletePublicHolidayCalendarPermission;
import com.drasavo.crm.shared.core.configuration.country.ReadPublicHolidayCalendarPermission;
import com.drasavo.crm.shared.core.configuration.country.UpdatePublicHolidayCalendarPermission;
import com.drasavo.crm.shared.core.configuration.currency.CreateExchangeRatePermission;
import com.drasavo.crm.shared.core.configuration.currency.CurrencyCodeType;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeType;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeType;
import com.drasavo.crm.shared.core.configuration.sourcesystem.CreateMappingPermission;
import com.drasavo.crm.shared.core.configuration.sourcesystem.ReadMappingPermission;
import com.drasavo.crm.shared.core.configuration.sourcesystem.SourceSystemCodeType;
import com.drasavo.crm.shared.core.configuration.sourcesystem.UpdateMappingPermission;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextKey;
import com.drasavo.crm.shared.core.configuration.text.GlobalTextTypeCodeType;
import com.drasavo.crm.shared.core.configuration.text.ReadGlobalTextPermission;
import com.drasavo.crm.shared.core.configuration.text.UpdateGlobalTextPermission;
import com.drasavo.crm.shared.core.configuration.textsubstitution.GlobalTextSubstitutionKey;
import com.drasavo.crm.shared.core.configuration.textsubstitution.ReadTextSubstitutionPermission;
import com.drasavo.crm.shared.core.configuration.textsubstitution.UpdateTextSubstitutionPermission;
import com.drasavo.crm.shared.core.domain.AttributeMappingKey;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.DummyKey;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.timemachine.ReadTimemachinePermission;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDateOffsetRuleCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeErrorMessageCodeType;

/**
 * Shared support of the configuration domain: registers its keys, code types and permissions.
 */
public class ConfigurationDomainSupport implements IConfigurationDomain {
  /**
   * Id 71002 of this domain; getId returns it unchanged.
   */
  public static final int ID = 71002;

  @Override
  public int getId() {
    return ID;
  }

  /**
   * Registration only, with no return value or checks: each call below hands one descriptor or
   * class to DomainRegistry, and a type removed from this list is no longer registered by this
   * domain.
   */
  @Override
  public void initialize() {
    // Key descriptors are registered as the static DESCRIPTOR constants of the key classes, not as
    // key instances, in the same way TargetPlanKey exposes its own.
    DomainRegistry.registerDomainKeyDescriptor(GlobalTextKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(GlobalTextSubstitutionKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(AttributeMappingKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(AttributeValueKey.DESCRIPTOR);
    DomainRegistry.registerDomainKeyDescriptor(DummyKey.DESCRIPTOR);
    // Code types, unlike keys, are registered by class object.
    DomainRegistry.registerCodeType(GlobalTextTypeCodeType.class);
    DomainRegistry.registerCodeType(SourceSystemCodeType.class);
    DomainRegistry.registerCodeType(CountryCodeType.class);
    DomainRegistry.registerCodeType(CurrencyCodeType.class);
    DomainRegistry.registerCodeType(CustomColumnCodeType.class);
    DomainRegistry.registerCodeType(CustomTableCodeType.class);
    DomainRegistry.registerCodeType(AttributeFieldTypeCodeType.class);
    DomainRegistry.registerCodeType(AttributeUserDefinedCodesCodeType.class);
    // CockpitReminderCodeType comes from the cockpit package but is registered with this domain's
    // code types.
    DomainRegistry.registerCodeType(CockpitReminderCodeType.class);
    DomainRegistry.registerCodeType(AttributeDateOffsetRuleCodeType.class);
    DomainRegistry.registerCodeType(AttributeErrorMessageCodeType.class);
    // Permissions are registered by class, not as constructed instances.
    DomainRegistry.registerPermission(ReadGlobalTextPermission.class);
    DomainRegistry.registerPermission(UpdateGlobalTextPermission.class);
    DomainRegistry.registerPermission(ReadTextSubstitutionPermission.class);
    DomainRegistry.registerPermission(UpdateTextSubstitutionPermission.class);
    // Mapping permissions from the sourcesystem package, whose SourceSystemCodeType is registered
    // above.
    DomainRegistry.registerPermission(CreateMappingPermission.class);
    DomainRegistry.registerPermission(ReadMappingPermission.class);
    DomainRegistry.registerPermission(UpdateMappingPermission.class);
    DomainRegistry.registerPermission(CreatePublicHolidayCalendarPermission.class);
    DomainRegistry.registerPermission(DeletePublicHolidayCalendarPermission.class);
    DomainRegistry.registerPermission(ReadPublicHolidayCalendarPermission.class);
    DomainRegistry.registerPermission(UpdatePublicHolidayCalendarPermission.class);
    // Only the create permission for exchange rates is registered.
    DomainRegistry.registerPermission(CreateExchangeRatePermission.class);
    DomainRegistry.registerPermission(CreateAttributeConfigurationPermission.class);
    DomainRegistry.registerPermission(DeleteAttributeConfigurationPermission.class);
    DomainRegistry.registerPermission(ReadAttributeConfigurationPermission.class);
    DomainRegistry.registerPermission(UpdateAttributeConfigurationPermission.class);
    // The last three come from the cockpit, timemachine and chart packages.
    DomainRegistry.registerPermission(ReadCockpitPermission.class);
    DomainRegistry.registerPermission(ReadTimemachinePermission.class);
    DomainRegistry.registerPermission(UpdateCustomChartPermission.class);
  }

  /**
   * Returns null for any key, including keys whose descriptors this domain registers, so it
   * supplies no display text of its own.
   */
  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
