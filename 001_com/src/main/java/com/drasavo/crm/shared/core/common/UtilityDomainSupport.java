package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.common.search.ExecuteAdvancedSearchPermission;
import com.drasavo.crm.shared.core.common.exception.ChangeServerLogLevelPermission;
import com.drasavo.crm.shared.core.chart.ChartDataGroupingTypeCodeType;
import com.drasavo.crm.shared.core.common.option.SetMaxOutlineRowCountUnlimitedPermission;
import com.drasavo.crm.shared.core.common.security.CustomPermission;
import com.drasavo.crm.shared.core.common.security.DocumentMigrationDeveloperPermission;
import com.drasavo.crm.shared.core.common.security.ReadAllPermissionsPermission;
import com.drasavo.crm.shared.core.common.security.ReadPersonalOutlinePermission;
import com.drasavo.crm.shared.core.common.semaphore.ReadSemaphorePermission;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternInstanceCodeType;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternRecurrenceCodeType;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.domain.IDomainKey;
import com.drasavo.crm.shared.core.report.placeholder.IPlaceholderParser;
import com.drasavo.crm.shared.core.report.placeholder.PlaceholderFormatter;
import com.drasavo.crm.shared.core.report.placeholder.ReportingPlaceholderParser;
import java.util.Map;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import com.drasavo.crm.shared.core.common.seriespattern.WeekdayCodeType;
import com.drasavo.crm.shared.services.code.MonthNamesCodeType;

/**
 * Shared support of the utility domain: registers its keys, code types and permissions.
 */
public class UtilityDomainSupport implements IUtilityDomain {
  public static final int ID = 71001;

  @Override
  public int getId() {
    return ID;
  }

  @Override
  public void initialize() {
    DomainRegistry.registerDomainKeyDescriptor(SeriesPatternKey.DESCRIPTOR);
    DomainRegistry.registerCodeType(SeriesPatternInstanceCodeType.class);
    DomainRegistry.registerCodeType(SeriesPatternRecurrenceCodeType.class);
    DomainRegistry.registerCodeType(ChartDataGroupingTypeCodeType.class);
    DomainRegistry.registerCodeType(WeekdayCodeType.class);
    DomainRegistry.registerCodeType(MonthNamesCodeType.class);
    DomainRegistry.registerPermission(ReadSemaphorePermission.class);
    DomainRegistry.registerPermission(CustomPermission.class);
    DomainRegistry.registerPermission(DocumentMigrationDeveloperPermission.class);
    DomainRegistry.registerPermission(ReadAllPermissionsPermission.class);
    DomainRegistry.registerPermission(ReadPersonalOutlinePermission.class);
    DomainRegistry.registerPermission(SetMaxOutlineRowCountUnlimitedPermission.class);
    DomainRegistry.registerPermission(ChangeServerLogLevelPermission.class);
    DomainRegistry.registerPermission(ExecuteAdvancedSearchPermission.class);
  }

  /**
   * maximal length of a string column
   */
  public static final int MAX_STRING_LENGTH = 4000;

  @SuppressWarnings("unchecked")
  @Override
  public void checkMaxLengthOnStringFieldsAndCutValueDownIfTooLong(AbstractFormData formData) {
    if (formData == null) {
      return;
    }
    for (Map<String, AbstractFormFieldData> fields : formData.getAllFieldsRec().values()) {
      for (AbstractFormFieldData f : fields.values()) {
        if (f instanceof AbstractValueFieldData && ((AbstractValueFieldData<?>) f).getValue() instanceof String) {
          String v = (String) ((AbstractValueFieldData<?>) f).getValue();
          if (v.length() > MAX_STRING_LENGTH) {
            ((AbstractValueFieldData<Object>) f).setValue(v.substring(0, MAX_STRING_LENGTH));
          }
        }
      }
    }
  }

  @Override
  public PlaceholderFormatter createReportingPlaceholderFormatter() {
    return new PlaceholderFormatter();
  }

  @Override
  public IPlaceholderParser createReportingPlaceholderParser() {
    return new ReportingPlaceholderParser();
  }

  @Override
  public String getDisplayName(IDomainKey key) {
    return null;
  }
}
