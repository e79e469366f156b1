/*
 * Defines the email entity and its attributes for the Scout data model. Each attribute class adds
 * nothing to its base and serves as a distinct type, so code can find an attribute by its class.
 * EmailEntity links itself to the EmailMessageKey descriptor and names EmailMessageKeyAttribute as
 * its primary key. EmailDomainSupport.initialize registers the entity and all twelve attribute
 * classes under it.
 */
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;
import com.drasavo.crm.shared.core.common.ICoreDataModelEntityWithDomainKey;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;
import org.eclipse.scout.rt.shared.data.model.IDataModelAttribute;

/**
 * The entity and attributes of imported emails in the data model.
 */
public class EmailDataModelItems {
  /**
   * Like every attribute class here, it only carries a serialVersionUID, so its class alone is its
   * identity for registration and lookup.
   */
  public static class EmailCcAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailContentAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailDateTimeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Pairs the EmailMessageKey descriptor with EmailMessageKeyAttribute as primary key, so both
   * name the same email message key.
   */
  public static class EmailEntity extends AbstractCoreDataModelEntity implements ICoreDataModelEntityWithDomainKey {
    private static final long serialVersionUID = 1L;

    @Override
    public IDomainKeyDescriptor getDomainKeyDescriptor() {
      return EmailMessageKey.DESCRIPTOR;
    }

    /**
     * Looks the attribute up by class among this entity's attributes, so it depends on
     * EmailMessageKeyAttribute being attached here, which EmailDomainSupport.initialize does with
     * its last registration call.
     */
    @Override
    public IDataModelAttribute getPrimaryKeyAttribute() {
      return getAttribute(EmailMessageKeyAttribute.class);
    }
  }

  public static class EmailFromAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailImapAccountAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailMessageKeyAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailRuleNameAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailSizeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailStatusAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailSubjectAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailToAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }

  public static class EmailTypeAttribute extends AbstractCoreDataModelAttribute {
    private static final long serialVersionUID = 1L;
  }
}
