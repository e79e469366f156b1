/*
 * Form data for choosing templates. Recipient and sender defaults, two language Uids and a locale
 * sit beside a table field of candidate templates. Each row carries a template's identity, name,
 * description, type, sort code, available languages, a sender-and-recipient flag and a preferred
 * address usage. The table overrides narrow Scout's row methods to the row type, and addItem is
 * one more entry point that goes through the same addRow path.
 */
package com.drasavo.crm.shared.core.report;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;
import java.util.Locale;
import java.util.Set;
import org.eclipse.scout.rt.shared.data.basic.table.AbstractTableRowData;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.tablefield.AbstractTableFieldBeanData;

public class TemplateSelectionFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;
  /**
   * All five properties are plain references that stay null until set.
   */
  private Uid m_defaultRecipientLanguageUid;
  private Uid m_entityLanguageUid;
  private ILegalEntityKey m_defaultRecipientKey;
  private Locale m_locale;
  private UserKey m_defaultSenderUserKey;

  public TemplateItems getTemplateItems() {
    // Fetches the table field instance the form data holds for that class; no member variable
    // backs it.
    return getFieldByClass(TemplateItems.class);
  }

  public Uid getDefaultRecipientLanguageUid() {
    return m_defaultRecipientLanguageUid;
  }

  public void setDefaultRecipientLanguageUid(Uid defaultRecipientLanguageUid) {
    m_defaultRecipientLanguageUid = defaultRecipientLanguageUid;
  }

  public Uid getEntityLanguageUid() {
    return m_entityLanguageUid;
  }

  public void setEntityLanguageUid(Uid entityLanguageUid) {
    m_entityLanguageUid = entityLanguageUid;
  }

  public ILegalEntityKey getDefaultRecipientKey() {
    return m_defaultRecipientKey;
  }

  public void setDefaultRecipientKey(ILegalEntityKey defaultRecipientKey) {
    m_defaultRecipientKey = defaultRecipientKey;
  }

  public Locale getLocale() {
    return m_locale;
  }

  public void setLocale(Locale locale) {
    m_locale = locale;
  }

  public UserKey getDefaultSenderUserKey() {
    return m_defaultSenderUserKey;
  }

  public void setDefaultSenderUserKey(UserKey defaultSenderUserKey) {
    m_defaultSenderUserKey = defaultSenderUserKey;
  }

  public static class TemplateItems extends AbstractTableFieldBeanData {
    private static final long serialVersionUID = 1L;

    @Override
    public TemplateItemsRowData addRow() {
      // The cast is valid because the base addRow creates the row through createRow below. The
      // casts here, in rowAt and in getRows all rely on createRow and getRowType naming the same
      // class.
      return (TemplateItemsRowData) super.addRow();
    }

    @Override
    public TemplateItemsRowData addRow(int rowState) {
      return (TemplateItemsRowData) super.addRow(rowState);
    }

    @Override
    public TemplateItemsRowData createRow() {
      return new TemplateItemsRowData();
    }

    @Override
    public Class<? extends AbstractTableRowData> getRowType() {
      return TemplateItemsRowData.class;
    }

    @Override
    public TemplateItemsRowData[] getRows() {
      return (TemplateItemsRowData[]) super.getRows();
    }

    @Override
    public TemplateItemsRowData rowAt(int index) {
      return (TemplateItemsRowData) super.rowAt(index);
    }

    /**
     * Adds a row (for the items facade).
     */
    public TemplateItemsRowData addItem() {
      // Delegates to this class's addRow override, so the new row is already typed and is added to
      // the table exactly as addRow adds it.
      return addRow();
    }

    public static class TemplateItemsRowData extends AbstractTableRowData {
      private static final long serialVersionUID = 1L;
      private Uid m_templateUid;
      /**
       * Stored by reference: the set the caller passes is the one kept, so later changes to it
       * show here. It is null until set.
       */
      private Set<Uid> m_availableLanguageUids;
      private String m_name;
      private String m_description;
      private Uid m_templateTypeUid;
      /**
       * A wrapper, so an unset sort code is null, not 0.
       */
      private Integer m_sortCode;
      /**
       * Primitive, so it defaults to false and, unlike the wrapper fields, can never be null.
       */
      private boolean m_senderAndRecipientRequired;
      private Uid m_preferredAddressUsageUid;

      public Uid getTemplateUid() {
        return m_templateUid;
      }

      public void setTemplateUid(Uid templateUid) {
        m_templateUid = templateUid;
      }

      public Set<Uid> getAvailableLanguageUids() {
        return m_availableLanguageUids;
      }

      public void setAvailableLanguageUids(Set<Uid> availableLanguageUids) {
        m_availableLanguageUids = availableLanguageUids;
      }

      public String getName() {
        return m_name;
      }

      public void setName(String name) {
        m_name = name;
      }

      public String getDescription() {
        return m_description;
      }

      public void setDescription(String description) {
        m_description = description;
      }

      public Uid getTemplateTypeUid() {
        return m_templateTypeUid;
      }

      public void setTemplateTypeUid(Uid templateTypeUid) {
        m_templateTypeUid = templateTypeUid;
      }

      public Integer getSortCode() {
        return m_sortCode;
      }

      public void setSortCode(Integer sortCode) {
        m_sortCode = sortCode;
      }

      public boolean isSenderAndRecipientRequired() {
        return m_senderAndRecipientRequired;
      }

      public void setSenderAndRecipientRequired(boolean senderAndRecipientRequired) {
        m_senderAndRecipientRequired = senderAndRecipientRequired;
      }

      public Uid getPreferredAddressUsageUid() {
        return m_preferredAddressUsageUid;
      }

      public void setPreferredAddressUsageUid(Uid preferredAddressUsageUid) {
        m_preferredAddressUsageUid = preferredAddressUsageUid;
      }
    }
  }
}
