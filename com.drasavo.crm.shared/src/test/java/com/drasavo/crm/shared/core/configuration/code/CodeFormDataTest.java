package com.drasavo.crm.shared.core.configuration.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drasavo.crm.shared.core.address.AddressUsageCodeType;
import com.drasavo.crm.shared.core.advisor.AdvisorCodeType;
import com.drasavo.crm.shared.core.business.code.BusinessStatusCodeFormData;
import com.drasavo.crm.shared.core.business.role.BusinessRoleCodeFormData;
import com.drasavo.crm.shared.core.common.bookmark.CoreBookmarkFormData;
import com.drasavo.crm.shared.core.common.category.CategoryFormData;
import com.drasavo.crm.shared.core.common.field.AbstractSharingTableData;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeFormData;
import com.drasavo.crm.shared.core.company.person.CompanyPersonRoleCodeType;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeDependentCodeFormData;
import com.drasavo.crm.shared.core.configuration.code.dependent.DependentCodeFormData;
import com.drasavo.crm.shared.core.configuration.country.CountryCodeFormData;
import com.drasavo.crm.shared.core.configuration.customcolumn.CustomColumnCodeFormData;
import com.drasavo.crm.shared.core.configuration.customtable.CustomTableCodeFormData;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeFormData;
import com.drasavo.crm.shared.core.dwh.DwhIndexCodeType;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeFormData;
import com.drasavo.crm.shared.core.employee.activity.ProjectActivityCodeType;
import com.drasavo.crm.shared.core.marketing.action.ActionTargetGroupTypeCodeFormData;
import com.drasavo.crm.shared.core.marketing.action.ReactionCodeFormData;
import com.drasavo.crm.shared.core.report.DocumentTemplateCodeType;
import com.drasavo.crm.shared.core.user.UserKey;
import com.drasavo.crm.shared.core.user.team.TeamCodeFormData;
import com.drasavo.crm.shared.core.user.team.TeamCodeType;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.junit.Test;

public class CodeFormDataTest {

  /**
   * The code base service fills the form data of the code forms as CodeFormData, with one partition row per
   * partition; business roles and company person roles are stored through the dependent code service. The code
   * types these forms name are configurable, as the code base service reads their configuration.
   */
  @Test
  public void testCodeFormsAreFilledAsCodeFormData() {
    Uid partition = Uid.create(71064L, null);
    Class<?>[] formDataClasses = {BusinessRoleCodeFormData.class, BusinessStatusCodeFormData.class, CountryCodeFormData.class, CurrencyCodeFormData.class,
        CustomColumnCodeFormData.class, CustomTableCodeFormData.class, DependentCodeFormData.class, MarketingPromotionalItemCodeFormData.class,
        ProjectActivityCodeFormData.class, ReactionCodeFormData.class, TeamCodeFormData.class, AttributeDependentCodeFormData.class, CompanyPersonRoleCodeFormData.class,
        DwhIndexCodeFormData.class, ActionTargetGroupTypeCodeFormData.class};
    for (Class<?> c : formDataClasses) {
      // Every listed class must extend CodeFormData; otherwise this cast fails for it.
      CodeFormData formData = (CodeFormData) DomainRegistry.newFormData(c);
      formData.setActive(partition, true);
      // Setting the same partition active and then inactive must update one row, not add a second,
      // so the count stays 1.
      formData.setActive(partition, false);
      // The simple class name is the failure message, so a failing assertion names the form data
      // concerned.
      assertEquals(c.getSimpleName(), 1, formData.getPartitionBox().getPartitionTable().getRowCount());
    }
    for (Class<?> c : new Class<?>[]{BusinessRoleCodeFormData.class, CompanyPersonRoleCodeFormData.class}) {
      // These two must extend DependentCodeFormData as well as CodeFormData.
      DependentCodeFormData formData = (DependentCodeFormData) DomainRegistry.newFormData(c);
      formData.getDependingOn().setValue(new Uid[]{partition});
      // The array goes in and is read back at index 0 unchanged.
      assertEquals(c.getSimpleName(), partition, formData.getDependingOn().getValue()[0]);
    }
    for (Class<?> c : new Class<?>[]{AddressUsageCodeType.class, AdvisorCodeType.class, CompanyPersonRoleCodeType.class, ProjectActivityCodeType.class, TeamCodeType.class,
        DwhIndexCodeType.class, DocumentTemplateCodeType.class}) {
      // Each listed code type must implement the configuration interface; the class name
      // identifies any that does not.
      assertTrue(c.getSimpleName(), ICoreCodeTypeWithConfiguration.class.isAssignableFrom(c));
    }
    // The document template code type must also be a relation code type.
    assertTrue(ICoreRelationCodeType.class.isAssignableFrom(DocumentTemplateCodeType.class));
  }

  /**
   * The template store writes the code through the code facade: its uid, its partition (the owner) and its value uid.
   */
  @Test
  public void testCodeFacadeWritesTheCodeFields() {
    CodeFormData formData = DomainRegistry.newFormData(CodeFormData.class);
    ICodeObjectFacade facade = DomainRegistry.newObjectFacade(ICodeObjectFacade.class, formData);
    Uid uid = Uid.create(7L, null);
    facade.setUid(uid);
    // The partition uid is expected in the owner field and the value uid in the value smart field,
    // not in like-named fields.
    facade.setPartitionUid(uid);
    facade.setValueUid(uid);
    assertEquals(uid, formData.getCodeUid());
    assertEquals(uid, formData.getOwner().getValue());
    assertEquals(uid, formData.getValueUidSmart().getValue());
  }

  /**
   * The sharing service loads and stores the sharing field of a category and of a bookmark as sharing table data;
   * the bookmark service reads the rows back as the bookmark's sharing rows.
   */
  @Test
  public void testSharingFieldsAreSharingTableData() {
    CoreBookmarkFormData bookmark = new CoreBookmarkFormData();
    // The category's sharing table is only written, never read back; the cast to
    // AbstractSharingTableData is what checks it.
    for (AbstractFormFieldData field : new AbstractFormFieldData[]{new CategoryFormData().getSharingTable(), bookmark.getSharing()}) {
      ((AbstractSharingTableData) field).addRow().setRecipientKey(UserKey.create(3L));
    }
    // A fresh key is created for the check, so UserKey must compare by value.
    assertEquals(UserKey.create(3L), bookmark.getSharing().getRows()[0].getRecipientKey());
  }
}
