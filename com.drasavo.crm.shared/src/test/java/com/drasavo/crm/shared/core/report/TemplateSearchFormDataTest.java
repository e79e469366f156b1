/*
 * Checks that the template search and template code facades read and write the underlying form
 * data fields, and that each clear method empties only its own table.
 */
package com.drasavo.crm.shared.core.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;

import org.junit.Test;

public class TemplateSearchFormDataTest {

  /**
   * The contributed templates are filtered by the facade's type (the form's type field) and, as the template list,
   * not by an unset active state.
   */
  @Test
  public void testFacadeFiltersAreTheFormFields() {
    TemplateSearchFormData formData = DomainRegistry.newFormData(TemplateSearchFormData.class);
    ITemplateSearchObjectFacade facade = DomainRegistry.newObjectFacade(ITemplateSearchObjectFacade.class, formData);
    // An unset active state is null, not false, so the list does not filter on it.
    assertNull(facade.isActive());
    assertNull(facade.getKeyDescriptor());

    // The facade's template type is the form's type field.
    formData.getType().setValue(Uid.create(5L, null));
    assertEquals(Uid.create(5L, null), facade.getTemplateTypeUid());
  }

  /**
   * The template export clears the references, the two wrapped bars' templates and the processes through the facade,
   * and only those: the sharing templates stay.
   */
  @Test
  public void testFacadeClearItemsClearTheNamedTables() {
    TemplateCodeFormData formData = DomainRegistry.newFormData(TemplateCodeFormData.class);
    TemplateBarFormData textblockBar = DomainRegistry.newFormData(TemplateBarFormData.class);
    TemplateBarFormData templateBar = DomainRegistry.newFormData(TemplateBarFormData.class);
    // The two bar form data objects hang in the document group box, and the facade reaches their
    // template tables through it.
    formData.getDocumentGroupBox().setWrappedTextblockBarFormData(textblockBar);
    formData.getDocumentGroupBox().setWrappedTemplateBarFormData(templateBar);
    // Each of the four tables gets one row, and the process field gets a value, so every clear
    // shows as a drop from 1 to 0 while the other tables stay at 1.
    formData.getTemplateReferencesTable().addRow();
    textblockBar.getTemplateTable().addRow();
    templateBar.getTemplateTable().addRow();
    formData.getTextblockSharingGroupBox().getTemplateTable().addRow();
    formData.getProcesses().getProcess().setValue(new Uid[]{Uid.create(5L, null)});
    ITemplateCodeObjectFacade facade = DomainRegistry.newObjectFacade(ITemplateCodeObjectFacade.class, formData);

    facade.clearTemplateReferenceItems();
    facade.clearDocumentTextblockBarTemplateItems();
    assertEquals(0, formData.getTemplateReferencesTable().getRowCount());
    assertEquals(0, textblockBar.getTemplateTable().getRowCount());
    // Clearing the textblock bar leaves the template bar's table untouched.
    assertEquals(1, templateBar.getTemplateTable().getRowCount());
    facade.clearDocumentTemplateBarTemplateItems();
    assertEquals(0, templateBar.getTemplateTable().getRowCount());
    // The sharing table still has its row, because no clear method touches it.
    assertEquals(1, facade.getTextblockSharingTemplateItems().getItems().length);
    // Setting the process uid to null empties the process field itself.
    facade.setProcessUid(null);
    assertNull(formData.getProcesses().getProcess().getValue());
  }
}
